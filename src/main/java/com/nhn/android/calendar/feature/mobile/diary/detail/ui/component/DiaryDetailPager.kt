/*
 * Shows diary detail entries in a horizontal pager backed by paged items and reports each settled
 * page change to the caller. Only the current page whose diary matches the current UI state gets
 * the caller's live content and UI state; other loaded pages get their own remembered content
 * state and their paged item. A saveable pager state decides whether the user can swipe. A drag
 * start records the page it began on, and the next page change sends a swipe-left or swipe-right
 * analytics event when the new page is one step away.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui.component

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.uilogic.state.common.rememberCalendarPagerState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailContentState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.DiaryDetailUiState
import com.nhn.android.calendar.feature.mobile.diary.detail.ui.model.rememberDiaryDetailContentState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun rememberDiaryDetailPagerState(
    visible: Boolean = true,
): DiaryDetailPagerState {
    // The saver keeps this state across recreation, so `visible` only sets the initial value; a
    // later different argument does not change a restored state.
    return rememberSaveable(saver = DiaryDetailPagerState.saver()) {
        DiaryDetailPagerState(visible)
    }
}

@Composable
fun DiaryDetailPager(
    currentUiState: DiaryDetailUiState,
    contentState: DiaryDetailContentState,
    modifier: Modifier,
    initialPage: Int,
    lazyPagingItems: LazyPagingItems<DiaryDetailUiState.Success>,
    onPageChanged: (DiaryDetailUiState.Success?) -> Unit,
    state: DiaryDetailPagerState = rememberDiaryDetailPagerState(),
    content: @Composable (contentState: DiaryDetailContentState, uiState: DiaryDetailUiState, isCurrentPage: Boolean) -> Unit = { _, _, _ -> },
) {
    val pagerState = rememberCalendarPagerState(initialPage, lazyPagingItems.itemCount)

    // Loaded pages are keyed by diary id; unloaded ones get a per-index placeholder key so that
    // keys stay distinct.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        userScrollEnabled = state.isVisible(),
        key = { index ->
            lazyPagingItems[index]?.diaryEventId ?: "place holder number $index"
        },
    ) { page ->
        lazyPagingItems[page]?.let {
            val pageContentState: DiaryDetailContentState
            val pageUiState: DiaryDetailUiState

            // Only the current page showing the same diary as the current UI state uses the live content state
            if (page == pagerState.currentPage && it.diaryEventId == (currentUiState as? DiaryDetailUiState.Success)?.diaryEventId) {
                pageContentState = contentState
                pageUiState = currentUiState
            } else {
                // Each other page keeps its own remembered content state while composed. For
                // example, if page 3 is current and matches, pages 2 and 4 each get a separate
                // state.
                pageContentState = rememberDiaryDetailContentState()
                pageUiState = it
            }

            content(pageContentState, pageUiState, pagerState.currentPage == page)
        }
    }

    LaunchedEffectForTrackingPageChange(
        pagerState = pagerState,
        lazyPagingItems = lazyPagingItems,
        onPageChanged = onPageChanged,
    )
}

@Composable
private fun LaunchTrackingDragInteraction(
    pagerState: PagerState,
    onPageIndexChanged: (Int) -> Unit,
    onDragStart: (DragInteraction.Start) -> Unit,
) {
    LaunchedEffect(pagerState) {
        pagerState.interactionSource.interactions.collectLatest { interactionSource ->
            when (interactionSource) {
                is DragInteraction.Start -> {
                    // The page index is stored before the drag moves the pager, so it is the page
                    // the swipe started from.
                    onPageIndexChanged(pagerState.currentPage)
                    onDragStart(interactionSource)
                }
            }
        }
    }
}

@Composable
private fun LaunchedEffectForTrackingPageChange(
    pagerState: PagerState,
    lazyPagingItems: LazyPagingItems<DiaryDetailUiState.Success>,
    onPageChanged: (DiaryDetailUiState.Success?) -> Unit,
) {
    // Both values are keyed on the pager state, so they reset if a different pager state is passed
    // in.
    val pageIndex: MutableState<Int> = remember(pagerState) {
        mutableStateOf(0)
    }
    val dragStart: MutableState<DragInteraction.Start?> = remember(pagerState) {
        mutableStateOf(null)
    }

    LaunchTrackingDragInteraction(
        pagerState = pagerState,
        onPageIndexChanged = {
            pageIndex.value = it
        },
        onDragStart = {
            dragStart.value = it
        },
    )

    LaunchedEffect(pagerState) {
        // The bounds check skips indices outside the current item count. A page whose item is not
        // loaded yet is reported as null.
        snapshotFlow { pagerState.currentPage }.distinctUntilChanged().collectLatest { currentPage ->
            if (currentPage in 0 until lazyPagingItems.itemCount) {
                onPageChanged(lazyPagingItems[currentPage])
            }

            // Events fire only after a drag started. The first emission and programmatic scrolls
            // leave `dragStart` null, so they send nothing.
            dragStart.value?.let {
                // Example: a drag starts on page 5. A new page of 4 counts as a left swipe and 6
                // as a right swipe. A jump to 7 sends no event.
                val isSwipeLeft = pageIndex.value - 1 == currentPage
                val isSwipeRight = pageIndex.value + 1 == currentPage

                if (isSwipeLeft) {
                    Nds.sendEvent(
                        screen = NdsEvents.Screen.DIARY_ADD,
                        category = NdsEvents.Category.EDIT,
                        action = NdsEvents.Action.SWIPE_LEFT,
                    )
                } else if (isSwipeRight) {
                    Nds.sendEvent(
                        screen = NdsEvents.Screen.DIARY_ADD,
                        category = NdsEvents.Category.EDIT,
                        action = NdsEvents.Action.SWIPE_RIGHT,
                    )
                }

                // The drag is cleared after any page change, adjacent or not, so each drag is
                // counted at most once.
                dragStart.value = null
            }
        }
    }
}
