/*
 * Datetime wraps one instant, stored as epoch milliseconds, and reads calendar fields through a
 * Calendar in either its own zone (zoneCalendar) or a shared default calendar in AppClock's zone.
 * Getters compute year, month, day and time lazily and store them in cache fields. setTimeMillis
 * resets those caches, and every mutation passes through it; setters then re-seed the field they
 * just wrote. add*, set* and with* methods change this instance and return it for chaining, while
 * plus*, minus* and the static builders work on clones. Months are zero-based as in Calendar,
 * except in of, daysInMonth and setYearMonthDay.
 */
package com.nhn.android.calendar.legacy.datetime;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nhn.android.calendar.core.common.locale.LocaleInfo;
import com.nhn.android.calendar.core.datetime.AppClock;
import com.nhn.android.calendar.core.datetime.Week;
import com.nhn.android.calendar.core.datetime.extension.ZoneIdExtKt;
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime;
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory;
import com.nhn.android.calendar.core.mobile.common.locale.LegacyLocaleInfo;

import java.sql.Timestamp;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

public class Datetime implements Comparable<Datetime>, Cloneable {

    /**
     * Milliseconds in a 24-hour day: 24*60*60*1000 = 86,400,000. The raw day-count methods divide
     * millisecond differences by this with integer division, so a 23-hour gap counts as 0 days.
     */
    public static final long MILLIS_PER_DAY = 24L * 60L * 60L * 1000L;

    /**
     * These AM/PM labels are read once, at class load, from DateFormatSymbols for the default
     * locale. getAmPmText uses [0] for AM and [1] for PM, so a later change of locale does not
     * change these labels.
     */
    private static final String[] amPmStrings = new DateFormatSymbols().getAmPmStrings();
    /**
     * Day counts for January through December in a non-leap year. daysInMonth indexes this array
     * with a one-based month and adds one day for February in a leap year.
     */
    private static final int[] DAYS_IN_MONTH = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    /**
     * default none value
     */
    private static final int UNSET = -1;
    /**
     * Template calendar shared by every instance that has no zoneCalendar. It is created lazily in
     * getCalendar, or by setDefaultTimeZone. getCalendar hands out clones of it, so no instance
     * moves the template's own time.
     */
    static Calendar defaultCalendar;
    /**
     * The instant itself, which is the only authoritative state. Every cached field below is
     * derived from it in the zone that getCalendar uses.
     */
    private long millis;
    /**
     * When non-null, this gives the instance its own zone. getCalendar returns this same object,
     * reset to millis, rather than a copy. It is therefore reused across calls, and clone copies
     * it so that two instances never share it.
     */
    private Calendar zoneCalendar;
    /**
     * cache variables
     */
    private int year = UNSET;
    /**
     * The cache fields hold -1 (UNSET) until first read. Their values depend on the zone, which is
     * why withTimeZone and setTimeMillis both clear them.
     */
    private int month = UNSET;
    private int dayOfMonth = UNSET;
    private int hour = UNSET;
    private int minute = UNSET;
    private int second = UNSET;
    private int dayOfWeek = UNSET;
    private int weekOfYear = UNSET;

    /**
     * Uses the current system time, read in AppClock's zone, with seconds and milliseconds zeroed,
     * so it always lands on a whole minute. now(), today() and the *Now comparisons all build on
     * this.
     */
    public Datetime()
    {
        Calendar cal = Calendar.getInstance(AppClock.getTimeZone());
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        setTimeMillis(cal.getTimeInMillis());
    }


    /**
     * Uses the current time with only the millisecond field replaced by the argument; seconds are
     * kept. The argument is an int, so a long literal picks the Datetime(long) constructor
     * instead.
     */
    public Datetime(int millisecond) {
        Calendar cal = Calendar.getInstance(AppClock.getTimeZone());
        cal.set(Calendar.MILLISECOND, millisecond);
        setTimeMillis(cal.getTimeInMillis());
    }

    /**
     * Builds local midnight of the given date in AppClock's zone. Month is zero-based, so 0 is
     * January.
     */
    public Datetime(int year, int month, int dayOfMonth)
    {
        Calendar cal = Calendar.getInstance(AppClock.getTimeZone());

        // Month 7 is August in zero-based terms. This branch applies only when AppClock's zone is
        // Seoul.
        if (ZoneIdExtKt.isSeoul(AppClock.getZone()) && year == 1961 && month == 7 && dayOfMonth == 10)
        {
            // 1961년 8월 10일 자정은 00:30 으로 보정
            cal.set(year, month, dayOfMonth, 0, 30, 0);
        }
        else
        {
            cal.set(year, month, dayOfMonth, 0, 0, 0);
        }
        // Calendar.getInstance carries the current milliseconds, so they are cleared here to land
        // exactly on the minute.
        cal.set(Calendar.MILLISECOND, 0);

        setTimeMillis(cal.getTimeInMillis());

        // Reads the new instant back through the getters. If lenient Calendar resolved the fields
        // to another day, the constructor rebuilds at 00:30 of the same fields. Example: day 31 of
        // a 30-day month first resolves to the 1st of the next month; the 00:30 retry also
        // resolves there, and that result is kept.
        if (!matchesDate(year, month, dayOfMonth)) {
            cal.set(year, month, dayOfMonth, 0, 30, 0);
            cal.set(Calendar.MILLISECOND, 0);
            setTimeMillis(cal.getTimeInMillis());
        }
    }

    public Datetime(int year, int month, int dayOfMonth, int hour, int minute)
    {
        this(year, month, dayOfMonth, hour, minute, 0);
    }

    public Datetime(int year, int month, int dayOfMonth, int hour, int minute, int second)
    {
        this(year, month, dayOfMonth, hour, minute, second, 0);
    }
    /**
     * Sets every field, including milliseconds, in AppClock's zone. A lenient Calendar rolls
     * out-of-range values into the next unit; for example, minute 60 becomes the next hour.
     */
    public Datetime(int year, int month, int dayOfMonth, int hour, int minute, int second, int millisecond)
    {
        Calendar cal = Calendar.getInstance(AppClock.getTimeZone());

        // 과거노드용 보정로직
        if (AppClock.getZoneId().equals("Asia/Seoul") && year==1961 && month==7 && dayOfMonth==10 && hour==0 && minute<30 ) {
            // Only on that one Seoul midnight hour: minutes 0 to 29 become 30, and later minutes
            // stay as given. For example, 00:10 becomes 00:30 while 00:45 is unchanged.
            minute = 30;
        }

        cal.set(year, month, dayOfMonth, hour, minute, second);
        cal.set(Calendar.MILLISECOND, millisecond);

        setTimeMillis(cal.getTimeInMillis());
    }

    /**
     * Builds the fields in tz rather than AppClock's zone, and keeps that zone for all later reads
     * and formatting.
     */
    public Datetime(int year, int month, int dayOfMonth, int hour, int minute, TimeZone tz)
    {
        Calendar cal = Calendar.getInstance(tz);
        cal.setTimeZone(tz);

        // The calendar becomes this instance's zoneCalendar before its fields are set. getCalendar
        // later resets its time to millis, so the fields set below matter only through the millis
        // captured from them.
        setCalendar(cal);

        cal.set(year, month, dayOfMonth, hour, minute, 0);
        cal.set(Calendar.MILLISECOND, 0);

        setTimeMillis(cal.getTimeInMillis());
    }


    /**
     * Copies only the instant. The argument's zone is not kept, so later reads use AppClock's zone
     * unless withTimeZone is called.
     */
    public Datetime(Calendar date) {
        setTimeMillis(date.getTimeInMillis());
    }

    /**
     * Parses with the default pattern yyyy-MM-dd HH:mm:ss. On failure the delegate falls back to a
     * date-only parse.
     */
    public Datetime(String date) {
        this(date, ThreadLocalSimpleDateFormat.getDefaultFormat("yyyy-MM-dd HH:mm:ss"));
    }

    public Datetime(String date, String format)
    {
        this(date, ThreadLocalSimpleDateFormat.getDefaultFormat(format));
    }

    /**
     * Parses with a formatter set to timeZone. If that fails, it retries with parseDate's
     * date-only yyyy-MM-dd pattern, which does not receive timeZone. If both fail, it throws
     * IllegalArgumentException with the input in brackets, so callers never see ParseException.
     */
    public Datetime(String date, String format, TimeZone timeZone)
    {
        try
        {
            initMillis(ThreadLocalSimpleDateFormat.getFormatWithZone(format, timeZone).parse(date).getTime());
        }
        catch (ParseException e)
        {
            try
            {
                initMillis(parseDate(date).getTime());
            }
            catch (ParseException e1)
            {
                throw new IllegalArgumentException("[" + date + "] is wrong datetime format.");
            }
        }
    }

