package com.nhn.android.calendar.core.mobile.domain.habit;

public final class BuildConfig {
  public static final boolean debug = false;

  public static final String libraryPackageName = "com.nhn.android.calendar.core.mobile.domain.habit";

  public static final String buildType = "release";
}
