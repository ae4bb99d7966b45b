/*
 * When syncing is requested, copies the view model's date into the screen state with a live-data
 * refresh, requests a screen refresh, then resets the view model's loading.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.list.ui

import com.nhn.android.calendar.feature.mobile.diary.home.common.logic.DiaryHomeScreenState
import com.nhn.android.calendar.feature.mobile.diary.home.list.logic.DiaryFeedViewModel

private suspend fun emit(
    shouldSync: Boolean,
    state: DiaryHomeScreenState,
    model: DiaryFeedViewModel,
) {
    if (!shouldSync) return
    state.updateDate(date = model.date, shouldRefreshLiveData = true)
    state.requestRefresh()
    model.resetLoading()
}
