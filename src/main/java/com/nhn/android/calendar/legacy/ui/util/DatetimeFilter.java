/*
 * Turns Datetime values, calendar event resources, hours and weekdays into display strings,
 * choosing patterns with LocaleUtils locale checks and the app's 24-hour setting. getEventTimeText
 * is the main entry point. It first decides whether an event shows any time text at all. It then
 * sorts the event into multi-day all-day, multi-day general, single-day all-day or anything else,
 * and passes its range to the matching formatter. Time text cascades: formatRangeTime calls
 * formatTime for each end, and formatTime uses formatHour for whole hours and formatTimeOfDay
 * otherwise. The only shared state is the constant weekday resource table.
 */
package com.nhn.android.calendar.legacy.ui.util;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nhn.android.calendar.core.common.support.util.LocaleUtils;
import com.nhn.android.calendar.core.datetime.AppDayOfWeek;
import com.nhn.android.calendar.core.datetime.extension.LocalDateExtKt;
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.datetime.DatetimeUtils;
import com.nhn.android.calendar.legacy.model.ui.UIEventResource;
import com.nhn.android.calendar.legacy.ui.R;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Locale;

public class DatetimeFilter {

    /**
     * Short weekday name string ids, Sunday first (index 0) to Saturday (index 6); both weekday
     * lookups below index into this table, so reordering it changes both.
     */
    private static final int[] DEFAULT_WEEKDAY_NAME_IDS = {
            R.string.short_sunday,
            R.string.short_monday,
            R.string.short_tuesday,
            R.string.short_wednesday,
            R.string.short_thursday,
            R.string.short_friday,
            R.string.short_saturday
    };

    /**
     * Pairs the event's display start with its original end, so the range can begin at the
     * displayed day while still ending at the event's real end.
     */
    private static DatetimeRange toDatetimeRange(@NonNull UIEventResource uiEventResource) {
        return new DatetimeRange(uiEventResource.getDisplayStart(), uiEventResource.getOriginalEnd());
    }

    @NonNull
    public static String formatShortDate(@NonNull Datetime datetime) {
        // English locales get the weekday-period-month-name-day form; every other locale gets a
        // numeric month.day with the short weekday.
        if (LocaleUtils.isEnglishLocale()) {
            return formatDateWithMonthName(datetime);
        }

        return datetime.toString("M.d. E");
    }

    @NonNull
    public static String getEventTimeText(@NonNull UIEventResource event, boolean isWeekView) {
        // The hidden check must come first: a single-day all-day event in week view returns ""
        // here instead of reaching the all-day message below.
        if (isTextHidden(event, isWeekView)) {
            return "";
        }

        DatetimeRange datetimeRange = toDatetimeRange(event);
        // Multi-day events are split by type first; a single-day GENERAL event skips both branches
        // and ends up at formatRangeTime, time only, as does any event not matched above.
        if (isMultiDayAllDay(event)) {
            return formatRangeDate(datetimeRange);
        }

        if (isGeneralEvent(event)) {
            return formatRangeWithDates(datetimeRange);
        }

        if (isAllDay(event)) {
            return ResourceUtils.getString(R.string.allday_msg);
        }

        return formatRangeTime(datetimeRange);
    }

    @NonNull
    @VisibleForTesting
    public static String formatDateWithMonthName(@NonNull Datetime datetime) {
        // Builds the weekday abbreviation, a period, the month name from resources, then the day
        // number, e.g. "<EEE>. <month> 5" for the 5th.
        return String.format(Locale.getDefault(), "%s. %s %d", datetime.toString("EEE"), getShortMonthName(datetime), datetime.getDayOfMonth());
    }

    @NonNull
    private static String getShortMonthName(@NonNull Datetime datetime) {
        // The array must have an entry at every index getMonth() can return, otherwise this throws
        // ArrayIndexOutOfBoundsException.
        return ResourceUtils.getStringArray(R.array.short_month_names)[datetime.getMonth()];
    }

