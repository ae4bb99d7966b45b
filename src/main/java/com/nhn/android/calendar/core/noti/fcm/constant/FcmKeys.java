/*
 * Collects the string constants that name fields of push message data, such as title, content,
 * uid, timestamps, sharing and landing details. Every value is a compile-time constant, so Java
 * callers inline it. The private constructor plus INSTANCE give Kotlin-object style access without
 * per-instance state.
 */
package com.nhn.android.calendar.core.noti.fcm.constant;

import org.jetbrains.annotations.NotNull;

public final class FcmKeys {

    private FcmKeys() {
    }

    /**
     * This is the only instance; all keys are static, so the instance itself carries nothing.
     */
    @NotNull
    public static final FcmKeys INSTANCE = new FcmKeys();

    /**
     * Each value is an exact, case-sensitive string, so changing a spelling such as insStDate
     * changes which entry a lookup with that key finds.
     */
    @NotNull public static final String TITLE = "title";
    @NotNull public static final String CONTENT = "content";
    @NotNull public static final String UID = "uid";
    @NotNull public static final String INS_ST_DATE = "insStDate";
    @NotNull public static final String EX_DATE = "exDate";
    @NotNull public static final String TZ = "tz";
    @NotNull public static final String N_TYPE = "nType";
    @NotNull public static final String PLACE = "place";
    @NotNull public static final String INVITEES = "invitees";
    @NotNull public static final String IS_COMPLETE = "isComplete";
    @NotNull public static final String DT_MILLIS_START = "dtMillisStart";
    @NotNull public static final String DT_MILLIS_END = "dtMillisEnd";
    @NotNull public static final String SCHEDULE_TYPE = "scheduleType";
    @NotNull public static final String DATE_TIME_STRING = "dateTimeString";
    @NotNull public static final String SHARE_CALENDAR_NAME = "shareCalendarName";
    @NotNull public static final String CID = "cid";
    @NotNull public static final String MESSAGE_SENDER = "messageSender";
    @NotNull public static final String LANDING_URL = "landingUrl";
    @NotNull public static final String IMAGE_URL = "imageUrl";
}
