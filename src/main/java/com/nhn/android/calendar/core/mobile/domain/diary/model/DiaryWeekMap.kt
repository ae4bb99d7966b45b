/*
 * Returns the Diary list stored under a Long key, or null when that key is missing.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.model

import com.nhn.android.calendar.legacy.model.db.diary.Diary

data class DiaryWeekMap(
    private val weekMap: Map<Long, List<Diary>>,
) {
    fun getDiaries(key: Long): List<Diary>? {
        return weekMap[key]
    }
}
