/*
 * Ids of data-binding variables; DataBinderMapperImpl maps them back to their names.
 */
package com.cydadex.libvid;

public class BR {
    public static final int _all = 0;

    public static final int isBlackTitle = 1;

    public static final int mViewModel = 2;
}
