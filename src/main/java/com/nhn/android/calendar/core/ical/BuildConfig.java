package com.nhn.android.calendar.core.ical;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.nhn.android.calendar.core.ical";

  public static final String BUILD_TYPE = "release";
}
