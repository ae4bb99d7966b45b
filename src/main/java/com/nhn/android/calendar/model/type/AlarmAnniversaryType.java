/*
 * Holds the fixed alarm choices for anniversaries, each with a legacy code, an RFC 2445 duration
 * code, the offset in milliseconds, a label and a list position. A stored value is resolved by
 * exact code, by parsed duration, by legacy code or by label. An unmatched duration falls to
 * AlarmCustomType.UNKNOWN, an unmatched label falls to MIDDAY_DAY, and the other lookups give
 * null.
 */
package com.nhn.android.calendar.model.type;

import android.text.TextUtils;
import android.text.format.DateUtils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.Rfc2445DurationParser;

// 해당 타입은 기념일 타입에 한해서만 사용한다.
public enum AlarmAnniversaryType implements AlarmType {

    // DB에는 PT{value} 형식으로 저장: ex) PT12H
    MIDDAY_DAY("-12H", "PT12H", DateUtils.HOUR_IN_MILLIS * 12, R.string.alarm_midday_day, 0), // 당일 정오
    MIDNIGHT_DAY("0H", "PT0S", 0, R.string.alarm_midnight_day, 1), // 당일 0시
    /**
     * Offsets count from midnight of the event day. PT12H lands at noon that day, -PT12H at noon
     * the day before, and -PT156H (6 × 24 + 12 hours) at noon seven days before.
     */
    MIDDAY_BEFORE_DAY("12H", "-PT12H", -(DateUtils.HOUR_IN_MILLIS * 12), R.string.alarm_midday_before_day, 2), // 하루
                                                                                                               // 전
                                                                                                               // 정오
    MIDDAY_BEFORE_WEEK("156H", "-PT156H", -((DateUtils.DAY_IN_MILLIS * 6) + (DateUtils.HOUR_IN_MILLIS * 12)),
                       R.string.alarm_midday_before_week, 3), // 일주일 전
                                                              // 정오

    ;

    /**
     * The legacy form counts hours backwards, which is why noon on the same day is "-12H" and the
     * week choice is "156H".
     */
    private String oldDbCode;

    private String dbCode;

    private long millis;

    private int resId;

    private int position;

    private AlarmAnniversaryType(String oldDbCode, String dbCode, long millis, int resId, int position) {
        this.oldDbCode = oldDbCode;
        this.dbCode = dbCode;
        this.millis = millis;
        this.resId = resId;
        this.position = position;
    }

    /**
     * Matches the new-style code exactly and case-sensitively, then returns its label. An unknown
     * code gives null.
     */
    public static String getAllDayText(String alarmType) {
        for (AlarmAnniversaryType type : AlarmAnniversaryType.values()) {
            if (TextUtils.equals(type.getDbCode(), alarmType)) {
                return type.getText();
            }
        }
        return null;
    }

    // 기념일은 고정 타입 중에서만 선택할 수 있다. 그 외는 UNKNOWN을 반환한다.
    public static AlarmType getByCode(String alarmCode) {
        // Matching is done on the parsed milliseconds, not the text, so any code with an equal
        // parsed duration selects the same constant. The return type is AlarmType because the
        // fallback belongs to AlarmCustomType.
        long millis = Rfc2445DurationParser.parseDuration(alarmCode);
        for (AlarmAnniversaryType type : AlarmAnniversaryType.values()) {
            if (type.millis == millis) {
                return type;
            }
        }

        return AlarmCustomType.UNKNOWN;
    }

    public static AlarmType getByOldCode(String oldDbCode) {
        // Both null and an unmatched legacy code give null.
        if (oldDbCode == null) {
            return null;
        }
        for (AlarmAnniversaryType type : AlarmAnniversaryType.values()) {
            if (TextUtils.equals(type.oldDbCode, oldDbCode)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Compares localized labels, so the result depends on the current resources. Unknown text
     * gives MIDDAY_DAY.
     */
    public static AlarmAnniversaryType getByResource(String text) {
        for (AlarmAnniversaryType type : AlarmAnniversaryType.values()) {
            if (TextUtils.equals(type.getText(), text)) {
                return type;
            }
        }

        // 기본값
        return MIDDAY_DAY;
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
}
