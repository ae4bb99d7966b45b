/*
 * Static helpers that drop cached calendar display data and then post a UiRefreshEvent on the app
 * event bus. The widget variants also send the UPDATE_WIDGET broadcast through the application
 * context. Each helper clears its caches before posting, so whatever handles the event finds them
 * already emptied.
 */
package com.nhn.android.calendar.ui;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.common.CalendarEvents;
import com.nhn.android.calendar.support.DayResourceLoader;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.ui.main.month.schedule.MonthScheduleLoader;
import com.nhn.android.calendar.ui.widget.WidgetBroadcastManager;

public class UiUpdater {

	/**
	 * Clears only the day resource cache and leaves widgets untouched.
	 */
	public static void refreshDayResourcesAndEvents() {
		DayResourceLoader.getInstance().clearCache();
		EventBusProvider.post(new CalendarEvents.UiRefreshEvent());
	}

	public static void refreshEventsAndWidgets() {
		EventBusProvider.post(new CalendarEvents.UiRefreshEvent());
		WidgetBroadcastManager.sendWidgetBroadcast(AppComponents.getContext(),
				"com.nhn.android.calendar.intent.action.UPDATE_WIDGET");
	}

	public static void refreshAll() {
		DayResourceLoader.getInstance().clearCache();
		// Only refreshAll clears the month schedule cache; the event and the broadcast then come
		// from refreshEventsAndWidgets.
		MonthScheduleLoader.clearCache();
		refreshEventsAndWidgets();
	}

	// Invalidates the given day's resources, then refreshes the UI and the widgets
	public static void refreshDayAndEvents(long todayMillis, Datetime previewDay) {
		DayResourceLoader.getInstance().invalidate(
				previewDay);
		EventBusProvider.post(new CalendarEvents.UiRefreshEvent(todayMillis, previewDay));
		WidgetBroadcastManager.sendWidgetBroadcast(
				AppComponents.getContext(), "com.nhn.android.calendar.intent.action.UPDATE_WIDGET");
	}
}
