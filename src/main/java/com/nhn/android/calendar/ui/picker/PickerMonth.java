/*
 * Labels the months of a picker column, with index 0 as month 1 and each further index one month
 * later. toString(index) formats a date in that month with a per-instance SimpleDateFormat:
 * abbreviated English month names by default, or, in a Korean locale, a two-digit month followed
 * by a localized suffix.
 */
package com.nhn.android.calendar.ui.picker;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.LocaleInfo;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.ResourceUtils;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PickerMonth implements PickerItem {

	public static final int MIN_MONTH = 1;

	int startMonth = MIN_MONTH;

	int currentMonth;

	private SimpleDateFormat monthFormat = new SimpleDateFormat("MMM", Locale.ENGLISH);

	private static Datetime sharedDatetime = new Datetime();

	public PickerMonth(int month) {
		this.currentMonth = month;
	}

	@Override
	public Integer getIndex() {
		return currentMonth - startMonth;
	}

	public int getCurrentMonth() {
		return currentMonth;
	}

	@Override
	public PickerMonth nextItem() {
		return new PickerMonth(currentMonth + 1);
	}

	@Override
	public PickerMonth setIndex(int index) {
		return new PickerMonth(startMonth + index);
	}

	@Override
	public String toString(int index) {
		int value = startMonth + index;

		Datetime datetime = sharedDatetime.clone().setDayOfMonth(1).setMonth(value - 1);
		// applyPattern changes this instance's formatter, so the Korean pattern stays in effect
		// for later calls on the same item.
		if (LocaleInfo.isKorean()) {
			monthFormat.applyPattern("MM'" + ResourceUtils.getString5(R.string.gnb_month) + "'");
			monthFormat.setDateFormatSymbols(new DateFormatSymbols(Locale.KOREAN));
		}
		return monthFormat.format(datetime.toUtilDate());
	}

	@Override
	public String toString() {
		return toString(currentMonth - startMonth);
	}
}
