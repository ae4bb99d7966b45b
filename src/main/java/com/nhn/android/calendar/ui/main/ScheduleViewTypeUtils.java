/*
 * Static checks of the current view mode. Each one reads AppComponents.getSettings() on every
 * call, so the result follows the latest stored settings. The three dual checks also require the
 * schedule view type to be DUAL, so a stored dual type alone is not enough to make them true.
 */
package com.nhn.android.calendar.ui.main;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.ui.main.day.DayViewType;
import com.nhn.android.calendar.ui.main.dual.DualViewType;

public class ScheduleViewTypeUtils {
	public static boolean isDayListView() {
		return AppComponents.getSettings().getDayViewType() == DayViewType.DAY_LIST;
	}

	/**
	 * For example, dual type DAY combined with a WEEK schedule view returns false.
	 */
	public static boolean isDualDayViewActive() {
		return AppComponents.getSettings().getDualViewType() == DualViewType.DAY && isDualScheduleView();
	}

	public static boolean isSettingEnabled() {
		return AppComponents.getSettings().isDayViewFromWeekView();
	}

	private static boolean isDualScheduleView() {
		return AppComponents.getSettings().getScheduleViewType() == ScheduleViewType.DUAL;
	}

	public static boolean isDualViewActive() {
		return AppComponents.getSettings().getDualViewType() == DualViewType.DUAL && isDualScheduleView();
	}

	public static boolean isOptionEnabled() {
		return AppComponents.getSettings().isDualViewModeOn();
	}

	/**
	 * The MONTH case follows the same rule as the other dual checks: the schedule view must also
	 * be DUAL.
	 */
	public static boolean isMonthDualViewActive() {
		return AppComponents.getSettings().getDualViewType() == DualViewType.MONTH && isDualScheduleView();
	}

	public static boolean isTimeLineView() {
		return AppComponents.getSettings().getDayViewType() == DayViewType.TIME_LINE;
	}

	public static boolean isWeekScheduleView() {
		return AppComponents.getSettings().getScheduleViewType() == ScheduleViewType.WEEK;
	}
}
