package com.nhn.android.calendar.feature.mobile.diary.detail.logic

import androidx.paging.PagingData
import androidx.paging.map
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailUiState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.toDiaryDetailUiState
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import kotlinx.coroutines.flow.FlowCollector

/**
 * 일기 목록 PagingData를 상세 UI 상태로 변환 매핑하여 방출
 */
internal class DiaryPagingDataCollector<T>(
    private val collector: FlowCollector<PagingData<DiaryDetailUiState.Success>>,
) : FlowCollector<T> {

    /**
     * The cast is unchecked, so items that are not Diary fail only when mapped.
     */
    override suspend fun emit(value: T) = collector.emit(
        (value as PagingData<Diary>).map { it.toDiaryDetailUiState() },
    )
}
