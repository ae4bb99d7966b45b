package com.nhn.android.calendar.core.mobile.domain.todo;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.nhn.android.calendar.core.mobile.domain.todo";

  public static final String BUILD_TYPE = "release";
}
