package com.nhn.android.calendar.core.mobile.domain.diary.usecase

import androidx.paging.PagingData
import com.nhn.android.calendar.core.mobile.domain.diary.repository.DiaryRepository
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetDiaryPagingDataFlowUseCase @Inject constructor(
    private val diaryRepository: DiaryRepository,
) {

    fun getPagingData(
        startIndex: Int? = null,
        isForward: Boolean = true,
        pageSize: Int = 15,
    ): Flow<PagingData<Diary>> {
        // No work is done here, and the returned Flow is whatever the repository builds.
        return diaryRepository.getDiaryPagingDataFlow(startIndex, isForward, pageSize)
    }
}
