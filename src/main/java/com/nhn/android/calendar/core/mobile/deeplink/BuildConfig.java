package com.nhn.android.calendar.core.mobile.deeplink;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.nhn.android.calendar.core.mobile.deeplink";
  public static final String BUILD_TYPE = "release";
}
