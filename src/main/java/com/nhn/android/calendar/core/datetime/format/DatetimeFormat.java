/*
 * Collects date and time pattern strings as shared constants, so formatting code names a layout
 * instead of spelling it out. The patterns use the standard letters: y year, M month, d day, E
 * weekday, a the AM/PM marker, h 12-hour and H 24-hour hours, m minutes, s seconds. Doubling a
 * number letter zero-pads it, so month 3, day 5 gives "03.05" under "MM.dd" and "3.5" under "M.d".
 * The strings take effect only once they are handed to a formatter with a locale, which decides
 * the weekday and marker text.
 */
package com.nhn.android.calendar.core.datetime.format;

import org.jetbrains.annotations.NotNull;

public final class DatetimeFormat {

    @NotNull
    public static final DatetimeFormat INSTANCE = new DatetimeFormat();

    /**
     * The newline splits the output over two lines, marker above hour; 시 is not an ASCII letter,
     * so formatters copy it literally, whereas any added ASCII letter would need quotes.
     */
    @NotNull
    public static final String AMPM_HOUR_KO_NEWLINE = "a\nh시";

    @NotNull
    public static final String AMPM_HOUR_ZH_NEWLINE = "a\nh时";

    /**
     * EEEE asks for the full weekday name, where a single E gives the short form.
     */
    @NotNull
    public static final String MONTH_DAY_FULL_WEEKDAY = "MM.dd. EEEE";

    @NotNull
    public static final String MONTH_DAY_WEEKDAY_COMPACT = "M.d.E";

    @NotNull
    public static final String MONTH_DAY_DOTTED_SHORT = "M.d";

    /**
     * Same string as MONTH_DAY_PADDED; they are separate constants, so editing one leaves the
     * other unchanged.
     */
    @NotNull
    public static final String MONTH_DAY_DOTTED = "MM.dd";

    @NotNull
    public static final String MONTH_DAY_PADDED = "MM.dd";

    /**
     * Ends with a space after the final dot, and that space appears in every formatted result.
     */
    @NotNull
    public static final String MONTH_DAY_DOT_SPACED = "MM. dd. ";

    @NotNull
    public static final String MONTH_DAY_WEEKDAY_PAREN_SPACED = "M.d (E)";

    @NotNull
    public static final String MONTH_DAY_WEEKDAY_PAREN = "M.d(E)";

    /**
     * Short date followed by a 12-hour time, so 21:05 ends in "PM 9:05" in an English locale, with
     * the minute always two digits.
     */
    @NotNull
    public static final String MONTH_DAY_WEEKDAY_PAREN_AMPM = "M.d(E) a h:mm";

    @NotNull
    public static final String MONTH_DAY_PADDED_WEEKDAY_DOT = "MM.dd. E";

    @NotNull
    public static final String MONTH_DAY_WEEKDAY_DOT = "M.d. E";

    @NotNull
    public static final String DATE_DOTTED = "yyyy.MM.dd";

    /**
     * Identical to DATE_DOTTED.
     */
    @NotNull
    public static final String DATE_DOTTED_PADDED = "yyyy.MM.dd";

    @NotNull
    public static final String DATE_DOTTED_SHORT = "yyyy.M.d";

    @NotNull
    public static final String DATE_WEEKDAY_PADDED = "yyyy.MM.dd(E)";

    /**
     * MMM yields the abbreviated month name, so the month reads as a word rather than digits.
     */
    @NotNull
    public static final String DATE_ABBR_MONTH_YEAR = "MMM d, yyyy";

    /**
     * Two-digit year, unpadded month and padded day: month 3, day 5 ends in ".3.05".
     */
    @NotNull
    public static final String DATE_SHORT_YEAR = "yy.M.dd";

    @NotNull
    public static final String DATE_SHORT_YEAR_NARROW = "yy.M.d";

    @NotNull
    public static final String DATE_FULL_WEEKDAY_DOTTED = "yyyy.MM.dd. EEEE";

