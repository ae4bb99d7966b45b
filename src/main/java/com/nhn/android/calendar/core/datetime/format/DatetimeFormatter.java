/*
 * Groups pattern strings into a few top-level constants plus nested holders named for calendar
 * views. Each holder is a constant-only singleton with a private constructor, so callers read its
 * fields statically and the INSTANCE objects carry no state. Several patterns repeat across
 * holders and across DatetimeFormat as separate constants, so changing one view's layout means
 * editing only that view's constant.
 */
package com.nhn.android.calendar.core.datetime.format;

import org.jetbrains.annotations.NotNull;

public final class DatetimeFormatter {

    @NotNull
    public static final DatetimeFormatter INSTANCE = new DatetimeFormatter();

    @NotNull
    public static final String DATE_COMPACT = "yyyyMMdd";

    /**
     * Compact date, a space, then the unpadded 12-hour hour with no AM/PM marker, so 14:00 and
     * 02:00 both end in " 2".
     */
    @NotNull
    public static final String DATE_COMPACT_HOUR = "yyyyMMdd h";

    /**
     * Marker before the hour, so 14:00 gives "PM 2" in an English locale.
     */
    @NotNull
    public static final String AMPM_HOUR = "a h";

    @NotNull
    public static final String TIME_24H_HM = "H:mm";

    private DatetimeFormatter() {
    }

    public static final class HabitMonthView {
        @NotNull
        public static final HabitMonthView INSTANCE = new HabitMonthView();

        @NotNull
        public static final String MONTH_ABBR_YEAR = "MMM yyyy";

        /**
         * Unpadded month with a trailing dot, unlike MonthView.YEAR_MONTH_SPACED, which has a
         * space after the year's dot and no trailing dot.
         */
        @NotNull
        public static final String YEAR_MONTH_DOT = "yyyy.M.";

        private HabitMonthView() {
        }
    }

    public static final class MonthView {
        @NotNull
        public static final MonthView INSTANCE = new MonthView();

        @NotNull
        public static final String MONTH_DAY = "M.d";

        /**
         * Same value as HabitMonthView.MONTH_ABBR_YEAR.
         */
        @NotNull
        public static final String MONTH_ABBR_YEAR = "MMM yyyy";

        @NotNull
        public static final String WEEKDAY_NARROW = "EEEEE";

        @NotNull
        public static final String WEEKDAY_SHORT = "E";

        @NotNull
        public static final String YEAR_MONTH_SPACED = "yyyy. M";

        private MonthView() {
        }
    }

    public static final class WeekView {
        @NotNull
        public static final WeekView INSTANCE = new WeekView();

        @NotNull
        public static final String MONTH_DAY = "M.d";

        @NotNull
        public static final String DAY_OF_MONTH = "d";

        @NotNull
        public static final String WEEKDAY_SHORT = "E";

        @NotNull
        public static final String YEAR_MONTH = "yyyy. M";

        @NotNull
        public static final String TIME_24H_HM = "H:mm";

        @NotNull
        public static final String TIME_AMPM_HM = "a h:mm";

        /**
         * TIME_AMPM_HM_ALT and TIME_AMPM_HM_ALT2 repeat TIME_AMPM_HM exactly.
         */
        @NotNull
        public static final String TIME_AMPM_HM_ALT = "a h:mm";

        @NotNull
        public static final String TIME_AMPM_HM_ALT2 = "a h:mm";

        /**
         * Marker after the time, so 21:05 gives "9:05 PM" in an English locale, the reverse of
         * TIME_AMPM_HM.
         */
        @NotNull
        public static final String TIME_12H_AMPM_SUFFIX = "h:mm a";

        private WeekView() {
        }
    }

    public static final class DayTimeView {
        @NotNull
        public static final DayTimeView INSTANCE = new DayTimeView();

        @NotNull
        public static final String TIME_24H_HM = "H:mm";

        @NotNull
        public static final String AMPM_HOUR = "a h";

        /**
         * The Korean and Chinese hour suffixes here are non-ASCII, so formatters emit them as
         * literal text after the hour.
         */
        @NotNull
        public static final String AMPM_HOUR_KO = "a h시";

        @NotNull
        public static final String AMPM_HOUR_ZH = "a h时";

        /**
         * No minutes: 14:30 shows only the hour and the marker.
         */
        @NotNull
        public static final String HOUR_AMPM = "h a";

        @NotNull
        public static final String MONTH_DAY = "M.d";

        @NotNull
        public static final String MONTH_DAY_FULL_WEEKDAY = "M.d. EEEE";

        private DayTimeView() {
        }
    }

    public static final class DayView {
        @NotNull
        public static final DayView INSTANCE = new DayView();

        /**
         * EEEE gives the full weekday name, while MONTH_DAY_WEEKDAY_SPACED below uses the short
         * one.
         */
        @NotNull
        public static final String MONTH_DAY_FULL_WEEKDAY_SPACED = "M. d. EEEE";

        @NotNull
        public static final String MONTH_DAY_WEEKDAY_SPACED = "M. d. E";

        /**
         * Same string as MONTH_DAY_WEEKDAY_SPACED.
         */
        @NotNull
        public static final String MONTH_DAY_WEEKDAY_SPACED_ALT = "M. d. E";

        @NotNull
        public static final String MONTH_DAY_WEEKDAY_DOT_SPACED = "M.d. E";

        @NotNull
        public static final String DAY_WEEKDAY_DOT = "d. E";

        @NotNull
        public static final String MONTH_DAY = "M.d";

        @NotNull
        public static final String MONTH_DAY_WEEKDAY_COMPACT = "M.d.E";

        /**
         * Dot-joined month, day and short weekday, followed by the 12-hour time with its marker.
         */
        @NotNull
        public static final String MONTH_DAY_WEEKDAY_TIME = "M.d.E a h:mm";

        @NotNull
        public static final String TIME_AMPM_HM = "a h:mm";

        @NotNull
        public static final String TIME_24H_HM = "H:mm";

        /**
         * HH pads hours below 10, so 9:05 shows as 09:05, unlike TIME_24H_HM.
         */
        @NotNull
        public static final String TIME_24H_PADDED = "HH:mm";

        private DayView() {
        }
    }

    public static final class WidgetView {
        @NotNull
        public static final WidgetView INSTANCE = new WidgetView();

        @NotNull
        public static final String MONTH_DAY_WEEKDAY = "M.d E";

        /**
         * Same string as DayView.DAY_WEEKDAY_DOT.
         */
        @NotNull
        public static final String DAY_WEEKDAY_DOT = "d. E";

        @NotNull
        public static final String MONTH_DAY_WEEKDAY_DOT = "M.d. E";

        /**
         * Same string as MONTH_DAY_WEEKDAY.
         */
        @NotNull
        public static final String MONTH_DAY_WEEKDAY_ALT = "M.d E";

        private WidgetView() {
        }
    }
}