    @NonNull
    public static String formatLocalizedDate(@NonNull Datetime datetime) {
        // Korean uses the full weekday name, Chinese and Japanese the short one; all other locales
        // fall back to the month-name form.
        if (LocaleUtils.isKoreanLocale()) {
            return datetime.toString("M. d. EEEE");
        } else if (LocaleUtils.isChineseLocale()) {
            return datetime.toString("M. d. E");
        } else if (LocaleUtils.isJapaneseLocale()) {
            return datetime.toString("M. d. E");
        }

        return formatDateWithMonthName(datetime);
    }

    @NonNull
    public static String formatMonthYear(@NonNull Datetime datetime) {
        // English shows the short month and then the year; other locales show the year, a period,
        // and the numeric month.
        if (LocaleUtils.isEnglishLocale()) {
            return datetime.toString("MMM yyyy");
        }

        return datetime.toString("yyyy. M");
    }

    @NonNull
    public static String formatHourOfDay(int hour) {
        // LocalTime.of throws DateTimeException for an hour outside 0..23, so callers must pass a
        // valid hour of the day.
        LocalTime time = LocalTime.of(hour, 0);

        // 12-hour text is used only when the app is not in 24-hour mode and the locale is not
        // Japanese; Japanese always gets the hourOfDay formatter.
        if (!DatetimeUtils.is24HourFormatForApp() && !LocaleUtils.isJapaneseLocale()) {
            return formatTimeForHour(hour, time);
        }

        return time.format(DateTimeFormatters.hourOfDay);
    }

    @NonNull
    public static String formatHour(@NonNull Datetime datetime) {
        // Same gate as formatHourOfDay. Korean and Chinese put the AM/PM marker first and add an
        // hour suffix, while other locales give e.g. "3 PM".
        if (!DatetimeUtils.is24HourFormatForApp() && !LocaleUtils.isJapaneseLocale()) {
            if (LocaleUtils.isKoreanLocale()) {
                return datetime.toString("a h시");
            } else if (LocaleUtils.isChineseLocale()) {
                return datetime.toString("a h时");
            }

            return datetime.toString("h a");
        }

        // The 24-hour path keeps the minutes, so 15:00 shows as "15:00" rather than just an hour.
        return datetime.toString("H:mm");
    }

    @NonNull
    private static String formatRangeWithDates(@NonNull DatetimeRange datetimeRange) {
        // Yields "<start date> <start time> - <end date> <end time>", each part built by
        // formatShortDate and formatTime.
        return String.format("%s %s - %s %s", formatShortDate(datetimeRange.getStart()),
                formatTime(datetimeRange.getStart()),
                formatShortDate(datetimeRange.getEnd()), formatTime(datetimeRange.getEnd()));
    }

    @NonNull
    private static String formatRangeDate(@NonNull DatetimeRange dtRange) {
        // Non-English output depends on how DatetimeRange.format joins start and end using the
        // "M.d.E" pattern.
        if (LocaleUtils.isEnglishLocale()) {
            return formatDateWithMonthName(dtRange.getStart()) + " - " + formatDateWithMonthName(dtRange.getEnd());
        }

        return dtRange.format("M.d.E");
    }

    @Nullable
    public static String getDayOfWeekName(@NonNull Datetime datetime) {
        // Index is value minus one, so 1 maps to the Sunday entry and 7 to Saturday; a value
        // outside 1..7 throws.
        int isoDayOfWeek = datetime.getDayOfWeek();
        return ResourceUtils.getString(DEFAULT_WEEKDAY_NAME_IDS[isoDayOfWeek - 1]);
    }

    @NonNull
    public static String getDayOfWeekString(@NonNull DayOfWeek dayOfWeek, @NonNull Resources resources) {
        // AppDayOfWeek.sundayStartIndex converts the java.time day into an index for the
        // Sunday-first table; the string comes from the given Resources rather than ResourceUtils.
        return resources.getString(DEFAULT_WEEKDAY_NAME_IDS[AppDayOfWeek.sundayStartIndex(dayOfWeek)]);
    }

