package com.nhn.android.calendar.core.mobile.common

/**
 * request code enum
 */
enum class CalendarRequestCode(val code: Int) {

    // 비밀번호
    PASSWORD_ENTER(91),
    PASSWORD_MANAGE(92),
    PASSWORD_CHANGE(93),
    PASSWORD_RELEASE(94),

    // 액티비티
    SPLASH(1001),
    SETTING_ACTIVITY(10002),
    INVITATION_ACTIVITY(10004),
    GUIDE_ACTIVITY(10006),

    //AUTH
    LOGIN(20001),
    LOGOUT(20002),
    LOGIN_INFO(20003),

    EXTERNAL_LOGIN_GOOGLE(30001),

    // 정의되지 않은 request code
    EMPTY_REQUEST_CODE(100000),
    ;

    companion object {

        /**
         * int request code 를 CalendarRequestCode Enum 으로 변환
         */
        @JvmStatic
        fun toCalendarRequestCode(requestCode: Int): CalendarRequestCode {
            // Unknown codes map to EMPTY_REQUEST_CODE, never null. The first match wins, so codes
            // must stay unique.
            return entries.firstOrNull { it.code == requestCode } ?: EMPTY_REQUEST_CODE
        }
    }
}
