/*
 * Shows a paged diary feed grouped under month headers, or an empty message when nothing is
 * loaded. The public entry collects the view model's paging data and passes it to a LazyColumn
 * builder. That builder turns each slot into a placeholder, a sticky month header or a diary item.
 * Several launched effects share the DiaryHomeScreenState: one keeps its current date in step with
 * the first fully visible diary, one scrolls to a date while the state is date-locked and then
 * clears the lock, and two pass dates between the state and the view model. Finished drags are
 * classified as up or down scrolls and reported to Nds, as are diary selections.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.list.ui

import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_YES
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
import androidx.compose.foundation.layout.wrapContentSize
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
import com.nhn.android.calendar.legacy.annualevent.AnnualEventApp
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.compose.common.spSizeResource
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.compose.NdsScreenHandler
import com.nhn.android.calendar.core.model.annual.AnnualEvent
import com.nhn.android.calendar.feature.mobile.diary.home.R
import com.nhn.android.calendar.feature.mobile.diary.home.common.logic.DiaryHomeScreenState
import com.nhn.android.calendar.feature.mobile.diary.home.common.logic.rememberDiaryHomeScreenState
import com.nhn.android.calendar.feature.mobile.diary.home.common.ui.model.DiaryDummyDataForPreview
import com.nhn.android.calendar.feature.mobile.diary.home.list.logic.DiaryFeedViewModel
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DiaryUiState

import java.time.LocalDate

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

/**
 * Renders the empty state in the Korean locale, in both day and night mode.
 */
@Preview(locale = "ko", showBackground = true)
@Preview(locale = "ko", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun EmptyDiaryFeedScreenPreview() {
    EmptyDiaryFeedScreen(modifier = Modifier.fillMaxSize())
}

/**
 * Chooses between the empty view and the paged list from the collected paging items, then starts
 * the effects that link the shared screen state to the view model. The effects are declared after
 * the branch, so they stay in composition whichever view is shown.
 */
@Composable
internal fun DiaryFeedScreen(
    date: LocalDate?,
    diaryHomeScreenState: DiaryHomeScreenState,
    viewModel: DiaryFeedViewModel = hiltViewModel(),
) {
    val diaryFeedItemPagingData = viewModel.pagingData.collectAsLazyPagingItems()
    val modifier = Modifier
        .fillMaxSize()
        .background(BonUiTheme.colorScheme.green.neutral.background.default)

    // A count of zero shows the empty screen, but not while the first page is still loading.
    if (diaryFeedItemPagingData.itemCount == 0 && diaryFeedItemPagingData.loadState.refresh !is LoadState.Loading) {
        EmptyDiaryFeedScreen(modifier = modifier)
    } else {
        DiaryFeedScreen(
            items = diaryFeedItemPagingData,
            state = diaryHomeScreenState,
            modifier = modifier,
            onDateChange = viewModel::setDate,
        )
    }

    // The constant key makes this run once each time the screen enters composition, so the initial
    // date reaches the view model only then; later dates reach it through setDate.
    LaunchedEffect(true) {
        viewModel.setDiaryPagingData(date)
    }
    // These two effects work in opposite directions: a refresh of the screen state sets the view
    // model to the first day of the state's month, and each loading emission from the view model
    // copies its date back into the state.
    LaunchedEffectForSyncingScreenStateCurrentDate(diaryHomeScreenState, viewModel)
    LaunchedEffectForSyncingViewModelCurrentDate(diaryHomeScreenState, viewModel)
    NdsScreenHandler(NdsEvents.Screen.DIARY_FEED_VIEW)
}

/**
 * The image has no content description, so accessibility services read only the message.
 */
@Composable
private fun EmptyDiaryFeedScreen(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_diary_empty),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            modifier = Modifier
                .padding(horizontal = 35.dp)
                .wrapContentSize(),
            text = stringResource(id = R.string.feed_view_empty_diary_message),
            color = colorResource(id = R.color.theme_sub_info),
            fontSize = 16.sp,
            lineHeight = 21.sp,
        )
    }
}

/**
 * A null slot from the paging items means its page is not loaded yet. The placeholder is keyed by
 * position, so once the data arrives the slot switches to the diary id or header key.
 */
