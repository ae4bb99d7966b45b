/*
 * Builds the album feed as a fixed-column lazy vertical grid in which date headers span a whole
 * row and photo thumbnails take one cell each. addAlbumFeedItems maps every flat position through
 * resolveUiIndexItem, and the key, span and content type for that position all come from the same
 * lookup. AlbumThumbnail holds its own load state. It waits for its measured width, asks the
 * thumbnail loader for that width, and switches to the fallback source at most once after a
 * failure. Failures are retried with backoff three times before a no-image icon is shown.
 */
package com.nhn.android.calendar.feature.mobile.album.feed.ui.component

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.model.album.Photo
import com.nhn.android.calendar.core.mobile.ui.component.album.AlbumThumbnailRetry
import com.nhn.android.calendar.feature.mobile.album.R
import com.nhn.android.calendar.feature.mobile.album.feed.logic.DateIndex
import com.nhn.android.calendar.feature.mobile.album.feed.logic.UiIndexItem
import com.nhn.android.calendar.feature.mobile.album.feed.logic.buildPhotoKey
import com.nhn.android.calendar.feature.mobile.album.feed.logic.formatAlbumDate
import com.nhn.android.calendar.feature.mobile.album.feed.logic.resolveUiIndexItem
import com.nhn.android.calendar.feature.mobile.album.ui.component.AlbumThumbnailReveal
import com.nhn.android.calendar.feature.mobile.album.ui.component.ProvideAlbumSkeletonSweep
import com.skydoves.landscapist.rememberDrawablePainter
import java.time.LocalDate
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay

/**
 * Grid spacing on both axes. The header padding formulas below subtract it so headers line up with
 * the rows.
 */
private val gridSpacingSmall: Dp = 4.dp
private val bottomBarHeight: Dp = 20.dp
private val itemGap: Dp = 7.5.dp
private val headerHeight: Dp = 21.dp
private val itemSpacingTiny: Dp = 3.dp

/**
 * Content-type values returned by getItemContentType, so the grid reuses header and photo
 * compositions only with their own kind.
 */
const val headerType = "HEADER"
const val photoType = "PHOTO"

@Composable
fun FeedDateHeader(
    headerDate: LocalDate,
    isFirstRow: Boolean,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Keyed on date and context, so the date text is formatted again only when one of them
    // changes.
    val dateText = remember(headerDate, context) { formatAlbumDate(context, headerDate) }
    // Row height grows with the font scale so larger text still fits. For example, 21dp at
    // fontScale 1.5 gives 31.5dp.
    Row(
        modifier = modifier
            .gridItemModifier(isFirstRow)
            .height(headerHeight * LocalDensity.current.fontScale),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Measured with unbounded height and centred, so text taller than the row spills over its
        // edges instead of being cut.
        Text(
            text = dateText,
            modifier = Modifier.wrapContentHeight(Alignment.CenterVertically, unbounded = true),
            color = BonUiTheme.colorScheme.green.neutral.foreground.default,
            style = BonUiTheme.typoScheme.labelMedium500,
            maxLines = 1,
        )
    }
}

@Composable
fun AlbumFeedGrid(
    columns: Int,
    modifier: Modifier = Modifier,
    state: LazyGridState = rememberLazyGridState(),
    userScrollEnabled: Boolean = true,
    extraBottomPadding: Dp = 0.dp,
    content: LazyGridScope.() -> Unit,
) = ProvideAlbumSkeletonSweep {
    // The bottom padding clears the navigation bar inset plus the bar height, so the last row can
    // scroll above them.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier.fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(bottom = contentPaddingBottom(extraBottomPadding)),
        reverseLayout = false,
        verticalArrangement = Arrangement.spacedBy(gridSpacingSmall),
        horizontalArrangement = Arrangement.spacedBy(gridSpacingSmall),
        userScrollEnabled = userScrollEnabled,
        content = content,
    )
}

