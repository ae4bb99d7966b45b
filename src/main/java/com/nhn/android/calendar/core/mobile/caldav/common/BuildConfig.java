package com.nhn.android.calendar.core.mobile.caldav.common;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.nhn.android.calendar.core.mobile.caldav.common";
  public static final String BUILD_TYPE = "release";
}