private fun LazyListScope.addPlaceholderItem(index: Int) {
    item(key = getPlaceHolderKey(index)) {
        DiaryPlaceHolder()
    }
}

/**
 * The header stays pinned at the top while its month's items scroll beneath it, and it is marked
 * as a heading for accessibility. Its key comes from the formatted year and month, and LazyColumn
 * keys must be unique, so the list may hold only one header per month.
 */
private fun LazyListScope.stickyHeaderItem(
    header: DiaryFeedUiState.YearMonthHeader,
) {
    stickyHeader(key = getStickyHeaderKey(header.date)) {
        DiaryHomeItemStickyHeader(
            header.date,
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.diary_home_feed_item_space))
                .semantics {
                    heading()
                },
        )
    }
}

/**
 * The item is keyed by its diary id, which therefore must be unique across the list. Tapping the
 * item and acting on its file list both record the selection and open the diary detail.
 */
private fun LazyListScope.diaryFeedItem(
    data: DiaryFeedUiState.DiaryData,
    state: DiaryHomeScreenState,
    context: Context,
) {
    item(key = data.diaryUiState.id) {
        // An empty AnnualEvent is shown until the lookup for the diary date returns. The load runs when the item
        // enters composition.
        val annualEvent by produceState(initialValue = AnnualEvent()) {
            value = AnnualEventApp.getAnnualEvent(data.diaryUiState.date)
        }

        Column {
            // This spacer gives each diary its top gap, because the list's content padding sets no
            // top value.
            Spacer(
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.diary_home_feed_item_space)),
            )
            DiaryHomeItem(
                diaryUiState = data.diaryUiState,
                annualEvent = annualEvent,
                modifier = Modifier
                    .clickableWithOutIndication(onClickLabel = "\ub2e4\uc774\uc5b4\ub9ac \ubcf4\uae30") {
                        trackDiarySelected(context = context, state = state, item = data)
                    }
                    .fillMaxWidth(),
                onFileListAction = { _, _ ->
                    trackDiarySelected(context = context, state = state, item = data)
                },
            )
        }
    }
}

/**
 * Sets horizontal margins and bottom padding only; the top gap comes from each header's and item's
 * own padding.
 */
@Composable
private fun getDiaryFeedScreenContentPadding(): PaddingValues {
    return PaddingValues(
        start = dimensionResource(id = R.dimen.common_margin),
        end = dimensionResource(id = R.dimen.common_margin),
        bottom = dimensionResource(id = R.dimen.diary_home_feed_screen_content_padding_bottom),
    )
}

/**
 * Including the index keeps several unloaded slots from sharing a key.
 */
private fun getPlaceHolderKey(index: Int): String = "place holder number $index"

/**
 * Every date in the same month yields the same key, because only the year-month format of the date
 * is used.
 */
private fun getStickyHeaderKey(date: LocalDate): String =
    "sticker header " + date.format(DateTimeFormatters.yearMonthSpaced)

/**
 * Reading an item through LazyPagingItems.get tells Paging which position is being viewed, and
 * that is how further pages get requested. Watching the visible items and reading the last one
 * makes loading follow the viewport.
 */
@Composable
private fun LaunchedEffectForTriggerLoad(
    listState: LazyListState,
    items: LazyPagingItems<DiaryFeedUiState>,
) {
    LaunchedEffect(listState, items) {
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo
        }.collectLatest { visibleItems ->
            // 보이는 마지막 item 에 접근하여 페이징 로드를 유도한다.
            val lastIndex = visibleItems.lastOrNull()?.index ?: return@collectLatest
            // The index comes from the layout rather than from the paging items, so it is checked
            // against 0 until itemCount before the read.
            if (isValidIndex(items, lastIndex)) {
                items[lastIndex]
            }
        }
    }
}

