/*
 * Converts an RFC 2445 style duration such as "-P1W2DT3H" into a signed millisecond count.
 * parseDuration returns -1 for empty input, for anything not matching DURATION_PATTERN and for a
 * bare date-time value. Otherwise it scans the characters after 'P'. Each time a unit letter ends
 * a digit run, it passes the run's bounds and the letter to parseComponent, which scales the
 * number to milliseconds.
 */
package com.nhn.android.calendar.support.util;

import android.text.TextUtils;

/**
 * Parses RFC 2445 durations (e.g. "-P1W2DT3H") into milliseconds.
 */
public class Rfc2445DurationParser {
    public static final char NEGATIVE_SIGN = '-';
    public static final char POSITIVE_SIGN = '+';
    public static final char PERIOD_DESIGNATOR = 'P';
    public static final char TIME_DESIGNATOR = 'T';
    public static final char UTC_DESIGNATOR = 'Z';
    public static final char WEEK_DESIGNATOR = 'W';
    public static final char DAY_DESIGNATOR = 'D';
    public static final char HOUR_DESIGNATOR = 'H';
    public static final char MINUTE_DESIGNATOR = 'M';
    public static final char SECOND_DESIGNATOR = 'S';

    /**
     * Also accepts a trailing value of eight digits, 'T', six digits and an optional 'Z'. Every
     * part is optional, so only the isEmpty check keeps an empty string out.
     */
    public static final String DURATION_PATTERN = "^((\\-|\\+)?P([0-9]+(W|D))*(T([0-9]+(H|M|S))*)?)?([0-9]{8}T[0-9]{6}Z?)?$";
    private static final String DIGIT_PATTERN = "^[0-9]$";

    private static long parseComponent(String duration, int begin, int end, char stopper) {
        long delta = 0L;
        // The digit run is parsed as an int, and a run too long for int throws
        // NumberFormatException. The value is widened to long before scaling, so 5000W gives
        // 3,024,000,000,000 instead of overflowing.
        int num = Integer.parseInt(TextUtils.substring(duration, begin, end));
        switch (stopper) {
            case WEEK_DESIGNATOR:
                delta = (long) num * 604800000L;
                break;
            case DAY_DESIGNATOR:
                delta = (long) num * 86400000L;
                break;
            case HOUR_DESIGNATOR:
                delta = (long) num * 3600000L;
                break;
            case MINUTE_DESIGNATOR:
                delta = (long) num * 60000L;
                break;
            case SECOND_DESIGNATOR:
                delta = (long) num * 1000L;
                break;
        }
        return delta;
    }

    public static long parseDuration(String duration) {
        if (StringUtils.isEmpty(duration) || !duration.matches(DURATION_PATTERN)) {
            return -1L;
        }

        // Eight digits, 'T', six digits and 'Z' put 'Z' at index 15; such a date-time is not a
        // duration.
        if (duration.indexOf(UTC_DESIGNATOR) == 15){
            // time area
            return -1L;
        }
        int i = duration.indexOf(PERIOD_DESIGNATOR) + 1;
        int len = duration.length();
        int start;

        long delta = 0L;
        for (start = i; i < len; i++) {
            final char cha = duration.charAt(i);
            if (String.valueOf(cha).matches(DIGIT_PATTERN)) {
                continue;
            }
            switch (cha) {
                case WEEK_DESIGNATOR:
                case DAY_DESIGNATOR:
                case HOUR_DESIGNATOR:
                case MINUTE_DESIGNATOR:
                case SECOND_DESIGNATOR:
                    // Falls through so start also moves past the unit letter. Trace for
                    // "P1W2DT3H": 1W adds 604800000, 2D adds 172800000, 'T' only moves start, and
                    // 3H adds 10800000, for a total of 788400000.
                    delta += parseComponent(duration, start, i, cha);
                case TIME_DESIGNATOR:
                    start = i + 1;
                    break;
            }
        }
        // Only a leading '-' makes the result negative; a '+' or no sign leaves it positive.
        return duration.indexOf(NEGATIVE_SIGN) == 0 ? -delta : delta;
    }
}
