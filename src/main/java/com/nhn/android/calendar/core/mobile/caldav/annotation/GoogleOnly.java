package com.nhn.android.calendar.core.mobile.caldav.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 구글에서만 지원 필드 혹은 함수
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface GoogleOnly {
}
