/*
 * Choices for the last day of the week. Each has a setting code 1 to 3 and an index into the
 * locale's weekday names from DateFormatSymbols. get falls back to FRIDAY for any unknown code.
 */
package com.nhn.android.calendar.model.type;

import java.text.DateFormatSymbols;

/**
 * 주의 마지막 요일
 */
public enum EndDayType {
    FRIDAY(1, 6), //금요일
    SATURDAY(2, 7),
    SUNDAY(3, 1),
    ;

    private int weekOfDayCount = 5;// index into DateFormatSymbols.getWeekdays()
    private int code;

    EndDayType(final int code, final int weekOfDayCount) {
        this.code = code;
        this.weekOfDayCount = weekOfDayCount;
    }

    public static EndDayType get(final int code) {
        for (EndDayType type : EndDayType.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }

        return FRIDAY;
    }

    public int getCode() {
        return code;
    }

    /**
     * getWeekdays is indexed by Calendar day constants, which start at 1 for Sunday. FRIDAY's 6
     * and SUNDAY's 1 therefore give those days' names in the default locale.
     */
    public String getText() {
        return DateFormatSymbols.getInstance().getWeekdays()[weekOfDayCount];
    }

    public int getWeekOfDayCount() {
        return weekOfDayCount;
    }
}
