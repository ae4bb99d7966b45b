package com.nhn.android.calendar.ui.notification;

import android.text.TextUtils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.model.type.AlarmAnniversaryType;
import com.nhn.android.calendar.model.type.AlarmScheduleType;
import com.nhn.android.calendar.support.util.ResourceUtils;
import com.nhn.android.calendar.support.util.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlarmConverter {

    /**
     * Takes an optional leading '-', then W/D units after 'P' and H/M/S units after 'PT', for
     * example "P1D", "PT30M" or "-PT2H".
     */
    private static final String ALARM_DURATION_PATTERN = "^\\-?(P([0-9]+(W|D))+)?(PT([0-9]+(H|M|S))+)?$";
    /**
     * One amount and the unit letter after it, e.g. "1H" and "30M" in "-PT1H30M".
     */
    private static final Pattern UNIT_AMOUNT_PATTERN = Pattern.compile("([0-9]+)([WDHMS])");
    /**
     * Minutes per unit: a day is 60 × 24 = 1440 and a week is 10080.
     */
    public static final Map<String, Integer> UNIT_MINUTES_MAP = new HashMap<>();

    static {
        UNIT_MINUTES_MAP.put("M", 1);
        UNIT_MINUTES_MAP.put("H", 60);
        UNIT_MINUTES_MAP.put("D", 60 * 24);
        UNIT_MINUTES_MAP.put("W", 60 * 24 * 7);
    }

    /**
     * Blank input and "none" give null. A bare signed integer counts as hours, so "-2" becomes
     * "-2H".
     */
    public static String normalizeAlarmString(String alarmStr) {
        if (StringUtils.isBlank(alarmStr) || TextUtils.equals("none", alarmStr)) {
            return null;
        }
        if (alarmStr.matches(ALARM_DURATION_PATTERN)) {
            return alarmStr;
        }
        if (alarmStr.matches("\\-?[0-9]+")) {
            return alarmStr + "H";
        }
        return null;
    }

    /**
     * 알람 문자열을 분 단위 값으로 변환한다. '-'가 포함되어 있으면 음수를 리턴한다.
     */
    public static Integer parseAlarmMinutes(String alarmStr) {
        alarmStr = normalizeAlarmString(alarmStr);
        if (alarmStr == null) {
            return null;
        }

        if (alarmStr.equals(AlarmAnniversaryType.MIDNIGHT_DAY)) {
            return 0;
        }

        int minutes = 0;
        // Each number is scaled by the unit letter after it, so "2H" gives 2 × 60 = 120. An
        // 'S' unit hits no branch and adds nothing.
        Matcher matcher = UNIT_AMOUNT_PATTERN.matcher(alarmStr);
        while (matcher.find()) {
            String timeUnit = matcher.group(2);
            int amount = Integer.parseInt(matcher.group(1));
            if (timeUnit.equals("M")) {
                minutes += UNIT_MINUTES_MAP.get(timeUnit) * amount;
            } else if (timeUnit.equals("H")) {
                minutes += UNIT_MINUTES_MAP.get(timeUnit) * amount;
            } else if (timeUnit.equals("D")) {
                minutes += UNIT_MINUTES_MAP.get(timeUnit) * amount;
            } else if (timeUnit.equals("W")) {
                minutes += UNIT_MINUTES_MAP.get(timeUnit) * amount;
            }
        }
        // A '-' anywhere in the string makes the whole result negative.
        return alarmStr.contains("-") ? minutes * (-1) : minutes;
    }

    /**
     * 이벤트 및 할일 등 알람 유형에 따른 알림 문자열을 반환한다.
     *
     * @param isAllDay 종일 일정 여부
     */
    public static String getAlarmText(String alarm, boolean isAllDay) {
        if (TextUtils.isEmpty(alarm)) {
            return ResourceUtils.getString(R.string.alarm_no);
        }

        // All-day items try the anniversary wording first and fall through when it is empty.
        if (isAllDay) {
            String allDayAlarmString = AlarmAnniversaryType.getAllDayText(alarm);
            if (!TextUtils.isEmpty(allDayAlarmString)) {
                return allDayAlarmString;
            }
        }

        // A known schedule code wins; otherwise the unit letters are swapped for their display
        // text.
        return AlarmScheduleType.getByCode(alarm) != null ? AlarmScheduleType.getByCode(alarm).getText()
                : AlarmPostfix.replaceAlarmTime(alarm);
    }

    /**
     * 알림 시간 단위별 표시 문자열 테이블
     */
    public enum AlarmPostfix {
        MINUTE_BEFORE("M", R.string.alarm_before_minute),
        HOUR_BEFORE("H", R.string.alarm_before_hour),
        DAY_BEFORE("D", R.string.alarm_before_day),
        WEEK_BEFORE("W", R.string.alarm_before_week);

        private String timeUnit;
        private int resouceId;

        private AlarmPostfix(String timeUnit, int resId) {
            this.timeUnit = timeUnit;
            this.resouceId = resId;
        }

        /**
         * alarm value에서 "알림 시각" 부분 문자열을 반환한다.
         *
         * @param alarmNotifyTime alarm value
         * @return "알림 시각" 부분 문자열
         */
        public static String replaceAlarmTime(String alarmNotifyTime) {
            for (AlarmPostfix post : values()) {
                // "0M" (any case) means at the time itself. The check is inside the loop but
                // returns on the first pass.
                if ("0M".equalsIgnoreCase(alarmNotifyTime)) {
                    return ResourceUtils.getString(R.string.alram_oclock);
                }
                // Replaces every occurrence of each unit letter, in declaration order M, H, D, W.
                alarmNotifyTime = alarmNotifyTime.replace(post.timeUnit, post.getTimeString());
            }
            return alarmNotifyTime;
        }

        public String getTimeString() {
            return ResourceUtils.getString(this.resouceId);
        }
    }
}
