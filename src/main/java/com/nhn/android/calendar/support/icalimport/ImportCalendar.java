/*
 * Serializable description of a calendar offered as an import source: its numeric id, owner
 * account name, display name, and whether it came from the device provider or the app database.
 */
package com.nhn.android.calendar.support.icalimport;

import java.io.Serializable;

public class ImportCalendar implements Serializable {

	private static final long serialVersionUID = 5692933637878338950L;

	public enum ImportCalendarType {
		SYSTEM, EXTERNAL;
	}

	private int calendarId;
	private String accountName;
	private String displayName;
	/**
	 * Defaults to SYSTEM, which device calendars built by getDeviceCalendars keep; getDbCalendars
	 * sets EXTERNAL explicitly.
	 */
	private ImportCalendarType type = ImportCalendarType.SYSTEM;

	public String getDisplayName() {
		return displayName;
	}

	public ImportCalendarType getType() {
		return type;
	}

	public int getCalendarId() {
		return calendarId;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setType(ImportCalendarType type) {
		this.type = type;
	}

	public void setCalendarId(int calendarId) {
		this.calendarId = calendarId;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

}
