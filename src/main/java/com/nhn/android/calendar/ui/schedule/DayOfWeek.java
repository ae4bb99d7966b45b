/*
 * Keeps one flag per weekday for weekly repetition and converts between the flags and three
 * numberings. setOnlyDay takes ISO numbers with Monday as 1, addDay takes Sunday as 1 through
 * Saturday as 7, and addDays reads a comma list counted from 0 for Sunday. toArray exposes the
 * flags in either week order, getSelectedCount counts them, and toAppCode sums the RepeatDayType
 * app codes of the selected days.
 */
package com.nhn.android.calendar.ui.schedule;

import android.text.TextUtils;

import com.nhn.android.calendar.model.type.RepeatDayType;

public class DayOfWeek {

	private boolean sunday = false;
	private boolean monday = false;
	private boolean tuesday = false;
	private boolean wednesday = false;
	private boolean thursday = false;
	private boolean friday = false;
	private boolean saturday = false;

	public DayOfWeek() {
	}

	public DayOfWeek(boolean sunday, boolean monday, boolean tuesday,
			boolean wednesday, boolean thursday, boolean friday, boolean saturday) {
		this.sunday = sunday;
		this.monday = monday;
		this.tuesday = tuesday;
		this.wednesday = wednesday;
		this.thursday = thursday;
		this.friday = friday;
		this.saturday = saturday;
	}

	public int getSelectedCount() {
		// Either order gives the same count; the ISO order is used only to get the flags as an
		// array.
		boolean[] weekdays = toArray(true);
		int count = 0;
		for (Boolean value : weekdays) {
			if (value) {
				count++;
			}
		}
		return count;
	}

	public boolean isFriday() {
		return friday;
	}

	public boolean isMonday() {
		return monday;
	}

	public boolean isSaturday() {
		return saturday;
	}

	public boolean isSunday() {
		return sunday;
	}

	public boolean isThursday() {
		return thursday;
	}

	public boolean isTuesday() {
		return tuesday;
	}

	public boolean isWednesday() {
		return wednesday;
	}

	// 1(월요일) ~ 7(일요일) 중 해당 요일만 선택
	public void setOnlyDay(int dayOfWeek) {
		// Clears every flag first, so a value outside 1 to 7 leaves no day selected.
		this.sunday = false;
		this.monday = false;
		this.tuesday = false;
		this.wednesday = false;
		this.thursday = false;
		this.friday = false;
		this.saturday = false;

		switch (dayOfWeek) {
		case 1:
			this.monday = true;
			break;
		case 2:
			this.tuesday = true;
			break;
		case 3:
			this.wednesday = true;
			break;
		case 4:
			this.thursday = true;
			break;
		case 5:
			this.friday = true;
			break;
		case 6:
			this.saturday = true;
			break;
		case 7:
			this.sunday = true;
			break;
		default:
			break;
		}
	}

	public void setFriday(boolean friday) {
		this.friday = friday;
	}

	public void setMonday(boolean monday) {
		this.monday = monday;
	}

	public void setSaturday(boolean saturday) {
		this.saturday = saturday;
	}

	public void setSunday(boolean sunday) {
		this.sunday = sunday;
	}

	public void setThursday(boolean thursday) {
		this.thursday = thursday;
	}

	public void setTuesday(boolean tuesday) {
		this.tuesday = tuesday;
	}

	public void setWednesday(boolean wednesday) {
		this.wednesday = wednesday;
	}

	/**
	 * Sets one flag and leaves the others as they are; for example 4 selects Wednesday, and values
	 * outside 1 to 7 are ignored.
	 */
	public void addDay(int day) {
		if (1 == day) {
			sunday = true;
		} else if (2 == day) {
			monday = true;
		} else if (3 == day) {
			tuesday = true;
		} else if (4 == day) {
			wednesday = true;
		} else if (5 == day) {
			thursday = true;
		} else if (6 == day) {
			friday = true;
		} else if (7 == day) {
			saturday = true;
		}
	}

	public void addDays(String intervalDays) {
		if (TextUtils.isEmpty(intervalDays)) {
			return;
		}

		// Each entry is shifted by one to reach addDay's numbering, so "0,3" becomes addDay(1) and
		// addDay(4), selecting Sunday and Wednesday. Integer.parseInt throws NumberFormatException
		// on empty or spaced entries such as "0, 3".
		String[] days = intervalDays.split("[,]");
		for (String day : days) {
			addDay(Integer.parseInt(day) + 1);
		}
	}

	public boolean[] toArray(boolean isIso) {
		// ISO order starts the week on Monday; otherwise index 0 is Sunday.
		return isIso ? new boolean[]{monday, tuesday, wednesday, thursday, friday, saturday, sunday}
				: new boolean[]{sunday, monday, tuesday, wednesday, thursday, friday, saturday};
	}

	/**
	 * 선택된 요일들의 RepeatDayType 앱 코드 합
	 */
	public String toAppCode() {
		// With no day selected the result is "0".
		int dayOfWeekValue = 0;
		dayOfWeekValue += sunday ? RepeatDayType.SUN.getAppCode() : 0;
		dayOfWeekValue += monday ? RepeatDayType.MON.getAppCode() : 0;
		dayOfWeekValue += tuesday ? RepeatDayType.TUE.getAppCode() : 0;
		dayOfWeekValue += wednesday ? RepeatDayType.WED.getAppCode() : 0;
		dayOfWeekValue += thursday ? RepeatDayType.THU.getAppCode() : 0;
		dayOfWeekValue += friday ? RepeatDayType.FRI.getAppCode() : 0;
		dayOfWeekValue += saturday ? RepeatDayType.SAT.getAppCode() : 0;

		return String.valueOf(dayOfWeekValue);
	}
}
