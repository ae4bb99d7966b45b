package com.nhn.android.calendar.feature.mobile.passcode;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.nhn.android.calendar.feature.mobile.passcode";
  public static final String BUILD_TYPE = "release";
}
