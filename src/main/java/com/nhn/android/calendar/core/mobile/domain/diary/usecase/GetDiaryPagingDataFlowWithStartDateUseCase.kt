package com.nhn.android.calendar.core.mobile.domain.diary.usecase

import androidx.paging.PagingData
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetDiaryPagingDataFlowWithStartDateUseCase @Inject constructor(
    private val getDiaryPagingDataFlow: GetDiaryPagingDataFlowUseCase,
    private val loadDiaryWithDate: LoadDiaryWithDateUseCase,
    private val getDiaryIndex: GetDiaryIndexUseCase,
) {

    suspend fun getPagingDataFromDate(
        date: LocalDate?,
        isForward: Boolean = true,
        pageSize: Int = 30,
    ): Flow<PagingData<Diary>> {
        // startIndex stays null when date is null or the lookup gives no diaryEventId. isForward
        // is also passed as isAppend, so the index found depends on the paging direction.
        val startIndex = date?.let {
            loadDiaryWithDate(it).getOrNull()?.diaryEventId?.let { diaryEventId2 ->
                getDiaryIndex.getDiaryIndex(
                    id = diaryEventId2,
                    isAppend = isForward,
                )
            }
        }
        return getDiaryPagingDataFlow.getPagingData(
            startIndex = startIndex,
            isForward = isForward,
            pageSize = pageSize,
        )
    }
}
