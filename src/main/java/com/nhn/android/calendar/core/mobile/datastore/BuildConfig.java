package com.nhn.android.calendar.core.mobile.datastore;

public final class BuildConfig {
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.nhn.android.calendar.core.mobile.datastore";
}