/**
 * Keeps the screen state's date equal to the date of the first diary whose top edge is inside the
 * viewport, and tells the caller the first day of that month. Layout changes are ignored while the
 * state is date-locked, so a programmatic jump does not overwrite the requested date.
 */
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
        }.collectLatest {
            if (state.isDateLocked) return@collectLatest
            val firstVisibleItem = findFirstVisibleDiaryItem(
                itemList = it,
                layoutInfo = listState.layoutInfo,
                items = items,
            ) ?: return@collectLatest

            firstVisibleItem.let {
                state.updateDate(it.diaryUiState.date)
            }
            // This reads state.currentDate after the update, so a diary dated 2023-03-17 yields
            // 2023-03-01. When no visible diary is found, neither date changes.
            onDateChange(state.currentDate.withDayOfMonth(1))
        }
    }
}

/**
 * Reruns whenever the loaded snapshot changes or the state's counter changes, but acts only while
 * the date lock is set. If the locked date is not among the loaded items, the lock stays set and a
 * later snapshot retries.
 */
@Composable
private fun LaunchedEffectForAligningScrollPosition(
    state: DiaryHomeScreenState,
    items: LazyPagingItems<DiaryFeedUiState>,
    listState: LazyListState,
) {
    LaunchedEffect(items.itemSnapshotList, state.counter) {
        if (!state.isDateLocked) return@LaunchedEffect
        val index = findDateItemIndex(items.itemSnapshotList, state.currentDate)
            ?: return@LaunchedEffect
        // 해당 날짜 item 을 top 에 위치시킨다.
        listState.scrollToItem(index)
        // The wait keeps the lock during the layout passes that follow the jump, so the date
        // tracker ignores them. If a key changes during the wait, this run is cancelled and the
        // restarted run clears the lock instead.
        delay(500)
        // 날짜 고정을 해제한다.
        state.clearDateLock()
    }
}

/**
 * Reports one scroll event per finished drag by comparing the first visible position at drag start
 * with the position at drag stop. The remembered values are reset when a new list state is passed
 * in.
 */
@Composable
private fun LaunchedEffectForTrackingScrollEvent(listState: LazyListState) {
    var previousIndex by remember(listState) { mutableStateOf(0) }
    var previousOffset by remember(listState) { mutableStateOf(0) }
    var lastDragStart by remember(listState) { mutableStateOf<DragInteraction.Start?>(null) }
    LaunchedEffect(listState) {
        listState.interactionSource.interactions.collectLatest { interaction ->
            when (interaction) {
                is DragInteraction.Start -> {
                    lastDragStart = interaction
                    previousIndex = listState.firstVisibleItemIndex
                    previousOffset = listState.firstVisibleItemScrollOffset
                }
                is DragInteraction.Stop -> {
                    // A Stop is counted only when it ends the drag stored in lastDragStart. Cancel
                    // interactions fall through the when, so no event is sent for them.
                    if (interaction.start == lastDragStart) {
                        sendScrollEvent(
                            listState.firstVisibleItemIndex,
                            listState.firstVisibleItemScrollOffset,
                            previousIndex,
                            previousOffset,
                        )
                    }
                    lastDragStart = null
                }
            }
        }
    }
}

/**
 * Each emission of the state's refresh flow resets the view model's date to the first day of the
 * state's current month.
 */
@Composable
private fun LaunchedEffectForSyncingScreenStateCurrentDate(
    state: DiaryHomeScreenState,
    viewModel: DiaryFeedViewModel,
) {
    LaunchedEffect(true) {
        state.refreshFlow.collectLatest {
            viewModel.setDate(state.currentDate.withDayOfMonth(1))
        }
    }
}

@Composable
private fun LaunchedEffectForSyncingViewModelCurrentDate(
    state: DiaryHomeScreenState,
    viewModel: DiaryFeedViewModel,
) {
    LaunchedEffect(true) {
        viewModel.loading.collectLatest {
            // Every loading emission moves the screen state to the view model's current date.
            state.updateDate(viewModel.date)
        }
    }
}

/**
 * Builds the list for paging data. Each slot of items becomes one lazy item in order, and the four
 * effects below read the same listState, so the loader, the date tracker, the scroll aligner and
 * the scroll reporter all see one layout.
 */
