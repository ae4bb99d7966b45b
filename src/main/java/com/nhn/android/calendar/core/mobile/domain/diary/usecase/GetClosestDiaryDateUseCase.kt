/*
 * Passes the date to DiaryRepository.getClosestDiaryDate and returns its nullable LocalDate
 * unchanged. The call suspends in the caller's coroutine context.
 */
package com.nhn.android.calendar.core.mobile.domain.diary.usecase

import com.nhn.android.calendar.core.mobile.domain.diary.repository.DiaryRepository
import java.time.LocalDate
import javax.inject.Inject

class GetClosestDiaryDateUseCase @Inject constructor(
    private val diaryRepository: DiaryRepository,
) {
    suspend fun getClosestDate(date: LocalDate): LocalDate? {
        return diaryRepository.getClosestDiaryDate(date)
    }
}
