package com.nhn.android.calendar.feature.mobile.diary.detail;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.nhn.android.calendar.feature.mobile.diary.detail";
  public static final String BUILD_TYPE = "release";
}
