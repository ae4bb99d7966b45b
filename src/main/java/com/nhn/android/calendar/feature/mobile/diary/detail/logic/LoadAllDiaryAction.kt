/*
 * Applies a fully loaded diary to the view model in one step: calendar, detail state, selected
 * index and paging data, then marks the diary as loaded.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.logic

import androidx.paging.PagingData
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailUiState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.toDiaryDetailUiState
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.diary.Diary

/**
 * 캘린더, 상세, 페이징데이터를 모두 로드한 후 UI 상태에 적용
 */
internal class LoadAllDiaryAction(
    private val viewModel: DiaryDetailViewModel,
    private val selectedIndex: Int?,
) {

    /**
     * The selected index is fixed at construction, while the calendar, diary and paging data are
     * supplied on each call.
     */
    suspend operator fun invoke(
        calendar: Calendar,
        diary: Diary,
        pagingData: PagingData<DiaryDetailUiState.Success>,
    ) {
        viewModel.setDiaryCalendar(calendar)
        viewModel.applyUiState(diary.toDiaryDetailUiState())
        viewModel.setSelectedIndex(selectedIndex)
        viewModel.pagingDataFlow.value = pagingData
        // The loaded flag is set last, after every other field has been assigned.
        viewModel.isDiaryLoaded = true
    }
}
