package com.nhn.android.promotionbanner;

public final class R {
  private R() {}

  public static final class color {
    public static int promotion_banner_background_dark = 2131101104;

    public static int promotion_banner_background_light = 2131101105;

    private color() {}
  }

  public static final class string {
    public static int close = 2131952070;

    public static int configs_base_api_host_qa = 2131952110;

    public static int configs_base_api_host_real = 2131952111;

    public static int configs_base_api_host_stage = 2131952112;

    public static int notice_not_show_again = 2131953166;

    public static int notice_not_show_for_days = 2131953167;

    public static int notice_not_show_today = 2131953168;

    private string() {}
  }
}
