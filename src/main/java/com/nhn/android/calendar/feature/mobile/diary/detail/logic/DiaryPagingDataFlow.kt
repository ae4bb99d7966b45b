/*
 * Presents a flow of Diary paging data as paging data of DiaryDetailUiState.Success. It collects
 * the upstream through a DiaryPagingDataCollector, which maps each emitted PagingData item by
 * item.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.logic

import androidx.paging.PagingData
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailUiState
import com.nhn.android.calendar.legacy.model.db.diary.Diary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 일기 목록 PagingData Flow를 DiaryDetailUiState.Success로 변환 매핑하는 Flow 구현체
 */
internal class DiaryPagingDataFlow(
    private val upstream: Flow<PagingData<Diary>>,
) : Flow<PagingData<DiaryDetailUiState.Success>> {

    /**
     * Items are mapped as the PagingData's pages are consumed, not when the PagingData is emitted.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<DiaryDetailUiState.Success>>) =
        upstream.collect(DiaryPagingDataCollector(collector))
}
