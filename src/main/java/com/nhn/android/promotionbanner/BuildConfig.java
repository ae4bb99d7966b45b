package com.nhn.android.promotionbanner;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.nhn.android.promotionbanner";

  public static final String BUILD_TYPE = "release";

  public static final String TOKEN = "uADcSigmy0KtSage0MMA0ICft70wIH18FtnJoNVqlqVXJgdIDyr1KJT77ELeGRfw";
}
