/*
 * Renders a paged diary feed as a LazyColumn of year-month sticky headers and diary entries, or an
 * empty-state message when paging has no items and is not refreshing. The public DiaryFeedScreen
 * collects the view model's paging data and sets its initial month once. Two collectors keep the
 * view model's current date and the DiaryHomeScreenState date in step; each forwards only values
 * that differ. The paged list overload adds effects that touch visible items so paging loads
 * around them, report the top visible diary's date while the date is unlocked, scroll to a locked
 * date and then unlock it, and log the scroll direction after each drag. A second overload renders
 * a plain list for the preview.
 */
package com.nhn.android.calendar.feature.diary.home.list.ui

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.compose.common.extension.noRippleClickable
import com.nhn.android.calendar.core.compose.common.textSizeResource
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.compose.NdsScreenView
import com.nhn.android.calendar.core.model.annual.AnnualEvent
import com.nhn.android.calendar.domain.diary.model.DiaryDummyDataForPreview
import com.nhn.android.calendar.feature.diary.home.common.logic.DiaryHomeScreenState
import com.nhn.android.calendar.feature.diary.home.common.logic.rememberDiaryHomeScreenState
import com.nhn.android.calendar.feature.diary.home.list.logic.DiaryFeedViewModel
import java.time.LocalDate
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

@Composable
fun DiaryFeedScreen(
    month: LocalDate?,
    diaryHomeScreenState: DiaryHomeScreenState,
    feedViewModel: DiaryFeedViewModel = hiltViewModel(),
) {
    // The resulting LazyPagingItems supplies the itemCount and loadState that choose between the
    // empty screen and the list; its updates trigger recomposition.
    val items = feedViewModel.pagingData.collectAsLazyPagingItems()

    val modifier = Modifier
        .fillMaxSize()
        .background(BonUiTheme.colorScheme.green.neutral.background.default)

    // Whenever the paging list has no items and is not refreshing, the empty screen is shown
    // instead.
    if (items.itemCount == 0 && items.loadState.refresh !is LoadState.Loading) {
        EmptyDiaryFeedScreen(modifier = modifier)
    } else {
        DiaryFeedScreen(
            items = items,
            state = diaryHomeScreenState,
            modifier = modifier,
            onDateChange = feedViewModel::changeCurrentDate
        )
    }

    // The key true never changes, so setInitialDate runs once while this screen is in composition;
    // a different month passed in on a later recomposition is not applied here.
    LaunchedEffect(true) {
        feedViewModel.setInitialDate(month)
    }

    // The two sync effects stop each other's echo by comparing before forwarding. For example, the
    // state emits March 5, the model differs and is set to March 5, the model flow then emits
    // March 5, and that equals the state's value, so nothing is sent back.
    LaunchedEffectForSyncingScreenStateCurrentDate(
        state = diaryHomeScreenState,
        model = feedViewModel,
    )

    LaunchedEffectForSyncingViewModelCurrentDate(
        state = diaryHomeScreenState,
        model = feedViewModel,
    )

    NdsScreenView(NdsEvents.Screen.DIARY_FEED_VIEW)
}

@Composable
private fun LaunchedEffectForSyncingScreenStateCurrentDate(
    state: DiaryHomeScreenState,
    model: DiaryFeedViewModel,
) {
    LaunchedEffect(true) {
        // collectLatest would cancel an unfinished block when a newer date arrives; the block here
        // does not suspend, so each emitted date is compared in turn.
        state.currentDateFlow.collectLatest { date ->
            if (date != model.currentDate.value) {
                model.changeCurrentDate(date)
            }
        }
    }
}

@Composable
private fun LaunchedEffectForSyncingViewModelCurrentDate(
    state: DiaryHomeScreenState,
    model: DiaryFeedViewModel,
) {
    LaunchedEffect(true) {
        model.currentDate.collectLatest { date ->
            if (date != state.currentDateFlow.value) {
                state.changeCurrentDate(date)
            }
        }
    }
}

/**
 * This overload owns the LazyListState that all four effects below share, so they all see the same
 * scroll position.
 */
@Composable
private fun DiaryFeedScreen(
    items: LazyPagingItems<DiaryFeedUiState>,
    state: DiaryHomeScreenState,
    modifier: Modifier = Modifier,
    onDateChange: (LocalDate) -> Unit = {},
) {
    val context = LocalContext.current
    val listState: LazyListState = rememberLazyListState()
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = getDiaryFeedScreenContentPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Slots are walked with peek rather than get, because peek does not make paging fetch;
        // fetching is driven only by LaunchedEffectForTriggerLoad from the visible rows.
        for (index in 0 until items.itemCount) {
            when (val peekItem = items.peek(index)) {
                // A null peek is a slot that is not loaded yet; it still takes a list position so
                // the absolute indices used by the effects stay aligned with itemSnapshotList.
                null -> placeholderItem(index)
                is DiaryFeedUiState.YearMonthHeader -> stickyHeaderItem(peekItem)
                is DiaryFeedUiState.DiaryData -> diaryFeedItem(peekItem, state, context)
            }
        }
    }

    LaunchedEffectForTriggerLoad(listState = listState, items = items)
    LaunchedEffectForTrackingCurrentDate(
        state = state,
        items = items,
        listState = listState,
        onDateChange = onDateChange
    )
    LaunchedEffectForAligningScrollPosition(state = state, items = items, listState = listState)

    LaunchedEffectForTrackingScrollEvent(listState)
}

