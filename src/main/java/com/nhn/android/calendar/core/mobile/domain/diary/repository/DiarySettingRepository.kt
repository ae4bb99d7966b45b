/*
 * Stores and reads the diary time; null is accepted and returned as a regular value.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.repository

import java.time.LocalTime

interface DiarySettingRepository {
    suspend fun setDiaryTime(time: LocalTime?)

    suspend fun getDiaryTime(): LocalTime?
}
