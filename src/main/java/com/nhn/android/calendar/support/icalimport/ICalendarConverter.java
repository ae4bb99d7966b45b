/*
 * Converts an iCalendar-style recurrence rule (semicolon-separated KEY=VALUE tokens such as FREQ,
 * INTERVAL, COUNT, UNTIL, BYDAY and BYMONTHDAY) and a start date into a RecurrenceEvent.
 * parseRecurrence reads the tokens in one pass, collecting the type, interval, end date, weekday
 * set and day option. When COUNT is given without UNTIL, it derives the end date from the count.
 * It then passes everything to RecurrenceBuilder. A rule with neither UNTIL nor COUNT gets the
 * infinite end datetime.
 */
package com.nhn.android.calendar.support.icalimport;

import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.ui.schedule.DayOfWeek;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceBuilder;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceEvent;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceOption;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceRange;
import com.nhn.android.calendar.ui.schedule.recurrence.RecurrenceType;

import java.util.StringTokenizer;

public class ICalendarConverter {

	/**
	 * Matches by substring, so ordinal prefixes and separators are ignored: "-1FR" sets only
	 * Friday, and "MO,WE" sets Monday and Wednesday. Text with no day code sets nothing.
	 */
	private static DayOfWeek parseDayOfWeek(String by) {

		DayOfWeek dayOfWeek = new DayOfWeek();

		if (by.contains("MO")) {
			dayOfWeek.setMonday(true);
		}
		if (by.contains("TU")) {
			dayOfWeek.setTuesday(true);
		}
		if (by.contains("WE")) {
			dayOfWeek.setWednesday(true);
		}
		if (by.contains("TH")) {
			dayOfWeek.setThursday(true);
		}
		if (by.contains("FR")) {
			dayOfWeek.setFriday(true);
		}
		if (by.contains("SA")) {
			dayOfWeek.setSaturday(true);
		}
		if (by.contains("SU")) {
			dayOfWeek.setSunday(true);
		}

		return dayOfWeek;
	}

	public static RecurrenceEvent parseRecurrence(Datetime startDt, String rule) {

		RecurrenceBuilder recurrenceBuilder;

		boolean isEnd = false;

		int REPEAT_INTERVAL = 1;
		// -1 means no recognised FREQ was seen; computeUntilDatetime then matches no branch and
		// returns the start date moved to end of day.
		int recurrenceType = -1;
		Datetime recurrenceEndDt = null;
		DayOfWeek dayOfWeek = new DayOfWeek();

		// option
		String theDay = RecurrenceOption.THE_DAY.toString();

		StringTokenizer rulePuzzle = new StringTokenizer(rule, ";");

		// Used only when no COUNT token is present.
		int COUNT = 1;

		while (rulePuzzle.hasMoreTokens()) {

			String val = rulePuzzle.nextToken();

			// Each token must contain "="; for "FREQ=WEEKLY" option is "FREQ" and value is
			// "WEEKLY". Without "=", indexOf gives -1 and substring throws
			// StringIndexOutOfBoundsException.
			int i = val.indexOf("=");
			String option = val.substring(0, i);
			String value = val.substring(i + 1, val.length());

			if ("FREQ".equals(option)) {
				if ("DAILY".equals(value)) {
					recurrenceType = RecurrenceType.DAY.toDB();
				} else if ("WEEKLY".equals(value)) {
					recurrenceType = RecurrenceType.WEEK.toDB();
				} else if ("MONTHLY".equals(value)) {
					recurrenceType = RecurrenceType.MONTH.toDB();
				} else if ("YEARLY".equals(value)) {
					recurrenceType = RecurrenceType.YEAR.toDB();
				}

			} else if ("UNTIL".equals(option)) {
				// Only the yyyyMMdd pattern is applied to the UNTIL value, and the date is then
				// moved to the end of that day.
				recurrenceEndDt = new Datetime(value, "yyyyMMdd");
				recurrenceEndDt.toEndOfDay();

			} else if ("COUNT".equals(option)) {
				// Integer.valueOf throws NumberFormatException for non-numeric text.
				COUNT = Integer.valueOf(value);

			} else if ("BYDAY".equals(option)) {
				dayOfWeek = parseDayOfWeek(value);

				// This depends on FREQ appearing before BYDAY in the rule. Weekly rules use only
				// the weekday set, and theDay becomes null. Any other or not-yet-seen frequency
				// picks the last-weekday option for "-1..." values and the nth-weekday option
				// otherwise.
				if (RecurrenceType.WEEK.toDB() == recurrenceType) {
					theDay = null;
				} else {
					if (value.startsWith("-1")) { // 마지막 주
						theDay = RecurrenceOption.LAST_DAY_OF_WEEK.toString();
					} else {
						theDay = RecurrenceOption.NTH_DAY_OF_WEEK.toString();
					}
				}

			} else if ("BYMONTHDAY".equals(option)) { // 마지막
				// Only "-1" changes the option; other month days keep the THE_DAY default.
				if (value.startsWith("-1")) {
					theDay = RecurrenceOption.LAST_DAY.toString();
				}

			} else if ("BYYEARDAY".equals(option)) {
				// ignored
			} else if ("BYMONTH".equals(option)) {
				// ignored
			} else if ("INTERVAL".equals(option)) {
				REPEAT_INTERVAL = Integer.valueOf(value);
			}
		}

		// Searches the whole rule string, not individual tokens; isEnd is true only for rules
		// without either word.
		if (rule.contains("UNTIL") || rule.contains("COUNT")) {
			isEnd = false;
		} else {
			isEnd = true;

			// 무한반복
			recurrenceEndDt = RecurrenceRange.INFINITE_END_DATETIME;
		}

		// Reached when COUNT was given without UNTIL.
		if (recurrenceEndDt == null) {
			recurrenceEndDt = computeUntilDatetime(startDt, REPEAT_INTERVAL, COUNT, recurrenceType);
		}

		recurrenceBuilder = new RecurrenceBuilder();

		return recurrenceBuilder.buildRecurrenceFromValues(false, true, REPEAT_INTERVAL,
			recurrenceType, isEnd, false, false, startDt.formatIsoDate(), recurrenceEndDt.formatIsoDate(), theDay,
			dayOfWeek
		);

	}

	/**
	 * Puts the end on the last day of the count-th period. For example, DAILY with interval 2 and
	 * count 3 gives start+5 days; WEEKLY with interval 1 and count 2 gives start+13 days; MONTHLY
	 * with count 3 from Jan 10 gives Apr 10 minus one day, Apr 9.
	 */
	private static Datetime computeUntilDatetime(Datetime startDatetime, int repeatInterval, int count, int recurrenceType) {
		Datetime endDatetime = startDatetime.clone();

		if (recurrenceType == RecurrenceType.DAY.toDB()) {
			endDatetime = endDatetime.plusDays(repeatInterval * count - 1);
		} else if (recurrenceType == RecurrenceType.WEEK.toDB()) {
			endDatetime = endDatetime.plusDays(repeatInterval * 7 * count - 1);
		} else if (recurrenceType == RecurrenceType.MONTH.toDB()) {
			endDatetime = endDatetime.plusMonths(repeatInterval * count).plusDays(-1);
		} else if (recurrenceType == RecurrenceType.YEAR.toDB()) {
			endDatetime = endDatetime.plusYears(repeatInterval * count).plusDays(-1);
		}

		// Moved to end of day to match how UNTIL dates are handled.
		endDatetime.toEndOfDay();
		return endDatetime;
	}
}
