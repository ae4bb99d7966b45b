/*
 * Shows one month of photos as a grid with date headers, or an empty placeholder or an empty
 * message, depending on the view model's UI state. The public screen collects state from
 * MonthAlbumFeedViewModel and from a PhotoAlbumViewModel tied to the hosting activity, works out
 * the bottom padding, and hands everything to a private stateless overload. Scrolling goes both
 * ways: the model's scrollTargets move the grid, and the grid reports its first visible index back
 * through updateScrollIndex. Tapping a photo logs an event and opens the viewer at that photo's
 * month.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.month.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.extension.pxToDp
import com.nhn.android.calendar.core.mobile.data.ext.thumbnailUrlOf
import com.nhn.android.calendar.core.mobile.data.ext.uploadedThumbnailUrlOf
import com.nhn.android.calendar.core.mobile.model.album.Photo
import com.nhn.android.calendar.core.mobile.navigation.core.ext.findActivity
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.mobile.album.R
import com.nhn.android.calendar.feature.mobile.album.feed.logic.buildPhotoKey
import com.nhn.android.calendar.feature.mobile.album.feed.logic.resolveUiIndexItem
import com.nhn.android.calendar.feature.mobile.album.feed.logic.UiIndexItem
import com.nhn.android.calendar.feature.mobile.album.feed.month.logic.MonthAlbumFeedUiState
import com.nhn.android.calendar.feature.mobile.album.feed.month.logic.MonthAlbumFeedViewModel
import com.nhn.android.calendar.feature.mobile.album.feed.ui.SheetScrollChildEffect
import com.nhn.android.calendar.feature.mobile.album.feed.ui.component.AlbumFeedGrid
import com.nhn.android.calendar.feature.mobile.album.feed.ui.component.AlbumThumbnail
import com.nhn.android.calendar.feature.mobile.album.feed.ui.component.FeedDateHeader
import com.nhn.android.calendar.feature.mobile.album.feed.ui.component.addAlbumFeedItems
import com.nhn.android.calendar.feature.mobile.album.logic.PhotoAlbumViewModel
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.AlbumNds
import com.nhn.android.calendar.feature.mobile.album.viewer.ui.PhotoViewerActivity
import java.time.YearMonth

@Composable
private fun MonthAlbumFeedContent(
    photos: MonthAlbumFeedUiState.Photos,
    uploadedImageUrls: Map<String, String>,
    spanCount: Int,
    bottomContentPaddingPx: Float,
    gridState: LazyGridState,
    openViewer: (Photo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Grid slots hold photos and date headers together, so with 10 photos and 3 date indexes the
    // grid gets 13 items.
    val feedItemCount = photos.photos.size + photos.dateIndexes.size

    // The grid ignores user scroll gestures, so it only moves through the scrollTargets collector
    // in the public screen; the bottom space becomes extra content padding instead of a modifier
    // padding.
    AlbumFeedGrid(
        columns = spanCount,
        modifier = modifier,
        state = gridState,
        userScrollEnabled = false,
        extraBottomPadding = bottomContentPaddingPx.pxToDp(),
    ) {
        // Each UI index is resolved with the same dateIndexes and headerUiIndexes given to
        // addAlbumFeedItems, so the item list and the per-slot content agree on which slots are
        // headers.
        addAlbumFeedItems(
            itemCount = feedItemCount,
            dateIndexes = photos.dateIndexes,
            headerUiIndexes = photos.headerUiIndexes,
            getPhotoItem = { photos.photos[it] },
        ) { index ->
            when (val uiItem = resolveUiIndexItem(
                uiIndex = index,
                dateIndexes = photos.dateIndexes,
                headerUiIndexes = photos.headerUiIndexes,
            )) {
                is UiIndexItem.HeaderItem -> FeedDateHeader(
                    headerDate = uiItem.dateIndex.date,
                    isFirstRow = index == 0,
                )

                is UiIndexItem.PhotoItem -> {
                    // If photoIndex is out of range, the lookup yields null instead of throwing;
                    // the thumbnail then gets null URLs and its click does nothing.
                    val photo = runCatching { photos.photos[uiItem.photoIndex] }.getOrNull()
                    // The shown URL comes from uploadedThumbnailUrlOf over the uploaded-URL map,
                    // and thumbnailUrlOf is passed as the fallback.
                    AlbumThumbnail(
                        photo = photo?.uploadedThumbnailUrlOf(uploadedImageUrls),
                        onClick = { if (photo != null) openViewer(photo) },
                        fallback = photo?.thumbnailUrlOf(),
                    )
                }
            }
        }
    }
}

@Composable
private fun MonthAlbumFeedEmptyContent(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Title and message are joined by a newline into one centered Text, so both lines share
        // one color and one style.
        Text(
            text = stringResource(R.string.album_dualview_empty_title) +
                    "\n" +
                    stringResource(R.string.album_dualview_empty_message),
            color = BonUiTheme.colorScheme.green.neutral.foreground.alpha,
            textAlign = TextAlign.Center,
            style = BonUiTheme.typoScheme.labelSmall400,
        )
    }
}

/**
 * PhotoAlbumViewModel is obtained from the hosting activity's ViewModelStore, so every composable
 * that uses that owner gets the same instance; composition throws if no activity is found or the
 * activity is not a ViewModelStoreOwner.
 */
