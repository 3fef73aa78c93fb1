/*
 * Fixed integer ids for data binding, from _all through mViewModel.
 */
package com.renrifen.videoeditor;

public class BR {
  public static final int _all = 0;

  public static final int isBlackTitle = 1;

  public static final int mViewModel = 2;
}
