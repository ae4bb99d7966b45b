/*
 * Holds the preset reminder offsets for ordinary events, from the event time itself to one week
 * before. Each preset has a legacy code, an RFC 2445 duration code, the offset in millis, a label
 * and a list position. Lookups go by exact code, by legacy code, by parsed millis or by label.
 * Values the presets do not cover pass to AlarmCustomType: legacy codes may claim a custom slot,
 * parsed durations give UNKNOWN, and unknown labels give CUSTOM_TIME01.
 */
package com.nhn.android.calendar.model.type;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.Rfc2445DurationParser;

import org.apache.commons.lang3.StringUtils;

public enum AlarmScheduleType implements AlarmType {
    // DB에는 해당 값으로 전달 됨.
    SCHEDULED_TIME("0M", "PT0S", 0, R.string.alarm_scheduled, 0),

    // 한시간 미만
    BEFORE_5M("5M", "-PT5M", -DateUtils.MINUTE_IN_MILLIS * 5, R.string.alarm_before_5m, 1),
    BEFORE_10M("10M", "-PT10M", -DateUtils.MINUTE_IN_MILLIS * 10, R.string.alarm_before_10m, 2),
    BEFORE_15M("15M", "-PT15M", -DateUtils.MINUTE_IN_MILLIS * 15, R.string.alarm_before_15m, 3),
    BEFORE_30M("30M", "-PT30M", -DateUtils.MINUTE_IN_MILLIS * 30, R.string.alarm_before_30m, 4),

    // 한시간 이상
    BEFORE_1H("1H", "-PT1H", -DateUtils.HOUR_IN_MILLIS, R.string.alarm_before_1h, 5),
    BEFORE_2H("2H", "-PT2H", -(DateUtils.HOUR_IN_MILLIS * 2), R.string.alarm_before_2h, 6),
    BEFORE_3H("3H", "-PT3H", -(DateUtils.HOUR_IN_MILLIS * 3), R.string.alarm_before_3h, 7),
    BEFORE_12H("12H", "-PT12H", -(DateUtils.HOUR_IN_MILLIS * 12), R.string.alarm_before_12h, 8),

    // 하루 이상
    BEFORE_1D("24H", "-P1D", -DateUtils.DAY_IN_MILLIS, R.string.alarm_before_1d, 9),
    BEFORE_2D("48H", "-P2D", -(DateUtils.DAY_IN_MILLIS * 2), R.string.alarm_before_2d, 10),

    BEFORE_1W("1W", "-P1W", -DateUtils.WEEK_IN_MILLIS, R.string.alarm_before_1w, 11),

    ;

    private String oldDbCode;

    private String dbCode;

    private long millis;

    private int resId;

    private int position;

    private AlarmScheduleType(String oldDbCode, String dbCode, long millis, int resId, int position) {
        this.oldDbCode = oldDbCode;
        this.dbCode = dbCode;
        this.millis = millis;
        this.resId = resId;
        this.position = position;
    }

    /**
     * Exact, case-sensitive match on the new-style code. Null and unmatched codes give null, with
     * no custom fallback.
     */
    public static AlarmType getByDbCode(String dbCode) {
        if (dbCode == null) {
            return null;
        }
        for (AlarmScheduleType type : AlarmScheduleType.values()) {
            if (TextUtils.equals(type.dbCode, dbCode)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Legacy codes look like "30M" or "24H". An unmatched non-null value goes to
     * AlarmCustomType.getByCode, which claims a slot for pattern-matching values, gives UNKNOWN
     * for others, and gives null for "".
     */
    public static AlarmType getByOldCode(String oldDbCode) {
        if (oldDbCode == null) {
            return null;
        }
        for (AlarmScheduleType type : AlarmScheduleType.values()) {
            if (TextUtils.equals(type.oldDbCode, oldDbCode)) {
                return type;
            }
        }
        // --- Custom Timing Type support
        return AlarmCustomType.getByCode(oldDbCode);
    }

    /**
     * Compares parsed millis, so a code spelled differently still matches whenever the parser
     * gives the same duration. An empty or null code gives null.
     */
    public static AlarmType getByCode(String dbCode) {
        if (StringUtils.isEmpty(dbCode)) {
            return null;
        }
        long millis = Rfc2445DurationParser.parseDuration(dbCode);

        for (AlarmScheduleType type : AlarmScheduleType.values()) {
            if (type.millis == millis) {
                return type;
            }
        }

        // --- Custom Timing Type support
        return AlarmCustomType.UNKNOWN;
    }

    /**
     * An unknown label gives CUSTOM_TIME01 without setting its code, so it carries whatever code
     * and text that shared slot last held.
     */
    public static AlarmType getByResource(String text) {
        for (AlarmScheduleType type : AlarmScheduleType.values()) {
            if (TextUtils.equals(type.getText(), text)) {
                return type;
            }
        }

        // --- Custom Timing Type support
        return AlarmCustomType.CUSTOM_TIME01;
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

    public String getOldDbCode() {
        return oldDbCode;
    }

    /**
     * Changing dbCode on a constant also changes what getByDbCode matches for every caller.
     */
    public void setDbCode(String dbCode) {
        this.dbCode = dbCode;
    }
}
