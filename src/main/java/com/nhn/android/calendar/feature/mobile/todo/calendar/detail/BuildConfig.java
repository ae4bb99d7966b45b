package com.nhn.android.calendar.feature.mobile.todo.calendar.detail;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.nhn.android.calendar.feature.mobile.todo.calendar.detail";
}
