package com.nhn.android.calendar.core.mobile.splash;

/**
 * `:core:mobile-splash` 라이브러리 자신의 식별·빌드 값.
 */
public final class BuildConfig {

    /** 라이브러리 모듈 패키지명. */
    public static final String LIBRARY_PACKAGE_NAME = "com.nhn.android.calendar.core.mobile.splash";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;
}
