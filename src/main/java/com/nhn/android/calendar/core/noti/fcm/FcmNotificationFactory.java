/*
 * Contract for turning a push message's string key/value data into a CalendarNotification. Every
 * method takes an Android Context and the raw data map and is declared to return a non-null
 * notification. The WithType variants also receive an FcmType that the caller has already chosen.
 * The Naver schedule variant further receives parsed NaverScheduleNotiData next to the raw map.
 * General, calendar, share, reminder and invite notifications each have their own method, so
 * callers pick the method that matches the message kind.
 */
package com.nhn.android.calendar.core.noti.fcm;

import android.content.Context;

import com.nhn.android.calendar.core.noti.CalendarNotification;
import com.nhn.android.calendar.core.noti.fcm.model.FcmType;
import com.nhn.android.calendar.core.noti.fcm.schedule.NaverScheduleNotiData;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface FcmNotificationFactory {

    /**
     * The plain map variant carries no type argument, so any classification of the data has to
     * happen inside the implementation.
     */
    @NotNull
    CalendarNotification createNotification(@NotNull Context context, @NotNull Map<String, String> data);

    /**
     * Same as createNotification, except the type comes from the caller instead of being derived
     * from the data.
     */
    @NotNull
    CalendarNotification createNotificationWithType(
        @NotNull Context context,
        @NotNull FcmType type,
        @NotNull Map<String, String> data
    );

    @NotNull
    CalendarNotification createCalendarNotification(@NotNull Context context, @NotNull Map<String, String> data);

    @NotNull
    CalendarNotification createCalendarNotificationWithType(
        @NotNull Context context,
        @NotNull FcmType type,
        @NotNull Map<String, String> data
    );

    @NotNull
    CalendarNotification createShareNotification(@NotNull Context context, @NotNull Map<String, String> data);

    /**
     * Takes the raw data map together with NaverScheduleNotiData, whose title, body and server id are
     * all non-null.
     */
    @NotNull
    CalendarNotification createNaverScheduleNotification(
        @NotNull Context context,
        @NotNull FcmType type,
        @NotNull Map<String, String> data,
        @NotNull NaverScheduleNotiData notiData
    );

    @NotNull
    CalendarNotification createReminderNotification(@NotNull Context context, @NotNull Map<String, String> data);

    @NotNull
    CalendarNotification createInviteNotification(@NotNull Context context, @NotNull Map<String, String> data);
}