    /**
     * Parses using the zone and locale already on format. On failure it uses the same date-only
     * fallback and the same IllegalArgumentException as the zone-taking constructor.
     */
    public Datetime(String date, SimpleDateFormat format)
    {
        try
        {
            initMillis(format.parse(date).getTime());
        }
        catch (ParseException e)
        {
            try
            {
                initMillis(parseDate(date).getTime());
            }
            catch (ParseException e1)
            {
                throw new IllegalArgumentException("[" + date + "] is wrong datetime format.");
            }
        }
    }

    public Datetime(String date, TimeZone timeZone)
    {
        this(date, "yyyy-MM-dd HH:mm:ss", timeZone);
    }

    /**
     * Takes the Date's instant; reads then use AppClock's zone.
     */
    public Datetime(java.util.Date date)
    {
        initMillis(date.getTime());
    }

    public Datetime(long millis) {
        setTimeMillis(millis);
    }

    /**
     * Sets the instant first, then attaches timeZone. Any exception from withTimeZone is caught
     * and discarded, leaving the instant set with the default zone.
     */
    public Datetime(long millis, TimeZone timeZone) {
        try
        {
            setTimeMillis(millis);
            withTimeZone(timeZone);
        }
        catch(Exception e)
        {
        }
    }

    /**
     * Takes the Timestamp's millisecond instant as returned by getTime.
     */
    public Datetime(Timestamp timestamp)
    {
        initMillis(timestamp.getTime());
    }

    /**
     * Copies only the instant. The source's zoneCalendar and caches are not carried over; clone
     * does carry them.
     */
    public Datetime(Datetime date) {
        initMillis(date.getMillis());
    }

    /**
     * Steps a copy back by the weekday's index, keeping the time of day. Example: for a Wednesday
     * with a Sunday start, DAY_OF_WEEK is 4, so the index is 3 and the copy lands on Sunday. With
     * a Monday start, the ISO day is 3, so the index is 2 and the copy lands on Monday.
     */
    public static Datetime weekStartOf(Datetime date, int weekStartDay) {
        return date.plusFields(0, 0, 0, -weekdayIndex(date, weekStartDay), 0, 0);
    }

    /**
     * Returns a new object offset in months from SupportDateTime's minimum. plusMonths clones, so
     * the minimum itself is never moved.
     */
    public static Datetime fromMinDate(int offset) {
        return SupportDateTime.getMinDateTime().plusMonths(offset);
    }

    /**
     * Works on a clone. The day is truncated to midnight first, then the day is set to the month's
     * actual minimum, so the result is 00:00 on the 1st in this instance's zone.
     */
    public static Datetime firstDayOfMonth(Datetime cursor) {
        Datetime start = cursor.clone();
        start.setStartOfDay();
        start.setDayOfMonth(cursor.minDayOfMonth());
        return start;
    }

    /**
     * Takes the week start, adds seven days, then subtracts 1 ms. The time of day of date carries
     * through weekStartOf, so only a midnight input yields 23:59:59.999 on the last weekday. A
     * 10:00 input yields 09:59:59.999 one week after the start day.
     */
    public static Datetime weekEndOf(Datetime date, int weekStartDay) {
        return weekStartOf(date, weekStartDay).plusWeeks(1).plusMillis(-1);
    }

    /**
     * Uses a clone at midnight, with the day set to getActualMaximum read from cursor, so the
     * result falls on the 28th to the 31st depending on the month and year.
     */
    public static Datetime lastDayOfMonth(Datetime cursor) {
        Datetime end = cursor.clone();
        end.setStartOfDay();
        end.setDayOfMonth(cursor.maxDayOfMonth());
        return end;
    }

    /**
     * Applies the Gregorian rule: 1900 is not a leap year, 2000 is, and 2024 is.
     */
    private static boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    public static Datetime today() {
        return new Datetime().setStartOfDay();
    }

    /**
     * Month is one-based here, 1 to 12; other values index outside DAYS_IN_MONTH and throw.
     * Example: (2024, 2) gives 28 + 1 = 29, and (2023, 2) gives 28.
     */
    public static int daysInMonth(int year, int month) {
        if (2 == month && isLeapYear(year)) {
            return DAYS_IN_MONTH[month - 1] + 1;
        }
        return DAYS_IN_MONTH[month - 1];
    }

    /**
     * Compares calendar dates, each read in its own instance's zone; the time of day is ignored.
     * Either argument being null gives false.
     */
    public static boolean isSameDay(Datetime a, Datetime b) {
        return a != null
                && b != null
                && a.getDayOfMonth() == b.getDayOfMonth()
                && a.getMonth() == b.getMonth()
                && a.getYear() == b.getYear();
    }

    public static boolean isSameMonth(Datetime a, Datetime b) {
        return a != null && b != null && a.getYear() == b.getYear() && a.getMonth() == b.getMonth();
    }

    /**
     * Takes a one-based month and converts it to the zero-based month the constructor expects.
     */
    public static Datetime of(int year, int month, int dayOfMonth) {
        return new Datetime(year, month - 1, dayOfMonth);
    }

    /**
     * Returns -1 if either argument is null. Otherwise it counts whole 24-hour periods in the
     * absolute difference. It adds one more when the earlier instant's time of day is later than
     * the later instant's, so calendar days crossed are counted. Example: 22:00 to 01:00 the next
     * day is a 3-hour gap, which gives 0; since 22 > 1, the result is 1.
     */
    @VisibleForTesting
    public static int countDaysBetween(Datetime a, Datetime b) {
        if (a == null || b == null) return -1;
        Datetime start = a.getEpochMillis() < b.getEpochMillis() ? a : b;
        Datetime target = a.getEpochMillis() < b.getEpochMillis() ? b : a;
        int compensation = 0;
        if (start.getHourOfDay() > target.getHourOfDay()
                || start.getHourOfDay() == target.getHourOfDay()
                && (start.getMinute() > target.getMinute()
                || start.getMinute() == target.getMinute()
                && start.getSecond() > target.getSecond())) {
            // 앞선 날짜의 시각이 뒤 날짜의 시각보다 늦으면 하루를 더한다
            compensation = 1;
        }
        return (int) (Math.abs((b.getMillis() - a.getMillis()) / MILLIS_PER_DAY) + compensation);

    }

    /**
     * Returns how many week rows (4, 5 or 6) the month containing date spans, not which week date
     * is in. weekStartOfMonth ends up 0 when the 1st falls on the first column, 1 when it falls on
     * the last column, and 2 when it falls on the second-last column.
     */
    public static int weekOfMonth(Datetime date, int weekStartDay, boolean isStartWeekLast)
    {
        int year = date.getYear();
        int month = date.getMonth();
        int dayOfMonth = date.getDayOfMonth();
        int datesOfMonth = daysInMonth(year, month+1);
        // Gives day 1's position within a 7-day cycle aligned to date. For example, day 15 gives
        // ((14 % 7) + 1) = 1, the same weekday as the 1st.
        int startWeekday = ((dayOfMonth - 1) % 7) + 1;
        int weekStartOfMonth;
        // Any weekStartDay other than Calendar.SUNDAY is treated as Monday, using ISO numbering
        // where Monday is 1.
        if (weekStartDay == Calendar.SUNDAY)
        {
            weekStartOfMonth = (startWeekday - date.getDayOfWeek());
        }
        else
        {
            // MONDAY
            weekStartOfMonth = (startWeekday - date.getIsoDayOfWeek());
        }
        // Wraps a negative difference into the range 0 to 6. Example: day 15 is a Saturday with a
        // Sunday start: 1 - 7 = -6, which becomes 1, so the 1st is also a Saturday in the last
        // column.
        if (weekStartOfMonth < 0)
        {
            weekStartOfMonth = weekStartOfMonth + 7;
        }
        // Five rows is the default. A 29-day month always keeps it.
        int result = 5;
        if (datesOfMonth == 28)
        {
            // A 28-day month that starts on the week's first day fills exactly four rows.
            // isStartWeekLast keeps the result at 5 in that case.
            if (weekStartOfMonth == 0 && !isStartWeekLast)
            {
                result = 4;
            }
        }
        else if (datesOfMonth == 30)
        {
            // A 30-day month needs a sixth row only when the 1st falls on the last column; the 2nd
            // then starts row two, and days 30 spill into row six.
            if (weekStartOfMonth == 1)
            {
                result = 6;
            }
        }
        else if (datesOfMonth == 31)
        {
            // A 31-day month needs six rows when the 1st falls on either of the last two columns.
            if (weekStartOfMonth == 1 || weekStartOfMonth == 2)
            {
                result = 6;
            }
        }
        return result;
    }

