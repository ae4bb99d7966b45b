/*
 * When syncing is requested, reloads the view model's diary paging data at the screen state's
 * current date, then turns off the screen state's refresh; a false flag changes nothing.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.list.ui

import com.nhn.android.calendar.feature.mobile.diary.home.common.logic.DiaryHomeScreenState
import com.nhn.android.calendar.feature.mobile.diary.home.list.logic.DiaryFeedViewModel

private suspend fun emit(
    shouldSync: Boolean,
    model: DiaryFeedViewModel,
    state: DiaryHomeScreenState,
) {
    if (!shouldSync) return
    model.setDiaryPagingData(state.currentDate)
    state.disableRefresh()
}
