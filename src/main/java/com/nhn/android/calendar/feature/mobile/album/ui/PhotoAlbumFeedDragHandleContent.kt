/*
 * Draws the timeline sheet's drag handle. It collects the view model's visibleFlow with lifecycle
 * awareness and passes the current value to FeedDragHandle as isCentered, so the handle recomposes
 * whenever that flow emits.
 */
package com.nhn.android.calendar.feature.mobile.album.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.nhn.android.calendar.feature.mobile.album.ui.component.FeedDragHandle

/**
 * [PhotoAlbumActivity]의 타임라인 시트 grab handle.
 * 여기서 collect한 펼침 상태를 [FeedDragHandle]에 넘긴다.
 */
class PhotoAlbumFeedDragHandleContent(private val activity: PhotoAlbumActivity) {
    private fun isFeedOpen(feedExpanded: State<Boolean>): Boolean {
        return feedExpanded.value
    }

    @Composable
    fun FeedDragHandleContent() {
        val collectedUiState = activity.photoAlbumViewModel.visibleFlow.collectAsStateWithLifecycle()
        FeedDragHandle(isCentered = isFeedOpen(collectedUiState))
    }
}
