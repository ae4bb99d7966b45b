/*
 * Maps a month's days onto week rows of a grid whose columns begin at the given first weekday. The
 * row index and the row count both come from how many blank cells sit before day 1.
 */
package com.nhn.android.calendar.ui.main.month.legacy.helper;

import java.util.Calendar;

public class MonthHelper {

    private static final int DAYS_PER_WEEK = 7;

    /**
     * Works on a clone so the caller's calendar keeps its day of month.
     */
    private static int getFirstDayOffset(Calendar calendar, int firstDayOfWeek) {
        Calendar clone = (Calendar)calendar.clone();
        clone.set(Calendar.DAY_OF_MONTH, 1);
        int dayOfWeek = clone.get(Calendar.DAY_OF_WEEK);

        int offsetDay = dayOfWeek - firstDayOfWeek;

        // 음수일경우 offset을 1주일 그래도 덧셈
        if (offsetDay < 0) {
            offsetDay += DAYS_PER_WEEK;
        }

        return offsetDay;
    }

    public static int getWeekIndex(Calendar calendar, int firstDayOfWeek) {
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int offsetDay = getFirstDayOffset(calendar, firstDayOfWeek);

        // With Sunday first and a month starting on Wednesday, the offset is 3, so day 15 gives
        // (14 + 3) / 7 = 2, the third row.
        return (dayOfMonth - 1 + offsetDay) / DAYS_PER_WEEK;
    }

    public static int getWeekCount(Calendar calendar, int firstDayOfWeek) {
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int offsetDay = getFirstDayOffset(calendar, firstDayOfWeek);

        // With Monday first and a month starting on Sunday, the offset is 6, so 31 days need
        // ceil(37 / 7) = 6 rows.
        return (int)Math.ceil((daysInMonth + offsetDay) / (float)DAYS_PER_WEEK);
    }


}
