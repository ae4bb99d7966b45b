package com.nhn.android.calendar.core.mobile.caldav.common;

import org.jetbrains.annotations.NotNull;

/**
 * CalDAV 경로 생성 유틸리티 클래스
 */
public final class CalDavPathUtilsKt {
    /**
     * The leading dot is part of the constant, so callers must not add one.
     */
    @NotNull
    private static final String ICS_EXTENSION = ".ics";
}
