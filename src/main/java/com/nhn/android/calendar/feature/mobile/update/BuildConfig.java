package com.nhn.android.calendar.feature.mobile.update;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.nhn.android.calendar.feature.mobile.update";
  public static final String BUILD_TYPE = "release";
}
