package com.eldaren.privacyagreement;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int color_333333 = 2131099718;

    public static int color_4097F0 = 2131099719;

    public static int line = 2131099811;

    public static int text_A5A5A5 = 2131100524;
  }

  public static final class id {
    private id() {}

    public static int layoutItem = 2131296727;

    public static int mWebView = 2131296845;

    public static int textAgree = 2131297170;

    public static int textContent = 2131297175;

    public static int textNotAgree = 2131297187;
  }

  public static final class layout {
    private layout() {}

    public static int arreement_content = 2131492943;

    public static int dialog_privacy = 2131492975;
  }

  public static final class string {
    private string() {}

    public static int agreement_introducation = 2131886107;

    public static int privacy_agreement = 2131886310;

    public static int service_agreement = 2131886318;
  }
}