@Composable
private fun DiaryFeedScreen(
    items: LazyPagingItems<DiaryFeedUiState>,
    state: DiaryHomeScreenState,
    modifier: Modifier = Modifier,
    onDateChange: (LocalDate) -> Unit = {},
) {
    val context = LocalContext.current
    val listState: LazyListState =
        rememberLazyListState()
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = getDiaryFeedScreenContentPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Headers and diaries share one index space with the paging items, so layout indices map
        // directly to paging positions. The lookups in findDateItemIndex and
        // findFirstVisibleDiaryItem rely on that mapping.
        for (index in 0 until items.itemCount) {
            val item = items[index]
            when (item) {
                null -> addPlaceholderItem(index)
                is DiaryFeedUiState.YearMonthHeader -> stickyHeaderItem(header = item)
                is DiaryFeedUiState.DiaryData -> diaryFeedItem(data = item, state = state, context = context)
            }
        }
    }
    LaunchedEffectForTriggerLoad(listState, items)
    LaunchedEffectForTrackingCurrentDate(state, items, listState, onDateChange)
    LaunchedEffectForAligningScrollPosition(state, items, listState)
    LaunchedEffectForTrackingScrollEvent(listState)
}

/**
 * Renders sample feed data through the list-based overload, which needs no view model or paging.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun DiaryFeedScreenPreview() {
    DiaryFeedScreen(
        list = DiaryDummyDataForPreview.feedItems,
        state = rememberDiaryHomeScreenState(),
        modifier = Modifier.fillMaxSize(),
    )
}

/**
 * Static feed used for previews. It has no placeholders, because every item is already in memory,
 * and none of the loading, date or scroll effects run.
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
        color = colorResource(R.color.greenNeutralBackgroundDefault),
    ) {
        val listState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = getDiaryFeedScreenContentPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            list.forEach { item ->
                when (item) {
                    is DiaryFeedUiState.YearMonthHeader -> stickyHeaderItem(header = item)
                    is DiaryFeedUiState.DiaryData -> diaryFeedItem(data = item, state = state, context = context)
                }
            }
        }
    }
}

private fun isLessThan(index: Int, previousIndex: Int): Boolean {
    return index < previousIndex
}

/**
 * Draws a pill-shaped month label: RoundedCornerShape(50) rounds the corners by half the height,
 * over a 95% opaque line color.
 */
@Composable
private fun DiaryHomeItemStickyHeader(date: LocalDate, modifier: Modifier = Modifier) {
    Text(
        text = date.format(DateTimeFormatters.yearMonthSpaced),
        modifier = modifier
            .background(
                color = colorResource(id = R.color.theme_line_default).copy(alpha = 0.95f),
                shape = RoundedCornerShape(50),
            )
            .padding(
                horizontal = dimensionResource(id =
                    R.dimen.diary_feed_view_sticker_header_padding_horizontal,
                ),
                vertical = dimensionResource(id =
                    R.dimen.diary_feed_view_sticker_header_padding_vertical,
                ),
            ),
        color = colorResource(id = R.color.theme_sub_info),
        textAlign = TextAlign.Center,
        fontSize = spSizeResource(
            R.dimen.diary_feed_view_sticker_header_text,
        ),
        lineHeight = 14.32.sp,
    )
}

@Preview(showBackground = true)
@Composable
private fun DiaryHomeItemStickyHeaderPreview() {
    DiaryHomeItemStickyHeader(LocalDate.of(2023, 3, 1), modifier = Modifier)
}

/**
 * Returns true when the position did not change and the first visible index is not zero. A drag
 * that ends where it began therefore counts as up, except at the top of the list.
 */
private fun isSameNonZeroIndex(index: Int, previousIndex: Int, offset: Int, previousOffset: Int): Boolean {
    return (index == previousIndex && offset == previousOffset && previousIndex != 0)
}

private fun isSameIndexBefore(index: Int, previousIndex: Int, offset: Int, previousOffset: Int): Boolean {
    return index == previousIndex && offset < previousOffset
}

/**
 * Decides the direction from the first visible item index and its scroll offset. Examples: index 3
 * after index 5 is up; index 3 at offset 10 after index 3 at offset 40 is up; no change at index 2
 * is up; no change at index 0, or index 5 after index 3, is down.
 */
