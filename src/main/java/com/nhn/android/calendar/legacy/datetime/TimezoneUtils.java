/*
 * Helpers around java.util.TimeZone: zones looked up by fixed ID, comparison by ID, current
 * offsets, and GMT labels built from a zone's offset at this moment. The deprecated pair shifts a
 * "yyyy-MM-dd HH:mm:ss" string by a named zone's offset, parsing and formatting in the device's
 * default zone. getDefaultZone always returns Seoul, while getZoneOrDefault falls back to
 * AppClock's zone.
 */
package com.nhn.android.calendar.legacy.datetime;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.nhn.android.calendar.core.datetime.AppClock;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

/**
 * Timezone 관련된 유틸리티 클래스. GMT 설정에 필요한 값들을 제공한다.
 *
 */
public class TimezoneUtils {
    private static final String UTC_ZONE_ID = "UTC";
    private static final String SEOUL_ZONE_ID = "Asia/Seoul";
    private static final String NEW_YORK_ZONE_ID = "America/New_York";
    private static String POSITIVE_SIGN = "+";
    private static String NEGATIVE_SIGN = "-";

    @Deprecated
    @SuppressLint("SimpleDateFormat")
    public static String addZoneOffset(String inputTime, String taznm) {
        // A string that fails to parse is returned as given, after the stack trace is printed.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = sdf.parse(inputTime);
            int offset = getZoneOffset(date, taznm);
            // The offset is taken at the parsed instant, so daylight saving in taznm applies; with
            // Asia/Seoul a 10:00 input becomes 19:00.
            long updatedTime = date.getTime() + offset;
            inputTime = sdf.format(new Date(updatedTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return inputTime;
    }

    @Deprecated
    @SuppressLint("SimpleDateFormat")
    public static String subtractZoneOffset(String inputTime, String taznm) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = sdf.parse(inputTime);
            int offset = getZoneOffset(date, taznm);
            // Subtracts the offset that addZoneOffset adds, looked up at this input's own instant.
            long updatedTime = date.getTime() - offset;
            inputTime = sdf.format(new Date(updatedTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return inputTime;
    }

    public static boolean isSameZone(TimeZone first, TimeZone second) {
        // Null on either side gives false, and zones with equal offsets but different IDs count as
        // different.
        return first != null && second != null && StringUtils.equals(first.getID(), second.getID());
    }

    public static TimeZone getNewYorkZone() {
        return TimeZone.getTimeZone(NEW_YORK_ZONE_ID);
    }

    private static int getZoneOffset(Date date, String taznm) {
        // TimeZone.getTimeZone returns GMT for an unknown ID, so such a taznm gives offset 0.
        return TimeZone.getTimeZone(taznm).getOffset(date.getTime());
    }

    public static long getCurrentOffset(TimeZone timeZone) {
        return timeZone.getOffset(new Date().getTime());
    }

    public static TimeZone getSeoulZone() {
        return TimeZone.getTimeZone(SEOUL_ZONE_ID);
    }

    public static String getGmtOffsetString(String taznm) {
        if (StringUtils.isEmpty(taznm)) {
            return null;
        }
        TimeZone timeZone = TimeZone.getTimeZone(taznm);
        // Uses the offset at the current moment, so a daylight-saving zone gets different labels
        // across the year.
        int offset = timeZone.getOffset(Calendar.getInstance().getTimeInMillis());

        String signStr = offset < 0 ? NEGATIVE_SIGN : POSITIVE_SIGN;
        offset = Math.abs(offset);
        // Example: +5:45 gives hours 5 and min 45, so "GMT+5:45"; +9:00 gives "GMT+9" with no
        // minutes part; minutes under 10 get a leading zero.
        int hours = offset / (1000 * 60 * 60);
        int min = offset / (1000 * 60) % 60;

        StringBuilder builder = new StringBuilder();
        builder.append("GMT")
                .append(signStr)
                .append(hours);

        if (min != 0) {
            builder.append(":")
                    .append(min < 10 ? "0" : "")
                    .append(min);
        }

        return builder.toString();
    }

    public static TimeZone getDefaultZone() {
        return getSeoulZone();
    }

    public static TimeZone getZoneOrDefault(@Nullable String timeZoneId) {
        // Null or empty IDs fall back to the app clock's zone, not to getDefaultZone.
        return StringUtils.isEmpty(timeZoneId) ? AppClock.getTimeZone() : TimeZone.getTimeZone(timeZoneId);
    }

    public static TimeZone getUtcZone() {
        return TimeZone.getTimeZone(UTC_ZONE_ID);
    }

}
