/*
 * Answers the main schedule screen's questions about which view modes are active and how to label
 * the selected date, reading them from Settings, and writes new view types back. Some queries read
 * the injected settings field, while others and all setters go through
 * AppComponents.getSettings(). The selected date comes from the CalendarTime singleton. The fields
 * are filled only after construction, so methods reading the settings field need injection to have
 * run first.
 */
package com.nhn.android.calendar.ui.main;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeFilter;
import com.nhn.android.calendar.ui.coachmark.CoachMarkManager;
import com.nhn.android.calendar.ui.guide.GuideManager;
import com.nhn.android.calendar.ui.main.day.DayViewType;
import com.nhn.android.calendar.ui.main.dual.DualViewType;
import com.squareup.otto.Bus;

import javax.inject.Inject;

public class ScheduleMainPresenter {
	@Inject
	Bus bus;

	@Inject
	Settings settings;

	@Inject
	ScheduleMainPresenter() {
	}

	@NonNull
	DayViewType getDayViewType() {
		return settings.getDayViewType();
	}

	@NonNull
	ScheduleViewType getScheduleViewType() {
		return settings.getScheduleViewType();
	}

	Datetime getCurrentDatetime() {
		return CalendarTime.getInstance().getSelectedDatetime();
	}

	String getCurrentDateText() {
		return formatDate(CalendarTime.getInstance().getSelectedDatetime());
	}

	/**
	 * The date is shown as month and day only when the schedule view is DUAL and the dual type is
	 * DAY. Any other combination, such as a WEEK schedule view, gets month and year.
	 */
	String formatDate(Datetime date) {
		if (isDualScheduleView() && isDualDayView()) {
			return DatetimeFilter.formatMonthDay(date);
		}

		return DatetimeFilter.formatMonthYear(date);
	}

	boolean isDualDayView() {
		return DualViewType.DAY == AppComponents.getSettings().getDualViewType();
	}

	boolean isSettingEnabled() {
		return settings.isDayViewFromWeekView();
	}

	boolean isDualScheduleView() {
		return ScheduleViewType.DUAL == AppComponents.getSettings().getScheduleViewType();
	}

	boolean isHideEventsEnabled() {
		return settings.isDualViewModeOn();
	}

	boolean isAlarmEnabled() {
		return settings.hasLastSyncTime();
	}

	boolean isDualMonthView() {
		return DualViewType.MONTH == AppComponents.getSettings().getDualViewType();
	}

	boolean isPreviewEnabled() {
		return settings.isQuickSticker();
	}

	/**
	 * True when any one of these holds: the dual type is MONTH, the quick sticker setting is off,
	 * or the schedule view is WEEK.
	 */
	boolean needsSimpleLayout() {
		return isDualMonthView() || !isPreviewEnabled() || isWeekScheduleView();
	}

	boolean isTimeLineDayView() {
		return DayViewType.TIME_LINE == AppComponents.getSettings().getDayViewType();
	}

	boolean isWeekScheduleView() {
		return ScheduleViewType.WEEK == AppComponents.getSettings().getScheduleViewType();
	}

	boolean shouldShowDualCoachMark() {
		return CoachMarkManager.needsCoachMark(CoachMarkManager.CoachMark.DUAL);
	}

	/**
	 * A simple layout always wins. Otherwise the dual DAY type shows the day layout unless
	 * isDualViewModeOn and isDayViewFromWeekView are both on. Example: with no simple layout, dual
	 * DAY, mode on and setting on, the result is false. The same case with the setting off gives
	 * true, and any dual type other than DAY gives false.
	 */
	boolean shouldShowDayLayout() {
		if (needsSimpleLayout()) {
			return true;
		} else if (!isHideEventsEnabled() && isDualDayView()) {
			return true;
		} else if (isHideEventsEnabled()
				&& isDualDayView()
				&& !isSettingEnabled()) {
			return true;
		}

		return false;
	}

	boolean shouldShowQuickStickerGuide() {
		return GuideManager.needsGuide(GuideManager.Guide.QUICK_STICKER);
	}

	/**
	 * All three setters write through AppComponents.getSettings() rather than the injected
	 * settings field.
	 */
	void setDayViewType(@NonNull DayViewType dayViewType) {
		AppComponents.getSettings().setDayViewType(dayViewType);
	}

	void setDualViewType(@NonNull DualViewType viewType) {
		AppComponents.getSettings().setDualViewType(viewType);
	}

	void setScheduleViewType(@NonNull ScheduleViewType scheduleViewType) {
		AppComponents.getSettings().setScheduleViewType(scheduleViewType);
	}
}
