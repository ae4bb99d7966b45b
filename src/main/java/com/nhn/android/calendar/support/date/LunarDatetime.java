/*
 * Represents a lunar date and time as six integers plus a leap-month flag, and renders it in many
 * fixed or resource-based text layouts. Validation and conversion to a solar Datetime are
 * delegated to LunarDatetimeFactory. The string constructor parses through it, and addYears and
 * addYearsChecked reparse after changing the year. Instances can be changed through setDay, the
 * day-boundary setters and the year adders.
 */
package com.nhn.android.calendar.support.date;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.exception.CalendarException;
import com.nhn.android.calendar.support.util.ResourceUtils;

import java.text.MessageFormat;

public class LunarDatetime {

    /**
     * Index 0 is the year, 1 the month, 2 the day, 3 the hour, 4 the minute and 5 the second;
     * every formatter and getter reads this layout.
     */
    private final int[] parts;
    private boolean leap;

    public LunarDatetime(String str) {
        this(str, false);
    }

    /**
     * Builds one label for each of the seven consecutive days starting at firstDay; each label
     * prefers an annual event name over the lunar date, through DatetimeUtils.getDateLabel.
     */
    public static String[] weekLabels(Datetime firstDay) {
        final int DAYS_IN_WEEK = 7;
        String[] weekdays = new String[DAYS_IN_WEEK];
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            weekdays[i] = DatetimeUtils.getDateLabel(firstDay.plusDays(i));
        }

