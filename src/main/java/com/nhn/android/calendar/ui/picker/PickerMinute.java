/*
 * Labels a picker column in five-minute steps, counting slots from a start slot; nextItem and
 * setIndex return new instances instead of changing this one.
 */
package com.nhn.android.calendar.ui.picker;

import com.nhn.android.calendar.CalendarApplication;
import com.nhn.android.calendar.R;

public class PickerMinute implements PickerItem {
	private static final int SLOTS_PER_HOUR = 12;

	public static final int DEFAULT_INDEX = 0;

	int startValue;

	int currentValue;

	public PickerMinute(int startTime) {
		this.startValue = startTime;
		currentValue = startTime;
	}

	/**
	 * Slot values 0 to 11 show value * 5 minutes; larger values wrap modulo 12, e.g. slot 14 shows
	 * 10.
	 */
	private String formatMinute(int value) {
		if (value < SLOTS_PER_HOUR) {
			return String.format(CalendarApplication.getContext().getResources()
				.getString(R.string.picker_minute), value * 5);
		}
		return formatMinute(value % SLOTS_PER_HOUR);
	}

	@Override
	public Integer getIndex() {
		return currentValue - startValue;
	}

	/**
	 * Multiplies the slot itself without wrapping, e.g. slot 13 gives 65.
	 */
	public int getMinuteValue() {
		return currentValue * 5;
	}

	@Override
	public PickerMinute nextItem() {
		return new PickerMinute(startValue, currentValue + 1);
	}

	@Override
	public PickerMinute setIndex(int index) {
		return new PickerMinute(startValue, startValue + index);
	}

	@Override
	public String toString(int index) {
		return formatMinute(startValue + index);
	}

	@Override
	public String toString() {
		return toString(currentValue - startValue);
	}

	public PickerMinute(int startTime, int currentTime) {
		this.startValue = startTime;
		this.currentValue = currentTime;
	}

}