    @NonNull
    public static String formatTime(@NonNull Datetime datetime) {
        // Whole hours drop the minutes in 12-hour mode, e.g. 15:00 → "3 PM", whereas 15:30 goes to
        // formatTimeOfDay → "3:30 PM".
        if (datetime.getMinute() == 0) {
            return formatHour(datetime);
        }

        return formatTimeOfDay(datetime);
    }

    @NonNull
    public static String formatRangeTime(@NonNull DatetimeRange datetimeRange) {
        // Each end is formatted on its own, so mixed output such as "3 PM - 4:30 PM" is expected.
        return formatTime(datetimeRange.getStart()) + " - " + formatTime(datetimeRange.getEnd());
    }

    @NonNull
    private static String formatTimeForHour(int hour, LocalTime time) {
        // Hours 6, 12 and 18 use the AM/PM-marker formatters; all other hours use the plain hour
        // formatters for the locale.
        if (hour != 6 && hour != 12 && hour != 18) {
            if (LocaleUtils.isKoreanLocale()) {
                return time.format(DateTimeFormatters.koreanHour);
            } else if (LocaleUtils.isChineseLocale()) {
                return time.format(DateTimeFormatters.chineseHour);
            }

            return time.format(DateTimeFormatters.englishHour);
        }

        if (LocaleUtils.isKoreanLocale()) {
            return time.format(DateTimeFormatters.koreanAmPmHour);
        } else if (LocaleUtils.isChineseLocale()) {
            return time.format(DateTimeFormatters.chineseAmPmHour);
        }

        return time.format(DateTimeFormatters.englishHourAmPm);
    }

    @NonNull
    public static String formatTimeOfDay(@NonNull Datetime datetime) {
        // The 24-hour check comes before the locale checks. Japanese also gets "H:mm" in 12-hour
        // mode, so Japanese output is always 24-hour.
        if (DatetimeUtils.is24HourFormatForApp()) {
            return datetime.toString("H:mm");
        }

        if (LocaleUtils.isKoreanLocale()) {
            return datetime.toString("a h:mm");
        } else if (LocaleUtils.isChineseLocale()) {
            return datetime.toString("a h:mm");
        } else if (LocaleUtils.isJapaneseLocale()) {
            return datetime.toString("H:mm");
        }

        return datetime.toString("h:mm a");
    }

    @NonNull
    public static String formatLocalDate(@NonNull LocalDate localDate) {
        // Uses a fixed pattern with no locale branching, unlike the Datetime formatters above.
        return LocalDateExtKt.formatWithPattern(localDate, "M.d E");
    }

    public static boolean isAllDay(@NonNull UIEventResource event) {
        // True only for a single-day all-day event; multi-day all-day events are handled by
        // isMultiDayAllDay.
        return event.getType() == ScheduleType.ALLDAY && !event.isMultiDay();
    }

    private static boolean isAnniversary(@NonNull UIEventResource event) {
        return event.getType() == ScheduleType.ANNIVERSARY;
    }

    private static boolean isDiary(@NonNull UIEventResource event) {
        return event.getType() == ScheduleType.DIARY;
    }

    private static boolean isGeneralEvent(@NonNull UIEventResource event) {
        return event.isMultiDay() && event.getType() == ScheduleType.GENERAL;
    }

    private static boolean isMultiDayAllDay(@NonNull UIEventResource event) {
        return event.isMultiDay() && event.getType() == ScheduleType.ALLDAY;
    }

    private static boolean isTodo(@NonNull UIEventResource event) {
        return event.getType() == ScheduleType.TODO;
    }

    private static boolean isTextHidden(@NonNull UIEventResource event, boolean isWeekView) {
        return isTodo(event)
                || isAnniversary(event)
                || isDiary(event)
                || (isAllDay(event) && isWeekView);
    }

}