    /**
     * The getters repopulate the caches from the freshly set millis. This therefore reports
     * whether lenient Calendar kept the requested fields.
     */
    private boolean matchesDate(int year, int month, int dayOfMonth) {
        if (year != getYear()) return false;
        if (month != getMonth()) return false;
        if (dayOfMonth != getDayOfMonth()) return false;

        // year, month, day of month will be enough
        return true;
    }

    /**
     * If either argument is null, b is returned, so laterOf(x, null) is null and laterOf(null, y)
     * is y. Ties also return b.
     */
    private Datetime laterOf(Datetime a, Datetime b) {
        if (a == null || b == null) return b;
        return a.isAfter(b) ? a : b;
    }

    /**
     * Null handling and ties follow laterOf: a null argument returns b, and equal instants return
     * b.
     */
    private Datetime earlierOf(Datetime a, Datetime b) {
        if (a == null || b == null) return b;
        return a.isBefore(b) ? a : b;
    }

    /**
     * Zeroes the time fields in place. If local midnight does not exist and the calendar resolves
     * into the previous day, it restores the original day at 01:00 instead.
     */
    private void truncateToDay(Calendar cal)
    {
        int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Captures the day-of-month before the time fields are zeroed, so the shift can be
        // detected by comparing against it.
        if (dayOfMonth != cal.get(Calendar.DAY_OF_MONTH)) { // DST change
            cal.set(Calendar.HOUR_OF_DAY, 1);
            cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        }
    }

    public static Datetime now() {
        return new Datetime();
    }

    /**
     * Starts from the current whole minute and replaces only the year. A lenient Calendar turns
     * February 29 into March 1 in a non-leap year.
     */
    public static Datetime ofYear(int year) {
        return new Datetime().setYear(year);
    }

    /**
     * This fallback is used by the string constructors. It uses the default yyyy-MM-dd pattern, so
     * a successful parse gives midnight of that day.
     */
    private Date parseDate(String date) throws ParseException
    {
        SimpleDateFormat format = ThreadLocalSimpleDateFormat.getDefaultFormat("yyyy-MM-dd");
        return format.parse(date);
    }

    /**
     * Adds 1 to countDaysBetween, so two instants on the same calendar day give 1 and consecutive
     * days give 2. Null gives -1.
     */
    public static int countDaysInclusive(Datetime a, Datetime b) {
        if (a == null || b == null) {
            return -1;
        }

        return countDaysBetween(a, b) + 1;
    }

    /**
     * This runs on every change of instant or zone. Without it, getters would return fields of the
     * previous instant.
     */
    private void clearCache() {
        // clear cache
        year = UNSET;
        month = UNSET;
        dayOfMonth = UNSET;
        hour = UNSET;
        minute = UNSET;
        second = UNSET;
        dayOfWeek = UNSET;
        weekOfYear = UNSET;
    }

    /**
     * Builds seven consecutive clones starting at dt and keeping its time of day; dt itself is not
     * moved. The first element is dt's own day, not a week start.
     */
    public static Datetime[] weekDays(Datetime dt) {
        Datetime[] days = new Datetime[7];
        for (int i = 0; i < 7; i++) {
            days[i] = dt.plusDays(i);
        }

        return days;
    }

    private void initMillis(long millis)
    {
        setTimeMillis(millis);
    }

    /**
     * Gives a zero-based column position: with a Sunday start, Sunday is 0 and Saturday is 6;
     * otherwise Monday is 0 and Sunday is 6.
     */
    public static int weekdayIndex(Datetime date, int weekStartDay)
    {
        int dayOfWeek = weekStartDay == Calendar.SUNDAY ? date.getDayOfWeek() : date.getIsoDayOfWeek();
        dayOfWeek -= 1;
        return dayOfWeek;
    }


    /**
     * Returns a day-number suffix for the legacy process locale. Japanese, Chinese and Taiwan
     * share one character, Korean has its own, and every other locale gets an empty string.
     */
    public static String dayUnitText() {
        if (LegacyLocaleInfo.isJapaneseLocale())
        {
            return "日";
        }
        else if (LegacyLocaleInfo.isChineseLocale() || LegacyLocaleInfo.isTaiwan())
        {
            return "日";
        }
        else if (LegacyLocaleInfo.isKoreanLocale())
        {
            return "일";
        }
        else
        {
            return "";
        }
    }

    /**
     * Changes the zone of the shared template. Instances without a zoneCalendar read in the new
     * zone from their next getCalendar call, but their already cached fields stay until cleared.
     * format and getTimeZone use AppClock's zone, not this template's.
     */
    public static void setDefaultTimeZone(TimeZone timeZone)
    {
        if (defaultCalendar == null) {
            defaultCalendar = Calendar.getInstance(timeZone);
        } else {
            defaultCalendar.setTimeZone(timeZone);
        }
    }

    /**
     * Same suffix choice as dayUnitText(), but the locale is resolved from context instead of the
     * legacy process locale.
     */
    public static String dayUnitText(Context context)
    {
        if (LocaleInfo.isJapaneseLocale(context))
        {
            return "日";
        }
        else if (LocaleInfo.isChineseLocale(context) || LocaleInfo.isTaiwan(context))
        {
            return "日";
        }
        else
        {
            if (LocaleInfo.isKoreanLocale(context))
            {
                return "일";
            }
            else
            {
                return "";
            }
        }
    }

    /**
     * Compares against new Datetime(), which is truncated to the minute. Example: at 10:15:30, an
     * instance at 10:15:10 is not before "now", because "now" is 10:15:00.
     */
    public boolean isBeforeNow()
    {
        return compare(new Datetime(), false) < 0;
    }

    /**
     * Sets firstDayOfWeek on the calendar from getCalendar, which for a zoneCalendar persists on
     * that object, and reads WEEK_OF_MONTH. The result is cached in weekOfYear, so a later call
     * with a different weekStart returns the first answer until the cache is cleared.
     */
    public int getWeekOfYear(int weekStart)
    {
        if (weekOfYear == UNSET)
        {
            Calendar calendar = getCalendar();
            calendar.setFirstDayOfWeek(weekStart);
            weekOfYear = calendar.get(Calendar.WEEK_OF_MONTH);
        }
        return weekOfYear;
    }

    /**
     * Keeps the same instant but changes the zone used for reading fields and formatting. null
     * reverts to the shared template in AppClock's zone. The existing zoneCalendar is reused so
     * that the clone of it stays independent.
     */
    public Datetime withTimeZone(TimeZone timeZone)
    {
        if (timeZone == null)
        {
            zoneCalendar = null;
        }
        else
        {
            if (zoneCalendar == null)
            {
                zoneCalendar = Calendar.getInstance(timeZone);
            }
            else
            {
                zoneCalendar.setTimeZone(timeZone);
            }
        }
        clearCache();
        return this;
    }

    public boolean isBefore(Datetime date) {
        return compare(date, false) < 0;
    }

    /**
     * Gives a plain difference of calendar years, ignoring month and day. Example: December of one
     * year to January of the next gives 1.
     */
    public int yearsUntil(Datetime date)
    {
        return date.getYear() - getYear();
    }


    /**
     * Every mutation path ends here, so clearing the caches here keeps them consistent with
     * millis.
     */
    public void setTimeMillis(long millis) {
        this.millis = millis;
        clearCache();
    }

    public boolean isBefore(Datetime date, boolean dateOnly) {
        return compare(date, dateOnly) < 0;
    }

    /**
     * Parses the yyyy-formatted year, which uses this instance's zone. If parsing throws, it falls
     * back to the calendar's YEAR field.
     */
    public int getYearValue()
    {
        try
        {
            return Integer.parseInt(formatYear());
        }
        catch (Exception e)
        {
            return getYear();
        }
    }