@Composable
private fun EmptyDiaryFeedScreen(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_diary_empty),
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(20.dp))
        Text(
            modifier = Modifier
                .padding(horizontal = 35.dp)
                .wrapContentWidth(),
            text = stringResource(id = R.string.feed_view_empty_diary_message),
            color = colorResource(id = R.color.theme_sub_info),
            fontSize = 16.sp,
            lineHeight = 21.sp
        )
    }
}

@Preview(locale = "ko", showBackground = true)
@Preview(locale = "ko", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun EmptyDiaryFeedScreenPreview() {
    EmptyDiaryFeedScreen(modifier = Modifier.fillMaxSize())
}

@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.stickyHeaderItem(
    it: DiaryFeedUiState.YearMonthHeader,
) {
    // LazyColumn keys must be unique, so the feed can hold at most one header per year-month,
    // because the key is built from the formatted month.
    stickyHeader(
        key = stickerHeaderText(it.month),
    ) {
        DiaryHomeItemStickyHeader(
            date = it.month,
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.diary_home_feed_item_space)
                )
                .semantics { heading() }
        )
    }
}

private fun LazyListScope.diaryFeedItem(
    it: DiaryFeedUiState.DiaryData,
    state: DiaryHomeScreenState,
    context: Context,
) {
    // Keying by diary id lets a row keep its produced state when paging inserts or shifts items;
    // ids must be unique across the whole feed.
    item(key = it.diary.id) {
        // The row first draws with an empty AnnualEvent, and loadAnnualEvent's result replaces it;
        // the producer has no keys, so it runs once while the row stays composed.
        val annualEvent by produceState(initialValue = AnnualEvent()) {
            value = it.loadAnnualEvent()
        }
        Column {
            // This top padding is the gap between rows; the list's content padding adds none at
            // the top.
            Spacer(modifier = Modifier.padding(top = dimensionResource(id = R.dimen.diary_home_feed_item_space)))
            // The row click and the item's own two-argument callback both lead to openDiary, so
            // both paths log the selection before opening.
            DiaryHomeItem(
                it.diary,
                annualEvent,
                Modifier
                    .noRippleClickable(onClickLabel = "다이어리 보기") { openDiary(context, state, it) }
                    .fillMaxWidth(),
            ) { _, _ ->
                openDiary(context, state, it)
            }
        }
    }
}

private fun LazyListScope.placeholderItem(
    index: Int
) {
    // Empty content takes no height. The index-based text key gives each unloaded slot its own
    // key, and its prefix differs from the header keys.
    item(
        key = placeholderText(index),
        content = {}
    )
}

@Composable
private fun LaunchedEffectForAligningScrollPosition(
    state: DiaryHomeScreenState,
    items: LazyPagingItems<DiaryFeedUiState>,
    listState: LazyListState,
) {
    // The effect reruns on each new snapshot. If the locked date's diary is not loaded yet, it
    // returns and tries again on the next snapshot while the lock stays set.
    LaunchedEffect(items.itemSnapshotList) {
        if (!state.isDateLocked) {
            return@LaunchedEffect
        }

        val index = findDateItemIndex(
            currentList = items.itemSnapshotList,
            date = state.date
        ) ?: return@LaunchedEffect

        // The lock stays set through the jump and the 500 ms pause, so
        // LaunchedEffectForTrackingCurrentDate ignores the visible-item change the scroll causes
        // and does not replace the target date with whichever diary lands on top. A new snapshot
        // during the pause restarts the effect before the unlock.
        listState.scrollToItem(index)
        delay(500L)
        state.unlockDate()
    }
}

@Composable
private fun LaunchedEffectForTriggerLoad(
    listState: LazyListState,
    items: LazyPagingItems<DiaryFeedUiState>,
) {
    LaunchedEffect(listState, items) {
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo
        }.collectLatest { visibleItems ->
            // Accessing an item through get() lets paging load the pages around it.
            visibleItems.forEach { info ->
                if (items.isIndexInRange(info.index)) {
                    // Visible indices can briefly exceed itemCount after the data shrinks, so the
                    // range check skips them.
                    items[info.index]
                }
            }
        }
    }
}