    /**
     * Korean unit suffixes follow padded numbers, so month 3, day 5 gives "03월 05일".
     */
    @NotNull
    public static final String MONTH_DAY_KO_PADDED = "MM월 dd일";

    @NotNull
    public static final String MONTH_DAY_KO_DOT = "M. d.";

    @NotNull
    public static final String MONTH_DAY_KO = "M월 d일";

    @NotNull
    public static final String MONTH_DAY_WEEKDAY_KO = "M월 d일 E";

    @NotNull
    public static final String DAY_KO = "d일";

    @NotNull
    public static final String DAY_WEEKDAY_KO = "d일 E";

    @NotNull
    public static final String MONTH_DAY_ZH_PADDED = "MM月 dd日";

    @NotNull
    public static final String MONTH_ZH = "M月";

    @NotNull
    public static final String MONTH_KO = "M월";

    @NotNull
    public static final String MONTH_DAY_ZH = "M月 d日";

    @NotNull
    public static final String DAY_ZH = "d日";

    @NotNull
    public static final String DAY_WEEKDAY_ZH = "d日 E";

    /**
     * Same value as MONTH_DAY_ZH_PADDED; the _ALT constants below likewise repeat the earlier
     * Chinese patterns exactly.
     */
    @NotNull
    public static final String MONTH_DAY_ZH_PADDED_ALT = "MM月 dd日";

    /**
     * The ISO-8601 calendar date layout, dash-separated and zero-padded.
     */
    @NotNull
    public static final String DATE_ISO = "yyyy-MM-dd";

    @NotNull
    public static final String MONTH_ZH_ALT = "M月";

    @NotNull
    public static final String MONTH_DAY_ZH_ALT = "M月 d日";

    @NotNull
    public static final String DAY_ZH_ALT = "d日";

    @NotNull
    public static final String DAY_WEEKDAY_ZH_ALT = "d日 E";

    /**
     * The quoted 'T' is a literal letter between the compact date and six time digits with no
     * separators, so 14:05:09 becomes T140509.
     */
    @NotNull
    public static final String DATETIME_COMPACT_T = "yyyyMMdd'T'HHmmss";

    /**
     * The quoted Z is only text and does not convert the time, so the formatter must already use
     * UTC for the suffix to hold.
     */
    @NotNull
    public static final String DATETIME_COMPACT_UTC = "yyyyMMdd'T'HHmmss'Z'";

    @NotNull
    public static final String DATETIME_ISO_UTC = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    @NotNull
    public static final String DATETIME_ISO_SECONDS = "yyyy-MM-dd HH:mm:ss";

    @NotNull
    public static final String DATETIME_COMPACT_SECONDS = "yyyyMMdd HH:mm:ss";

    @NotNull
    public static final String DATETIME_DOTTED_24H = "yyyy.MM.dd HH:mm";

    @NotNull
    public static final String DATETIME_WEEKDAY_24H_SPACED = "yyyy. M. d. E HH:mm";

    @NotNull
    public static final String DATETIME_WEEKDAY_AMPM_SPACED = "yyyy. M. d. E a h:mm";

    @NotNull
    public static final String DATE_WEEKDAY_PAREN = "yyyy.M.d.(E)";

    @NotNull
    public static final String DATE_WEEKDAY_PAREN_ALT = "yyyy.M.d (E)";

    /**
     * Same string as DATE_WEEKDAY_PAREN_ALT; DATE_WEEKDAY_PAREN differs by a dot instead of a
     * space before the parenthesis.
     */
    @NotNull
    public static final String DATE_WEEKDAY_PAREN_SPACED = "yyyy.M.d (E)";

    @NotNull
    public static final String DATETIME_WEEKDAY_AMPM_PAREN = "yyyy.M.d (E) a h:mm";

    @NotNull
    public static final String DAY_WEEKDAY = "d E";

