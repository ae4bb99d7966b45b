/*
 * Shows the expanded album feed as a lazy grid that mixes date header rows with paged photo
 * thumbnails. Each grid index is resolved to a header or a photo from the date indexes and the
 * header positions built from them. The grid opens at the feed start's index and then follows
 * scroll requests from the view model. A photo tap logs an event and opens the full-screen viewer
 * at that photo.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.full.ui

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.nhn.android.calendar.core.mobile.data.ext.thumbnailUrlOf
import com.nhn.android.calendar.core.mobile.data.ext.uploadedThumbnailUrlOf
import com.nhn.android.calendar.core.mobile.navigation.core.ext.findActivity
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.mobile.album.feed.full.logic.FullAlbumFeedViewModel
import com.nhn.android.calendar.feature.mobile.album.feed.logic.UiIndexItem
import com.nhn.android.calendar.feature.mobile.album.feed.logic.buildHeaderUiIndexes
import com.nhn.android.calendar.feature.mobile.album.feed.logic.countUiItems
import com.nhn.android.calendar.feature.mobile.album.feed.logic.resolveUiIndexItem
import com.nhn.android.calendar.feature.mobile.album.feed.ui.SheetScrollChildEffect
import com.nhn.android.calendar.feature.mobile.album.feed.ui.component.AlbumFeedGrid
import com.nhn.android.calendar.feature.mobile.album.feed.ui.component.AlbumThumbnail
import com.nhn.android.calendar.feature.mobile.album.feed.ui.component.FeedDateHeader
import com.nhn.android.calendar.feature.mobile.album.feed.ui.component.addAlbumFeedItems
import com.nhn.android.calendar.feature.mobile.album.logic.PhotoAlbumViewModel
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.AlbumNds
import com.nhn.android.calendar.feature.mobile.album.viewer.ui.PhotoViewerActivity

/**
 * The expanded feed: every photo of the selected calendars, paged, under one header per date.
 * Nothing is drawn until the view model has resolved where the feed starts.
 */
@Composable
fun FullAlbumFeedScreen(
    spanCount: Int,
    boundaryHorizontalPadding: Dp,
    modifier: Modifier = Modifier,
    model: FullAlbumFeedViewModel = hiltViewModel(),
    photoAlbumModel: PhotoAlbumViewModel = hiltViewModel(
        requireNotNull(LocalContext.current.findActivity()) as ViewModelStoreOwner,
    ),
) {
    // These are collected before the early returns below, so the subscriptions stay active even
    // while nothing is drawn.
    val pagingItems = model.photoPagingData.collectAsLazyPagingItems()
    val dateIndexes by model.dateIndices.collectAsStateWithLifecycle()
    val feedStart by model.feedStart.collectAsStateWithLifecycle()
    // Read from the activity-scoped PhotoAlbumViewModel, so it shares uploaded URLs with anything
    // else using that model.
    val uploadedImageUrls by photoAlbumModel.uploadedPhotoUris.collectAsStateWithLifecycle()
    val context = LocalContext.current

    val start = feedStart ?: return
    // The date indexes are also required, since the item count and the header positions both
    // derive from them.
    val indexes = dateIndexes ?: return
    // This is rebuilt only when the date index list changes, and it tells header positions from
    // photo positions.
    val headerUiIndexes = remember(indexes) { buildHeaderUiIndexes(indexes) }
    // The initial index applies only when the state is first created, so a later change of start
    // does not move the grid; scroll requests do.
    val gridState = rememberLazyGridState(initialFirstVisibleItemIndex = start.uiIndex)

    // Keyed on model and grid state, so collection restarts if either instance changes and stops
    // when the screen leaves composition.
    LaunchedEffect(model, gridState) {
        // Each request is a grid index that includes header rows; scrollToItem jumps there without
        // animation.
        model.scrollRequests.collect { gridState.scrollToItem(it) }
    }

    AlbumFeedGrid(
        columns = spanCount,
        modifier = modifier
            .fillMaxHeight()
            .padding(horizontal = boundaryHorizontalPadding)
            // Lets the sheet take downward drags once the grid is at its top.
            .nestedScroll(rememberFeedSheetNestedScrollConnection(gridState)),
        state = gridState,
    ) {
        // The item count covers header rows as well as photos; getPhotoItem uses peek, which reads
        // a loaded item without triggering a page load.
        addAlbumFeedItems(
            itemCount = countUiItems(indexes),
            dateIndexes = indexes,
            headerUiIndexes = headerUiIndexes,
            getPhotoItem = { pagingItems.peek(it) },
        ) { index ->
            when (val uiItem = resolveUiIndexItem(index, indexes, headerUiIndexes)) {
                is UiIndexItem.HeaderItem -> FeedDateHeader(
                    headerDate = uiItem.dateIndex.date,
                    isFirstRow = index == 0,
                )

                is UiIndexItem.PhotoItem -> {
                    // Reading through the paging items lets paging load the page around this index.
                    val photo = uiItem.photoIndex.takeIf { it < pagingItems.itemCount }?.let { pagingItems[it] }
                    // photo is null when its index is past the loaded count or its page has not
                    // arrived, so both image sources are null and a tap does nothing.
                    AlbumThumbnail(
                        photo = photo?.uploadedThumbnailUrlOf(uploadedImageUrls),
                        onClick = {
                            if (photo != null) {
                                AlbumNds.logFeedView(NdsEvents.Category.VIEW_LIST, NdsEvents.Action.SELECT_PHOTO)
                                // The viewer gets the photo index, not the grid index, so header
                                // rows do not shift the page it opens.
                                context.startActivity(PhotoViewerActivity.createFullScreenIntent(context, uiItem.photoIndex))
                            }
                        },
                        fallback = photo?.thumbnailUrlOf(),
                    )
                }
            }
        }
    }
    // It runs only after both early returns have passed, so it reports the expanded state only
    // while the grid is shown.
    SheetScrollChildEffect(isExpanded = true)
}
