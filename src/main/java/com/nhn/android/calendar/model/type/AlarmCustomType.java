/*
 * Provides ten reusable slots for user-defined alarm times, plus UNKNOWN. The lookups overwrite
 * each constant's mutable dbCode and text. A code that fits the duration-or-date-time pattern goes
 * to the first slot whose code equals it or is still empty. Date-time codes such as
 * 20140122T193605Z are also formatted into display text in a given time zone. Because enum
 * constants are singletons, these fields are shared process-wide: a filled slot keeps its code
 * unless setDbCode changes it, and once all ten slots hold other codes, new codes resolve to
 * UNKNOWN.
 */
package com.nhn.android.calendar.model.type;

import android.text.TextUtils;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.support.date.Datetime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public enum AlarmCustomType implements AlarmType {

    UNKNOWN("", "", 0), // work-around. 사용자 정의 케이스에 대해서 10개 중 매칭되는게 없으면 UNKNOWN으로 처리하기위함.
    CUSTOM_TIME01("", "", 0), // 사용자 지정, 이하 10개 여기서 한개 선택됨
    CUSTOM_TIME02("", "", 0), CUSTOM_TIME03("", "", 0), CUSTOM_TIME04("", "", 0), CUSTOM_TIME05("", "", 0),
    CUSTOM_TIME06("", "", 0), CUSTOM_TIME07("", "", 0), CUSTOM_TIME08("", "", 0), CUSTOM_TIME09("", "", 0),
    CUSTOM_TIME10("", "", 0),

    ;

    /**
     * "T" separates the 8-digit date from the 6-digit time, and a trailing "Z" marks the value as
     * UTC.
     */
    private static String DELIMITER = "T";
    private static String UTC = "Z";

    private String dbCode;

    private String text;

    private int position;

    private AlarmCustomType(String dbCode, String text, int position) {
        this.dbCode = dbCode;
        this.text = text;
        this.position = position;
    }

    /**
     * Empty or null input gives null. The pattern accepts an optional signed duration such as
     * -P1DT2H and an optional date-time such as 20140122T193605Z. Anything else gives UNKNOWN
     * without claiming a slot.
     */
    public static AlarmType getByCode(String alarmCode) {
        if (TextUtils.isEmpty(alarmCode))
            return null;

        else if (alarmCode.matches("^((\\-|\\+)?P([0-9]+(W|D))*(T([0-9]+(H|M|S))*)?)?([0-9]{8}T[0-9]{6}Z?)?$"))
            return getSameOrEmptyAlarm(alarmCode);

        return AlarmCustomType.UNKNOWN;
    }

    public static AlarmType getByCode(String alarmCode, String timeZoneId) {
        // This overload accepts only date-times, which need "T" at index 8. A duration such as
        // -PT5M has its "T" at index 2 and is rejected. A null code throws here, because matches
        // is called on it.
        if (!alarmCode.matches("^((\\-|\\+)?P([0-9]+(W|D))*(T([0-9]+(H|M|S))*)?)?([0-9]{8}T[0-9]{6}Z?)?$")
                || TextUtils.indexOf(alarmCode, DELIMITER) != 8)
            return AlarmCustomType.UNKNOWN;

        // A slot is claimed first, with text equal to the raw code. The four-argument overload
        // then replaces that text with the formatted date.
        AlarmCustomType type = (AlarmCustomType) getSameOrEmptyAlarm(alarmCode);
        if (type == AlarmCustomType.UNKNOWN)
            return AlarmCustomType.UNKNOWN;

        return getByCode(type, alarmCode, timeZoneId, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Ordinal 0 is UNKNOWN and 1–10 are the CUSTOM_TIME slots. Out-of-range values also resolve to
     * UNKNOWN, which the next call then fills like a slot.
     */
    public static AlarmType getByCode(String alarmCode, String timeZoneId, int ordinal) {
        AlarmCustomType type = (AlarmCustomType) getByOrdinal(ordinal);

        return getByCode(type, alarmCode, timeZoneId, "yyyy-MM-dd HH:mm:ss");
    }

    public static AlarmType getByCode(AlarmCustomType type, String alarmCode, String timeZoneId, String pattern) {
        // ex) 20140122T193605Z
        if (!alarmCode.matches("^((\\-|\\+)?P([0-9]+(W|D))*(T([0-9]+(H|M|S))*)?)?([0-9]{8}T[0-9]{6}Z?)?$"))
            return AlarmCustomType.UNKNOWN;

        // Only date-time codes get a code and text here. Durations that pass the pattern still end
        // as UNKNOWN.
        if (TextUtils.indexOf(alarmCode, DELIMITER) == 8) {
            type.setDbCode(alarmCode);

            // Removes every "T" and "Z", so 20140122T193605Z becomes 20140122193605 for the
            // yyyyMMddHHmmss parser.
            CharSequence sequence = TextUtils.replace(alarmCode, new String[] {
                    DELIMITER, UTC
            }, new String[] {
                    "", ""
            });

            // AlarmType to Text로 전환하기위한 코드
            Date date = new Date();
            // If parsing fails, the stack trace is printed and date stays at the current time, so
            // the text then shows "now".
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");

                // A "Z" at index 15, right after the six time digits, means the digits are parsed
                // as GMT. Without it they are read in the device's default zone.
                if (TextUtils.indexOf(alarmCode, UTC) == 15)
                    format.setTimeZone(CalendarTime.GMT_TIME_ZONE);

                date = format.parse(sequence.toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // For UTC codes the instant is shown in timeZoneId. For example, 20140122T193605Z in a
            // UTC+9 zone gives "2014-01-23 04:36:05". An unknown zone ID is treated as GMT by
            // TimeZone.getTimeZone.
            if (TextUtils.indexOf(alarmCode, UTC) == 15) {
                // 기념일 UTC
                Datetime datetime = new Datetime(date.getTime(), TimeZone.getTimeZone(timeZoneId));

                type.setText(datetime.toString(pattern));
            } else {
                // 시간정보 없는 고정데이터(별도 처리)
                Datetime datetime = new Datetime(date);

                // A value without "Z" is parsed in the default zone and formatted without a target
                // zone.
                type.setText(datetime.toString(pattern));
            }

            return type;
        }

        return AlarmCustomType.UNKNOWN;
    }

    /**
     * A linear search over the eleven constants, with UNKNOWN as the fallback.
     */
    private static AlarmType getByOrdinal(int ordinal) {
        for (AlarmCustomType type : AlarmCustomType.values())
            if (type.ordinal() == ordinal)
                return type;

        return AlarmCustomType.UNKNOWN;
    }

    /**
     * UNKNOWN is skipped, so only the ten CUSTOM_TIME slots can be claimed. Within each slot an
     * equal code is checked before emptiness, but an earlier empty slot still wins over a later
     * equal one.
     */
    private static AlarmType getSameOrEmptyAlarm(String alarmCode) {
        for (AlarmCustomType type : AlarmCustomType.values()) {
            if (type == AlarmCustomType.UNKNOWN)
                continue;

            if (TextUtils.equals(type.getDbCode(), alarmCode)) {
                type.setDbCode(alarmCode);
                type.setText(alarmCode);
                return type;
            }

            if (TextUtils.isEmpty(type.getDbCode())) {
                type.setDbCode(alarmCode);
                type.setText(alarmCode);
                return type;
            }
        }
        return AlarmCustomType.UNKNOWN;
    }

    @Override
    public String getDbCode() {
        return dbCode;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public String getText() {
        return text;
    }

    public void setDbCode(String dbCode) {
        this.dbCode = dbCode;
    }

    public void setText(String text) {
        this.text = text;
    }
}