    @NotNull
    public static final String DAY_OF_MONTH = "d";

    @NotNull
    public static final String DAY_DOT = "d.";

    @NotNull
    public static final String WEEKDAY_PAREN = "(E)";

    @NotNull
    public static final String WEEKDAY_SHORT = "E";

    @NotNull
    public static final String WEEKDAY_FULL = "EEEE";

    @NotNull
    public static final String WEEKDAY_MONTH_DAY = "E. M. d";

    @NotNull
    public static final String DATE_US_WEEKDAY = "M.d.yyyy (E)";

    @NotNull
    public static final String DATE_WEEKDAY_DOTTED = "yyyy.M.d. E";

    @NotNull
    public static final String DATE_WEEKDAY_SPACED = "yyyy. M. d. E";

    @NotNull
    public static final String DATETIME_WEEKDAY_AMPM = "yyyy.M.d.(E) a h:mm";

    /**
     * hh pads the 12-hour value, so 21:05 shows as "09:05" after the marker.
     */
    @NotNull
    public static final String DATETIME_WEEKDAY_AMPM_12H = "yyyy.MM.dd(E) a hh:mm";

    @NotNull
    public static final String YEAR_MONTH = "yyyy.MM";

    @NotNull
    public static final String YEAR_MONTH_SPACED = "yyyy. MM";

    @NotNull
    public static final String YEAR_MONTH_DOT = "yyyy.MM.";

    @NotNull
    public static final String YEAR_MONTH_DOT_SPACED = "yyyy. MM.";

    @NotNull
    public static final String YEAR = "yyyy";

    @NotNull
    public static final String MONTH_ABBR_DAY_PADDED = "MMM dd";

    @NotNull
    public static final String MONTH_ABBR_DAY = "MMM d";

    @NotNull
    public static final String MONTH_ABBR = "MMM";

    @NotNull
    public static final String DATE_ENGLISH_LONG = "EEE, MMM d, yyyy";

    @NotNull
    public static final String DATE_KO_DOTTED_PADDED = "yyyy. MM. dd.";

    /**
     * Same value as DatetimeFormatter.DATE_COMPACT, but declared separately.
     */
    @NotNull
    public static final String DATE_COMPACT = "yyyyMMdd";

    @NotNull
    public static final String HOUR_ZH = "h时";

    @NotNull
    public static final String HOUR_KO = "h시";

    @NotNull
    public static final String HOUR_12 = "h";

    @NotNull
    public static final String HOUR_24 = "HH";

    /**
     * Hour above the marker, the reverse order of the AMPM_*_NEWLINE patterns.
     */
    @NotNull
    public static final String HOUR_AMPM_NEWLINE = "h\na";

    /**
     * The leading space is part of every result this pattern produces.
     */
    @NotNull
    public static final String WEEKDAY_LEADING_SPACE = " E";

    @NotNull
    public static final String TIME_12H_PADDED = "hh:mm";

    @NotNull
    public static final String TIME_12H = "h:mm";

    @NotNull
    public static final String TIME_24H_PADDED = "HH:mm";

    /**
     * H:mm leaves single-digit hours unpadded (9:05), where HH:mm gives 09:05.
     */
    @NotNull
    public static final String TIME_24H_HM = "H:mm";

    @NotNull
    public static final String TIME_AMPM_HM = "a h:mm";

    @NotNull
    public static final String TIME_24H_COMPACT = "HHmm";

    @NotNull
    public static final String TIME_24H_SECONDS = "HH:mm:ss";

    /**
     * Six digits with no separators, so 14:05:09 gives 140509.
     */
    @NotNull
    public static final String TIME_24H_SECONDS_COMPACT = "HHmmss";

    @NotNull
    public static final String TIME_AMPM_12H = "a hh:mm";

    @NotNull
    public static final String MONTH_DAY_FULL_WEEKDAY_KO = "M월 d일 EEEE";

    private DatetimeFormat() {
    }
}
