/*
 * Request codes used when starting activities for a result, with a lookup from a raw code back to
 * its constant.
 */
package com.nhn.android.calendar;

public enum CalendarRequestCode {
    PASSWORD_ENTER(91),
    PASSWORD_MANAGE(92),
    PASSWORD_CHANGE(93),
    PASSWORD_RELEASE(94),
    SPLASH(1001),
    SETTING_ACTIVITY(10002),
    INVITATION_ACTIVITY(10004),
    GUIDE_ACTIVITY(10006),
    LOGIN(20001),
    LOGOUT(20002),
    LOGIN_INFO(20003),
    EXTERNAL_LOGIN_GOOGLE(30001),
    EMPTY_REQUEST_CODE(100000),
    ;

    private final int code;

    CalendarRequestCode(int code) {
        this.code = code;
    }

    /**
     * Scans all constants in order. An unknown code such as 5 returns EMPTY_REQUEST_CODE, while
     * 20001 returns LOGIN.
     */
    public static CalendarRequestCode toCalendarRequestCode(int requestCode) {
        for (CalendarRequestCode code : CalendarRequestCode.values()) {
            if (requestCode == code.getCode()) {
                return code;
            }
        }

        return EMPTY_REQUEST_CODE;
    }

    public int getCode() {
        return code;
    }
}
