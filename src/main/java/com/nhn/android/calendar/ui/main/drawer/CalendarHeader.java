/*
 * Lists the three section headers of the drawer calendar list, each with a string resource for its
 * title and drawable resources for its background and icon. CalendarUiList wraps them in header
 * rows for own, external and subscribed calendars.
 */
package com.nhn.android.calendar.ui.main.drawer;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.nhn.android.calendar.R;

public enum CalendarHeader {
	MY_CALENDAR(R.string.my_calendar, R.drawable.my_calendar_background, R.drawable.ic_empty_profile),
	EXTERNAL_CALENDAR(R.string.google_calendar, R.drawable.external_calendar_background, R.drawable.ic_g_logo),
	SUBSCRIBE_CALENDAR(R.string.subscribe_calendar, R.drawable.subscribe_calendar_background, R.drawable.ic_menu_sub);

	@StringRes
	private final int nameResId;

	@DrawableRes
	private final int bgResId;

	@DrawableRes
	private final int iconResId;

	CalendarHeader(@StringRes int nameResId, @DrawableRes int bgResId, @DrawableRes int iconResId) {
		this.nameResId = nameResId;
		this.bgResId = bgResId;
		this.iconResId = iconResId;
	}

	public int getBgResId() {
		return bgResId;
	}

	public int getIconResId() {
		return iconResId;
	}

	public int getNameResId() {
		return nameResId;
	}
}
