/*
 * Decides whether a week-view theme is treated like an all-day entry, and if so gives it an inset
 * of 4 instead of 0.
 */
package com.nhn.android.calendar.legacy.ui.week;

import com.nhn.android.calendar.core.mobile.model.ui.UiTheme;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;

public class WeekViewStyle {
    public static int getWeekViewInset(UiTheme theme) {
        if (isAllDayLike(theme)) {
            return 4;
        } else {
            return 0;
        }
    }

    public static boolean isAllDayLike(UiTheme theme) {
        return isAllDayType(theme.getScheduleType(), theme.isSundayRed());
    }

    /**
     * A true isSunRed makes any schedule type count, so a type outside the five listed still
     * returns true when the theme's Sunday-red flag is set.
     */
    private static boolean isAllDayType(ScheduleType type, boolean isSunRed) {
        return type == ScheduleType.ALLDAY
            || type == ScheduleType.ANNIVERSARY
            || type == ScheduleType.ANNUAL
            || type == ScheduleType.LUNAR
            || type == ScheduleType.HABIT_ALLDAY
            || isSunRed;
    }
}