    /**
     * Lenient set: February 29 becomes March 1 in a non-leap year. Only the year cache is
     * re-seeded after setTimeMillis clears everything.
     */
    public Datetime setYear(int year)
    {
        Calendar cal = getCalendar();
        cal.set(Calendar.YEAR, year);
        setTimeMillis(cal.getTimeInMillis());
        this.year = year;

        return this;
    }

    public boolean isBeforeNow(boolean dateOnly) {
        return compare(new Datetime(), dateOnly) < 0;
    }

    /**
     * Returns HOUR_OF_DAY, 0 to 23, in this instance's zone, and caches it.
     */
    public int getHourOfDay() {
        if (hour == UNSET) {
            hour = getCalendar().get(Calendar.HOUR_OF_DAY);
        }

        return hour;
    }


    /**
     * Applies the additions in order from seconds to years on one calendar. Day additions come
     * before month additions, so from the 30th of a 31-day month, +1 day then +1 month reaches the
     * 31st and then clamps to the following month's last day.
     */
    public Datetime addFields(int second, int minute, int hour, int day, int month, int year) {
        Calendar calendar = getCalendar();
        calendar.add(Calendar.SECOND, second);
        calendar.add(Calendar.MINUTE, minute);
        calendar.add(Calendar.HOUR_OF_DAY, hour);
        calendar.add(Calendar.DAY_OF_MONTH, day);
        calendar.add(Calendar.MONTH, month);
        calendar.add(Calendar.YEAR, year);
        setTimeMillis(calendar.getTimeInMillis());

        return this;
    }

    /**
     * Works on a clone. It first adopts base's zone, then copies base's hour, minute and second as
     * read in that zone. The date is this instance's date re-read in base's zone, and milliseconds
     * are kept from this instance.
     */
    public Datetime copyZoneAndTime(Datetime base) {
        return clone().withTimeZone(base.getTimeZone())
                .setHour(base.getHourOfDay())
                .setMinute(base.getMinute())
                .setSecond(base.getSecond());
    }

    public boolean isNotAfterNow() {
        return compare(new Datetime(), false) <= 0;
    }

    public String formatKoreanMonthDay() {
        return this.format(ThreadLocalSimpleDateFormat.getDefaultFormat("M월 d일"));
    }

    /**
     * Moves by calendar days, so the local time of day stays the same across a DST change.
     * addMillis with MILLIS_PER_DAY would not keep it.
     */
    public Datetime addDays(int daysToAdd) {
        return addFields(0, 0, 0, daysToAdd, 0, 0);
    }

    public LocalDate toLocalDate() {
        return DatetimeExtKt.toLocalDate3(this);
    }

    public String formatDateWithWeekday() {
        return formatKoreanMonthDay() + " " + getWeekDayName();
    }

    /**
     * Uses Calendar.add on HOUR_OF_DAY, so it mutates this instance.
     */
    public Datetime addHours(int hours) {
        return addFields(0, 0, hours, 0, 0, 0);
    }

    public LocalDateTime toLocalDateTime() {
        return DatetimeExtKt.toLocalDateTime3(this);
    }

    public boolean isNotAfter(Datetime date) {
        return compare(date, false) <= 0;
    }

    /**
     * @return this for chain
     */
    public Datetime addMillis(long offset)
    {
        // Pure millisecond arithmetic with no calendar involved, so the local clock time can shift
        // across DST.
        setTimeMillis(this.millis+offset);
        return this;
    }

    public LocalTime toLocalTime2() {
        return DatetimeExtKt.toLocalDateTime3(this).toLocalTime();
    }

    public boolean isNotAfter(Datetime date, boolean dateOnly) {
        return compare(date, dateOnly) <= 0;
    }

    /**
     * Mutates this instance. Minutes past 59 roll into hours through Calendar.add.
     */
    public Datetime addMinutes(int minutes) {
        return addFields(0, minutes, 0, 0, 0, 0);
    }

    /**
     * Converts through this instance's calendar. Any exception is logged with this instant and
     * turned into null, so callers must handle null.
     */
    @Nullable
    public LunarDatetime toLunarDatetime() {
        try {
            return LunarDatetimeFactory.fromSolarCalendar(getCalendar());
        } catch (Exception e) {
            Timber.tag("Datetime").w(e, "Failed to lunar date %s", toString());
            return null;
        }
    }

    public boolean isNotAfterNow(boolean dateOnly) {
        return compare(new Datetime(), dateOnly) <= 0;
    }

    /**
     * The pattern is chosen by the legacy locale. The formatter's zone given here is overwritten
     * in format with this instance's zone.
     */
    public String formatMonthDay() {
        if (LegacyLocaleInfo.isJapaneseLocale()) {
            return format(ThreadLocalSimpleDateFormat.getFormatWithZone("M月 d日", AppClock.getTimeZone()));
        } else if (LegacyLocaleInfo.isChineseLocale() || LegacyLocaleInfo.isTaiwan()) {
            return format(ThreadLocalSimpleDateFormat.getFormatWithZone("M月 d日", AppClock.getTimeZone()));
        } else if (LegacyLocaleInfo.isKoreanLocale()) {
            return format(ThreadLocalSimpleDateFormat.getFormatWithZone("M월 d일", AppClock.getTimeZone()));
        } else {
            return format(ThreadLocalSimpleDateFormat.getFormatWithZone("MMM d", AppClock.getTimeZone()));
        }
    }

    /**
     * Mutates this instance. plusSeconds is the copying form.
     */
    public Datetime addSeconds(int seconds) {
        return addFields(seconds, 0, 0, 0, 0, 0);
    }
    /**
     * Sets this instance's zone on the passed formatter, mutating it, before formatting. The
     * output therefore follows this instance's zone whatever zone the formatter came with.
     */
    public String format(SimpleDateFormat format) {
        if (zoneCalendar == null)
        {
            format.setTimeZone(AppClock.getTimeZone());
        }
        else
        {
            format.setTimeZone(zoneCalendar.getTimeZone());
        }
        return format.format(new Date(millis));
    }

    /**
     * Compares only hour and minute within the day. An equal hour and minute gives false.
     */
    public boolean isBeforeTime(int hour, int minute) {
        if (getHourOfDay() < hour) return true;
        return getHourOfDay() == hour && getMinute() < minute;
    }


    /**
     * Day number with a locale-specific suffix, or a bare number for other locales.
     */
    public String formatDay() {
        if (LegacyLocaleInfo.isJapaneseLocale()) {
            return format(ThreadLocalSimpleDateFormat.getFormatWithZone("d日", AppClock.getTimeZone()));
        } else if (LegacyLocaleInfo.isChineseLocale() || LegacyLocaleInfo.isTaiwan()) {
            return format(ThreadLocalSimpleDateFormat.getFormatWithZone("d日", AppClock.getTimeZone()));
        } else if (LegacyLocaleInfo.isKoreanLocale()) {
            return format(ThreadLocalSimpleDateFormat.getFormatWithZone("d일", AppClock.getTimeZone()));
        } else {
            return format(ThreadLocalSimpleDateFormat.getFormatWithZone("d", AppClock.getTimeZone()));
        }
    }

    /**
     * Adds 7 * weeks calendar days, so it behaves like addDays(7 * weeks).
     */
    public Datetime addWeeks(int weeks)
    {
        Calendar calendar = getCalendar();
        calendar.add(Calendar.DAY_OF_MONTH, 7 * weeks);
        setTimeMillis(calendar.getTimeInMillis());
        return this;
    }

    /**
     * Delegates with false, so the comparison is by exact instant.
     */
    public boolean isBetween(Datetime start, Datetime end)
    {
        return isBetween(start, end, false);
    }

    public String formatDay(Context context)
    {
        if (LocaleInfo.isJapaneseLocale(context)) {
            return format(ThreadLocalSimpleDateFormat.getFormatForContext("d日", AppClock.getTimeZone(), context));
        } else if (LocaleInfo.isChineseLocale(context) || LocaleInfo.isTaiwan(context)) {
            return format(ThreadLocalSimpleDateFormat.getFormatForContext("d日", AppClock.getTimeZone(), context));
        } else if (LocaleInfo.isKoreanLocale(context)) {
            return format(ThreadLocalSimpleDateFormat.getFormatForContext("d일", AppClock.getTimeZone(), context));
        } else {
            return format(ThreadLocalSimpleDateFormat.getFormatForContext("d", AppClock.getTimeZone(), context));
        }
    }

