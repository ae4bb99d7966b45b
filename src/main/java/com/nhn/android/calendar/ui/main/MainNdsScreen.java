/*
 * Maps the view types stored in Settings to NdsEvents Screen constants. Each method reads
 * Settings.getInstance() at call time, except getScreenForDualViewType, which takes the dual view
 * type as an argument. The day view screen is the fallback for the DAY dual type and for non-DUAL
 * types in getDualOrDayScreen, and NONE covers unmatched types.
 */
package com.nhn.android.calendar.ui.main;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.common.nds.NdsEvents.Screen;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.ui.main.day.DayViewType;
import com.nhn.android.calendar.ui.main.dual.DualViewType;

public class MainNdsScreen {

    /**
     * DAY_LIST maps to the list screen; any other day view type maps to the time view screen.
     */
    public static Screen getDayViewScreen() {
        if (Settings.getInstance()
            .getDayViewType() == DayViewType.DAY_LIST) {
            return Screen.EVENT_LIST_VIEW;
        }
        return Screen.EVENT_TIME_VIEW;
    }

    @NonNull
    public static Screen getDualOrDayScreen() {
        // DUAL gives the dual screen; every other dual type falls back to the day view screen.
        if (Settings.getInstance()
            .getDualViewType() == DualViewType.DUAL) {
            return Screen.EVENT_DUAL_VIEW;
        }
        return getDayViewScreen();
    }

    @NonNull
    public static Screen getMonthOrDualScreen() {
        // Only MONTH and DUAL have screens here; DAY or any other type gives NONE.
        final Settings s = Settings.getInstance();
        if (s.getDualViewType() == DualViewType.MONTH) {
            return Screen.EVENT_MONTHLY_VIEW;
        } else if (s.getDualViewType() == DualViewType.DUAL) {
            return Screen.EVENT_DUAL_VIEW;
        }
        return Screen.NONE;
    }

    public static Screen getDualViewScreen() {
        final Settings s = Settings.getInstance();
        if (s.getDualViewType() == DualViewType.MONTH) {
            return Screen.EVENT_MONTHLY_VIEW;
        } else if (s.getDualViewType() == DualViewType.DUAL) {
            return Screen.EVENT_DUAL_VIEW;
        } else if (s.getDualViewType() == DualViewType.DAY) {
            return getDayViewScreen();
        }
        return Screen.NONE;
    }

    /**
     * Same mapping as getDualViewScreen but for a type passed in; a null argument matches nothing
     * and gives NONE.
     */
    public static Screen getScreenForDualViewType(DualViewType offAppliedDualViewType) {
        if (offAppliedDualViewType == DualViewType.MONTH) {
            return Screen.EVENT_MONTHLY_VIEW;
        } else if (offAppliedDualViewType == DualViewType.DUAL) {
            return Screen.EVENT_DUAL_VIEW;
        } else if (offAppliedDualViewType == DualViewType.DAY) {
            return getDayViewScreen();
        }
        return Screen.NONE;
    }

    public static Screen getWeeklyScreen() {
        // A DUAL schedule view type defers to the current dual view type, yielding month, dual,
        // day or NONE; other types give the weekly screen.
        final boolean isDualScheduleViewType = Settings.getInstance()
            .getScheduleViewType() == ScheduleViewType.DUAL;
        if (isDualScheduleViewType) {
            return getDualViewScreen();
        }
        return Screen.EVENT_WEEKLY_VIEW;
    }

}
