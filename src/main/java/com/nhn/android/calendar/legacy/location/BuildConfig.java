package com.nhn.android.calendar.legacy.location;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.nhn.android.calendar.legacy.location";
  public static final String BUILD_TYPE = "release";
}
