/*
 * Renders the timeline sheet body by calling AlbumFeedScreen with the activity's column count and
 * horizontal padding, the collected visibleFlow value as isExpanding, and a collapse callback
 * routed to the activity.
 */
package com.nhn.android.calendar.feature.mobile.album.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.nhn.android.calendar.feature.mobile.album.feed.ui.AlbumFeedScreen

/**
 * [PhotoAlbumActivity]의 타임라인 시트 본문. [AlbumFeedScreen]을 여기서 호출한다.
 */
class PhotoAlbumFeedScreenContent(private val activity: PhotoAlbumActivity) {
    private fun isFeedExpanded(feedExpanded: State<Boolean>): Boolean {
        return feedExpanded.value
    }

    @Composable
    fun FeedScreenContent() {
        val collectedUiState = activity.photoAlbumViewModel.visibleFlow.collectAsStateWithLifecycle()
        // Both values are read from the activity each time this function recomposes; they are not
        // remembered.
        val feedColumnCount = activity.feedColumnCount
        val feedHorizontalPadding = activity.feedHorizontalPadding
        AlbumFeedScreen(
            spanCount = feedColumnCount,
            isExpanding = isFeedExpanded(collectedUiState),
            boundaryHorizontalPadding = feedHorizontalPadding,
            onCollapseFeed = { activity.collapseFeedSheet() },
        )
    }
}
