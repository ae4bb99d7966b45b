/*
 * Stores a set of selected weekdays as seven flags and converts it to and from a comma-separated
 * string of 0-based day indexes. In that string 0 is Sunday, and each index plus one equals the
 * matching Calendar.DAY_OF_WEEK constant. The String constructor parses the string and
 * getDayIndexString writes it back in Sunday-first order. getSelectedDays, getFirstSelectedDay and
 * isDaySelected expose the flags as Calendar constants, while getLocalizedDayNames builds a label
 * from the built-in name tables. The static helpers take names from default-locale
 * DateFormatSymbols instead, and formatWeekdays works straight from an index string without
 * building a Week.
 */
package com.nhn.android.calendar.support.date;

import android.text.TextUtils;

import com.nhn.android.calendar.common.LocaleInfo;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class Week {

	/**
	 * Short day names, indexed 0 for Sunday through 6 for Saturday. getLocalizedDayNames uses this
	 * table when LocaleInfo reports neither Japanese nor Chinese.
	 */
	private static final String[] SHORT_DAY_NAMES_1 = new String[] { "일", "월", "화", "수", "목", "금", "토" };
	/**
	 * Same order as the table above; used when LocaleInfo reports Japanese.
	 */
	private static final String[] SHORT_DAY_NAMES_2 = new String[] { "日", "月", "火", "水", "木", "金", "土" };
	/**
	 * Full day names in the same order; used when LocaleInfo reports Chinese.
	 */
	private static final String[] FULL_DAY_NAMES = new String[] { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五",
			"星期六" };
	/**
	 * Read-only views, so the shared tables can't be changed through these lists.
	 */
	private static final List<String> SHORT_DAY_LIST_1 = Collections.unmodifiableList(Arrays.asList(SHORT_DAY_NAMES_1));
	private static final List<String> SHORT_DAY_LIST_2 = Collections.unmodifiableList(Arrays.asList(SHORT_DAY_NAMES_2));
	private static final List<String> FULL_DAY_LIST = Collections.unmodifiableList(Arrays.asList(FULL_DAY_NAMES));

	/**
	 * One flag per day. All start false, so the no-argument constructor yields an empty selection.
	 */
	private boolean sunday;
	private boolean monday;
	private boolean tuesday;
	private boolean wednesday;
	private boolean thursday;
	private boolean friday;
	private boolean saturday;

	public Week() {
		// for making week with every week days were not selected.
	}

	/**
	 * Each comma-separated entry is parsed and shifted by one into Calendar's 1-based numbering,
	 * e.g. "1,3" sets Monday (2) and Wednesday (4). Entries outside 0 to 6 match no branch and are
	 * ignored, and repeats set the same flag again. An entry that is not a plain integer,
	 * including an empty one, makes parseInt throw NumberFormatException.
	 */
	public Week(String customWeek) {
		String differenceDate[] = customWeek.split("[,]");

		int dayNumber;
		for (String s : differenceDate) {
			dayNumber = Integer.parseInt(s) + 1;
			if (dayNumber == Calendar.SUNDAY) {
				sunday = true;
			}
			else if (dayNumber == Calendar.MONDAY) {
				monday = true;
			}
			else if (dayNumber == Calendar.TUESDAY) {
				tuesday = true;
			}
			else if (dayNumber == Calendar.WEDNESDAY) {
				wednesday = true;
			}
			else if (dayNumber == Calendar.THURSDAY) {
				thursday = true;
			}
			else if (dayNumber == Calendar.FRIDAY) {
				friday = true;
			}
			else if (dayNumber == Calendar.SATURDAY) {
				saturday = true;
			}
		}
	}

	/**
	 * Gives which occurrence of its weekday the date is within its month, e.g. 2 for the second
	 * Tuesday.
	 */
	public static int getDayOfWeekInMonth(Calendar calendar) {
		return calendar.get(Calendar.DAY_OF_WEEK_IN_MONTH);
	}

	/**
	 * The symbol arrays are indexed by the Calendar constants themselves, with slot 0 unused, so
	 * DAY_OF_WEEK indexes them directly. Names follow the JVM default locale, not LocaleInfo.
	 */
	public static String getShortWeekdayName(Calendar calendar) {
		return DateFormatSymbols.getInstance().getShortWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)];
	}

	public static String getWeekdayName(Calendar calendar) {
		return DateFormatSymbols.getInstance().getWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)];
	}

	// repeatWeek holds 0-based day indexes separated by commas; Sunday is listed last
	public static String formatWeekdays(String repeatWeek) {
		// A null or empty input yields an empty string.
		if (TextUtils.isEmpty(repeatWeek)) {
			return "";
		}

		String[] daysOfWeek = repeatWeek.split("[,]");
		// The TreeSet drops duplicates and sorts by Calendar value, which puts Sunday (1) first.
		// For that reason the loop below skips Sunday and appends it after the other days.
		Set<Integer> weekDays = new TreeSet<>();
		for (String alarmDay : daysOfWeek) {
			// Indexes are expected in 0 to 6. A value of 7 or more maps past the end of the symbol
			// arrays, which throws.
			int dayNum = Integer.parseInt(alarmDay);
			weekDays.add(dayNum + 1);
		}

		String resultDays;
		int countDay = 0;
		// Exactly Monday through Friday becomes a range of two short names, e.g. "Mon-Fri" in an
		// English locale.
		if (weekDays.contains(Calendar.MONDAY)
				&& weekDays.contains(Calendar.TUESDAY)
				&& weekDays.contains(Calendar.WEDNESDAY)
				&& weekDays.contains(Calendar.THURSDAY)
				&& weekDays.contains(Calendar.FRIDAY)
				&& !weekDays.contains(Calendar.SATURDAY)
				&& !weekDays.contains(Calendar.SUNDAY)) {
			resultDays = DateFormatSymbols.getInstance().getShortWeekdays()[Calendar.MONDAY] + "-"
					+ DateFormatSymbols.getInstance().getShortWeekdays()[Calendar.FRIDAY];
		}
		else {
			StringBuilder builder = new StringBuilder();
			boolean containsSunday = weekDays.contains(Calendar.SUNDAY);
			// countDay is bumped before the Sunday check, but it is read only when Sunday is
			// absent. Without Sunday, every day but the last gets its short name and a comma, and
			// the last gets its full name: "1,3" gives "Mon,Wednesday". With Sunday, all other
			// days are short and Sunday ends the text in full: "0,1,3" gives "Mon,Wed,Sunday".
			for (int dayOfWeek : weekDays) {
				countDay++;
				if (containsSunday && dayOfWeek == Calendar.SUNDAY) {
					continue;
				}
				else if (containsSunday) {
					builder.append(DateFormatSymbols.getInstance().getShortWeekdays()[dayOfWeek]);
					builder.append(",");
				}
				else {
					if (countDay == weekDays.size()) {
						builder.append(DateFormatSymbols.getInstance().getWeekdays()[dayOfWeek]);
					}
					else {
						builder.append(DateFormatSymbols.getInstance().getShortWeekdays()[dayOfWeek]);
						builder.append(",");
					}
				}
			}

			if (containsSunday) {
				builder.append(DateFormatSymbols.getInstance().getWeekdays()[Calendar.SUNDAY]);
			}

			resultDays = builder.toString();
		}

		return resultDays;
	}

	/**
	 * Returns Calendar constants in Sunday-first order, or an empty list when nothing is selected.
	 */
	public List<Integer> getSelectedDays() {
		List<Integer> days = new ArrayList<>();

		if (isSunday()) {
			days.add(Calendar.SUNDAY);
		}

		if (isMonday()) {
			days.add(Calendar.MONDAY);
		}

		if (isTuesday()) {
			days.add(Calendar.TUESDAY);
		}

		if (isWednesday()) {
			days.add(Calendar.WEDNESDAY);
		}

		if (isThursday()) {
			days.add(Calendar.THURSDAY);
		}

		if (isFriday()) {
			days.add(Calendar.FRIDAY);
		}

		if (isSaturday()) {
			days.add(Calendar.SATURDAY);
		}

		return days;
	}

	/**
	 * Checks Sunday first, so with Sunday and Monday selected it returns Calendar.SUNDAY. A result
	 * of -1 means no day is selected.
	 */
	public int getFirstSelectedDay() {

		if (sunday) {
			return Calendar.SUNDAY;
		}

		if (monday) {
			return Calendar.MONDAY;
		}

		if (tuesday) {
			return Calendar.TUESDAY;
		}

		if (wednesday) {
			return Calendar.WEDNESDAY;
		}

		if (thursday) {
			return Calendar.THURSDAY;
		}

		if (friday) {
			return Calendar.FRIDAY;
		}

		if (saturday) {
			return Calendar.SATURDAY;
		}

		return -1;
	}

	/**
	 * Unlike the other methods, this one lists Monday first and Sunday last. Each name is followed
	 * by a comma, and the final comma is stripped at the end. With the default table, Monday plus
	 * Sunday gives "월,일", and an empty selection gives "".
	 */
	public String getLocalizedDayNames() {
		StringBuilder repeatDays = new StringBuilder();
		String resultDays;

		if (isMonday()) {
			if (LocaleInfo.isJapanese()) {
				repeatDays.append(SHORT_DAY_LIST_2.get(1) + ",");
			}
			else if (LocaleInfo.isChinese()) {
				repeatDays.append(FULL_DAY_LIST.get(1) + ",");
			}
			else {
				repeatDays.append(SHORT_DAY_LIST_1.get(1) + ",");
			}
		}

		if (isTuesday()) {
			if (LocaleInfo.isJapanese()) {
				repeatDays.append(SHORT_DAY_LIST_2.get(2) + ",");
			}
			else if (LocaleInfo.isChinese()) {
				repeatDays.append(FULL_DAY_LIST.get(2) + ",");
			}
			else {
				repeatDays.append(SHORT_DAY_LIST_1.get(2) + ",");
			}
		}

		if (isWednesday()) {
			if (LocaleInfo.isJapanese()) {
				repeatDays.append(SHORT_DAY_LIST_2.get(3) + ",");
			}
			else if (LocaleInfo.isChinese()) {
				repeatDays.append(FULL_DAY_LIST.get(3) + ",");
			}
			else {
				repeatDays.append(SHORT_DAY_LIST_1.get(3) + ",");
			}
		}

		if (isThursday()) {
			if (LocaleInfo.isJapanese()) {
				repeatDays.append(SHORT_DAY_LIST_2.get(4) + ",");
			}
			else if (LocaleInfo.isChinese()) {
				repeatDays.append(FULL_DAY_LIST.get(4) + ",");
			}
			else {
				repeatDays.append(SHORT_DAY_LIST_1.get(4) + ",");
			}
		}

		if (isFriday()) {
			if (LocaleInfo.isJapanese()) {
				repeatDays.append(SHORT_DAY_LIST_2.get(5) + ",");
			}
			else if (LocaleInfo.isChinese()) {
				repeatDays.append(FULL_DAY_LIST.get(5) + ",");
			}
			else {
				repeatDays.append(SHORT_DAY_LIST_1.get(5) + ",");
			}
		}

		if (isSaturday()) {
			if (LocaleInfo.isJapanese()) {
				repeatDays.append(SHORT_DAY_LIST_2.get(6) + ",");
			}
			else if (LocaleInfo.isChinese()) {
				repeatDays.append(FULL_DAY_LIST.get(6) + ",");
			}
			else {
				repeatDays.append(SHORT_DAY_LIST_1.get(6) + ",");
			}
		}

		if (isSunday()) {
			if (LocaleInfo.isJapanese()) {
				repeatDays.append(SHORT_DAY_LIST_2.get(0) + ",");
			}
			else if (LocaleInfo.isChinese()) {
				repeatDays.append(FULL_DAY_LIST.get(0) + ",");
			}
			else {
				repeatDays.append(SHORT_DAY_LIST_1.get(0) + ",");
			}
		}

		resultDays = repeatDays.toString();

		return resultDays != null && resultDays.length() > 0
				? resultDays.substring(0, resultDays.length() - 1) : "";
	}

	/**
	 * Expects Calendar constants (1 to 7), not the 0-based indexes of the string form. Any value
	 * outside 1 to 7 returns false.
	 */
	public boolean isDaySelected(int dayOfWeek) {
		if (Calendar.SUNDAY == dayOfWeek) {
			return sunday == true;
		}
		else if (Calendar.MONDAY == dayOfWeek) {
			return monday == true;
		}
		else if (Calendar.TUESDAY == dayOfWeek) {
			return tuesday == true;
		}
		else if (Calendar.WEDNESDAY == dayOfWeek) {
			return wednesday == true;
		}
		else if (Calendar.THURSDAY == dayOfWeek) {
			return thursday == true;
		}
		else if (Calendar.FRIDAY == dayOfWeek) {
			return friday == true;
		}
		else if (Calendar.SATURDAY == dayOfWeek) {
			return saturday == true;
		}

		return false;
	}

	public boolean isFriday() {
		return friday;
	}

	public boolean isMonday() {
		return monday;
	}

	/**
	 * True only for exactly Monday to Friday, the same condition as the range case in
	 * formatWeekdays.
	 */
	public boolean isWeekdays() {
		return isMonday()
				&& isTuesday()
				&& isWednesday()
				&& isThursday()
				&& isFriday()
				&& !isSaturday()
				&& !isSunday();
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
	 * Writes the form the String constructor reads, Sunday first, so Monday plus Sunday gives
	 * "0,1". With no day selected it returns "", which the constructor cannot parse because
	 * parseInt throws on an empty entry.
	 */
	public String getDayIndexString() {
		StringBuilder weekDays = new StringBuilder();
		String resultDays;

		if (isSunday()) {
			weekDays.append("0,");
		}

		if (isMonday()) {
			weekDays.append("1,");
		}

		if (isTuesday()) {
			weekDays.append("2,");
		}

		if (isWednesday()) {
			weekDays.append("3,");
		}

		if (isThursday()) {
			weekDays.append("4,");
		}

		if (isFriday()) {
			weekDays.append("5,");
		}

		if (isSaturday()) {
			weekDays.append("6,");
		}

		resultDays = weekDays.toString();

		// Drops the trailing comma left by the last appended index.
		return resultDays != null && resultDays.length() > 0
				? resultDays.substring(0, resultDays.length() - 1) : "";
	}
}
