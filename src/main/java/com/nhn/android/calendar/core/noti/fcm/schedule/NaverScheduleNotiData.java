package com.nhn.android.calendar.core.noti.fcm.schedule;

import org.jetbrains.annotations.NotNull;

/**
 * All three getters are declared non-null, so callers need no null checks.
 */
public interface NaverScheduleNotiData {
    @NotNull
    String getTitle();

    @NotNull
    String getBody();

    /**
     * Server id of the schedule the push is about; notifications about one schedule share a tag.
     */
    @NotNull
    String getServerId();
}
