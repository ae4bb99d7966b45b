package com.nhn.android.calendar.core.mobile.domain.account;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.nhn.android.calendar.core.mobile.domain.account";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
