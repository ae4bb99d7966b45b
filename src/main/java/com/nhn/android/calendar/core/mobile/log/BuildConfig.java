package com.nhn.android.calendar.core.mobile.log;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.nhn.android.calendar.core.mobile.log";
  public static final String BUILD_TYPE = "release";
}
