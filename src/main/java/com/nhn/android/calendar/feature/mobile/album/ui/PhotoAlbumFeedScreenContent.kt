package com.nhn.android.calendar.feature.mobile.album.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.nhn.android.calendar.feature.mobile.album.feed.ui.albumFeedScreen

/**
 * [PhotoAlbumActivity]의 타임라인 시트 본문. [albumFeedScreen]을 여기서 호출한다.
 */
class PhotoAlbumFeedScreenContent(private val activity: PhotoAlbumActivity) {
    private fun isFeedExpanded(feedExpanded: State<Boolean>): Boolean {
        return feedExpanded.value
    }

    @Composable
    fun FeedScreenContent() {
        val collectedUiState = PhotoAlbumActivity.photoAlbumViewModelOf(activity).feedExpanded.collectAsStateWithLifecycle()
        val feedColumnCount = PhotoAlbumActivity.feedColumnCountOf(activity)
        val feedHorizontalPadding = PhotoAlbumActivity.feedHorizontalPaddingOf(activity)
        // Column count and padding are re-read from the activity on every recomposition. A
        // collapse request goes back to the activity, which owns the sheet.
        albumFeedScreen(
            columnCount = feedColumnCount,
            expanded = isFeedExpanded(collectedUiState),
            horizontalPadding = feedHorizontalPadding,
            onCollapse = { PhotoAlbumActivity.collapseFeedSheetFor(activity) },
        )
    }
}
