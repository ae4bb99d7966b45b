package com.nhn.android.calendar.core.mobile.database;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.nhn.android.calendar.core.mobile.database";
  public static final String BUILD_TYPE = "release";
}
