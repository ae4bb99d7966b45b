package com.nhn.android.calendar.core.mobile.widget.core;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.nhn.android.calendar.core.mobile.widget.core";
}
