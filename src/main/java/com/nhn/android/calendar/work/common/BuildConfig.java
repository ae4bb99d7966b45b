package com.nhn.android.calendar.work.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.nhn.android.calendar.work.common";
    public static final String BUILD_TYPE = "release";
}
