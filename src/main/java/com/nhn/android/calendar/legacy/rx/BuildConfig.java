package com.nhn.android.calendar.legacy.rx;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.nhn.android.calendar.legacy.rx";
  public static final String BUILD_TYPE = "release";
}
