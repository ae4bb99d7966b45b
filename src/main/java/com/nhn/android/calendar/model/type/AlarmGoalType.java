/*
 * Holds the alarm choices for goals: none, on the day, a day before and a week before. getByCode
 * sorts any parsed duration into one of these and stores the exact code and millis on that
 * constant. getByResource builds a new duration code from a chosen label and the goal's start
 * time. Because the setters write into enum singletons, every holder of a constant sees the code
 * and millis from the latest lookup.
 */
package com.nhn.android.calendar.model.type;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.Rfc2445DurationParser;

public enum AlarmGoalType implements AlarmType {

    // DB에는 해당 값으로 전달 됨.
    NONE("", "", -1, R.string.alarm_time_none, 0), MIDDAY_DAY("0M", "PT0S", 0, R.string.alarm_time_day, 1),
    BEFORE_DAY("24H", "-P1D", -DateUtils.DAY_IN_MILLIS, R.string.alarm_time_before_day, 2),
    BEFORE_WEEK("1W", "-P1W", -DateUtils.WEEK_IN_MILLIS, R.string.alarm_time_before_week, 3),

    ;

    private String oldDbCode;

    private String dbCode;

    private long millis;

    private int resId;

    private int position;

    private AlarmGoalType(String oldDbCode, String dbCode, long millis, int resId, int position) {
        this.oldDbCode = oldDbCode;
        this.dbCode = dbCode;
        this.millis = millis;
        this.resId = resId;
        this.position = position;
    }

    /**
     * Sorts the duration into buckets. Zero or positive, such as PT9H, gives MIDDAY_DAY. From
     * minus one day up to zero, such as -PT3H, gives BEFORE_DAY. From minus one week up to minus
     * one day, such as -P3D, gives BEFORE_WEEK. Anything earlier gives NONE, whose fields are left
     * unchanged.
     */
    public static AlarmType getByCode(String dbCode) {
        long millis = Rfc2445DurationParser.parseDuration(dbCode);
        if (millis >= 0) {
            MIDDAY_DAY.setMillis(millis);
            MIDDAY_DAY.setDbCode(dbCode);
            return MIDDAY_DAY;
        } else if (millis >= -DateUtils.DAY_IN_MILLIS) {
            BEFORE_DAY.setMillis(millis);
            BEFORE_DAY.setDbCode(dbCode);
            return BEFORE_DAY;
        } else if (millis >= -DateUtils.WEEK_IN_MILLIS) {
            BEFORE_WEEK.setMillis(millis);
            BEFORE_WEEK.setDbCode(dbCode);
            return BEFORE_WEEK;
        } else {
            return NONE;
        }
    }

    /**
     * NONE's legacy code is "", so "" matches it directly. Any unmatched value, null included,
     * also falls back to NONE.
     */
    public static AlarmType getByOldCode(String oldDbCode) {
        for (AlarmGoalType type : AlarmGoalType.values()) {
            if (TextUtils.equals(type.getOldDbCode(), oldDbCode)) {
                return type;
            }
        }
        return NONE;
    }

    public static AlarmGoalType getByResource(String text, Datetime startTime) {
        if (TextUtils.equals(text, MIDDAY_DAY.getText())) {
            // A same-day alarm encodes the start's time of day: 09:30 gives "PT9H30M" and midnight
            // gives "PT0S".
            MIDDAY_DAY.setDbCode(getTimeStr(startTime, 0));
            return MIDDAY_DAY;
        } else if (TextUtils.equals(text, BEFORE_DAY.getText())) {
            // diff is the span from the start time one day earlier up to the start of the start
            // day. For a 09:30 start this is 14 h 30 min, encoded as "-PT14H30M". For a midnight
            // start it is exactly 24 h, encoded as "-P1D".
            long startMillis = startTime.clone().toStartOfDay().getNormalizedMillis(true);
            long endMillis = startTime.clone().addDays(-1).getMillis();
            long diff = startMillis - endMillis;
            BEFORE_DAY.setDbCode(getTimeStr(startTime, diff));
            return BEFORE_DAY;
        } else if (TextUtils.equals(text, BEFORE_WEEK.getText())) {
            // The same idea applies seven days back. A 09:30 start gives 6 days 14 h 30 min,
            // encoded as "-P6DT14H30M". A midnight start gives exactly 7 days, encoded as "-P1W".
            long startMillis = startTime.clone().toStartOfDay().getNormalizedMillis(true);
            long endMillis = startTime.clone().addDays(-7).getMillis();
            long diff = startMillis - endMillis;
            BEFORE_WEEK.setDbCode(getTimeStr(startTime, diff));
            return BEFORE_WEEK;
        }

        // 기본값
        return NONE;
    }

    /**
     * Zero means a time-of-day code. Any other value is taken as a span before the day and written
     * with a leading minus. Whole 7-day and 1-day spans use the short forms, and getByResource
     * only produces those values at exact multiples.
     */
    private static String getTimeStr(Datetime startTime, long millis) {
        if (millis == 0L) {
            StringBuilder sb = new StringBuilder();
            sb.append("PT");
            if (startTime.getHour() > 0) {
                sb.append(startTime.getHour());
                sb.append("H");
            }
            if (startTime.getMinute() > 0) {
                sb.append(startTime.getMinute());
                sb.append("M");
            }

            // With no hours or minutes, "PT" alone would carry no amount, so the builder is
            // replaced by "PT0S".
            if (startTime.getHour() == 0 && startTime.getMinute() == 0) {
                sb = new StringBuilder();
                sb.append("PT0S");
            }
            return sb.toString();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("-P");

            long days = millis / DateUtils.DAY_IN_MILLIS;
            if (days == 7) {
                sb.append("1W");
                return sb.toString();
            } else if (days == 1) {
                sb.append("1D");
                return sb.toString();
            } else {
                // For spans under a day the prefix becomes "-PT". When days > 0 it is rebuilt as
                // "-P{days}DT" so that hours and minutes can follow.
                sb = new StringBuilder();
                sb.append("-PT");
            }
            if (days > 0) {
                sb = new StringBuilder();
                sb.append("-P");
                sb.append(days);
                sb.append("D");
                sb.append("T");
            }
            // Hours and minutes are the remainders after whole days and whole hours. For example,
            // 14.5 h gives 14 and 30.
            long hours = (millis / DateUtils.HOUR_IN_MILLIS) % 24;
            if (hours > 0) {
                sb.append(hours);
                sb.append("H");
            }

            long minutes = (millis / DateUtils.MINUTE_IN_MILLIS) % 60;
            if (minutes > 0) {
                sb.append(minutes);
                sb.append("M");
            }
            return sb.toString();
        }
    }

    @Override
    public String getText() {
        return ResourceUtils.getString(resId);
    }

    @Override
    public String getDbCode() {
        return dbCode;
    }

    @Override
    public int getPosition() {
        return position;
    }

    public long getMillis() {
        return millis;
    }

    /**
     * This changes the shared constant, so the value is seen by every user of that type.
     */
    public void setMillis(long millis) {
        this.millis = millis;
    }

    public String getOldDbCode() {
        return oldDbCode;
    }

    public void setDbCode(String dbCode) {
        this.dbCode = dbCode;
    }
}
