/*
 * Finds the first diary item among the visible list items and reports its date to both the screen
 * state and the onDateChange callback.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.list.ui

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.paging.compose.LazyPagingItems
import com.nhn.android.calendar.feature.mobile.diary.home.common.logic.DiaryHomeScreenState
import java.time.LocalDate

private suspend fun emit(
    itemInfos: List<LazyListItemInfo>,
    listState: LazyListState,
    items: LazyPagingItems<DiaryFeedUiState>,
    state: DiaryHomeScreenState,
    onDateChange: (LocalDate) -> Unit,
) {
    // If no diary item is found, the function returns before the state or the callback is touched.
    val diaryData = findFirstDiaryItem(
        itemInfos,
        listState.layoutInfo,
        items
    ) ?: return
    state.updateDate(diaryData.diaryUiState.date)
    onDateChange(diaryData.diaryUiState.date)
}
