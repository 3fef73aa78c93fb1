package com.renrifen.tengxun;

public final class R {
  private R() {
  }
}