internal fun isScrollingUp(index: Int, offset: Int, previousIndex: Int, previousOffset: Int): Boolean {
    return isLessThan(index, previousIndex) ||
        isSameIndexBefore(index, previousIndex, offset, previousOffset) ||
        isSameNonZeroIndex(index, previousIndex, offset, previousOffset)
}

/**
 * Maps a date to the LazyColumn index to scroll to. itemSnapshotList.items holds only loaded
 * entries, so placeholdersBefore is added back. When the diary directly follows a header, the
 * header's index is used so the month label shows as well. Example: four placeholders before, a
 * header at 1 and the diary at 2 give 4 + 2 - 1 = 5. Only the first diary with the date is
 * matched, and null is returned when none has it.
 */
private fun findDateItemIndex(list: ItemSnapshotList<DiaryFeedUiState>, date: LocalDate): Int? {
    val index = list.items.indexOfFirst {
        it is DiaryFeedUiState.DiaryData && it.diaryUiState.date == date
    }.also {
        if (it == -1) return null
    }
    // 직전 item 이 YearMonthHeader 이면 header 위치를 사용한다.
    // index = 0 인 경우 index - 1 은 음수가 되므로 확인한다.
    val uiStateIndex = if (index - 1 >= 0 && list.items[index - 1] is DiaryFeedUiState.YearMonthHeader) {
        list.placeholdersBefore + index - 1
    } else {
        list.placeholdersBefore + index
    }.also {
        if (it < 0) return null
    }
    return uiStateIndex
}

/**
 * Returns the first laid-out entry that starts at or below the viewport top, lies inside the
 * paging range and is loaded diary data. Headers and placeholders are skipped, because a null
 * snapshot entry fails the type check.
 */
private fun findFirstVisibleDiaryItem(
    itemList: List<LazyListItemInfo>,
    layoutInfo: LazyListLayoutInfo,
    items: LazyPagingItems<DiaryFeedUiState>,
): DiaryFeedUiState.DiaryData? {
    val lazyListItemInfo = itemList.firstOrNull {
        isItemVisible(it, layoutInfo) &&
            isValidIndex(items, it.index) &&
            items.itemSnapshotList[it.index] is DiaryFeedUiState.DiaryData
    } ?: return null
    return items.itemSnapshotList[lazyListItemInfo.index] as? DiaryFeedUiState.DiaryData
}

/**
 * An item whose top edge is above the viewport does not count as visible here, even if most of it
 * is on screen.
 */
private fun isItemVisible(lazyListItemInfo: LazyListItemInfo, layoutInfo: LazyListLayoutInfo) =
    lazyListItemInfo.offset >= layoutInfo.viewportStartOffset

private fun isValidIndex(items: LazyPagingItems<DiaryFeedUiState>, index: Int) =
    index >= 0 && index < items.itemCount

/**
 * The event is sent before the detail screen opens, and both the tap and the file-list action go
 * through here.
 */
private fun trackDiarySelected(
    context: Context,
    state: DiaryHomeScreenState,
    item: DiaryFeedUiState.DiaryData,
) {
    // 일기 선택 이벤트
    Nds.sendEvent(
        screen = NdsEvents.Screen.DIARY_FEED_VIEW,
        category = NdsEvents.Category.LIST,
        action = NdsEvents.Action.SELECT_DIARY,
    )
    state.openDiaryDetail(context = context, id = item.diaryUiState.id)
}

/**
 * Both actions use the same screen and list category and differ only in the action. Anything not
 * classified as up, including no movement at index 0, is reported as down.
 */
private fun sendScrollEvent(index: Int, offset: Int, previousIndex: Int, previousOffset: Int) {
    if (isScrollingUp(index, offset, previousIndex, previousOffset)) {
        // 스크롤 업 이벤트
        Nds.sendEvent(
            screen = NdsEvents.Screen.DIARY_FEED_VIEW,
            category = NdsEvents.Category.LIST,
            action = NdsEvents.Action.SCROLL_UP,
        )
    } else {
        // 스크롤 다운 이벤트
        Nds.sendEvent(
            screen = NdsEvents.Screen.DIARY_FEED_VIEW,
            category = NdsEvents.Category.LIST,
            action = NdsEvents.Action.SCROLL_DOWN,
        )
    }
}
