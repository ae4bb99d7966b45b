package com.nhn.android.calendar.feature.mobile.habit.calendar.detail;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.nhn.android.calendar.feature.mobile.habit.calendar.detail";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
