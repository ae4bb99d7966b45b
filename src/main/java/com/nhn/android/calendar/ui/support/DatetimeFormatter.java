/*
 * Holds date and time pattern strings, grouped into nested interfaces by the screen that formats
 * with them: month, week, day and day-time views and widgets. Patterns use the usual letters, such
 * as H for a 24-hour hour, h for a 12-hour hour, a for the AM/PM marker and E for the day name.
 * The same pattern text appears in several groups, so editing one group leaves the others
 * unchanged.
 */
package com.nhn.android.calendar.ui.support;

public interface DatetimeFormatter {

	String BRIEFING = "a h";
	String TIME_24_HOUR = "H:mm";
	String BRIEFING_SKIP = "yyyyMMdd";
	String BRIEFING_WEATHER_REQUEST = "yyyyMMdd h";

	interface MonthView {
		String LUNAR = "M.d";
		String HEADER = "yyyy. M";
		String DAY_OF_WEEK = "E";
		String DAY_OF_WEEK_EN = "EEEEE";
		String HEADER_EN = "MMM yyyy";
	}

	interface WeekView {
		String LUNAR = "M.d";
		String HEADER = "yyyy. M";
		String DAY_OF_WEEK = "E";
		String GENERAL = "a h:mm";
		String DAY = "d";
		String TIME_JP = "H:mm";
		String TIME_KOR = "a h:mm";
		String TIME_ENG = "h:mm a";
		String TIME_CHN = "a h:mm";
	}

	interface DayView {
		String LUNAR = "M.d";
		String DUAL_HEADER = "d. E";
		String HEADER = "M. d. EEEE";
		String HEADER_CN = "M. d. E";
		String HEADER_JP = "M. d. E";
		String DATE = "M.d. E";
		String MULTIPLE = "M.d.E a h:mm";
		String MULTIPLE_ALL_DAY = "M.d.E";
		String GENERAL = "a h:mm";
		String HOUR_24 = "H:mm";
	}

	interface DayTimeView {
		String LUNAR = "M.d";
		String HEADER = "M.d. EEEE";
		String TIME_24_HOUR = "H:mm";
		String TIME_12_HOUR = "a h";
		String TIME_EN = "h a";
		/**
		 * These two patterns end in a literal hour-suffix character after the 12-hour field, so
		 * the output reads as an AM/PM marker, the hour, then that character.
		 */
		String TIME_KOREA = "a h시";
		String TIME_CN = "a h时";
	}

	interface WidgetView {
		String TODO_HEADER = "M.d E";
		String DAY_LIST_HEADER = "M.d E";
		String DAY_LIST_DATE_SECTION = "d. E";
		String DAY_LIST_DATE_SECTION_WITH_MONTH = "M.d. E";

	}

}