@Composable
private fun LaunchedEffectForTrackingCurrentDate(
    state: DiaryHomeScreenState,
    items: LazyPagingItems<DiaryFeedUiState>,
    listState: LazyListState,
    onDateChange: (LocalDate) -> Unit,
) {
    LaunchedEffect(listState) {
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo
        }.collectLatest { visibleItems ->
            if (state.isDateLocked) {
                return@collectLatest
            }
            // The date follows the first visible diary whose top edge is inside the viewport;
            // headers, placeholders and rows scrolled partly off the top are skipped.
            val diary = visibleDiaryFeedItem(visibleItems, listState.layoutInfo, items)
                ?: return@collectLatest
            onDateChange(diary.diary.date)
        }
    }
}

@Composable
private fun LaunchedEffectForTrackingScrollEvent(listState: LazyListState) {
    // These values are remembered per LazyListState, so the start position recorded at drag start
    // is still there when the matching stop arrives.
    var previousFirstVisibleIndex by remember(listState) { mutableStateOf(0) }
    var previousFirstVisibleItemScrollOffset by remember(listState) { mutableStateOf(0) }
    var dragStart by remember(listState) { mutableStateOf<DragInteraction.Start?>(null) }
    LaunchedEffect(listState) {
        listState.interactionSource.interactions.collectLatest { interaction ->
            when (interaction) {
                is DragInteraction.Start -> {
                    previousFirstVisibleIndex = listState.firstVisibleItemIndex
                    previousFirstVisibleItemScrollOffset = listState.firstVisibleItemScrollOffset
                    dragStart = interaction
                }

                is DragInteraction.Stop -> {
                    // Only the stop that pairs with the recorded start sends an event. Clearing
                    // dragStart makes each drag report at most once.
                    if (interaction.start == dragStart) {
                        sendScrollEvent(
                            listState.firstVisibleItemIndex,
                            listState.firstVisibleItemScrollOffset,
                            previousFirstVisibleIndex,
                            previousFirstVisibleItemScrollOffset
                        )
                        dragStart = null
                    }
                }
            }
        }
    }
}

/**
 * Returns the list position to scroll to for [date], pointing at the year-month header
 * when it directly precedes the diary item.
 */
private fun findDateItemIndex(
    currentList: ItemSnapshotList<DiaryFeedUiState>,
    date: LocalDate,
): Int? {
    // ItemSnapshotList.items holds only the loaded items without leading placeholders, so this
    // index is relative to the loaded run.
    val index = currentList.items.indexOfFirst { it is DiaryFeedUiState.DiaryData && it.diary.date == date }
    if (index == -1) {
        return null
    }

    // Adding placeholdersBefore turns the relative index into a list position. For example, with
    // 20 leading placeholders, a diary at 3 and its header at 2, the result is 22.
    val correctedIndex = run {
        val header = index - 1
        if (header >= 0 && (currentList.items[header] is DiaryFeedUiState.YearMonthHeader)) {
            currentList.placeholdersBefore + header
        } else {
            currentList.placeholdersBefore + index
        }
    }

    if (correctedIndex < 0) {
        return null
    }

    return correctedIndex
}

/**
 * The positions before and after one drag decide which of the two list scroll events is sent.
 */
private fun sendScrollEvent(index: Int, offset: Int, previousIndex: Int, previousOffset: Int) {
    if (isScrollingUp(index, offset, previousIndex, previousOffset)) {
        Nds.sendEvent(NdsEvents.Screen.DIARY_FEED_VIEW, NdsEvents.Category.LIST, NdsEvents.Action.SCROLL_UP)
    } else {
        Nds.sendEvent(NdsEvents.Screen.DIARY_FEED_VIEW, NdsEvents.Category.LIST, NdsEvents.Action.SCROLL_DOWN)
    }
}

private fun openDiary(
    context: Context,
    state: DiaryHomeScreenState,
    it: DiaryFeedUiState.DiaryData,
) {
    Nds.sendEvent(
        NdsEvents.Screen.DIARY_FEED_VIEW,
        NdsEvents.Category.LIST,
        NdsEvents.Action.SELECT_DIARY,
    )
    state.openDiaryDetail(context, it.diary.id)
}

private fun visibleDiaryFeedItem(
    visibleItems: List<LazyListItemInfo>,
    layoutInfo: LazyListLayoutInfo,
    items: LazyPagingItems<DiaryFeedUiState>,
): DiaryFeedUiState.DiaryData? {
    // Indexing itemSnapshotList by absolute position yields null for placeholders, which fail the
    // DiaryData check.
    val info = visibleItems.firstOrNull {
        it.isItemInViewport(layoutInfo) &&
            items.isIndexInRange(it.index) &&
            items.itemSnapshotList[it.index] is DiaryFeedUiState.DiaryData
    } ?: return null

    return items.itemSnapshotList[info.index] as? DiaryFeedUiState.DiaryData ?: return null
}

