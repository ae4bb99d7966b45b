/*
 * Reads the paging items at the first and last visible indexes; if nothing is visible, the
 * function returns early.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.list.ui

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.paging.compose.LazyPagingItems

private suspend fun emit(itemInfos: List<LazyListItemInfo>, items: LazyPagingItems<DiaryFeedUiState>) {
    val fistIndex = itemInfos.firstOrNull()?.index ?: return
    val lastIndex = itemInfos.lastOrNull()?.index ?: return

    // Accessing an item lets the paging items load around it
    if (items.isItemIndexValid(fistIndex)) {
        items[fistIndex]
    }
    if (items.isItemIndexValid(lastIndex)) {
        items[lastIndex]
    }
}

/**
 * True only for 0 through itemCount - 1; for example, with 20 items index 20 is rejected, so a
 * read never goes past the current count.
 */
private fun LazyPagingItems<DiaryFeedUiState>.isItemIndexValid(index: Int) =
    index in 0 until itemCount
