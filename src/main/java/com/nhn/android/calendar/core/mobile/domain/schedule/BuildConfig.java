package com.nhn.android.calendar.core.mobile.domain.schedule;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.nhn.android.calendar.core.mobile.domain.schedule";

  public static final String BUILD_TYPE = "release";
}
