/*
 * Carries the push-notification values read from a Bundle: schedule id, notification type,
 * exception date and selected date. All fields are final, so an argument never changes once built.
 * isInvalid rejects one with an empty schedule id or no type.
 */
package com.nhn.android.calendar.ui.main;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.support.npush.NPushNotificationType;

import org.apache.commons.lang3.StringUtils;

/**
 * Intent가 갖고있는 npush에 대한 정보.
 */
class NPushArgument {

    /**
     * With an empty schedule id and a null type, EMPTY.isInvalid() returns true.
     */
    static final NPushArgument EMPTY = new NPushArgument("", null, "", "");

    private final String scheduleId;

    @Nullable
    private final NPushNotificationType notificationType;

    private final String exceptionDate;

    private final String selectedDate;

    /**
     * 생성자.
     *
     * @param scheduleId           일정 ID
     * @param notificationType     노티 타입
     * @param exceptionDate        반복 일정 예외 처리 날짜
     * @param selectedDate         선택된 일자
     */
    public NPushArgument(String scheduleId,
                         @Nullable NPushNotificationType notificationType,
                         String exceptionDate,
                         String selectedDate) {

        this.scheduleId = scheduleId;
        this.notificationType = notificationType;
        this.exceptionDate = exceptionDate;
        this.selectedDate = selectedDate;
    }

    /**
     * Bundle.getString with a default returns that default for a missing key or a null value, so
     * the three string fields come out non-null. Only the type, resolved by
     * NPushNotificationType.get, can end up null.
     */
    static NPushArgument fromBundle(@NonNull Bundle bundle) {
        return new NPushArgument(
                bundle.getString("scheduleId", ""),
                NPushNotificationType.get(bundle.getString("npushNotiType", "")),
                bundle.getString("exceptionDate", ""),
                bundle.getString("selectedDate", ""));
    }

    public String getExceptionDate() {
        return exceptionDate;
    }

    @Nullable
    public NPushNotificationType getNotificationType() {
        return notificationType;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    boolean isInvalid() {
        // StringUtils.isEmpty is true for both null and the empty string, so either makes the
        // argument invalid.
        return StringUtils.isEmpty(scheduleId) || notificationType == null;
    }
}
