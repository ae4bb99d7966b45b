package com.nhn.android.calendar.core.mobile.splash;

/**
 * 내용 없는 자리표시 클래스.
 */
public final class SplashPlaceholder {
}
