/*
 * Tells whether a key is one of seven fixed UserDataMap setting keys, using an exact,
 * case-sensitive match.
 */
package com.nhn.android.calendar.core.mobile.database.configuration.model

object MonthUserDataMap {

    private val MONTH_KEYS = listOf(
        UserDataMap.WEEK_START,
        UserDataMap.BLUE_SATURDAY,
        UserDataMap.MONTH_FONT_TYPE,
        UserDataMap.SHOW_HOLIDAY,
        UserDataMap.SHOW_LUNAR,
        UserDataMap.SHOW_SOLAR_TERM,
        UserDataMap.MONTH_SECTIONED_SWIPE_TYPE,
    )

    /**
     * key 가 MONTH_KEYS 에 포함되면 true 를 반환합니다.
     */
    fun isMonthKey(key: String): Boolean {
        return MONTH_KEYS.contains(key)
    }
}
