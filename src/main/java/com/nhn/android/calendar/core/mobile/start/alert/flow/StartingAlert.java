/*
 * Lists the twelve kinds of start-up alert that StartingAlertFlowManager accepts when alerts are
 * requested, finished, skipped or enqueued.
 */
package com.nhn.android.calendar.core.mobile.start.alert.flow;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum StartingAlert {
	PUSH_NOTIFICATION_PERMISSION,
	UNS_NOTICE,
	LOCATION_AGREEMENT,
	LOCATION_PERMISSION,
	ONELINK_LANDING,
	MOBILE_APP_BANNER,
	SHARED_CALENDAR_ALERT,
	SUBSCRIBE_CALENDAR_TOAST,
	SCHEDULE_COACH_MARK,
	PEP_NUDGE,
	OPEN_WEB_CAL,
	OPEN_WEB_PAGE;

	@NotNull
	public static EnumEntries<StartingAlert> getEntries() {
		return ENTRIES;
	}

	/**
	 * Built once from values() when the class loads, so getEntries returns the same list on every
	 * call.
	 */
	private static final EnumEntries<StartingAlert> ENTRIES = EnumEntriesKt.enumEntries(values());
}
