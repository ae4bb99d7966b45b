/*
 * Holds a mutable date-time as one epoch-millisecond instant, with calendar fields cached lazily,
 * and provides arithmetic, comparisons, week and month calculations and locale-dependent
 * formatting on top of it. Fields are read through getCalendar, which clones a shared template
 * calendar in the app time zone unless this instance owns a calendar (set by setTimeZone or the
 * zone-taking constructor). The instant is only ever assigned in setMillis, which clears every
 * cached field, so a mutator must call it first and only then re-seed a cache. The plus* methods
 * and addFields return a changed clone, while add*, set* and to*OfDay change this instance and
 * return it. Strings are parsed with a formatter pattern that falls back to a date-only pattern,
 * or by fixed character positions on a shared GMT calendar.
 */
package com.nhn.android.calendar.support.date;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.LocaleInfo;
import com.nhn.android.calendar.common.annualevent.AnnualEventApp;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.support.util.TimezoneUtils;

import java.sql.Timestamp;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public class Datetime implements Comparable<Datetime>, Cloneable {

	/**
	 * Marks a cached field as not yet computed. Calendar never reports -1 for year, month, day,
	 * time or weekday fields, so the sentinel cannot clash with a real value.
	 */
	private static final int UNSET_VALUE = -1;

	public static final long MILLIS_PER_DAY = 86400 * 1000L;

	public static final long MILLIS_PER_HOUR = 3600 * 1000L;

	/**
	 * Template calendar whose time zone decides how instances without their own calendar read
	 * fields. It is created lazily in getCalendar and cloned on every read, so changing its zone
	 * affects all such instances from their next field lookup on.
	 */
	static Calendar defaultCalendar;

	/**
	 * Shared GMT calendar used by parseQuick and parseInZone. It is mutable, so both methods only
	 * touch it inside synchronized blocks.
	 */
	static Calendar parseCalendar = Calendar.getInstance(CalendarTime.GMT_TIME_ZONE);

	/**
	 * AM/PM labels for the default locale, read once at class load and indexed by Calendar.AM (0)
	 * or Calendar.PM (1).
	 */
	private static final String[] amPmStrings = new DateFormatSymbols().getAmPmStrings();

	/**
	 * Optional calendar owned by this instance. When it is non-null its zone is used for field
	 * reads and formatting; when it is null the default zone is used.
	 */
	private Calendar calendar;
	/**
	 * The instant itself. Every other field is derived from it and is reset whenever it changes.
	 */
	private long millis;
	private int year = UNSET_VALUE;
	private int month = UNSET_VALUE;
	private int day = UNSET_VALUE;
	private int hour = UNSET_VALUE;
	private int minute = UNSET_VALUE;
	private int second = UNSET_VALUE;
	private int dayOfWeek = UNSET_VALUE;

	private int weekOfMonth = UNSET_VALUE;

	/**
	 * Current time truncated to the whole minute: seconds and milliseconds are zeroed.
	 */
	public Datetime() {
		Calendar cal = Calendar.getInstance(CalendarTime.getInstance().getTimeZone());
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		setMillis(cal.getTimeInMillis());
	}

	/**
	 * Current time truncated only to the whole second. The argument is not read.
	 */
	public Datetime(int ignored) {
		Calendar cal = Calendar.getInstance(CalendarTime.getInstance().getTimeZone());
		cal.set(Calendar.MILLISECOND, 0);
		setMillis(cal.getTimeInMillis());
	}

	/**
	 * Reads through the getters, so after setMillis has cleared the cache the fields come fresh
	 * from the calendar.
	 */
	private boolean matchesDate(int year, int month, int day) {
		if (year != this.getYear())
			return false;
		if (month != this.getMonth())
			return false;
		if (day != this.getDayOfMonth())
			return false;
		return true;
	}

	/**
	 * Month is 0-based here, unlike of(), which takes a 1-based month. The result is the start of
	 * that day in the default zone.
	 */
	public Datetime(int year, int month, int day) {
		final Calendar cal = Calendar.getInstance(CalendarTime.getInstance().getTimeZone());
		if (TimezoneUtils.isSeoulTimezone(CalendarTime.getInstance().getTimeZone().getID()) && year == 1961 && month == 7 && day == 10) {
			cal.set(year, month, day, 0, 30, 0);
		} else {
			cal.set(year, month, day, 0, 0, 0);
		}
		cal.set(Calendar.MILLISECOND, 0);
		setMillis(cal.getTimeInMillis());
		// midnight does not exist on this date (DST gap); fall back to 00:30
		if (!matchesDate(year, month, day)) {
			cal.set(year, month, day, 0, 30, 0);
			cal.set(Calendar.MILLISECOND, 0);
			setMillis(cal.getTimeInMillis());
		}
	}

	public Datetime(int year, int month, int day, int hour, int minute) {
		this(year, month, day, hour, minute, 0);
	}

	public Datetime(int year, int month, int day, int hour, int minute, int second) {
		final Calendar cal = Calendar.getInstance(CalendarTime.getInstance().getTimeZone());

		if (CalendarTime.getInstance().getTimeZone().getID().equals("Asia/Seoul") && year == 1961 && month == 7 && day == 10 && hour == 0 && minute < 30) {
			minute = 30;
		}

		cal.set(year, month, day, hour, minute, second);
		cal.set(Calendar.MILLISECOND, 0);
		setMillis(cal.getTimeInMillis());
	}

	/**
	 * The calendar is kept as this instance's own, so later field reads and formatting use the
	 * given zone and not the default one.
	 */
	public Datetime(int year, int month, int day, int hour, int minute, TimeZone timezone) {
		final Calendar cal = Calendar.getInstance(timezone);
		cal.setTimeZone(timezone);
		setCalendar(cal);

		cal.set(year, month, day, hour, minute, 0);
		cal.set(Calendar.MILLISECOND, 0);
		setMillis(cal.getTimeInMillis());
	}

	/**
	 * Only the instant is taken from the calendar, which is not kept. Fields are read back in the
	 * default zone, or in the zone of a calendar set later.
	 */
	public Datetime(Calendar cal) {
		setMillis(cal.getTimeInMillis());
	}

	public Datetime(String datetimeString) {
		this(datetimeString, ThreadLocalSimpleDateFormat.getDefaultFormat("yyyy-MM-dd HH:mm:ss"));
	}

	/**
	 * The flag is not read; it behaves exactly like the single-argument constructor.
	 */
	public Datetime(String datetimeString, boolean flag) {
		this(datetimeString);
	}

	public Datetime(String datetimeString, String format) {
		this(datetimeString, ThreadLocalSimpleDateFormat.getDefaultFormat(format));
	}

	/**
	 * Tries the given pattern first, then "yyyy-MM-dd", so a date-only string such as "2024-03-05"
	 * still parses, to midnight. If both fail, IllegalArgumentException is thrown instead of
	 * ParseException.
	 */
	public Datetime(String datetimeString, SimpleDateFormat format) {
		try {
			this.initMillis(format.parse(datetimeString).getTime());
		} catch (ParseException e) {
			try {
				this.initMillis(parseIsoDate(datetimeString).getTime());
			} catch (ParseException e1) {
				throw new IllegalArgumentException("[" + datetimeString + "] is wrong datetime format.");
			}
		}
	}

	/**
	 * The first attempt reads the string in the given zone. The date-only fallback uses the
	 * default-format getter and is not given that zone.
	 */
	public Datetime(String dateString, String format, TimeZone timezone) {
		try {

			this.initMillis(ThreadLocalSimpleDateFormat.getFormatForZone(format, timezone).parse(dateString).getTime());
		} catch (ParseException e) {
			try {
				this.initMillis(parseIsoDate(dateString).getTime());
			} catch (ParseException e1) {
				throw new IllegalArgumentException("[" + dateString + "] is wrong datetime format.");
			}
		}
	}

	public Datetime(String datetimeString, TimeZone timezone) {
		this(datetimeString, "yyyy-MM-dd HH:mm:ss", timezone);
	}

	public Datetime(Date date) {
		this.initMillis(date.getTime());
	}

	public Datetime(Datetime date) {
		this.initMillis(date.getTimeMillis());
	}

	public Datetime(long timestamp) {
		setMillis(timestamp);
	}

	/**
	 * The zone argument is not used; only the instant is stored.
	 */
	public Datetime(long timestamp, TimeZone timezone) {
		try {
			setMillis(timestamp);
		} catch (Exception e) {
			// ignore
		}
	}

	public Datetime(Timestamp ts) {
		this.initMillis(ts.getTime());
	}

	private void initMillis(long millis) {
		setMillis(millis);
	}

	private Date parseIsoDate(String dateString) throws ParseException {
		return ThreadLocalSimpleDateFormat.getDefaultFormat("yyyy-MM-dd").parse(dateString);
	}

	/**
	 * Only cached fields are reset. The owned calendar and the instant are left as they are.
	 */
	private void clearCache() {

		year = UNSET_VALUE;
		month = UNSET_VALUE;
		day = UNSET_VALUE;
		hour = UNSET_VALUE;
		minute = UNSET_VALUE;
		second = UNSET_VALUE;
		dayOfWeek = UNSET_VALUE;
		weekOfMonth = UNSET_VALUE;
	}

	/**
	 * Uses the week-start setting from Settings, so the result can change at runtime when the user
	 * changes it.
	 */
	public static int weekdayIndex(final Datetime datetime) {
		return weekdayIndexFor(datetime, Settings.getInstance().getWeekStart());
	}

	/**
	 * Turns the weekday into a 0-based column. With a Sunday start, Sunday is 0 and Saturday is 6.
	 * With any other start the Monday-based weekday is used, so Monday is 0 and Sunday is 6.
	 */
	public static int weekdayIndexFor(final Datetime datetime, int weekStart) {
		int weekday;
		if (weekStart == Calendar.SUNDAY) {
			weekday = datetime.getDayOfWeek();
		} else {
			weekday = datetime.getMondayBasedWeekday();
		}

		return weekday - 1;
	}

	public static String getDayUnit() {

		if (LocaleInfo.isEnglish()) {
			return "\u65e5";
		} else if (LocaleInfo.isChinese() || LocaleInfo.isTaiwanese()) {
			return "\u65e5";
		} else if (LocaleInfo.isKorean()) {
			return "\uc77c";
		} else {
			return "";
		}
	}

	/**
	 * Changes the shared template, so every instance without its own calendar reads fields in the
	 * new zone. Fields already cached stay as they were until the instance's instant changes.
	 */
	public static void setDefaultTimeZone(TimeZone timezone) {
		Calendar cal = defaultCalendar;
		if (cal == null) {
			defaultCalendar = Calendar.getInstance(timezone);
		} else {
			cal.setTimeZone(timezone);
		}
	}

	public static Datetime current() {
		return new Datetime();
	}

	public int yearsBetween(Datetime end) {

		return end.getYear() - getYear();
	}

	public static Datetime now() {
		return new Datetime();
	}

	/**
	 * Unlike now(), keeps seconds and milliseconds.
	 */
	public static Datetime nowInDefaultZone() {
		Calendar calendar = Calendar.getInstance(CalendarTime.getInstance().getTimeZone());
		return new Datetime(calendar.getTimeInMillis());
	}

	public static Datetime today() {
		return new Datetime().toStartOfDay();
	}

	public static Datetime yesterday() {
		return today().plusDays(-1);
	}

	/**
	 * Takes a 1-based month and converts it for the 0-based constructor, so of(2024, 3, 5) gives 5
	 * March 2024 at midnight.
	 */
	public static Datetime of(final int year, final int month, final int day) {
		return new Datetime(year, month - 1, day);
	}

	/**
	 * Current date and minute-truncated time with only the year replaced.
	 */
	public static Datetime ofYear(final int year) {
		return new Datetime().setYear(year);
	}

	public static Datetime ofMonthOffset(int offset) {
		return SupportDateTime.getToday().plusMonths(offset);
	}

	@Deprecated
	public static Datetime nowLegacy() {
		return new Datetime();
	}

	/**
	 * Counts whole 24-hour spans between the two instants and adds one when the earlier instant's
	 * clock time is later than the later one's. Example: 1 Jan 22:00 to 3 Jan 08:00 is 34 hours,
	 * giving 1, and 22 > 8 adds 1, so the result is 2. Returns -1 if either argument is null.
	 */
	static int daysBetween(Datetime begin, Datetime end) {
		if (begin != null && end != null) {
			Datetime earlier;
			Datetime later;
			if (begin.getMillis() < end.getMillis()) {
				earlier = begin;
				later = end;
			} else {
				later = begin;
				earlier = end;
			}
			// one more day when the earlier date's clock time is past the later one's
			boolean laterClockTime = earlier.getHour() > later.getHour()
					|| earlier.getHour() == later.getHour()
					&& (earlier.getMinute() > later.getMinute()
							|| earlier.getMinute() == later.getMinute() && earlier.getSecond() > later.getSecond());
			return (int) ((laterClockTime ? 1 : 0) + Math.abs((end.getTimeMillis() - begin.getTimeMillis()) / Datetime.MILLIS_PER_DAY));
		} else {
			return -1;
		}
	}

	/**
	 * Compares the year, month and day of each value, each read in its own zone, so the clock time
	 * is ignored.
	 */
	public static boolean isSameDay(Datetime d1, Datetime d2) {

		if (d1 == null || d2 == null) {
			return false;
		}

		return d1.getDayOfMonth() == d2.getDayOfMonth() && d1.getMonth() == d2.getMonth() && d1.getYear() == d2.getYear();
	}

	/**
	 * If either argument is null, date2 is returned unchanged, so maxWith(null) gives null. Ties
	 * also return date2.
	 */
	private Datetime maxOf(Datetime date1, Datetime date2) {
		if (date1 == null || date2 == null) {
			return date2;
		} else if (date1.isAfter(date2)) {
			return date1;
		}
		return date2;
	}

	private Datetime minOf(Datetime date1, Datetime date2) {
		if (date1 == null || date2 == null) {
			return date2;
		} else if (date1.isBefore(date2)) {
			return date1;
		}
		return date2;
	}

	public Datetime maxWith(Datetime date) {
		return maxOf(this, date);
	}

	public Datetime minWith(Datetime date) {
		return minOf(this, date);
	}

	/**
	 * One more than daysBetween, so the 1 Jan 22:00 to 3 Jan 08:00 example counts 3 days. Returns
	 * -1 for a null argument.
	 */
	public static int countDaysInclusive(Datetime begin, Datetime end) {
		if (begin == null || end == null) {
			return -1;
		} else {
			return 1 + daysBetween(begin, end);
		}
	}

	/**
	 * Two values in different months never count as the same week, even when they fall in one
	 * calendar row that spans the month boundary.
	 */
	public static boolean isSameWeek(final Datetime d1, final Datetime d2) {
		return isSameMonth(d1, d2) && d1.getWeekOfMonth() == d2.getWeekOfMonth();

	}

	/**
	 * Steps back by the weekday column and returns a clone. The clock time is kept, so a Wednesday
	 * at 10:00 gives the week's first day at 10:00.
	 */
	public static Datetime startOfWeek(Datetime datetime) {
		return datetime.addFields(0, 0, 0, -weekdayIndex(datetime), 0, 0);
	}

	public static Datetime startOfWeekFor(Datetime datetime, int weekStart) {
		return datetime.addFields(0, 0, 0, -weekdayIndexFor(datetime, weekStart), 0, 0);
	}

	/**
	 * Start of the week plus seven days, minus one millisecond. The clock time of the argument
	 * carries through, so the result is only 23:59:59.999 when the argument was at midnight.
	 */
	public static Datetime endOfWeek(Datetime datetime) {
		return startOfWeek(datetime).plusWeeks(1).plusMillis(-1L);
	}

	public static Datetime endOfWeekFor(Datetime datetime, int weekStart) {
		return startOfWeekFor(datetime, weekStart).plusWeeks(1).plusMillis(-1L);

	}

	/**
	 * Works on a clone. The time is cleared before the day is set, so the result is midnight, or
	 * 01:00 if midnight was skipped, of the first day.
	 */
	public static Datetime firstDayOfMonth(Datetime datetime) {
		Datetime clone = datetime.clone();
		clone.toStartOfDay();
		clone.setDayOfMonth(datetime.getMinDayOfMonth());
		return clone;
	}

	/**
	 * Uses the actual maximum for the month of the argument, so February gives 28 or 29 depending
	 * on the year.
	 */
	public static Datetime lastDayOfMonth(Datetime datetime) {
		Datetime clone = datetime.clone();
		clone.toStartOfDay();
		clone.setDayOfMonth(datetime.getMaxDayOfMonth());
		return clone;
	}

	/**
	 * The month is 0-based. setWeekOfMonth adds weekOfMonth * 7 days to the 1st, and the result
	 * then moves to the wanted weekday inside that week. Example with a Sunday start, a month
	 * whose 1st is a Wednesday (4), weekOfMonth 1 and dayOfWeek Monday (2): 1st + 7 = 8th
	 * (Wednesday), then 2 - 4 = -2 days gives the 6th.
	 */
	public static Datetime firstDayOfWeekInMonth(final int year, final int month, final int weekOfMonth, final int dayOfWeek, final int weekStart) {
		Datetime firstDayOfMontn = new Datetime(year, month, 1);
		firstDayOfMontn.setWeekOfMonth(weekOfMonth);

		if (weekStart == Calendar.SUNDAY) {
			firstDayOfMontn.addDays(dayOfWeek - firstDayOfMontn.getDayOfWeek());
		} else {
			// Converts dayOfWeek to a Monday-based value (Sunday becomes 7, otherwise dayOfWeek -
			// 1) so that it matches getMondayBasedWeekday.
			firstDayOfMontn.addDays((dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek - 1) - firstDayOfMontn.getMondayBasedWeekday());
		}

		return firstDayOfMontn;
	}

	/**
	 * Works from any day of the month. startOfSpan is that day's position within its 7-day block,
	 * so startOfSpan minus the day's weekday, taken mod 7, gives how many columns the 1st sits
	 * before the row's end. Example with a Sunday start, the 10th falling on a Tuesday (3):
	 * startOfSpan = 9 % 7 + 1 = 3, and 3 - 3 = 0, so day1Index is 0 and the 1st is a Sunday.
	 */
	public static int countWeeksInMonth(Datetime date, int weekStart, boolean includePartialWeek) {

		int year = date.getYear();
		int month = date.getMonth();
		int dayOfMonth = date.getDayOfMonth();
		int daysInMonth = getDaysInMonth(year, month + 1);

		// For the 1st itself this is 1, so day1Index = 1 - weekday mod 7. With a Sunday start that
		// gives Sunday 0, Saturday 1 and Friday 2.
		int startOfSpan = ((dayOfMonth - 1) % 7 + 1);
		int startOfMonth;
		if (weekStart == Calendar.SUNDAY) {
			startOfMonth = date.getDayOfWeek();
		} else {
			startOfMonth = date.getMondayBasedWeekday();
		}
		int day1Index = startOfSpan - startOfMonth;
		if (day1Index < 0)
			day1Index += 7;

		// 28 days starting on the first column fit in 4 weeks; 30 or 31 days starting late need 6
		if (daysInMonth == 28) {
			if (day1Index == 0 && !includePartialWeek) {
				return 4;
			}
		} else if ((daysInMonth == 30 && day1Index == 1) || (daysInMonth == 31 && (day1Index == 1 || day1Index == 2))) {
			return 6;
		}

		return 5;
	}

	public static boolean isSameMonth(Datetime date1, Datetime date2) {
		if (date1 == null || date2 == null) {
			return false;
		}

		return date1.getYear() == date2.getYear() && date1.getMonth() == date2.getMonth();
	}

	/**
	 * Seven consecutive days built with plusDays, so each entry keeps the clock time of the
	 * argument and the argument itself is not changed.
	 */
	public static Datetime[] daysOfWeek(Datetime firstDayOfWeek) {
		Datetime[] week = new Datetime[7];

		for (int i = 0; i < 7; ++i) {
			week[i] = firstDayOfWeek.plusDays(i);
		}

		return week;
	}

	/**
	 * The non-mutating plus* and minus methods go through addFields, which clones first. The add*
	 * methods change this instance.
	 */
	public Datetime minusDays(int delta) {
		return addFields(0, 0, 0, -delta, 0, 0);
	}

	public Datetime plusDays(int delta) {
		return addFields(0, 0, 0, delta, 0, 0);
	}

	public Datetime plusYears(int delta) {
		return addFields(0, 0, 0, 0, 0, delta);
	}

	public Datetime plusMonths(int delta) {
		return addFields(0, 0, 0, 0, delta, 0);
	}

	public Datetime plusHours(int delta) {
		return clone().addHours(delta);
	}

	public Datetime plusMinutes(int delta) {
		return clone().addMinutes(delta);
	}

	public Datetime plusSeconds(int delta) {
		return clone().addSeconds(delta);
	}

	public Datetime plusWeeks(int delta) {
		return addFields(0, 0, 0, delta * 7, 0, 0);
	}

	public Datetime plusMillis(long delta) {
		return clone().addMillis(delta);
	}

	/**
	 * The first thisTime.addDays call changes thisTime in place. (dayOfWeek + 5) % 7 is 0 on
	 * Monday and 6 on Sunday, so date becomes this week's Monday at the current clock time, and
	 * the window runs from there for 7 days. date.addDays(7) changes date, but only after
	 * isNotBefore has already compared against it.
	 */
	public boolean isInCurrentWeek() {
		Datetime thisTime = new Datetime();
		Datetime date = new Datetime(thisTime.addDays(-((thisTime.getDayOfWeek() + 5) % 7)));
		return (isNotBefore(date) && isBefore(date.addDays(7))) ? true : false;
	}

	/**
	 * Fills any missing time caches from one calendar fetch and then reuses them. Milliseconds are
	 * not checked.
	 */
	public boolean isEndOfDay() {
		Calendar cal = null;

		if (hour == UNSET_VALUE) {
			cal = this.getCalendar();
			hour = cal.get(Calendar.HOUR_OF_DAY);
		}

		if (minute == UNSET_VALUE) {
			cal = cal == null ? this.getCalendar() : cal;
			minute = cal.get(Calendar.MINUTE);
		}

		if (second == UNSET_VALUE) {
			cal = cal == null ? this.getCalendar() : cal;
			second = cal.get(Calendar.SECOND);
		}

		return hour == 23 && minute == 59 && second == 59;
	}

	/**
	 * Only the hour and minute are checked, so 00:00:30 still counts as the start of the day.
	 */
	public boolean isStartOfDay() {
		Calendar cal = null;

		if (hour == UNSET_VALUE) {
			cal = this.getCalendar();
			hour = cal.get(Calendar.HOUR_OF_DAY);
		}

		if (minute == UNSET_VALUE) {
			cal = cal == null ? this.getCalendar() : cal;
			minute = cal.get(Calendar.MINUTE);
		}

		return hour == 0 && minute == 0;
	}

	public boolean isWeekday() {
		int day = this.getDayOfWeek();
		if (7 != day && 1 != day) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isSaturday() {
		int day = this.getDayOfWeek();
		return 7 == day;
	}

	public boolean isSunday() {
		int day = this.getDayOfWeek();
		return 1 == day;
	}

	/**
	 * Milliseconds are not touched and keep whatever value the instant had. The caches are set
	 * after setMillis, because setMillis clears them.
	 */
	public Datetime toEndOfDay() {
		Calendar calendar = getCalendar();
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		setMillis(calendar.getTimeInMillis());

		hour = 23;
		minute = 59;
		second = 59;
		return this;
	}

	public Datetime toStartOfDay() {
		Calendar calendar = getCalendar();
		clearTime(calendar);
		setMillis(calendar.getTimeInMillis());

		hour = 0;
		minute = 0;
		second = 0;
		return this;
	}

	/**
	 * Fills the year, month and day caches with at most one calendar fetch. compareWith and
	 * countCalendarDays need this because they read these fields directly, without going through
	 * the getters.
	 */
	public void cacheDateFields() {
		Calendar cal = null;
		if (year == UNSET_VALUE) {
			cal = this.getCalendar();
			year = cal.get(Calendar.YEAR);
		}

		if (month == UNSET_VALUE) {
			cal = cal == null ? this.getCalendar() : cal;
			month = cal.get(Calendar.MONTH);
		}

		if (day == UNSET_VALUE) {
			cal = cal == null ? this.getCalendar() : cal;
			day = cal.get(Calendar.DAY_OF_MONTH);
		}
	}

	/**
	 * For all-day values returns the start of the local day without changing this instance.
	 * Otherwise returns the exact instant.
	 */
	public long getNormalizedMillis(boolean isAllday) {
		if (isAllday) {
			Calendar cal = getCalendar();
			clearTime(cal);
			return cal.getTimeInMillis();

		} else {
			return this.millis;
		}
	}

	public long getMillis() {
		return millis;
	}

	private void ensureMutable() {

	}

	/**
	 * Only the day of month is compared, which is enough to see that a skipped midnight has pushed
	 * the calendar off its original date.
	 */
	private void clearTime(Calendar cal) {

		int origin = cal.get(Calendar.DAY_OF_MONTH);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		// midnight skipped by DST moved the date; use 01:00 of the original day
		if (origin != cal.get(Calendar.DAY_OF_MONTH)) {
			cal.set(Calendar.HOUR_OF_DAY, 1);
			cal.set(Calendar.DAY_OF_MONTH, origin);
		}
	}

	/**
	 * Month is 1-based here. A value outside 1 to 12 goes past the table bounds. Example: (2024,
	 * 2) gives 28 + 1 = 29, while (1900, 2) stays 28 because 1900 is divisible by 100 but not by
	 * 400.
	 */
	public static int getDaysInMonth(int year, int month) {
		int default_daysInMonth = daysInMonthTable[month - 1];

		if (February == month && isLeapYear(year)) {
			default_daysInMonth = default_daysInMonth + 1;
		}
		return default_daysInMonth;
	}

	private static final int[] daysInMonthTable = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
	private static final int February = 2;

	private static boolean isLeapYear(int year) {

		return ((year % 4) == 0 && (year % 100) != 0) || (year % 400) == 0;
	}

	public Datetime addHours(int delta) {
		return addFieldsInPlace(0, 0, delta, 0, 0, 0);
	}

	public Datetime addMinutes(int delta) {
		return addFieldsInPlace(0, delta, 0, 0, 0, 0);
	}

	public Datetime addSeconds(int delta) {
		return addFieldsInPlace(delta, 0, 0, 0, 0, 0);
	}

	/**
	 * Clones and then applies the changes, so the receiver keeps its value.
	 */
	public Datetime addFields(int second, int minute, int hour, int day, int month, int year) {
		this.ensureMutable();
		return clone().addFieldsInPlace(second, minute, hour, day, month, year);
	}

	/**
	 * Fields are added from the smallest unit to the largest, one at a time, and Calendar.add
	 * clamps the day when it runs past the end of a month. Example: 30 Jan 2023 with day +1 and
	 * month +1 becomes 31 Jan, then 28 Feb. Adding the month first would give 28 Feb, then 1 Mar.
	 */
	public Datetime addFieldsInPlace(int second, int minute, int hour, int day, int month, int year) {
		Calendar cal = getCalendar();
		cal.add(Calendar.SECOND, second);
		cal.add(Calendar.MINUTE, minute);
		cal.add(Calendar.HOUR_OF_DAY, hour);
		cal.add(Calendar.DAY_OF_MONTH, day);
		cal.add(Calendar.MONTH, month);
		cal.add(Calendar.YEAR, year);
		setMillis(cal.getTimeInMillis());
		return this;
	}

	public Datetime addMillis(long delta) {
		setMillis(this.millis + delta);
		return this;
	}

	public Datetime addDays(int days) {
		Calendar cal = this.getCalendar();
		cal.add(Calendar.DAY_OF_MONTH, days);
		setMillis(cal.getTimeInMillis());
		return this;
	}

	public Datetime addMonths(int months) {
		Calendar cal = this.getCalendar();
		cal.add(Calendar.MONTH, months);
		setMillis(cal.getTimeInMillis());
		return this;
	}

	public Datetime addYears(int years) {
		Calendar cal = this.getCalendar();
		cal.add(Calendar.YEAR, years);
		setMillis(cal.getTimeInMillis());
		return this;
	}

	/**
	 * Adds weekOfMonth weeks to the current date and does not set a calendar field, so 0 leaves
	 * the date unchanged.
	 */
	public Datetime setWeekOfMonth(int weekOfMonth) {
		Calendar cal = this.getCalendar();
		cal.add(Calendar.DAY_OF_MONTH, weekOfMonth * 7);
		setMillis(cal.getTimeInMillis());
		return this;
	}

	/**
	 * Takes a Monday-based index from 1 to 7 and stays within the Monday-start week. Example: from
	 * a Friday (5), index 1 moves back 4 days to Monday.
	 */
	public Datetime moveToWeekdayIndex(int weekdayIndex) {
		return addDays(weekdayIndex - getMondayBasedWeekday());
	}

	/**
	 * Without an owned calendar this returns a fresh clone, so callers may change it freely and
	 * only setMillis makes the change stick. With an owned calendar it returns that same object
	 * reset to the stored instant, so settings changed on it, such as the first day of the week,
	 * persist.
	 */
	public Calendar getCalendar() {
		if (calendar == null) {
			if (defaultCalendar == null) {
				defaultCalendar = Calendar.getInstance(CalendarTime.getInstance().getTimeZone());
			}

			Calendar cal = (Calendar) defaultCalendar.clone();
			cal.setTimeInMillis(millis);
			return cal;
		}

		calendar.setTimeInMillis(this.millis);
		return calendar;
	}

	public void setCalendar(Calendar cal) {
		this.calendar = cal;
	}

	public Date toDate() {
		return new Date(millis);
	}

	public Date toUtilDate() {
		return new Date(millis);
	}

	public LunarDatetime toLunarDatetime() {
		return LunarDatetimeFactory.toLunarDatetime(this);
	}

	public TimeZone getTimeZone() {
		if (calendar == null) {
			return CalendarTime.getInstance().getTimeZone();
		} else {
			return calendar.getTimeZone();
		}
	}

	/**
	 * Null drops the owned calendar, so reads fall back to the default zone. The instant is not
	 * changed, only how it is read into fields and text.
	 */
	public Datetime setTimeZone(TimeZone timezone) {
		if (timezone == null) {
			calendar = null;
		} else {
			if (calendar == null) {
				calendar = Calendar.getInstance(timezone);
			} else {
				calendar.setTimeZone(timezone);
			}
		}
		return this;
	}

	public long getTimeMillis() {
		return millis;
	}

	public void setMillis(long millis) {
		this.millis = millis;
		this.clearCache();
	}

	public Datetime withMillis(long millis) {
		this.setMillis(millis);
		return this;
	}

	public int getDayOfMonth() {
		if (day == UNSET_VALUE) {
			day = getCalendar().get(Calendar.DAY_OF_MONTH);
		}
		return day;
	}

	public int getMonth() {
		if (month == UNSET_VALUE) {
			month = getCalendar().get(Calendar.MONTH);
		}
		return month;
	}

	public int getYear() {
		if (year == UNSET_VALUE) {
			year = getCalendar().get(Calendar.YEAR);
		}
		return year;
	}

	public int getDayOfWeek() {
		if (dayOfWeek == UNSET_VALUE) {
			dayOfWeek = getCalendar().get(Calendar.DAY_OF_WEEK);
		}
		return dayOfWeek;
	}

	public int getMondayBasedWeekday() {
		int sundayBased = getDayOfWeek();
		return (sundayBased == Calendar.SUNDAY) ? 7 : sundayBased - 1;
	}

	public int getDayOfYear() {
		return getCalendar().get(Calendar.DAY_OF_YEAR);
	}

	/**
	 * Asks the calendar for DAY_OF_WEEK_IN_MONTH: the 8th to the 14th of a month give 2.
	 */
	public int getDayOfWeekInMonth() {
		return getCalendar().get(Calendar.DAY_OF_WEEK_IN_MONTH);
	}

	/**
	 * Returns the total number of days in the inclusive year range (365 per year plus one per leap
	 * year), not just the leap-year count. The loop starts at the first multiple of 4 at or after
	 * startYear. Example: 2000 to 2003 gives 4 * 365 = 1460, plus 1 for 2000, which makes 1461.
	 */
	public static int countLeapYears(int startYear, int endYear) {
		int y = startYear;
		int n = (1 + endYear - startYear) * 365;
		int rem = y % 4;
		if (rem != 0) {
			y = y - rem + 4;
		}
		while (y <= endYear) {
			if (y % 100 != 0 || y % 400 == 0) {
				n++;
			}
			y += 4;
		}
		return n;
	}

	/**
	 * Counts 29 Februarys between the two dates in either order. If the earlier date is already in
	 * March or later, its year is skipped. If the later date is before March, its year is dropped.
	 * Example: 15 Jan 2020 to 10 Mar 2024 keeps 2020 and 2024, so the result is 2.
	 */
	public int getCountLeapDays(Datetime endDate) {
		Datetime minDate = this;
		Datetime maxDate = endDate;
		if (maxDate.millis <= this.millis) {
			Datetime temp = maxDate;
			maxDate = minDate;
			minDate = temp;
		}

		int minDateMonth = minDate.getMonth();
		int minDateYear = minDate.getYear();
		if (minDateMonth >= Calendar.MARCH) {
			++minDateYear;
		}

		int maxDateMonth = maxDate.getMonth();
		int maxDateYear = maxDate.getYear();
		if (maxDateMonth < Calendar.MARCH) {
			--maxDateYear;
		}

		int leapDays = 0;
		int year = minDateYear;
		int rem = year % 4;
		if (rem != 0) {
			year -= rem;
			year += 4;
		}
		while (year <= maxDateYear) {
			if (year % 100 != 0 || year % 400 == 0) {
				++leapDays;
			}
			year += 4;
		}

		return leapDays;
	}

	/**
	 * A null argument returns -1, so every value counts as before null: isBefore(null) is true and
	 * isAfter(null) is false. With ignoreTime, year, month and day are compared in that order,
	 * each in its own zone.
	 */
	public int compareWith(Datetime firstArg, boolean ignoreTime) {
		if (firstArg == null) {
			return -1;
		}

		if (ignoreTime) {
			cacheDateFields();
			firstArg.cacheDateFields();

			if (year == firstArg.year) {
				if (month == firstArg.month) {
					if (day == firstArg.day) {
						return 0;
					} else if (day > firstArg.day) {
						return 1;
					} else {
						return -1;
					}
				} else if (month > firstArg.month) {
					return 1;
				} else {
					return -1;
				}
			} else if (year > firstArg.year) {
				return 1;
			} else {
				return -1;
			}
		} else {
			if (millis > firstArg.getTimeMillis()) {
				return 1;
			} else if (millis == firstArg.getTimeMillis()) {
				return 0;
			} else {
				return -1;
			}
		}
	}

	/**
	 * Equality with ignoreTime compares the calendar date fields. Otherwise it compares the exact
	 * millisecond instants.
	 */
	public boolean isEqualTo(Datetime firstArg, boolean ignoreTime) {
		if (firstArg == null) {
			return false;
		}

		if (ignoreTime) {
			cacheDateFields();
			firstArg.cacheDateFields();
			return this.getYear() == firstArg.getYear() && this.getMonth() == firstArg.getMonth() && this.getDayOfMonth() == firstArg.getDayOfMonth();
		} else {
			return this.getMillis() == firstArg.getMillis();
		}
	}

	public boolean isNotEqualTo(Datetime firstArg, boolean ignoreTime) {
		return !isEqualTo(firstArg, ignoreTime);
	}

	public boolean isAfter(Datetime date) {
		return (compareWith(date, false) > 0) ? true : false;
	}

	public boolean isAfterMode(Datetime date, boolean ignoreTime) {
		return (compareWith(date, ignoreTime) > 0) ? true : false;
	}

	public boolean isAfterNow() {
		return (compareWith(new Datetime(), false) > 0) ? true : false;
	}

	public boolean isAfterNowMode(boolean ignoreTime) {
		return (compareWith(new Datetime(), ignoreTime) > 0) ? true : false;
	}

	public boolean isNotAfter(Datetime date) {
		return (compareWith(date, false) <= 0) ? true : false;
	}

	public boolean isNotAfterMode(Datetime date, boolean ignoreTime) {
		return (compareWith(date, ignoreTime) <= 0) ? true : false;
	}

	public boolean isNotAfterNow() {
		return (compareWith(new Datetime(), false) <= 0) ? true : false;
	}

	public boolean isNotAfterNowMode(boolean ignoreTime) {
		return (compareWith(new Datetime(), ignoreTime) <= 0) ? true : false;
	}

	public boolean isBeforeNow() {
		return (compareWith(new Datetime(), false) < 0) ? true : false;
	}

	public boolean isBeforeNowMode(boolean ignoreTime) {
		return (compareWith(new Datetime(), ignoreTime) < 0) ? true : false;
	}

	public boolean isBefore(Datetime date) {
		return (compareWith(date, false) < 0) ? true : false;
	}

	public boolean isBeforeMode(Datetime date, boolean ignoreTime) {
		return (compareWith(date, ignoreTime) < 0) ? true : false;
	}

	public boolean isNotBefore(Datetime date) {
		return (compareWith(date, false) >= 0) ? true : false;
	}

	public boolean isNotBeforeMode(Datetime date, boolean ignoreTime) {
		return (compareWith(date, ignoreTime) >= 0) ? true : false;
	}

	public boolean isNotBeforeNow() {
		return (compareWith(new Datetime(), false) >= 0) ? true : false;
	}

	public boolean isNotBeforeNowMode(boolean ignoreTime) {
		return (compareWith(new Datetime(), ignoreTime) >= 0) ? true : false;
	}

	/**
	 * True only when this value is not after date and the gap is an exact multiple of 24 hours, so
	 * equal instants count. A null argument gives -1 from millisUntil, so the result is false.
	 */
	public boolean isWholeDayBefore(Datetime date) {
		if (this.isAfter(date)) {
			return false;
		}

		return (((millisUntil(date) % Datetime.MILLIS_PER_DAY) == 0) ? true : false);
	}

	public boolean isWithinRange(Datetime begin, Datetime end) {
		return this.isWithinRangeMode(begin, end, false);
	}

	/**
	 * The bounds may be given in either order, because minOf and maxOf sort them first. Both ends
	 * are inclusive, and a null bound makes the check false.
	 */
	public boolean isWithinRangeMode(Datetime begin, Datetime end, boolean ignoreTime) {
		return (this.isNotBeforeMode(minOf(begin, end), ignoreTime) && this.isNotAfterMode(maxOf(begin, end), ignoreTime));
	}

	public boolean isOutsideRange(Datetime begin, Datetime end) {
		return this.isOutsideRangeMode(begin, end, false);
	}

	/**
	 * Bounds may come in either order. Being outside is strict, so a value equal to a bound counts
	 * as inside.
	 */
	public boolean isOutsideRangeMode(Datetime begin, Datetime end, boolean ignoreTime) {
		return (this.isBeforeMode(minOf(begin, end), ignoreTime) || this.isAfterMode(maxOf(begin, end), ignoreTime));
	}

	/**
	 * Counts the days between the two calendar dates with the time ignored: 365 per year
	 * difference, plus leap days between them, plus the days of the months between the two months
	 * (taken from the later year and negated when the earlier month is later in the year), plus
	 * the difference in day of month. Example: 10 Jan 2023 to 5 Mar 2024 gives 365, then 0 leap
	 * days, then 31 + 29 = 60 for Jan and Feb 2024, then 5 - 10 = -5, for a total of 420.
	 */
	public int countCalendarDays(final Datetime date) {
		cacheDateFields();
		date.cacheDateFields();
		Datetime laterDate;
		Datetime earlierDate;

		if (date.millis > this.millis) {
			laterDate = date;
			earlierDate = this;
		} else {
			laterDate = this;
			earlierDate = date;
		}

		int maxDateYear = laterDate.year;
		int minDateYear = earlierDate.year;
		int days = (maxDateYear - minDateYear) * 365;

		if (earlierDate.month < Calendar.MARCH) {
			--maxDateYear;
		} else {
			++minDateYear;
		}
		int leapDays = 0;
		int year = minDateYear;
		int rem = year % 4;
		if (rem != 0) {
			year -= rem;
			year += 4;
		}
		while (year <= maxDateYear) {
			if (year % 100 != 0 || year % 400 == 0) {
				++leapDays;
			}
			year += 4;
		}
		days += leapDays;

		int monthDays = 0;
		int t1 = earlierDate.month;
		int t2 = laterDate.month;
		if (t1 > t2) {
			int temp = t1;
			t1 = t2;
			t2 = temp;
		}

		int tempCount = t1;

		// The 0-based start month plus one is the 1-based number of the next month, so this adds
		// every month from t1 up to but not including t2.
		while (tempCount < t2) {
			monthDays += getDaysInMonth(laterDate.year, ++tempCount);
		}

		if (earlierDate.month > laterDate.month) {
			monthDays *= -1;
		}
		days += monthDays;

		days += (laterDate.day - earlierDate.day);

		return days;

	}

	/**
	 * Compares hour, minute and second only, so the date and milliseconds are ignored.
	 */
	public boolean isSameTime(Datetime arg) {
		if (this.isAtTime(arg.getHour(), arg.getMinute()) && this.getSecond() == arg.getSecond()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The comparison is strict and seconds are ignored.
	 */
	public boolean isBeforeTime(int hour, int minute) {
		if (this.getHour() < hour) {
			return true;
		} else if (this.getHour() == hour && this.getMinute() < minute) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isAfterTime(int hour, int minute) {
		if (this.getHour() > hour) {
			return true;
		} else if (this.getHour() == hour && this.getMinute() > minute) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isAtTime(int hour, int minute) {
		if (this.getHour() == hour && this.getMinute() == minute) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isToday() {
		return this.isEqualTo(nowLegacy(), true);
	}

	public boolean isAnnualEvent() {
		return AnnualEventApp.isHoliday(this);
	}

	/**
	 * Integer division rounds toward zero, so a 36-hour gap gives 1. A null argument returns -1.
	 */
	public int daysBetweenAbs(Datetime date) {
		if (date == null) {
			return -1;
		}

		return Math.abs((int) ((date.getTimeMillis() - this.millis) / Datetime.MILLIS_PER_DAY));
	}

	/**
	 * Signed and rounded toward zero, so -36 hours gives -1. A null argument makes the call on it
	 * throw NullPointerException.
	 */
	public int daysUntil(Datetime date) {
		return (int) ((date.getTimeMillis() - this.millis) / Datetime.MILLIS_PER_DAY);
	}

	public long millisUntil(Datetime date) {
		if (date == null) {
			return -1;
		}

		return date.getTimeMillis() - this.millis;
	}

	/**
	 * Measures months against what SupportDateTime.getToday() returns.
	 */
	public int monthsFromMin() {
		return countMonthsBetween(SupportDateTime.getToday());
	}

	/**
	 * Counts year and month only, with no sign, so 31 Jan and 1 Feb are 1 month apart. Returns -1
	 * for null.
	 */
	public int countMonthsBetween(Datetime date) {
		if (date == null) {
			return -1;
		} else {
			return Math.abs((date.getYear() - this.getYear()) * 12 + (date.getMonth() - this.getMonth()));
		}
	}

	/**
	 * Example: 14:30 gives 14 * 60 + 30 = 870.
	 */
	public int minutesOfDay() {
		return (this.getHour() * 60) + this.getMinute();
	}

	/**
	 * Month is 1-based here but stored 0-based in the cache, while setMonth takes a 0-based month.
	 * The caches are re-seeded after setMillis has cleared them.
	 */
	public Datetime setDate(int year, int month, int day) {
		Calendar cal = this.getCalendar();
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month - 1);
		cal.set(Calendar.DAY_OF_MONTH, day);
		setMillis(cal.getTimeInMillis());

		this.year = year;
		this.month = month - 1;
		this.day = day;
		return this;
	}

	/**
	 * Takes the calendar date of the argument as read in this instance's zone and keeps this
	 * instance's hour, minute and second. Milliseconds come from the argument.
	 */
	public Datetime setDateFrom(Datetime date) {
		Calendar cal1 = this.getCalendar();
		int hour = cal1.get(Calendar.HOUR_OF_DAY);
		int minute = cal1.get(Calendar.MINUTE);
		int second = cal1.get(Calendar.SECOND);

		Calendar cal2 = (Calendar) cal1.clone();
		cal2.setTimeInMillis(date.getTimeMillis());
		cal2.set(Calendar.HOUR_OF_DAY, hour);
		cal2.set(Calendar.MINUTE, minute);
		cal2.set(Calendar.SECOND, second);
		setMillis(cal2.getTimeInMillis());

		this.hour = hour;
		this.minute = minute;
		this.second = second;
		return this;
	}

	/**
	 * The clock time comes from the argument's instant read in this instance's zone, and the year,
	 * month and date come from this instance.
	 */
	public Datetime setTimeFrom(Datetime date) {
		Calendar cal1 = this.getCalendar();

		Calendar cal2 = (Calendar) cal1.clone();
		cal2.setTimeInMillis(date.getTimeMillis());
		cal2.set(Calendar.YEAR, cal1.get(Calendar.YEAR));
		cal2.set(Calendar.MONTH, cal1.get(Calendar.MONTH));
		cal2.set(Calendar.DATE, cal1.get(Calendar.DATE));
		setMillis(cal2.getTimeInMillis());
		return this;
	}

	public Datetime setFromDatetime(Datetime datetime) {
		this.ensureMutable();

		setMillis(datetime.getTimeMillis());
		return this;
	}

	public Datetime setDayOfMonth(int num) {
		Calendar cal = this.getCalendar();
		cal.set(Calendar.DAY_OF_MONTH, num);
		setMillis(cal.getTimeInMillis());

		this.day = num;
		return this;
	}

	/**
	 * Moves within the Sunday-start week by the difference in DAY_OF_WEEK. Example: from a
	 * Wednesday (4), setDayOfWeek(1) moves back 3 days to Sunday.
	 */
	public Datetime setDayOfWeek(int num) {
		Calendar cal = this.getCalendar();
		cal.add(Calendar.DAY_OF_MONTH, num - cal.get(Calendar.DAY_OF_WEEK));
		setMillis(cal.getTimeInMillis());
		dayOfWeek = num;
		return this;
	}

	public Datetime setDayOfWeekInMonth(int num) {
		Calendar cal = this.getCalendar();
		cal.set(Calendar.DAY_OF_WEEK_IN_MONTH, num);
		setMillis(cal.getTimeInMillis());
		return this;
	}

	public Datetime setMonth(int num) {
		Calendar cal = this.getCalendar();
		cal.set(Calendar.MONTH, num);
		setMillis(cal.getTimeInMillis());

		this.month = num;
		return this;
	}

	public Datetime setYear(int num) {
		Calendar cal = this.getCalendar();
		cal.set(Calendar.YEAR, num);
		setMillis(cal.getTimeInMillis());

		this.year = num;
		return this;
	}

	public int refreshDayOfMonth() {
		Calendar cal = this.getCalendar();
		day = cal.get(Calendar.DAY_OF_MONTH);
		return day;
	}

	/**
	 * Sets the first day of the week on the calendar from Settings before asking, so the number
	 * depends on the user's week start. It stays cached until the instant changes.
	 */
	public int getWeekOfMonth() {
		if (weekOfMonth == UNSET_VALUE) {
			Calendar cal = this.getCalendar();
			cal.setFirstDayOfWeek(Settings.getInstance().getWeekStart());
			weekOfMonth = cal.get(Calendar.WEEK_OF_MONTH);
		}
		return weekOfMonth;

	}

	/**
	 * Uses a new calendar in the app zone with its default week rules, ignoring both the owned
	 * calendar and the week-start setting.
	 */
	public int getWeekOfYear() {
		Calendar cal = Calendar.getInstance(CalendarTime.getInstance().getTimeZone());
		cal.setTimeInMillis(millis);
		int weeks = cal.get(Calendar.WEEK_OF_YEAR);

		return weeks;
	}

	public Datetime setHour(int hourOfDay) {
		Calendar cal = this.getCalendar();
		cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
		setMillis(cal.getTimeInMillis());

		this.hour = hourOfDay;
		return this;
	}

	public int getHour() {
		if (hour == UNSET_VALUE) {
			hour = getCalendar().get(Calendar.HOUR_OF_DAY);
		}
		return hour;
	}

	public Datetime setMinute(int minuteOfHour) {
		Calendar cal = this.getCalendar();
		cal.set(Calendar.MINUTE, minuteOfHour);
		setMillis(cal.getTimeInMillis());

		this.minute = minuteOfHour;
		return this;
	}

	public int getMinute() {
		if (minute == UNSET_VALUE) {
			minute = getCalendar().get(Calendar.MINUTE);
		}
		return minute;
	}

	public Datetime setSecond(int secondOfMinute) {
		Calendar cal = this.getCalendar();
		cal.set(Calendar.SECOND, secondOfMinute);
		setMillis(cal.getTimeInMillis());
		this.second = secondOfMinute;
		return this;
	}

	/**
	 * Works on a clone. Minutes above 30 go to the next full hour and anything else goes to :30,
	 * so 10:45 becomes 11:00, while 10:00 and 10:05 become 10:30. At 23:45, setHour(24) rolls over
	 * to 00:00 of the next day. Milliseconds are kept.
	 */
	public Datetime roundToHalfHour() {
		Datetime copy = this.clone();
		if (copy.getMinute() > 30) {
			copy.setHour(copy.getHour() + 1);
			copy.setMinute(0);
		} else {
			copy.setMinute(30);
		}
		copy.setSecond(0);
		return copy;
	}

	public int getSecond() {
		if (second == UNSET_VALUE) {
			second = getCalendar().get(Calendar.SECOND);
		}
		return second;
	}

	public int getMaxDayOfMonth() {
		return getCalendar().getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	public int getMinDayOfMonth() {
		return getCalendar().getActualMinimum(Calendar.DAY_OF_MONTH);
	}

	public String toString(String format) {
		return formatWith(ThreadLocalSimpleDateFormat.getFormat(format, getLocale(), CalendarTime.getInstance().getTimeZone()));
	}

	@Override
	public String toString() {
		return formatWith(ThreadLocalSimpleDateFormat.getDefaultFormat("yyyy-MM-dd HH:mm:ss"));
	}

	public String asText() {
		return toString();
	}

	public String getWeekdayName() {
		return Week.getName(getCalendar());
	}

	public String getWeekdayLabel() {
		return Week.getLabel(getCalendar());
	}

	public String getWeekdayDisplayName() {
		return Week.getLabel(getCalendar());
	}

	/**
	 * Reads fixed positions of "yyyy-MM-dd HH:mm", so a shorter string throws
	 * StringIndexOutOfBoundsException and non-digits throw NumberFormatException. The fields are
	 * read as GMT on the shared calendar. Because the calendar is lenient, out-of-range values
	 * roll over instead of failing.
	 */
	public static Datetime parseQuick(String datetimeString) {

		int year = Integer.parseInt(datetimeString.substring(0, 4));
		int month = Integer.parseInt(datetimeString.substring(5, 7)) - 1;
		int day = Integer.parseInt(datetimeString.substring(8, 10));
		int hourOfDay = Integer.parseInt(datetimeString.substring(11, 13));
		int minute = Integer.parseInt(datetimeString.substring(14, 16));
		final Calendar cal = parseCalendar;
		Datetime date;
		synchronized (cal) {
			cal.set(year, month, day, hourOfDay, minute, 0);
			cal.set(Calendar.MILLISECOND, 0);
			date = new Datetime(cal);
		}

		// Seeds the caches with the values as written in the string, so the getters return them
		// without reading any calendar.
		date.year = year;
		date.month = month;
		date.day = day;
		date.hour = hourOfDay;
		date.minute = minute;
		date.second = 0;
		return date;
	}

	/**
	 * Returns a clone in the argument's zone, with the hour, minute and second taken from the
	 * argument and the date fields read in that zone.
	 */
	public Datetime withFieldsOf(Datetime arg) {
		return clone().setTimeZone(arg.getTimeZone()).setHour(arg.getHour()).setMinute(arg.getMinute()).setSecond(arg.getSecond());
	}

	/**
	 * The instant is fixed as a GMT reading of the string. The zone set afterwards only changes
	 * how fields and text are read from it.
	 */
	public static Datetime parseInZone(String datetimeString, TimeZone timezone) {
		int year = Integer.parseInt(datetimeString.substring(0, 4));
		int month = Integer.parseInt(datetimeString.substring(5, 7)) - 1;
		int day = Integer.parseInt(datetimeString.substring(8, 10));
		int hourOfDay = Integer.parseInt(datetimeString.substring(11, 13));
		int minute = Integer.parseInt(datetimeString.substring(14, 16));
		final Calendar cal = parseCalendar;
		Datetime date;
		synchronized (cal) {
			cal.set(year, month, day, hourOfDay, minute, 0);
			cal.set(Calendar.MILLISECOND, 0);
			date = new Datetime(cal);
		}

		date.setTimeZone(timezone);
		return date;

	}

	/**
	 * Copies the instant, the caches and a copy of the owned calendar, so the clone never shares a
	 * mutable calendar with the original. weekOfMonth is not copied, so the clone works it out
	 * again on demand.
	 */
	@Override
	public Datetime clone() {
		Datetime date = new Datetime(millis);

		date.year = year;
		date.month = month;
		date.day = day;
		date.hour = hour;
		date.minute = minute;
		date.second = second;
		date.dayOfWeek = dayOfWeek;

		if (calendar != null) {
			date.calendar = (Calendar) calendar.clone();
		}

		return date;
	}

	@Override
	public boolean equals(Object object) {
		if (object == null)
			return false;
		return (object != null && object instanceof Datetime && this.isEqualTo((Datetime) object, false));
	}

	@Override
	public int compareTo(Datetime another) {
		// Orders by exact instant, the same ordering that equals uses.
		int ignoreTime = compareWith(another, false);
		return ignoreTime;
	}

	@Override
	public int hashCode() {

		return 56544321;
	}

	/**
	 * Parses the formatted four-digit year and falls back to the calendar year if parsing throws.
	 */
	public int getYearNumber() {

		try {
			return Integer.parseInt(formatYear());
		} catch (Exception e) {
			return this.getYear();
		}
	}

	private Locale getLocale() {
		return LocaleInfo.getAppLocale();
	}

	/**
	 * Formatting a DateTime object into text form.
	 * 
	 * @param format
	 *            SimpleDateFormat to format this DateTime object with
	 * @return A text representation of this DateTime object in string.
	 */
	public String formatWith(SimpleDateFormat format) {
		// Whatever zone the formatter came with is replaced here, so the output always follows the
		// owned calendar's zone or, without one, the app zone.
		if (calendar == null) {
			format.setTimeZone(CalendarTime.getInstance().getTimeZone());
		} else {
			format.setTimeZone(calendar.getTimeZone());
		}
		return format.format(new Date(millis));
	}

	public String formatWithPattern(String pattern) {
		return formatWith(ThreadLocalSimpleDateFormat.getFormat(pattern, getLocale(), getTimeZone()));
	}

	public String formatWithZone(TimeZone timezone, String pattern) {
		return formatWith(ThreadLocalSimpleDateFormat.getFormat(pattern, getLocale(), timezone));
	}

	public String formatWithLocale(Locale locale, String pattern) {
		return formatWith(ThreadLocalSimpleDateFormat.getFormat(pattern, locale, CalendarTime.getInstance().getTimeZone()));
	}

	/**
	 * 음력 출력
	 */
	public String formatLunar() {
		// Any exception from the lunar conversion is logged and turns into an empty string instead
		// of propagating.
		try {
			return LunarDatetimeFactory.toLunarString(this);
		} catch (Exception e) {
			Timber.tag("Datetime").w(e, "Failed to lunar date %s", this.toString());
			return "";
		}
	}

	/**
	 * 일자 출력
	 * 
	 * @return yyyy-MM-dd
	 */
	public String formatIsoDate() {
		return formatWith(ThreadLocalSimpleDateFormat.getDefaultFormat("yyyy-MM-dd"));
	}

	public String formatCompactDate() {
		return formatWith(ThreadLocalSimpleDateFormat.getDefaultFormat("yyyyMMdd"));
	}

	public String formatDotDate() {
		return formatWith(ThreadLocalSimpleDateFormat.getDefaultFormat("yyyy.MM.dd"));
	}

	public String formatFullDate() {
		return formatWith(ThreadLocalSimpleDateFormat.getFormat("yyyy.MM.dd(E)", getLocale(), CalendarTime.getInstance().getTimeZone()));
	}

	/**
	 * The month getter is 0-based, so one is added for display.
	 */
	public String formatKoreanDate() {
		return getYear() + "년 " + (getMonth() + 1) + "월 " + getDayOfMonth() + "일";
	}

	public String formatYearMonth() {
		return formatWith(ThreadLocalSimpleDateFormat.getDefaultFormat("yyyy.MM"));
	}

	public String formatYear() {
		return formatWith(ThreadLocalSimpleDateFormat.getDefaultFormat("yyyy"));
	}

	public String formatMonthDay() {
		if (LocaleInfo.isEnglish()) {
			return formatWith(ThreadLocalSimpleDateFormat.getFormatForZone("M月 d日", CalendarTime.getInstance().getTimeZone()));
		} else if (LocaleInfo.isChinese() || LocaleInfo.isTaiwanese()) {
			return formatWith(ThreadLocalSimpleDateFormat.getFormatForZone("M月 d日", CalendarTime.getInstance().getTimeZone()));
		} else if (LocaleInfo.isKorean()) {
			return formatWith(ThreadLocalSimpleDateFormat.getFormatForZone("M월 d일", CalendarTime.getInstance().getTimeZone()));
		} else {
			return formatWith(ThreadLocalSimpleDateFormat.getFormatForZone("MMM d", CalendarTime.getInstance().getTimeZone()));
		}

	}

	public String formatMonthDayPadded() {
		if (LocaleInfo.isEnglish()) {
			return formatWith(ThreadLocalSimpleDateFormat.getFormatForZone("MM月 dd日", CalendarTime.getInstance().getTimeZone()));
		} else if (LocaleInfo.isChinese() || LocaleInfo.isTaiwanese()) {
			return formatWith(ThreadLocalSimpleDateFormat.getFormatForZone("MM月 dd日", CalendarTime.getInstance().getTimeZone()));
		} else if (LocaleInfo.isKorean()) {
			return formatWith(ThreadLocalSimpleDateFormat.getFormatForZone("MM월 dd일", CalendarTime.getInstance().getTimeZone()));
		} else {
			return formatWith(ThreadLocalSimpleDateFormat.getFormatForZone("MMM dd", CalendarTime.getInstance().getTimeZone()));
		}
	}

	public String formatMonthDayKorean() {
		return formatWith(ThreadLocalSimpleDateFormat.getDefaultFormat("M월 d일"));
	}

	public String formatMonthDayKoreanWithWeekday() {
		return formatMonthDayKorean() + " " + getWeekdayDisplayName();
	}

	/**
	 * The date part with the weekday in parentheses, then the time with an AM/PM marker.
	 */
	public String formatDateTime() {
		return formatMonthDayWeekParen() + " " + formatAmPmTime();
	}

	public String formatDay() {
		if (LocaleInfo.isEnglish()) {
			return formatWith(ThreadLocalSimpleDateFormat.getFormatForZone("d日", CalendarTime.getInstance().getTimeZone()));
		} else if (LocaleInfo.isChinese() || LocaleInfo.isTaiwanese()) {
			return formatWith(ThreadLocalSimpleDateFormat.getFormatForZone("d日", CalendarTime.getInstance().getTimeZone()));
		} else if (LocaleInfo.isKorean()) {
			return formatWith(ThreadLocalSimpleDateFormat.getFormatForZone("d일", CalendarTime.getInstance().getTimeZone()));
		} else {
			return formatWith(ThreadLocalSimpleDateFormat.getFormatForZone("d", CalendarTime.getInstance().getTimeZone()));
		}
	}

	public String formatWeekdaySuffix() {
		return formatWith(ThreadLocalSimpleDateFormat.getFormat(" E", getLocale(), CalendarTime.getInstance().getTimeZone()));
	}

	public String formatMonthDayWeek() {
		return formatWith(ThreadLocalSimpleDateFormat.getFormat("M.d E", getLocale(), CalendarTime.getInstance().getTimeZone()));
	}

	public String formatMonthDayWeekParen() {
		return formatWith(ThreadLocalSimpleDateFormat.getFormat("M.d (E)", getLocale(), CalendarTime.getInstance().getTimeZone()));
	}

	public String formatMonthDayWeekdayParen() {
		return formatWith(ThreadLocalSimpleDateFormat.getFormat("M.d(E)", getLocale(), CalendarTime.getInstance().getTimeZone()));
	}

	public String formatMonthDayWeekdayTime() {
		return formatWith(ThreadLocalSimpleDateFormat.getFormat("M.d(E) a h:mm", getLocale(), CalendarTime.getInstance().getTimeZone()));
	}

	public String formatMonth() {
		if (LocaleInfo.isEnglish()) {
			return formatWith(ThreadLocalSimpleDateFormat.getFormatForZone("M月", CalendarTime.getInstance().getTimeZone()));
		} else if (LocaleInfo.isChinese() || LocaleInfo.isTaiwanese()) {
			return formatWith(ThreadLocalSimpleDateFormat.getFormatForZone("M月", CalendarTime.getInstance().getTimeZone()));
		} else if (LocaleInfo.isKorean()) {
			return formatWith(ThreadLocalSimpleDateFormat.getFormatForZone("M월", CalendarTime.getInstance().getTimeZone()));
		} else {
			return formatWith(ThreadLocalSimpleDateFormat.getFormatForZone("MMM", CalendarTime.getInstance().getTimeZone()));
		}
	}

	public String formatDayWeekday() {

		if (LocaleInfo.isEnglish()) {
			return formatWith(ThreadLocalSimpleDateFormat.getFormatForZone("d日 E", CalendarTime.getInstance().getTimeZone()));
		} else if (LocaleInfo.isChinese() || LocaleInfo.isTaiwanese()) {
			return formatWith(ThreadLocalSimpleDateFormat.getFormatForZone("d日 E", CalendarTime.getInstance().getTimeZone()));
		} else if (LocaleInfo.isKorean()) {
			return formatWith(ThreadLocalSimpleDateFormat.getFormatForZone("d일 E", CalendarTime.getInstance().getTimeZone()));
		} else {
			return formatWith(ThreadLocalSimpleDateFormat.getFormatForZone("d E", CalendarTime.getInstance().getTimeZone()));
		}
	}

	public String formatWeekdayShort() {
		return formatWith(ThreadLocalSimpleDateFormat.getFormat("(E)", getLocale(), CalendarTime.getInstance().getTimeZone()));
	}

	public String formatMonthDotDay() {
		return formatWith(ThreadLocalSimpleDateFormat.getDefaultFormat("M.d"));
	}

	public String formatMonthDotDayPadded() {
		return formatWith(ThreadLocalSimpleDateFormat.getDefaultFormat("MM.dd"));
	}

	public String formatDotMonthDay() {
		return formatWith(ThreadLocalSimpleDateFormat.getDefaultFormat("MM.dd"));
	}

	public String formatTime24() {
		return formatWith(ThreadLocalSimpleDateFormat.getDefaultFormat("HH:mm:ss"));
	}

	public String formatTime12() {
		return formatWith(ThreadLocalSimpleDateFormat.getDefaultFormat("hh:mm"));
	}

	public String formatHhMmCompact() {
		return formatWith(ThreadLocalSimpleDateFormat.getDefaultFormat("HHmm"));
	}

	public String formatDateTimeFull() {
		return formatWith(ThreadLocalSimpleDateFormat.getFormat("yyyy.MM.dd(E) a hh:mm", getLocale(), CalendarTime.getInstance().getTimeZone()));
	}

	public String formatAmPmTime() {
		return formatWith(ThreadLocalSimpleDateFormat.getDefaultFormat("a h:mm"));
	}

	public String formatAmPmTimeLocalized() {
		return formatWith(ThreadLocalSimpleDateFormat.getFormat("a hh:mm", getLocale(), CalendarTime.getInstance().getTimeZone()));
	}

	/**
	 * Chooses the label from the default-locale symbols read at class load, not from the app
	 * locale used by the other formatters.
	 */
	public String getAmPmString() {
		return getCalendar().get(Calendar.AM_PM) == Calendar.AM ? amPmStrings[Calendar.AM] : amPmStrings[Calendar.PM];
	}

}
