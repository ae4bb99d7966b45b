/*
 * Labels the hours of a picker column in 12-hour form using the am and pm format strings, counting
 * indexes from a start hour. nextItem and setIndex return new instances and leave this one
 * unchanged.
 */
package com.nhn.android.calendar.ui.picker;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.R;

public class PickerHour implements PickerItem {

	private static final int HOURS_PER_DAY = 24;

	public static final int DEFAULT_INDEX = 0;

	int startValue;

	int currentValue;

	public PickerHour(int startTime) {
		this.startValue = startTime;
		currentValue = startTime;
	}

	/**
	 * Hours 0 to 11 use the am format and 12 to 23 the pm format minus 12, with 0 shown as 12;
	 * larger values wrap modulo 24, e.g. 25 is shown as am 1 and 12 as pm 12.
	 */
	private String formatHour(int value) {
		if (value < HOURS_PER_DAY) {
			String result;
			if (value < 12) {
				// am
				if (value == 0) {
					value = 12;
				}
				result = String.format(CalendarApplication.getContext().getResources()
					.getString(R.string.week_time_am_hour_format), value);
			} else {
				// pm
				value -= 12;
				if (value == 0) {
					value = 12;
				}
				result = String.format(CalendarApplication.getContext().getResources()
					.getString(R.string.week_time_pm_hour_format), value);
			}
			return result;
		}
		return formatHour(value % HOURS_PER_DAY);
	}

	@Override
	public Integer getIndex() {
		return currentValue - startValue;
	}

	public int getCurrentValue() {
		return currentValue;
	}

	@Override
	public PickerHour nextItem() {
		return new PickerHour(startValue, currentValue + 1);
	}

	@Override
	public PickerHour setIndex(int index) {
		return new PickerHour(startValue, startValue + index);
	}

	@Override
	public String toString(int index) {
		return formatHour(startValue + index);
	}

	@Override
	public String toString() {
		return toString(currentValue - startValue);
	}

	public PickerHour(int startTime, int currentTime) {
		this.startValue = startTime;
		this.currentValue = currentTime;
	}

}
