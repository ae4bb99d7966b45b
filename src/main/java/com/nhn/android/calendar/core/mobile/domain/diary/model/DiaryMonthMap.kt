/*
 * Looks up a DiaryWeekMap by a Long key; a missing key returns null.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.model

data class DiaryMonthMap(
    private val monthMap: Map<Long, DiaryWeekMap>,
) {
    fun getWeek(key: Long): DiaryWeekMap? {
        return monthMap[key]
    }
}
