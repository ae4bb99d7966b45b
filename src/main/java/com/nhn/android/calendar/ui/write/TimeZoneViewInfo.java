/*
 * Holds a time zone's ID, display name and country, and builds its java.util.TimeZone from the ID
 * on first request.
 */
package com.nhn.android.calendar.ui.write;

import java.util.TimeZone;

public class TimeZoneViewInfo {
	public String zoneId;
	public String name;
	public String country;

	private TimeZone timeZone;

	public TimeZone getTimeZone() {
		// Cached after the first call, so a later zoneId change is not reflected; an unknown ID
		// yields GMT.
		if (timeZone == null) {
			timeZone = TimeZone.getTimeZone(zoneId);
		}

		return timeZone;
	}

}
