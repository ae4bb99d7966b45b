/*
 * Turns calendar datetimes and event time spans into display strings that depend on the device
 * language. formatEventDisplay reads an event's original start and end. It returns an empty string
 * for to-dos, anniversaries and single-day all-day events. Otherwise it picks one of three range
 * layouts from the schedule type and the multi-day flag. Each layout is built from the
 * single-value formatters, which branch on language and on the system 24-hour setting, so the same
 * instant can render differently on different devices.
 */
package com.nhn.android.calendar.support.date;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.support.util.LocaleUtils;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.ui.schedule.UIEventResource;

import java.util.Locale;

public class DatetimeFilter {

    /**
     * Indexed by getDayOfWeek() minus one, so day 1 maps to the first entry (Sunday) and day 7 to
     * the last; any value outside 1 to 7 throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] SHORT_WEEKDAY_RES = {R.string.short_sunday, R.string.short_monday, R.string.short_tuesday,
            R.string.short_wednesday, R.string.short_thursday, R.string.short_friday, R.string.short_saturday};

    private static DatetimeRange originRange(UIEventResource eventResource) {
        return new DatetimeRange(eventResource.getOriginStart(), eventResource.getOriginEnd());
    }

    /**
     * English gets the weekday, short month name and day layout; every other language gets a
     * numeric month.day followed by the weekday.
     */
    public static String formatShortDate(Datetime date) {
        if (LocaleUtils.isEnglish()) {
            return formatWeekdayMonthDay(date);
        }
        return date.toString("M.d. E");
    }

    /**
     * The checks run in a fixed order. Undated types come first, then multi-day all-day events
     * (dates only), then multi-day general events (dates and times). Anything left, such as a
     * single-day general event, shows only the start and end times.
     */
    public static String formatEventDisplay(UIEventResource eventResource) {
        if (isUndated(eventResource)) {
            return "";
        }

        DatetimeRange range = originRange(eventResource);
        
        if (isAllDayDays(eventResource)) {
            return formatAllDayRange(range);
        }

        if (isGeneralDays(eventResource)) {
            return formatRangeWithDates(range);
        }

        return formatRange(range);
    }

    private static String formatWeekdayMonthDay(Datetime datetime) {
        return String.format(Locale.getDefault(), "%s. %s %d",
                datetime.toString("EEE"), getShortMonthName(datetime), datetime.getDayOfMonth());
    }

    /**
     * getMonth() is used directly as the array index, so this relies on months counting from 0 and
     * on the resource array holding twelve names.
     */
    private static String getShortMonthName(Datetime datetime) {
        return ResourceUtils.getStringArray(R.array.short_month_names)[datetime.getMonth()];
    }

    public static String formatMonthDay(Datetime datetime) {
        if (LocaleUtils.isKorean()) {
            return datetime.toString("M. d. EEEE");
        }

        if (LocaleUtils.isChinese()) {
            return datetime.toString("M. d. E");
        }

        if (LocaleUtils.isJapanese()) {
            return datetime.toString("M. d. E");
        }

        return formatWeekdayMonthDay(datetime);
    }

    public static String formatMonthYear(Datetime datetime) {
        if (LocaleUtils.isEnglish()) {
            return datetime.toString("MMM yyyy");
        }

        return datetime.toString("yyyy. M");
    }

    /**
     * Meant for whole hours. The 24-hour path is also taken for Japanese whatever the system
     * setting is, and it keeps the minutes. The 12-hour paths show only the hour, with a marker
     * pattern.
     */
    public static String formatTime(Datetime datetime) {

        if (DatetimeUtils.is24HourFormat() || LocaleUtils.isJapanese()) {
            return datetime.toString("H:mm");
        }

        if (LocaleUtils.isKorean()) {
            return datetime.toString("a h시");
        }

        if (LocaleUtils.isChinese()) {
            return datetime.toString("a h时");
        }

        return datetime.toString("h a");
    }


    private static String formatRangeWithDates(DatetimeRange range) {
        return String.format("%s %s - %s %s",
                formatShortDate(range.getStart()), formatClockTime(range.getStart()),
                formatShortDate(range.getEnd()), formatClockTime(range.getEnd()));
    }

    private static String formatAllDayRange(DatetimeRange range) {
        if (LocaleUtils.isEnglish()) {
            return formatWeekdayMonthDay(range.getStart()) + " - " + formatWeekdayMonthDay(range.getEnd());
        }

        return range.formatWith("M.d.E");
    }

    public static String getShortWeekdayName(Datetime datetime) {
        int dayOfWeek = datetime.getDayOfWeek();
        return ResourceUtils.getString(SHORT_WEEKDAY_RES[dayOfWeek - 1]);
    }

    /**
     * Picks the hour-only form when the minute is zero. For example, in English on a 12-hour
     * clock, 14:00 goes through formatTime and gives "2 PM", while 14:30 goes through
     * formatHourMinute and gives "2:30 PM".
     */
    public static String formatClockTime(Datetime datetime) {
        if (datetime.getMinute() == 0) {
            return formatTime(datetime);
        }
        return formatHourMinute(datetime);
    }

    public static String formatRange(DatetimeRange range) {
        return formatClockTime(range.getStart()) + " - " + formatClockTime(range.getEnd());
    }

    /**
     * Unlike formatTime, the system 24-hour setting is checked first for every language, and
     * Japanese reaches H:mm only after the Korean and Chinese checks fail.
     */
    public static String formatHourMinute(Datetime datetime) {
        if (DatetimeUtils.is24HourFormat()) {
            return datetime.toString("H:mm");
        }

        if (LocaleUtils.isKorean()) {
            return datetime.toString("a h:mm");
        }

        if (LocaleUtils.isChinese()) {
            return datetime.toString("a h:mm");
        }

        if (LocaleUtils.isJapanese()) {
            return datetime.toString("H:mm");
        }

        return datetime.toString("h:mm a");
    }

    public static String formatMonthDayShort(Datetime datetime) {
        return datetime.toString("M.d E");
    }

    private static boolean isAllDayOnly(UIEventResource eventResource) {
        return eventResource.getType() == ScheduleType.ALLDAY && !eventResource.isDays();
    }

    private static boolean isAnniversary(UIEventResource eventResource) {
        return eventResource.getType() == ScheduleType.ANNIVERSARY;
    }

    private static boolean isGeneralDays(UIEventResource eventResource) {
        return eventResource.isDays() && eventResource.getType() == ScheduleType.GENERAL;
    }

    private static boolean isAllDayDays(UIEventResource eventResource) {
        return eventResource.isDays() && eventResource.getType() == ScheduleType.ALLDAY;
    }

    private static boolean isTodo(UIEventResource eventResource) {
        return eventResource.getType() == ScheduleType.TODO;
    }

    /**
     * A single-day all-day event is grouped with to-dos and anniversaries here, so
     * formatEventDisplay shows nothing for it.
     */
    private static boolean isUndated(UIEventResource eventResource) {
        return isTodo(eventResource) || isAnniversary(eventResource) || isAllDayOnly(eventResource);
    }

}
