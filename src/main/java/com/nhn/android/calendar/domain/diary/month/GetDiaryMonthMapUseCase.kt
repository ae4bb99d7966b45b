/*
 * Turns a flat diary list into a two-level map. The outer key is the epoch day of each diary's
 * month start. The inner key is the epoch day of the diary's own date, not of its week.
 */
package com.nhn.android.calendar.domain.diary.month

import com.nhn.android.calendar.core.datetime.extension.firstDayOfMonth
import com.nhn.android.calendar.feature.diary.home.month.ui.model.DiaryMonthMap
import com.nhn.android.calendar.feature.diary.home.month.ui.model.DiaryWeekMap
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import javax.inject.Inject

class GetDiaryMonthMapUseCase @Inject constructor() {
    /**
     * Diaries on the same day share one list in input order. For example, two 2023-03-22 entries
     * both go under that date's epoch day.
     */
    private fun toWeekMap(diaryList: List<Diary>) =
        diaryList.fold(mutableMapOf<Long, List<Diary>>()) { acc, diary ->
            val weekDiaries = acc[diary.date.toEpochDay()]
            acc[diary.date.toEpochDay()] = if (weekDiaries.isNullOrEmpty()) {
                listOf(diary)
            } else {
                weekDiaries.toMutableList().also { it.add(diary) }
            }
            acc
        }.let { DiaryWeekMap(it) }

    fun toMonthMap(diaryList: List<Diary>) =
        diaryList.groupBy {
            // Every date in March 2023 maps to the epoch day of 2023-03-01.
            it.date.firstDayOfMonth().toEpochDay()
        }.mapValues {
            toWeekMap(it.value)
        }.let(::DiaryMonthMap)
}
