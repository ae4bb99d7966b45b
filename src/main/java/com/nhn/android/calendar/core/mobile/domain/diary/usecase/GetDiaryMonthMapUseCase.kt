/*
 * Builds a two-level index of diaries. The outer map keys each week by the epoch day that
 * previousOrSameDayOfWeek returns for a diary's date. The inner map keys that week's diaries by
 * their own epoch day. toMonthMap does the weekly grouping and passes each group to
 * groupDiariesByDay.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.usecase

import com.nhn.android.calendar.core.datetime.extension.previousOrSameDayOfWeek
import com.nhn.android.calendar.core.mobile.domain.diary.model.DiaryMonthMap
import com.nhn.android.calendar.core.mobile.domain.diary.model.DiaryWeekMap
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import javax.inject.Inject

class GetDiaryMonthMapUseCase @Inject constructor() {

    fun toMonthMap(diaryList: List<Diary>): DiaryMonthMap {
        val diaryMonthMap = mutableMapOf<Long, DiaryWeekMap>()
        // Diaries whose dates fall in the same week share one key, for example epoch days 100 and
        // 102 both map to their week-start epoch day.
        diaryList.groupBy {
            it.date.previousOrSameDayOfWeek().toEpochDay()
        }.forEach { (epochMonthDay, diaries) ->
            diaryMonthMap[epochMonthDay] = groupDiariesByDay(diaries)
        }
        return DiaryMonthMap(diaryMonthMap)
    }

    private fun groupDiariesByDay(diaries: List<Diary>): DiaryWeekMap {
        val diaryWeekMap = mutableMapOf<Long, List<Diary>>()
        diaries.forEach { diary ->
            val diaryList = diaryWeekMap[diary.date.toEpochDay()]
            // Only non-empty lists are ever stored, so the else branch appends. Two diaries on
            // epoch day 100 keep their input order as [first, second].
            if (diaryList.isNullOrEmpty())
                diaryWeekMap[diary.date.toEpochDay()] = listOf(diary)
            else
                diaryWeekMap[diary.date.toEpochDay()] = diaryList.plus(diary)
        }
        return DiaryWeekMap(diaryWeekMap)
    }
}