@Suppress("ReusedModifierInstance")
@Composable
fun AlbumThumbnail(
    photo: Any?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    fallback: Any? = null,
) {
    // Starts as the caller's photo and resets whenever a different photo is passed. A fallback
    // swap overwrites it only in this composition.
    var displayPhoto by remember(photo) { mutableStateOf(photo) }
    // Reset when the shown source changes, so the fallback gets its own full set of retries.
    var retryCount by remember(displayPhoto) { mutableIntStateOf(0) }
    // Keyed on source and retry count, so every swap or retry starts again from Loading.
    var loadState by remember(displayPhoto, retryCount) {
        mutableStateOf<ThumbnailLoadState>(ThumbnailLoadState.Loading)
    }
    // Stays 0 until the first size measurement, and no load starts before then.
    var requestedWidth by remember { mutableIntStateOf(0) }
    val loader = rememberThumbnailLoader()
    val inspectionMode = LocalInspectionMode.current

    // The fallback is dropped when it equals the current source. After a swap this becomes null,
    // so a second failure is reported and not swapped again.
    val effectiveFallback = fallback?.takeIf { it != displayPhoto }
    if (!inspectionMode && requestedWidth > 0) {
        // Any change in these keys disposes the previous request and starts a new one for the
        // current source, attempt and width.
        DisposableEffect(loader, displayPhoto, effectiveFallback, retryCount, requestedWidth) {
            val request = loader.load(
                displayPhoto,
                requestedWidth,
            ) { state ->
                if (state is ThumbnailLoadState.Failed && effectiveFallback != null) {
                    displayPhoto = effectiveFallback
                } else {
                    loadState = state
                }
            }

            // Cancels the request when the keys change or the thumbnail leaves composition.
            onDispose { request.cancel() }
        }
    }
    // The border is drawn only for Failed. onSizeChanged writes the pixel width, and that write is
    // what enables loading.
    Box(
        modifier = modifier
            .albumThumbnailModifier(showBorder = loadState is ThumbnailLoadState.Failed)
            .onSizeChanged { requestedWidth = it.width }
            .clickable(
                onClickLabel = "이미지 자세히 보기",
                role = Role.Button,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) { //  1:1 thumbnail
        // Preview tools show a static drawable and never start a load.
        if (inspectionMode) {
            ThumbnailPreviewPlaceholder()
        } else {
            // Incrementing retryCount resets loadState to Loading and re-keys the load effect,
            // which triggers a fresh request.
            ThumbnailContent(
                state = loadState,
                retryCount = retryCount,
                onRetry = { retryCount++ },
            )
        }
    }
}

@Composable
private fun BoxScope.ThumbnailPreviewPlaceholder() {
    Image(
        painter = painterResource(R.drawable.album_thumbnail_preview),
        contentDescription = null,
        modifier = Modifier.matchParentSize(),
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun contentPaddingBottom(extraBottomPadding: Dp): Dp {
    // Height of the bottom navigation bar inset only.
    val navigationBottom = WindowInsets.navigationBars
        .only(WindowInsetsSides.Bottom)
        .asPaddingValues()
        .calculateBottomPadding()
    // For example, a 24dp navigation inset with no extra padding gives 20 + 24 + 0 = 44dp.
    return bottomBarHeight + navigationBottom + extraBottomPadding
}

/**
 * A 1:1 aspect ratio at full width gives a square cell, clipped to 8dp corners. The border is on
 * by default.
 */
@Composable
fun Modifier.albumThumbnailModifier(showBorder: Boolean = true): Modifier = this
    .aspectRatio(1f)
    .fillMaxWidth()
    .then(if (showBorder) Modifier.thumbnailBorder() else Modifier)
    .clip(RoundedCornerShape(8.dp))

/**
 * Each lambda resolves the same position on its own, so key, span and content type always agree
 * for an item.
 */
fun LazyGridScope.addAlbumFeedItems(
    itemCount: Int,
    dateIndexes: List<DateIndex>,
    headerUiIndexes: List<Int>,
    getPhotoItem: (Int) -> Photo?,
    itemContent: @Composable LazyGridItemScope.(Int) -> Unit,
) = items(
    count = itemCount,
    key = { createItemKey(it, dateIndexes, headerUiIndexes, getPhotoItem) },
    span = { getItemSpan(it, dateIndexes, headerUiIndexes) },
    contentType = { getItemContentType(it, dateIndexes, headerUiIndexes) },
    itemContent = itemContent,
)

fun getItemContentType(
    position: Int,
    dateIndexes: List<DateIndex>,
    headerUiIndexes: List<Int>,
): String = when (resolveUiIndexItem(position, dateIndexes, headerUiIndexes)) {
    is UiIndexItem.HeaderItem -> headerType
    is UiIndexItem.PhotoItem -> photoType
}

/**
 * Header keys come from the date and photo keys from buildPhotoKey, so items keep their identity
 * when positions shift.
 */
fun LazyGridScope.createItemKey(
    position: Int,
    dateIndexes: List<DateIndex>,
    headerUiIndexes: List<Int>,
    getPhotoItem: (Int) -> Photo?,
): String = when (val item = resolveUiIndexItem(position, dateIndexes, headerUiIndexes)) {
    is UiIndexItem.HeaderItem -> "header_${item.dateIndex.date}"
    is UiIndexItem.PhotoItem -> {
        // A photo that cannot be fetched yet gets a position-based key
        val photo = runCatching { getPhotoItem(item.photoIndex) }.getOrNull()
        // runCatching turns a throwing lookup into null. Position 12 with no photo yet gets
        // "placeholder_12", and its key changes once the photo arrives.
        if (photo != null) "photo_${photo.buildPhotoKey()}" else "placeholder_$position"
    }
}

/**
 * maxLineSpan is the full column count, so a header always takes a row by itself.
 */
fun LazyGridItemSpanScope.getItemSpan(
    position: Int,
    dateIndexes: List<DateIndex>,
    headerUiIndexes: List<Int>,
): GridItemSpan = when (resolveUiIndexItem(position, dateIndexes, headerUiIndexes)) {
    is UiIndexItem.HeaderItem -> GridItemSpan(maxLineSpan)
    is UiIndexItem.PhotoItem -> GridItemSpan(1)
}

/**
 * Top padding depends on whether this is the first row. Bottom padding is fixed at 6.5dp.
 */
private fun Modifier.gridItemModifier(isFirstRow: Boolean): Modifier = this
    .fillMaxWidth()
    .padding(
        top = getItemTopPadding(isFirstRow = isFirstRow),
        bottom = getHorizontalPaddingEnd(),
    )

private fun getHorizontalPaddingEnd(): Dp = itemGap - gridSpacingSmall + itemSpacingTiny // (7.5 - 4) + 3 = 6.5
/**
 * First row: 7.5 - 3 = 4.5dp, with no bar height added.
 */
private fun getItemTopPadding(isFirstRow: Boolean): Dp =
    if (isFirstRow)
        itemGap - itemSpacingTiny
    else
        bottomBarHeight + itemGap - gridSpacingSmall - itemSpacingTiny // (20 + 7.5 - 4) - 3 = 20.5

/**
 * Loading shows the reveal container without content. Loaded reveals the decoded drawable.
 */
@Composable
private fun BoxScope.ThumbnailContent(
    state: ThumbnailLoadState,
    retryCount: Int,
    onRetry: () -> Unit,
) = when (state) {
    is ThumbnailLoadState.Loading -> AlbumThumbnailReveal(revealed = false) {}
    is ThumbnailLoadState.Loaded -> AlbumThumbnailReveal(revealed = true) {
        ThumbnailImage(drawable = state.drawable)
    }

    is ThumbnailLoadState.Failed -> ThumbnailFailure(
        retryCount = retryCount,
        onRetry = onRetry,
    )
}

@Composable
private fun BoxScope.ThumbnailFailure(
    retryCount: Int,
    onRetry: () -> Unit,
) {
    // Retries run for counts 0, 1 and 2. A failure at count 3 shows the icon, so there are four
    // attempts per source in all.
    if (retryCount < 3) {
        // Keeps the latest onRetry, so the call after the delay uses the current lambda and not
        // the one captured when the effect started.
        val currentOnRetry by rememberUpdatedState(onRetry)
        // Keyed on the count, so each new failed attempt schedules exactly one delayed retry. The
        // delay comes from backoffDelay for that attempt number.
        LaunchedEffect(retryCount) {
            delay(AlbumThumbnailRetry.backoffDelay(attempt = retryCount).milliseconds)
            currentOnRetry()
        }
    } else {
        // Shown once retries are used up. No further load starts unless the source changes.
        Image(
            painter = painterResource(R.drawable.ic_thumb_noimage_small),
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .testTag("album_feed_thumbnail_fallback"),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
private fun BoxScope.ThumbnailImage(drawable: Drawable) {
    Image(
        painter = rememberDrawablePainter(drawable = drawable),
        contentDescription = null,
        modifier = Modifier
            .matchParentSize()
            .testTag("album_feed_thumbnail_image"),
        contentScale = ContentScale.Crop,
    )
    // Overlay drawn above the image so the border stays visible over the photo's edges.
    Box(modifier = Modifier.matchParentSize().thumbnailBorder())
}

/**
 * A 1dp outline using the same 8dp corner radius as the thumbnail clip.
 */
@Composable
private fun Modifier.thumbnailBorder(): Modifier = this
    .border(
        width = 1.dp,
        color = BonUiTheme.colorScheme.green.neutral.background.static.alphaBlack.`5`,
        shape = RoundedCornerShape(8.dp),
    )