fun isScrollingUp(index: Int, offset: Int, previousIndex: Int, previousOffset: Int): Boolean {
    // The non-short-circuit or evaluates all three checks. For example, index 5 from 7 is up, and
    // index 7 at offset 10 from offset 40 is up. No movement counts as up only away from index 0,
    // so a drag that stays at 0/0 reports down.
    return isLessThan(index, previousIndex) or
        isSameIndexAndBefore(index, previousIndex, offset, previousOffset) or
        isSameNonZeroPosition(index, previousIndex, offset, previousOffset)
}

/**
 * This overload takes a ready list with no placeholders and runs none of the paging, date-sync or
 * scroll effects; the preview uses it.
 */
@Composable
private fun DiaryFeedScreen(
    list: List<DiaryFeedUiState>,
    state: DiaryHomeScreenState,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Surface(
        modifier = modifier,
        color = colorResource(R.color.greenNeutralBackgroundDefault)
    ) {
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = getDiaryFeedScreenContentPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            list.forEach {
                when (it) {
                    is DiaryFeedUiState.YearMonthHeader -> {
                        stickyHeaderItem(
                            it = it,
                        )
                    }

                    is DiaryFeedUiState.DiaryData -> {
                        diaryFeedItem(
                            it = it,
                            state = state,
                            context = context,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The prefix keeps header keys distinct from placeholder keys, which are also strings.
 */
private fun stickerHeaderText(date: LocalDate): String =
    "sticker header ${date.format(DateTimeFormatters.YEAR_MONTH)}"

/**
 * There is no top padding, because each header and diary row adds its own top spacing.
 */
@Composable
private fun getDiaryFeedScreenContentPadding(): PaddingValues = PaddingValues(
    start = dimensionResource(R.dimen.common_margin),
    end = dimensionResource(R.dimen.common_margin),
    bottom = dimensionResource(R.dimen.diary_home_feed_screen_content_padding_bottom)
)

/**
 * This is the range check used before reading items by a layout index, covering 0 through
 * itemCount - 1.
 */
private fun LazyPagingItems<DiaryFeedUiState>.isIndexInRange(index: Int) =
    index in 0 until itemCount

private fun placeholderText(index: Int) = "place holder number $index"

@Composable
private fun DiaryHomeItemStickyHeader(
    date: LocalDate,
    modifier: Modifier = Modifier
) {
    // RoundedCornerShape(50) rounds corners by 50 percent, giving a pill shape. The 0.95 alpha
    // lets rows scrolling under the sticky header show faintly.
    Text(
        modifier = modifier
            .background(
                colorResource(R.color.theme_line_default).copy(alpha = 0.95f),
                RoundedCornerShape(50)
            )
            .padding(
                horizontal = dimensionResource(id = R.dimen.diary_feed_view_sticker_header_padding_horizontal),
                vertical = dimensionResource(id = R.dimen.diary_feed_view_sticker_header_padding_vertical),
            ),
        color = colorResource(R.color.theme_sub_info),
        text = date.format(DateTimeFormatters.YEAR_MONTH),
        fontSize = textSizeResource(R.dimen.diary_feed_view_sticker_header_text),
        textAlign = TextAlign.Center,
        lineHeight = 14.32.sp,
    )
}

@Composable
@Preview(showBackground = true)
private fun DiaryHomeItemStickyHeaderPreview() {
    DiaryHomeItemStickyHeader(
        date = LocalDate.of(2023, 3, 1),
        modifier = Modifier,
    )
}

@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun DiaryFeedScreenPreview() {
    DiaryFeedScreen(
        list = DiaryDummyDataForPreview.getFeedItems(),
        state = rememberDiaryHomeScreenState(),
        modifier = Modifier.fillMaxSize(),
    )
}

/**
 * Only the top edge is tested. With viewportStartOffset 0, a row at offset -30 is rejected even if
 * most of it is visible.
 */
private fun LazyListItemInfo.isItemInViewport(layout: LazyListLayoutInfo): Boolean {
    return offset >= layout.viewportStartOffset
}

private fun isSameNonZeroPosition(
    index: Int,
    otherIndex: Int,
    offset: Int,
    otherOffset: Int
): Boolean {
    // With identical positions, this reports up except at index 0.
    return index == otherIndex && offset == otherOffset && otherIndex != 0
}

private fun isSameIndexAndBefore(
    index: Int,
    otherIndex: Int,
    offset: Int,
    otherOffset: Int
): Boolean {
    // This covers the same first item moved to a smaller offset, for example offset 40 down to 10
    // on index 7.
    return index == otherIndex && offset < otherOffset
}

private fun isLessThan(index: Int, otherIndex: Int): Boolean {
    return index < otherIndex
}
