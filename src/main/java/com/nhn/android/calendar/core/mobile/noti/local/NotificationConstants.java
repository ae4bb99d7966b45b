package com.nhn.android.calendar.core.mobile.noti.local;

import org.jetbrains.annotations.NotNull;

/**
 * 로컬 알림 관련 공통 상수.
 */
public final class NotificationConstants {

    /**
     * Private constructor; INSTANCE is the only object ever made.
     */
    private NotificationConstants() {
    }

    /**
     * 알림 Intent URI scheme.
     */
    @NotNull
    public static final String SCHEME = "calendar";

    /**
     * 알림 조회 기간(일).
     */
    public static final int LOOKAHEAD_DAYS = 7;

    /**
     * Singleton holder so callers can reach the constants through an instance.
     */
    @NotNull
    public static final NotificationConstants INSTANCE = new NotificationConstants();
}
