/*
 * Answers which day view type and which dual view type are selected. It reads the app-wide
 * settings from AppComponents on every call, so each result reflects the stored value at that
 * moment and nothing is cached.
 */
package com.nhn.android.calendar.feature.main.base.ui;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.core.model.setting.DayViewType;
import com.nhn.android.calendar.core.model.setting.DualViewType;

public class ScheduleViewTypeUtils {

    public static boolean isFeatureEnabled() {
        return AppComponents.getSettings().isDualViewModeOnOff();
    }

    public static boolean isDayListView() {
        return AppComponents.getSettings().getDayViewType() == DayViewType.DAY_LIST;
    }

    public static boolean isTimeLineView() {
        return AppComponents.getSettings().getDayViewType() == DayViewType.TIME_LINE;
    }

    /**
     * The three dual checks each compare the last stored dual view type with a different constant,
     * so for a single stored value at most one of them is true.
     */
    public static boolean isMonthDualView() {
        return AppComponents.getSettings().getLastDualViewType() == DualViewType.MONTH;
    }

    public static boolean isDualDualView() {
        return AppComponents.getSettings().getLastDualViewType() == DualViewType.DUAL;
    }

    public static boolean isDayDualView() {
        return AppComponents.getSettings().getLastDualViewType() == DualViewType.DAY;
    }
}
