package com.nhn.android.calendar.core.mobile.domain.navernoti;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.nhn.android.calendar.core.mobile.domain.navernoti";
  public static final String BUILD_TYPE = "release";
}
