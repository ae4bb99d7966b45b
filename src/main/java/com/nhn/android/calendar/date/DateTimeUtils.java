/*
 * Checks that a schedule's start and end lie within the supported date range.
 */
package com.nhn.android.calendar.date;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.SupportDateTime;

public class DateTimeUtils {

    /**
     * 일정 시작/종료 날짜 유무
     */
    public static boolean isValidRange(Datetime startDt, Datetime endDt) {
        // Both bounds are inclusive; the order of start and end is not checked.
        return SupportDateTime.getMinInstance().isBeforeOrEqual(startDt)
                && SupportDateTime.getMaxInstance().isAfterOrEqual(endDt);
    }
}