@Composable
fun MonthAlbumFeedScreen(
    spanCount: Int,
    boundaryHorizontalPadding: Dp,
    modifier: Modifier = Modifier,
    model: MonthAlbumFeedViewModel = hiltViewModel(),
    photoAlbumModel: PhotoAlbumViewModel = hiltViewModel(
        requireNotNull(LocalContext.current.findActivity()) {
            "액티비티가 호스팅하는 환경에서 실행해야 함"
        } as? ViewModelStoreOwner
            ?: error("LocalActivity가 ViewModelStoreOwner가 아닙니다. ComponentActivity를 사용하세요."),
    ),
) {
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val pageIndex by photoAlbumModel.pageIndexFlow.collectAsStateWithLifecycle()
    val zoomFraction by photoAlbumModel.zoomLevelFlow.collectAsStateWithLifecycle()
    val uploadedImageUrls by photoAlbumModel.uploadedPhotoUris.collectAsStateWithLifecycle()
    // Bottom padding is the collected page index scaled by one minus the zoom fraction, so at a
    // zoom fraction of 1 it is 0, and at 0.25 a value of 120 becomes 90 px.
    val bottomNavigationHeightPx = pageIndex * (1 - zoomFraction)
    val gridAvailableHeightPx = bottomNavigationHeightPx

    val context = LocalContext.current
    val gridState = rememberLazyGridState()

    // Keyed on model and gridState, so the collector restarts if either instance changes; each
    // target either animates or jumps, depending on its smooth flag.
    LaunchedEffect(model, gridState) {
        model.scrollTargets.collect { target ->
            if (target.smooth) {
                gridState.smoothScrollToItem(target.index)
            } else {
                gridState.scrollToItem(target.index)
            }
        }
    }
    // snapshotFlow emits only when firstVisibleItemIndex changes, so the model is told about each
    // new top item and not about every scroll frame.
    LaunchedEffect(model, gridState) {
        snapshotFlow { gridState.firstVisibleItemIndex }
            .collect(model::updateScrollIndex)
    }

    // The viewer intent carries the month containing the photo's date and the photo's key, and the
    // NDS event is logged before the activity starts.
    MonthAlbumFeedScreen(
        spanCount = spanCount,
        boundaryHorizontalPadding = boundaryHorizontalPadding,
        uiState = uiState,
        uploadedImageUrls = uploadedImageUrls,
        bottomContentPaddingPx = gridAvailableHeightPx,
        gridState = gridState,
        openViewer = { photo ->
            AlbumNds.logDualView(
                category = NdsEvents.Category.VIEW_LIST,
                action = NdsEvents.Action.SELECT_PHOTO,
            )
            context.startActivity(
                PhotoViewerActivity.createMonthIntent(
                    context = context,
                    yearMonth = YearMonth.from(photo.date),
                    photoKey = photo.buildPhotoKey(),
                ),
            )
        },
        modifier = modifier,
    )
    // Called on every composition of this screen with isExpanded set to false.
    SheetScrollChildEffect(isExpanded = false)
}

@Composable
private fun MonthAlbumFeedScreen(
    spanCount: Int,
    boundaryHorizontalPadding: Dp,
    uiState: MonthAlbumFeedUiState,
    uploadedImageUrls: Map<String, String>,
    bottomContentPaddingPx: Float,
    gridState: LazyGridState,
    openViewer: (Photo) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (uiState) {
        is MonthAlbumFeedUiState.Loading -> {
            // While loading, an empty box still fills the height, so the layout keeps its size
            // until content arrives.
            Box(modifier = modifier.fillMaxHeight())
        }

        is MonthAlbumFeedUiState.Empty -> {
            // Bottom padding here uses the same pixel value the grid gets as extra content
            // padding, plus navigation-bar insets, so the message stays centered above the bottom
            // area.
            MonthAlbumFeedEmptyContent(
                modifier = modifier
                    .fillMaxHeight()
                    .padding(horizontal = boundaryHorizontalPadding)
                    .padding(bottom = bottomContentPaddingPx.pxToDp())
                    .navigationBarsPadding(),
            )
        }

        is MonthAlbumFeedUiState.Photos -> {
            // The grid gets only horizontal padding here; its bottom space is passed separately as
            // bottomContentPaddingPx.
            val gridModifier = modifier.fillMaxHeight().padding(horizontal = boundaryHorizontalPadding)
            MonthAlbumFeedContent(
                photos = uiState,
                uploadedImageUrls = uploadedImageUrls,
                spanCount = spanCount,
                bottomContentPaddingPx = bottomContentPaddingPx,
                gridState = gridState,
                openViewer = openViewer,
                modifier = gridModifier,
            )
        }
    }
}

/**
 * 대상 아이템이 보이는 범위 밖이면 인접 아이템으로 먼저 순간 점프한 뒤
 * 대상 아이템까지 애니메이션으로 스크롤한다.
 */
private suspend fun LazyGridState.smoothScrollToItem(index: Int) {
    // The target counts as visible only when it falls between the first and last laid-out item
    // indexes; an empty layout always leads to a jump.
    val visible = layoutInfo.visibleItemsInfo
    val needsTeleport = visible.isEmpty() ||
        index < visible.first().index ||
        index > visible.last().index
    if (needsTeleport) {
        val totalItems = layoutInfo.totalItemsCount
        val guessScrollLen = (totalItems - 1).coerceAtLeast(0)
        // The jump lands one item short of the target in the direction of travel. From first
        // visible 0 to index 50 of 100, it jumps to 49; from first visible 40 to index 0, it jumps
        // to 1. The clamp keeps the jump inside 0 to totalItems-1, which is 0 when the grid has no
        // items.
        val intermediate = (if (index > firstVisibleItemIndex) index - 1 else index + 1)
            .coerceIn(0, guessScrollLen)
        scrollToItem(intermediate)
    }

    // Called in every case, so a visible target is animated directly with no jump.
    animateScrollToItem(index)
}