    public String formatMonth()
    {
        if (LegacyLocaleInfo.isJapaneseLocale()) {
            return format(ThreadLocalSimpleDateFormat.getFormatWithZone("M月", AppClock.getTimeZone()));
        } else if (LegacyLocaleInfo.isChineseLocale() || LegacyLocaleInfo.isTaiwan()) {
            return format(ThreadLocalSimpleDateFormat.getFormatWithZone("M月", AppClock.getTimeZone()));
        } else if (LegacyLocaleInfo.isKoreanLocale()) {
            return format(ThreadLocalSimpleDateFormat.getFormatWithZone("M월", AppClock.getTimeZone()));
        } else {
            return format(ThreadLocalSimpleDateFormat.getFormatWithZone("MMM", AppClock.getTimeZone()));
        }
    }

    /**
     * The endpoints are ordered first, and the flag is passed on as dateOnly, so both ends are
     * inclusive either way. A null a makes both bounds b, which tests for equality with b. A null
     * b makes the lower bound null, and compare returns -1, giving false.
     */
    public boolean isBetween(Datetime a, Datetime b, boolean includeEndpoints){
        return isNotBefore(earlierOf(a, b), includeEndpoints) && isNotAfter(laterOf(a, b), includeEndpoints);
    }

    public String formatMonth(Context context)
    {
        if (LocaleInfo.isJapaneseLocale(context)) {
            return format(ThreadLocalSimpleDateFormat.getFormatForContext("M月", AppClock.getTimeZone(), context));
        } else if (LocaleInfo.isChineseLocale(context) || LocaleInfo.isTaiwan(context)) {
            return format(ThreadLocalSimpleDateFormat.getFormatForContext("M月", AppClock.getTimeZone(), context));
        } else if (LocaleInfo.isKoreanLocale(context)) {
            return format(ThreadLocalSimpleDateFormat.getFormatForContext("M월", AppClock.getTimeZone(), context));
        } else {
            return format(ThreadLocalSimpleDateFormat.getFormatForContext("MMM", AppClock.getTimeZone(), context));
        }
    }

    public Datetime addYears(int years)
    {
        Calendar calendar = getCalendar();
        calendar.add(Calendar.YEAR, years);
        setTimeMillis(calendar.getTimeInMillis());
        return this;
    }

    /**
     * Uses the given locale for names such as weekdays. The zone still comes from this instance
     * through format.
     */
    public String formatWith(Locale locale, String format) {
        return format(ThreadLocalSimpleDateFormat.getCachedFormat(format, locale, AppClock.getTimeZone()));
    }

    /**
     * Copies millis, the cache fields and a separate copy of zoneCalendar. millis is a long, so
     * new Datetime(millis) runs the long constructor. weekOfYear starts UNSET and is recomputed on
     * demand.
     */
    @Override
    public Datetime clone() {
        final Datetime datetime = new Datetime(millis);
        datetime.year = this.year;
        datetime.month = this.month;
        datetime.dayOfMonth = this.dayOfMonth;
        datetime.hour = this.hour;
        datetime.minute = this.minute;
        datetime.second = this.second;
        datetime.dayOfWeek = this.dayOfWeek;
        if (this.zoneCalendar != null) {
            datetime.zoneCalendar = (Calendar) this.zoneCalendar.clone();
        }
        return datetime;
    }

    /**
     * Returns false when this is after other. Otherwise it tests whether the gap is an exact
     * multiple of 86,400,000 ms; equal instants give true.
     */
    public boolean isWholeDayOffset(Datetime other) {
        if (this.isAfter(other)) return false;
        return millisUntil(other) % MILLIS_PER_DAY == 0;
    }

    /**
     * Unlike the format methods that pass AppClock's zone, this passes getTimeZone. format
     * overrides both with the same zone anyway.
     */
    public String formatWithDefaultLocale(String format) {
        return format(ThreadLocalSimpleDateFormat.getCachedFormat(format, currentLocale(), getTimeZone()));
    }

    @Override
    public int compareTo(Datetime another) {
        return compare(another, false);
    }

    /**
     * Fills any missing hour, minute or second cache from a single calendar read. It is true at
     * 23:59:59 whatever the milliseconds.
     */
    public boolean isEndOfDay() {
        Calendar c = null;
        if (hour == UNSET)
        {
            c = getCalendar();
            hour = c.get(Calendar.HOUR_OF_DAY);
        }
        if (minute == UNSET)
        {
            c = c == null ? getCalendar() : c;
            minute = c.get(Calendar.MINUTE);
        }
        if (second == UNSET)
        {
            c = c == null ? getCalendar() : c;
            second = c.get(Calendar.SECOND);
        }
        return hour == 23 && minute == 59 && second == 59;
    }

    /**
     * Rebuilds from the fields read in getTimeZone, with nanoseconds fixed at 0, so the
     * milliseconds of the instant are dropped.
     */
    public ZonedDateTime toZonedDateTime() {
        ZoneId zoneId = ZoneId.of(getTimeZone().getID());
        return ZonedDateTime.of(getYear(), getMonth() + 1, getDayOfMonth(),
                getHourOfDay(), getMinute(), getSecond(), 0, zoneId);
    }

    public String formatPaddedMonthDay() {
        if (LegacyLocaleInfo.isJapaneseLocale()) {
            return format(ThreadLocalSimpleDateFormat.getFormatWithZone("MM月 dd日", AppClock.getTimeZone()));
        } else if (LegacyLocaleInfo.isChineseLocale() || LegacyLocaleInfo.isTaiwan()) {
            return format(ThreadLocalSimpleDateFormat.getFormatWithZone("MM月 dd日", AppClock.getTimeZone()));
        } else if (LegacyLocaleInfo.isKoreanLocale()) {
            return format(ThreadLocalSimpleDateFormat.getFormatWithZone("MM월 dd일", AppClock.getTimeZone()));
        } else {
            return format(ThreadLocalSimpleDateFormat.getFormatWithZone("MMM dd", AppClock.getTimeZone()));
        }
    }

    /**
     * Only hour and minute are checked, so 00:00:45 counts as midnight.
     */
    public boolean isMidnight() {
        Calendar c = null;
        if (hour == UNSET)
        {
            c = getCalendar();
            hour = c.get(Calendar.HOUR_OF_DAY);
        }
        if (minute == UNSET)
        {
            c = c == null ? getCalendar() : c;
            minute = c.get(Calendar.MINUTE);
        }
        return hour == 0 && minute == 0;
    }

    /**
     * Uses the same lunar conversion as toLunarDatetime, but failure is logged and yields an empty
     * string instead of null.
     */
    public String formatLunar() {
        try {
            return LunarDatetimeFactory.formatLunarDate(getCalendar());
        } catch (Exception e) {
            Timber.tag("Datetime").w(e, "Failed to lunar date %s", toString());
            return "";
        }
    }