        return weekdays;
    }

    private String formatDateTime() {
        return String.format("%04d-%02d-%02d %02d:%02d:%02d",
                parts[0],
                parts[1],
                parts[2],
                parts[3],
                parts[4],
                parts[5]);
    }

    private String formatYmdCompact() {
        return String.format("%04d%02d%02d",
                parts[0],
                parts[1],
                parts[2]);
    }

    private String formatIsoDate() {
        return String.format("%04d-%02d-%02d",
                parts[0],
                parts[1],
                parts[2]);
    }

    private String formatDottedYmd() {
        return String.format("%04d.%02d.%02d",
                parts[0],
                parts[1],
                parts[2]);
    }

    private String formatMonthDayText() {
        return String.format(ResourceUtils.getString(R.string.lunar_month_day),
                parts[1],
                parts[2]);
    }

    /**
     * Uses MessageFormat rather than String.format, so the resource must use {0} for the month and
     * {1} for the day.
     */
    private String formatMonthDayWith(int resId) {
        String format = ResourceUtils.getString(resId);
        return MessageFormat.format(format, parts[1], parts[2]);
    }

    private String formatMonthDayDash() {
        return String.format("%02d-%02d",
                parts[1],
                parts[2]);
    }

    /**
     * Space-padded to width two: month 3, day 5 gives " 3. 5". formatMonthDayPadded instead
     * zero-pads after a leading space, giving " 03.05".
     */
    private String formatMonthDayPlain() {
        return String.format("%2d.%2d",
                parts[1],
                parts[2]);
    }

    private String formatMonthDayPadded() {
        return String.format(" %02d.%02d",
                parts[1],
                parts[2]);
    }

    private String formatLunarMonthDay() {
        return String.format(ResourceUtils.getString(R.string.lunar) + " %02d.%02d",
                parts[1],
                parts[2]);
    }

    /**
     * Equal when the leap flags match and the six-field text matches; the other side's toString
     * produces the same layout as formatDateTime.
     */
    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }

        if (this.getClass().equals(other.getClass())) {
            LunarDatetime that = (LunarDatetime) other;
            return this.leap == that.isLeap() && this.formatDateTime().equals(that.toString());
        }

        return false;
    }

    public String formatCompactDate() {
        return formatYmdCompact();
    }

    public int getDay() {
        return parts[2];
    }

    public String formatDottedDate() {
        return formatDottedYmd();
    }

    public int getHour() {
        return parts[3];
    }

    /**
     * Leap dates get the bracket resource before the dotted date; other dates get a single leading
     * space in its place.
     */
    public String formatLeafDateString() {
        return isLeap()
                ? ResourceUtils.getString(R.string.leaf_bracket) + " " + formatDottedYmd()
                : " " + formatDottedYmd();
    }

    public String formatLeafSimpleLabel() {
        return isLeap()
                ? ResourceUtils.getFormattedString(R.string.leaf_simple_bracket, formatMonthDayPlain())
                : formatMonthDayPlain();
    }

    public String formatLeafLabel() {
        return isLeap()
                ? formatMonthDayPlain() + ResourceUtils.getString(R.string.leaf_bracket)
                : formatMonthDayPlain();
    }

    public String formatLunarLeafLabel() {
        return isLeap()
                ? ResourceUtils.getString(R.string.lunar)
                + ResourceUtils.getString(R.string.leaf_bracket)
                + formatMonthDayPadded()
                : formatLunarMonthDay();
    }

    public String formatLeapPrefixed() {
        return (isLeap()
                ? ResourceUtils.getString(R.string.leap_short)
                : ResourceUtils.getString(R.string.lunar))
                + " " + formatDottedYmd();
    }

    public String formatLunarLabel() {
        return formatLunarMonthDay();
    }

    public String formatMonthDashDay() {
        return formatMonthDayDash();
    }

    public String getMonthDayValue() {
        return formatMonthDayText();
    }

    @Override
    public String toString() {
        return formatDateTime();
    }

    public boolean isLeapMonth() {
        return leap;
    }

    public String formatMonthDayWithResource(int resId) {
        return formatMonthDayWith(resId).toString();
    }

    public String formatLunarWithResource(int resId) {
        return ResourceUtils.getString(R.string.lunar) + " " + formatMonthDayWith(resId);
    }

    public int getMinute() {
        return parts[4];
    }

    public int getMonth() {
        return parts[1];
    }

    public int getSecond() {
        return parts[5];
    }

    public String formatDate() {
        return formatIsoDate();
    }

    public String formatMonthDayLeafSuffix() {
        return formatMonthDayText() + (isLeapMonth() ? " " + ResourceUtils.getString(R.string.leaf_bracket) : "");
    }

    public int getYear() {
        return parts[0];
    }

    /**
     * Adds the years, then reparses with this instance's leap flag to check the date. On failure
     * without retry, the year is restored and the exception rethrown. With retry, the day is
     * lowered by one and parsed again; if that also fails, the exception escapes with both year
     * and day already changed. Example: day 30 becomes day 29 when the retry parse succeeds.
     */
    public LunarDatetime addYears(int years, boolean isRetry) throws CalendarException {
        parts[0] += years;
        try {
            LunarDatetimeFactory.parse(formatDateTime(), this.leap);
        } catch (CalendarException e) {
            if (isRetry) {
                parts[2]--;
                LunarDatetimeFactory.parse(formatDateTime(), this.leap);
            } else {
                parts[0] -= years;
                throw e;
            }
        }

        return this;
    }

    /**
     * Same flow as addYears, but validation uses the leapYear argument instead of the stored flag,
     * and the stored flag is not updated.
     */
    public LunarDatetime addYearsChecked(int years, boolean isRetry, boolean leapYear) throws CalendarException {
        parts[0] += years;
        try {
            LunarDatetimeFactory.parse(formatDateTime(), leapYear);
        } catch (CalendarException e) {
            if (isRetry) {
                parts[2]--;
                LunarDatetimeFactory.parse(formatDateTime(), leapYear);
            } else {
                parts[0] -= years;
                throw e;
            }
        }

        return this;
    }

    public boolean isLeap() {
        return leap;
    }

    public void setDay(int day) {
        parts[2] = day;
    }

    public Datetime toDatetime() {
        return LunarDatetimeFactory.toSolarDatetime(this);
    }

    /**
     * Changes the time fields in place without reparsing and returns this.
     */
    public LunarDatetime setEndOfDay() {
        parts[3] = 23;
        parts[4] = 59;
        parts[5] = 59;

        return this;
    }

    public LunarDatetime setStartOfDay() {
        parts[3] = 0;
        parts[4] = 0;
        parts[5] = 0;

        return this;
    }

    /**
     * The leap flag is passed to LunarDatetimeFactory.parse, and any CalendarException from
     * parsing propagates to the caller.
     */
    public LunarDatetime(String str, boolean leap) {
        this.leap = leap;
        this.parts = LunarDatetimeFactory.parse(str, leap);
    }

    /**
     * Fields are stored as given, with the time at midnight; unlike the string constructor,
     * nothing is checked through LunarDatetimeFactory.
     */
    public LunarDatetime(int year, int month, int day, boolean leap) {
        this.leap = leap;
        this.parts = new int[]{year, month, day, 0, 0, 0};
    }

}
