package com.nhn.android.calendar.core.mobile.domain.diary.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.diary.repository.DiaryRepository
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class LoadDiaryWithDateUseCase @Inject constructor(
    private val diaryRepository: DiaryRepository,
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<LocalDate, Diary?>(dispatcher) {

    /**
     * GetDiaryPagingDataFlowWithStartDateUseCase calls this to find the diary that paging should
     * start from.
     */
    override suspend fun execute(parameters: LocalDate): Diary? {
        return diaryRepository.getDiaryByDate(parameters)
    }
}