    /**
     * Fills the year, month and day caches from one calendar when missing. compare reads those
     * fields directly, so it must run first.
     */
    public void cacheDateFields() {
        Calendar c = null;
        if (year == UNSET)
        {
            c = getCalendar();
            year = c.get(Calendar.YEAR);
        }
        if (month == UNSET)
        {
            c = c == null ? getCalendar() : c;
            month = c.get(Calendar.MONTH);
        }
        if (dayOfMonth == UNSET)
        {
            c = c == null ? getCalendar() : c;
            dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * @return 1, 0, -1 (this와 d의 날짜간 비교결과)
     */
    public int compare(Datetime d, boolean dateOnly) {
        if (d == null){
            return -1;
        }
        if (dateOnly)
        {
            this.cacheDateFields();
            d.cacheDateFields();

            if (year == d.year)
            {
                if (month == d.month)
                {
                    if (dayOfMonth == d.dayOfMonth)
                    {
                        return 0;
                    }
                    else
                    {
                        if (dayOfMonth > d.dayOfMonth)
                        {
                            return 1;
                        }
                        else
                        {
                            return -1;
                        }
                    }
                }
                else
                {
                    if (month > d.month)
                    {
                        return 1;
                    }
                    else
                    {
                        return -1;
                    }
                }
            }
            else
            {
                if (year > d.year)
                {
                    return 1;
                }
                else
                {
                    return -1;
                }
            }
        }
        else
        {
            if (millis > d.getMillis())
            {
                return 1;
            }
            else if (millis == d.getMillis())
            {
                return 0;
            }
            else
            {
                return -1;
            }
        }
    }

    /**
     * @return minute
     */
    public int getMinute()
    {
        if (minute == UNSET)
        {
            minute = getCalendar().get(Calendar.MINUTE);
        }
        return minute;
    }

    public int getMonth()
    {
        if (month == UNSET)
        {
            month = getCalendar().get(Calendar.MONTH);
        }
        return month;
    }

    public boolean isSaturday()
    {
        return getDayOfWeek() == Calendar.SATURDAY;
    }

    /**
     * Counts calendar months apart, ignoring days, as an absolute value. Example: November of one
     * year to February of the next gives |12 + (1 - 10)| = 3. Null gives -1.
     */
    public int monthsBetween(Datetime date)
    {
        if (date == null) {
            return -1;
        }

        return Math.abs(((date.getYear() - getYear()) * 12) + (date.getMonth() - getMonth()));
    }

    public boolean isSunday()
    {
        return getDayOfWeek() == Calendar.SUNDAY;
    }

    /**
     * Exact hour and minute match in this instance's zone; seconds are ignored.
     */
    public boolean isAtTime(int hour, int min)
    {
        return getHourOfDay() == hour && getMinute() == min;
    }

    /**
     * Absolute month distance from SupportDateTime's minimum.
     */
    public int monthsFromMin()
    {
        return monthsBetween(SupportDateTime.getMinDateTime());
    }

    /**
     * Date-only comparison against the current time; each side is read in its own zone.
     */
    public boolean isToday()
    {
        return isSame(now(), true);
    }

    /**
     * Matches hour, minute and second read from each instance's own zone; the date and
     * milliseconds are ignored.
     */
    public boolean isSameTime(Datetime datetimeForFail) {

        // 주어진 시분에 일치하는지.
        boolean checkHour = isAtTime(datetimeForFail.getHourOfDay(), datetimeForFail.getMinute());

        // 초까지 비교
        if(checkHour && this.getSecond() != datetimeForFail.getSecond()) {
            checkHour = false;
        }

        return checkHour;
    }

    /**
     * Null gives false. dateOnly compares calendar dates read in each zone; otherwise it compares
     * epoch millis, the same test equals uses.
     */
    public boolean isSame(Datetime d, boolean dateOnly)
    {
        if (d == null) return false;
        if (dateOnly)
        {
            this.cacheDateFields();
            d.cacheDateFields();

            return this.getYear() == d.getYear()
                    && this.getMonth() == d.getMonth()
                    && this.getDayOfMonth() == d.getDayOfMonth();
        }
        else
        {
            return this.getEpochMillis() == d.getEpochMillis();
        }
    }

    /**
     * The E pattern adds the abbreviated weekday name after the day number.
     */
    public String formatDayWithWeekday() {
        if (LegacyLocaleInfo.isJapaneseLocale()) {
            return format(ThreadLocalSimpleDateFormat.getFormatWithZone("d日 E", AppClock.getTimeZone()));
        } else if (LegacyLocaleInfo.isChineseLocale() || LegacyLocaleInfo.isTaiwan()) {
            return format(ThreadLocalSimpleDateFormat.getFormatWithZone("d日 E", AppClock.getTimeZone()));
        } else if (LegacyLocaleInfo.isKoreanLocale()) {
            return format(ThreadLocalSimpleDateFormat.getFormatWithZone("d일 E", AppClock.getTimeZone()));
        } else {
            return format(ThreadLocalSimpleDateFormat.getFormatWithZone("d E", AppClock.getTimeZone()));
        }
    }

    /**
     * Ties and a null argument follow the private laterOf, so laterOf(null) returns null.
     */
    public Datetime laterOf(Datetime another) {
        return laterOf(this, another);
    }

    /**
     * Minutes since local midnight. Example: 13:25 gives 13*60 + 25 = 805.
     */
    public int minuteOfDay() {
        return getHourOfDay() * 60 + getMinute();
    }

    public String formatDayWithWeekday(Context context) {
        if (LocaleInfo.isJapaneseLocale(context)) {
            return format(ThreadLocalSimpleDateFormat.getFormatForContext("d日 E", AppClock.getTimeZone(), context));
        } else if (LocaleInfo.isChineseLocale(context) || LocaleInfo.isTaiwan(context)) {
            return format(ThreadLocalSimpleDateFormat.getFormatForContext("d日 E", AppClock.getTimeZone(), context));
        } else if (LocaleInfo.isKoreanLocale(context)) {
            return format(ThreadLocalSimpleDateFormat.getFormatForContext("d일 E", AppClock.getTimeZone(), context));
        } else {
            return format(ThreadLocalSimpleDateFormat.getFormatForContext("d E", AppClock.getTimeZone(), context));
        }
    }

    /**
     * Sets 23:59:59 in this instance's zone but keeps the existing millisecond. The time caches
     * are re-seeded after setTimeMillis clears them.
     */
    public Datetime setEndOfDay() {
        Calendar c = getCalendar();
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        setTimeMillis(c.getTimeInMillis());
        hour = 23;
        minute = 59;
        second = 59;

        return this;
    }

    public String formatWeekdayParen() {

        // Weekday name in parentheses, in the legacy process locale.
        return this.format(ThreadLocalSimpleDateFormat.getCachedFormat("(E)", currentLocale(), AppClock.getTimeZone()));

    }



    /**
     * Reads the legacy process locale on every call, so formats follow locale changes.
     */
    private Locale currentLocale() {
        final Locale locale;
        locale = LegacyLocaleInfo.getLocale();
        return locale;
    }

    private Locale localeOf(Context context) {
        return LocaleInfo.getLocale(context);
    }

    /**
     * Ties and a null argument follow the private earlierOf.
     */
    public Datetime earlierOf(Datetime its) {
        return earlierOf(this, its);
    }

    /**
     * Runs addFields on a clone, so this instance and its caches stay unchanged.
     */
    public Datetime plusFields(int second, int minute, int hour, int day, int month, int year) {
        return clone().addFields(second, minute, hour, day, month, year);
    }

    public int getSecond()
    {
        if (second == UNSET)
        {
            second = getCalendar().get(Calendar.SECOND);
        }
        return second;
    }

    /**
     * Truncates to local midnight, or to 01:00 when midnight does not exist, then re-seeds the
     * hour, minute and second caches as 0.
     */
    public Datetime setStartOfDay()
    {
        Calendar calendar = getCalendar();
        truncateToDay(calendar);
        setTimeMillis(calendar.getTimeInMillis());
        hour = minute = second = 0;

        return this;
    }

    /**
     * Compact date such as 20240305, in this instance's zone.
     */
    public String formatCompactDate() {

        return this.format(ThreadLocalSimpleDateFormat.getDefaultFormat("yyyyMMdd"));

    }

    /**
     * Returns a copy; this instance is untouched.
     */
    public Datetime minusDays(int days) {
        return plusFields(0, 0, 0, -days, 0, 0);
    }

    public Datetime plusDays(int days) {
        return plusFields(0, 0, 0, days, 0, 0);
    }

    public String formatIsoDate() {

        return this.format(ThreadLocalSimpleDateFormat.getDefaultFormat("yyyy-MM-dd"));

    }

    public boolean isNotSame(Datetime startDate, boolean dateOnly) {
        return !isSame(startDate, dateOnly);
    }

    public Datetime plusHours(int hours) {
        return clone().addHours(hours);
    }

    /**
     * Gives the absolute number of whole 24-hour periods. Example: instants 23 hours apart give 0,
     * even on different calendar days; countDaysBetween would give 1. Null gives -1.
     */
    public int daysBetween(Datetime dateTime) {
        if (dateTime == null) {
            return -1;
        }

        return Math.abs((int) ((dateTime.getMillis() - millis) / MILLIS_PER_DAY));
    }

    /**
     * Builds the string from the fields, so the month is shown one-based. It pads nothing.
     */
    public String formatKoreanDate() {

        return this.getYear() + "년 " + (this.getMonth() + 1) + "월 " + this.getDayOfMonth() + "일";

    }

    public Datetime plusMillis(long offset) {
        return clone().addMillis(offset);
    }

    /**
     * Actual length of this instant's month: 28 to 31, depending on month and leap year.
     */
    public int maxDayOfMonth() {
        return getCalendar().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public String formatTime12() {

        return this.format(ThreadLocalSimpleDateFormat.getDefaultFormat("hh:mm"));

    }

    /**
     * Equality is by instant only, so two instances with different zones but the same millis are
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        return obj instanceof Datetime && isSame((Datetime) obj, false);
    }

    public Datetime plusMinutes(int minutes) {
        return clone().addMinutes(minutes);
    }

    /**
     * Actual first day of the month, which is 1 for the Gregorian calendar.
     */
    public int minDayOfMonth() {
        return getCalendar().getActualMinimum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 24-hour time with seconds, in this instance's zone.
     */
    public String formatTimeWithSeconds() {

        return this.format(ThreadLocalSimpleDateFormat.getDefaultFormat("HH:mm:ss"));

    }

    public Datetime plusMonths(int months) {
        return plusFields(0, 0, 0, 0, months, 0);
    }

    /**
     * Picks one of the two labels captured at class load, by the calendar's AM_PM field.
     */
    public String getAmPmText() {
        return getCalendar().get(Calendar.AM_PM) == 0 ? amPmStrings[0] : amPmStrings[1];
    }

    /**
     * Signed: positive when later is after this. Null gives -1.
     */
    public long millisUntil(Datetime later)
    {
        if (later == null) {
            return -1;
        }

        return later.getMillis() - millis;
    }

    /**
     * Calendar numbering: Sunday is 1 and Saturday is 7. getIsoDayOfWeek remaps it.
     */
    public int getDayOfWeek() {
        if (dayOfWeek == UNSET) {
            dayOfWeek = getCalendar().get(Calendar.DAY_OF_WEEK);
        }
        return dayOfWeek;
    }

    public int getYear() {
        if (year == UNSET)
        {
            year = getCalendar().get(Calendar.YEAR);
        }
        return year;
    }

    public Datetime plusSeconds(int seconds) {
        return clone().addSeconds(seconds);
    }

    /**
     * Without a zoneCalendar, each call clones the shared template, created lazily in AppClock's
     * zone. The template's zone is the one used in that case. Callers may set fields on the result
     * and then pass getTimeInMillis to setTimeMillis, which is how every setter works.
     */
    public Calendar getCalendar() {
        Calendar calendar = zoneCalendar;
        if (calendar == null)
        {
            if (Datetime.defaultCalendar == null)
            {
                Datetime.defaultCalendar = Calendar.getInstance(AppClock.getTimeZone());
            }
            // The clone keeps the template's time unchanged, so concurrent instances do not
            // overwrite each other's instant through it.
            calendar = (Calendar)Datetime.defaultCalendar.clone();
        }
        // Resetting the time here discards any fields a previous caller left set on a reused
        // zoneCalendar.
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * Every instance hashes to one fixed value. That stays consistent with equals, which compares
     * by instant, and with setters that change the instant while the object sits in a hash
     * collection.
     */
    @Override
    public int hashCode() {
        return 56544321;
    }

    /**
     * Delegates through plusFields, so weeks * 7 calendar days are added to a clone.
     */
    public Datetime plusWeeks(int weeks) {
        return plusFields(0, 0, 0, weeks * 7, 0, 0);
    }

    /**
     * Same value as getMillis.
     */
    public long getEpochMillis() {
        return millis;
    }

    public Datetime plusYears(int years)
    {
        return plusFields(0, 0, 0, 0, 0, years);
    }

    /**
     * With truncateAtDay, it returns local midnight of this instant's day, using truncateToDay's
     * DST rule, on a calendar copy; this instance is not changed. Otherwise it returns the raw
     * millis.
     */
    public long getMillisTruncated(boolean truncateAtDay) {
        if (truncateAtDay) {
            Calendar calendar = getCalendar();
            truncateToDay(calendar);
            return calendar.getTimeInMillis();
        }
        return millis;
    }
    /**
     * Works on a clone. Minutes above 30 go to the next hour's :00, and any other minute becomes
     * :30. Examples: 10:45 becomes 11:00, 10:30 stays 10:30, and 10:00 becomes 10:30. At 23:45,
     * hour 24 rolls to 00:00 of the next day. Milliseconds are not cleared.
     */
    public Datetime roundUpToHalfHour() {
        Datetime roundUpTime = this.clone();
        if (roundUpTime.getMinute() > 30) {
            roundUpTime.setHour(roundUpTime.getHourOfDay() + 1);
            roundUpTime.setMinute(0);
        } else {
            roundUpTime.setMinute(30);
        }
        roundUpTime.setSecond(0);

        return roundUpTime;
    }

    public java.util.Date toDate() {
        return new Date(millis);
    }

    /**
     * Compact 24-hour time such as 093005, in this instance's zone.
     */
    public String formatCompactTime() {
        return format(ThreadLocalSimpleDateFormat.getDefaultFormat("HHmmss"));
    }

    /**
     * Same as setTimeMillis but chainable; the zone is kept.
     */
    public Datetime withTimeMillis(long millis)
    {
        setTimeMillis(millis);
        return this;
    }

    /**
     * Returns zoneCalendar's zone when set, else AppClock's zone, which is also the zone format
     * falls back to.
     */
    public TimeZone getTimeZone() {
        if (zoneCalendar != null)
        {
            return zoneCalendar.getTimeZone();
        }
        else
        {
            return AppClock.getTimeZone();
        }
    }

    /**
     *
     * @param datetime 기준 Datetime
     * @return this for chain
     */
    public Datetime withMillisOf(Datetime datetime) {
        // Copies only the instant. This instance keeps its own zone, so its fields may read
        // differently from the source's.
        setTimeMillis(datetime.getMillis());
        return this;
    }

    public long getMillis()
    {
        return millis;
    }

    /**
     * Stores the reference without copying and without clearing the caches. The next getCalendar
     * resets its time to millis.
     */
    public void setCalendar(Calendar calendar) {
        this.zoneCalendar = calendar;
    }

    public boolean isAfterNow()
    {
        return compare(new Datetime(), false) > 0;
    }

    public int getDayOfMonth() {
        if (dayOfMonth == UNSET)
        {
            dayOfMonth = getCalendar().get(Calendar.DAY_OF_MONTH);
        }
        return dayOfMonth;
    }

    public String toDisplayString()
    {
        return this.toString();
    }

    @Override
    public String toString()
    {
        // Same pattern as the default string constructor, so toString output parses back to the
        // same second.
        return format(ThreadLocalSimpleDateFormat.getDefaultFormat("yyyy-MM-dd HH:mm:ss"));
    }

    public String toString(String format)
    {
        // The pattern is given by the caller and uses the legacy locale. The zone still follows
        // this instance through format.
        return format(ThreadLocalSimpleDateFormat.getCachedFormat(format, currentLocale(), AppClock.getTimeZone()));
    }

    /**
     * @param year 4자리 연도
     * @param month 1~12 월
     * @param day 1~31 일
     * @return this for chain
     */
    @Deprecated(since = "잘못된 로직")
    public Datetime setYearMonthDay(int year, int month, int day)
    {
        // month is one-based here and converted with month - 1. The caches are set directly from
        // the arguments, not read back from the calendar.
        Calendar cal = getCalendar();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month-1);
        cal.set(Calendar.DAY_OF_MONTH, day);
        setTimeMillis(cal.getTimeInMillis());

        this.year = year;
        this.month = month - 1;
        this.dayOfMonth = day;

        return this;
    }

    public int signedDaysUntil(Datetime other) {
        // Signed count of whole 24-hour periods, truncated toward zero. Example: minus 36 hours
        // gives -1.
        return (int) ((other.getMillis() - this.millis) / MILLIS_PER_DAY);
    }


    /**
     *
     * @param datetime 날짜만 참조
     * @return this for chain
     */
    public Datetime setDateFrom(Datetime datetime)
    {
        // Reads this instance's hour, minute and second before jumping to the other instant. The
        // argument's date is then read in this instance's zone, and its millisecond is kept.
        Calendar thisCalendar = getCalendar();

        int hour = thisCalendar.get(Calendar.HOUR_OF_DAY);
        int min = thisCalendar.get(Calendar.MINUTE);
        int sec = thisCalendar.get(Calendar.SECOND);

        Calendar cal = (Calendar)thisCalendar.clone();
        cal.setTimeInMillis(datetime.getMillis());
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, min);
        cal.set(Calendar.SECOND, sec);

        setTimeMillis(cal.getTimeInMillis());
        this.hour = hour;
        this.minute = min;
        this.second = sec;

        return this;
    }

    public boolean isAfter(Datetime date) {
        return compare(date, false) > 0;
    }

    /**
     * ISO numbering: Monday is 1 and Sunday is 7.
     */
    public int getIsoDayOfWeek() {
        int day = getDayOfWeek();
        if (day == Calendar.SUNDAY) {
            return 7;
        } else {
            return day - 1;
        }
    }

    public String formatCompactHourMinute()
    {
        return format(ThreadLocalSimpleDateFormat.getDefaultFormat("HHmm"));
    }

    public boolean isAfter(Datetime date, boolean dateOnly)
    {
        return compare(date, dateOnly) > 0;
    }

    public String formatWeekdaySuffix() {

        return this.format(ThreadLocalSimpleDateFormat.getCachedFormat(" E", currentLocale(), AppClock.getTimeZone()));

    }

    public String formatMonthDayDot()
    {
        // Two-digit month and day with a dot, in this instance's zone.
        return format(ThreadLocalSimpleDateFormat.getDefaultFormat("MM.dd"));
    }

    /**
     * Lenient set, then the actual day is read back into the cache. Example: 31 in a 30-day month
     * lands on the 1st of the next month, and 1 is cached.
     */
    public Datetime setDayOfMonth(int date)
    {
        Calendar cal = getCalendar();
        cal.set(Calendar.DATE, date);
        setTimeMillis(cal.getTimeInMillis());
        this.dayOfMonth = cal.get(Calendar.DATE);

        return this;
    }

    public String formatWeekdaySuffix(Context context) {

        return this.format(ThreadLocalSimpleDateFormat.getCachedFormat(" E", localeOf(context), AppClock.getTimeZone()));

    }

    /**
     * ex) "2018.02.22(목)"
     */
    public String formatDotWithWeekday() {
        return format(ThreadLocalSimpleDateFormat.getCachedFormat("yyyy.MM.dd(E)", currentLocale(), AppClock.getTimeZone()));
    }

    public boolean isAfterNow(boolean dateOnly)
    {
        return compare(new Datetime(), dateOnly) > 0;
    }

    /**
     * Moves within the Sunday-to-Saturday week of Calendar numbering, whatever firstDayOfWeek is
     * set. Example: from Wednesday (4), Sunday (1) is -3 days and Saturday (7) is +3.
     */
    public Datetime setDayOfWeek(int dayOfWeek) {
        Calendar cal = getCalendar();
        int delta = dayOfWeek - cal.get(Calendar.DAY_OF_WEEK);
        cal.add(Calendar.DATE, delta);
        setTimeMillis(cal.getTimeInMillis());
        this.dayOfWeek = dayOfWeek;

        return this;
    }

    public boolean isNotBeforeNow()
    {
        return compare(new Datetime(), false) >= 0;
    }

    /**
     * Which occurrence of its weekday this day is in the month: days 1 to 7 give 1, and days 8 to
     * 14 give 2.
     */
    public int getDayOfWeekInMonth() {
        return getCalendar().get(Calendar.DAY_OF_WEEK_IN_MONTH);
    }

    /**
     * ex) "2018.02.22(목) 오후 08:12"
     */
    public String formatDotWithTime() {
        return format(ThreadLocalSimpleDateFormat.getCachedFormat("yyyy.MM.dd(E) a hh:mm", currentLocale(), AppClock.getTimeZone()));
    }

    /**
     * Moves within a Monday-to-Sunday week. Example: from Sunday (7) to Monday (1) is -6 days, and
     * the time of day is kept.
     */
    public Datetime moveToIsoDayOfWeek(int isoDayOfWeek) {
        return this.addDays(isoDayOfWeek - this.getIsoDayOfWeek());
    }

    public boolean isNotBefore(Datetime date) {
        return compare(date, false) >= 0;
    }

    /**
     * ex) "2018.2.8.(목)"
     */
    public String formatDotWeekdayShort() {
        return format(ThreadLocalSimpleDateFormat.getCachedFormat("yyyy.M.d.(E)", currentLocale(), AppClock.getTimeZone()));
    }

    /**
     * Sets the occurrence index while the calendar keeps its weekday. The dayOfWeek cache is left
     * cleared, not re-seeded.
     */
    public Datetime setDayOfWeekInMonth(int day)
    {
        Calendar cal = getCalendar();
        cal.set(Calendar.DAY_OF_WEEK_IN_MONTH, day);
        setTimeMillis(cal.getTimeInMillis());

        return this;
    }

    /**
     * ex) "2018.2.11.(일) 오후 9:12"
     */
    public String formatDotWithTime12() {
        return format(ThreadLocalSimpleDateFormat.getCachedFormat("yyyy.M.d.(E) a h:mm", currentLocale(), AppClock.getTimeZone()));
    }

    public boolean isNotBefore(Datetime date, boolean stripTime) {
        return compare(date, stripTime) >= 0;
    }

    /**
     * ex) "오후 08:12"
     */
    public String formatTime12Ampm() {
        return format(ThreadLocalSimpleDateFormat.getCachedFormat("a hh:mm", currentLocale(), AppClock.getTimeZone()));
    }

    /**
     * Lenient: hour 24 becomes 00:00 of the next day, but the cache stores the value as given.
     */
    public Datetime setHour(int hour)
    {
        Calendar cal = getCalendar();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        setTimeMillis(cal.getTimeInMillis());
        this.hour = hour;

        return this;
    }

    /**
     * Forces a fresh read of the day into the cache, bypassing any cached value.
     */
    public int refreshDayOfMonth() {
        dayOfMonth = getCalendar().get(Calendar.DAY_OF_MONTH);
        return dayOfMonth;
    }

    public String formatYear() {
        return format(ThreadLocalSimpleDateFormat.getDefaultFormat("yyyy"));
    }

    /**
     * Lenient: minute 60 rolls into the next hour, but the cache stores the value as given.
     */
    public Datetime setMinute(int minute)
    {
        Calendar cal = getCalendar();
        cal.set(Calendar.MINUTE, minute);
        setTimeMillis(cal.getTimeInMillis());
        this.minute = minute;

        return this;
    }

    public String formatDotDate() {
        return this.format(ThreadLocalSimpleDateFormat.getDefaultFormat("yyyy.MM.dd"));
    }

    public String formatYearMonth() {
        return format(ThreadLocalSimpleDateFormat.getDefaultFormat("yyyy.MM"));
    }

    /**
     * Lenient, with the real month read back into the cache. Example: month 12 becomes 0 (January)
     * of the next year.
     */
    public Datetime setMonth(int month)
    {
        Calendar cal = getCalendar();
        cal.set(Calendar.MONTH, month);
        setTimeMillis(cal.getTimeInMillis());
        this.month = cal.get(Calendar.MONTH);

        return this;
    }

    public boolean isNotBeforeNow(boolean stripTime) {
        return compare(new Datetime(), stripTime) >= 0;
    }

    public String formatMonthDayDotAlt() {

        return this.format(ThreadLocalSimpleDateFormat.getDefaultFormat("MM.dd"));

    }

    @Deprecated
    public String getWeekDayLabel() {
        return Week.getWeekDay(getCalendar());
    }

    /**
     * Lenient: second 60 rolls into the next minute, but the cache stores the value as given.
     */
    public Datetime setSecond(int second) {
        Calendar cal = getCalendar();
        cal.set(Calendar.SECOND, second);
        setTimeMillis(cal.getTimeInMillis());
        this.second = second;

        return this;
    }

    /**
     * Compares only hour and minute within the day. An equal hour and minute gives false.
     */
    public boolean isAfterTime(int hour, int minute) {
        if (getHourOfDay() > hour) return true;
        return getHourOfDay() == hour && getMinute() > minute;
    }

    public String formatShortMonthDay() {
        return format(ThreadLocalSimpleDateFormat.getDefaultFormat("M.d"));
    }

    /**
     * The weekday name comes from Week for this instance's calendar.
     */
    public String getWeekDayName() {
        return Week.getWeekDay(getCalendar());
    }

    /**
     *
     * @param datetime 시간만 참조
     * @return this for chain
     */
    public Datetime setTimeFrom(Datetime datetime)
    {
        // Takes the argument's instant, read in this instance's zone, then restores this
        // instance's year, month and day. The hour, minute, second and millisecond come from the
        // argument.
        Calendar orgCal = getCalendar();
        Calendar cal = (Calendar) orgCal.clone();
        cal.setTimeInMillis(datetime.getMillis());
        cal.set(Calendar.YEAR, orgCal.get(Calendar.YEAR));
        cal.set(Calendar.MONTH, orgCal.get(Calendar.MONTH));
        cal.set(Calendar.DATE, orgCal.get(Calendar.DATE));

        setTimeMillis(cal.getTimeInMillis());

        return this;
    }
}
