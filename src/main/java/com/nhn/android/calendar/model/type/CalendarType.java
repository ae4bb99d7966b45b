/*
 * Maps calendar kinds between integer database codes and lowercase name strings. findBy and get
 * fall back to NORMAL for an unknown name or code. getOrNull returns null instead, so a caller can
 * tell an unknown code from a real NORMAL. The codes are not contiguous: no constant uses 4 to 8,
 * so get(5) gives NORMAL.
 */
package com.nhn.android.calendar.model.type;

import javax.annotation.Nullable;

public enum CalendarType {
    NORMAL(0, "normal"), //일반
    TODO(1, "todo"), //할일
    TIMETABLE(2, "timetable"), //시간표
    DOMAIN(3, "domain"), //도메인
    FACEBOOK(9, "facebook"),
    GOAL(10, "goal"), //목표
    IMPORT(11, "import"), //임포트
    NEWTODO(12, "task"), //할일
    RESERVATION(13, "reservation") //예약
    ;

    private int dbCode;
    private String calendarName;

    CalendarType(int dbCode, String calendarName) {
        this.dbCode = dbCode;
        this.calendarName = calendarName;
    }

    public String getCalendarName() {
        return calendarName;
    }

    /**
     * The comparison is case-sensitive and uses equals on each constant's name, so a null argument
     * matches nothing and yields NORMAL. NEWTODO is found by "task", not by its constant name.
     */
    public static CalendarType findBy(String calendarName) {
        for (CalendarType each : values()) {
            if (each.getCalendarName().equals(calendarName)) {
                return each;
            }
        }
        return NORMAL;
    }

    public String getCodeStr() {
        return String.valueOf(dbCode);
    }

    public int getDbCode() {
        return dbCode;
    }

    public static CalendarType get(int dbCode) {
        for (CalendarType each : values()) {
            if (each.getDbCode() == dbCode) {
                return each;
            }
        }
        return NORMAL;
    }

    @Nullable
    public static CalendarType getOrNull(int dbCode) {
        for (CalendarType each : values()) {
            if (each.getDbCode() == dbCode) {
                return each;
            }
        }
        return null;
    }
}
