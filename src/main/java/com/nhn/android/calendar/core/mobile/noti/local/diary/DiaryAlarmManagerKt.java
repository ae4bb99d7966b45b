/*
 * Holds a single private int constant, REQUEST_CODE, set to 5509.
 */
package com.nhn.android.calendar.core.mobile.noti.local.diary;

public final class DiaryAlarmManagerKt {
    private static final int REQUEST_CODE = 5509;
}
