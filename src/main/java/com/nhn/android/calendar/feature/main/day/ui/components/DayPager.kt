/*
 * Shows a horizontal pager of days, where each page index is a day count since a minimum date, and
 * keeps that pager in step with PagerUiState and with analytics. DayPager builds each page from
 * DayPagerData, showing either empty content or a list, and decides on touch down whether nested
 * scrolling is enabled. Two launched helpers run alongside it. One turns scroll requests from the
 * pageUiState flow into pager scrolls. The other waits for the pager to settle, reports the page
 * back, sends a swipe event if a drag came first, and may show the briefing coach mark on today's
 * page.
 */
package com.nhn.android.calendar.feature.main.day.ui.components

import android.view.MotionEvent

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.R
import com.nhn.android.calendar.briefing.BriefingScreenState
import com.nhn.android.calendar.core.datetime.extension.daysSinceMinimumDate
import com.nhn.android.calendar.core.mobile.model.day.DayScreenState
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Category
import com.nhn.android.calendar.core.mobile.ui.compose.getToday
import com.nhn.android.calendar.core.mobile.uilogic.state.PageUiState
import com.nhn.android.calendar.core.mobile.uilogic.state.PagerUiState
import com.nhn.android.calendar.core.mobile.uilogic.state.ScrollType
import com.nhn.android.calendar.core.mobile.uilogic.support.PagerType
import com.nhn.android.calendar.domain.day.SimpleEventDetail
import com.nhn.android.calendar.feature.main.base.ui.MainNdsScreen
import com.nhn.android.calendar.feature.main.day.logic.rememberDayLazyListUiState
import com.nhn.android.calendar.feature.main.day.ui.LocalDayBottomSpace
import com.nhn.android.calendar.feature.main.day.ui.model.DayPagerData
import com.nhn.android.calendar.feature.main.day.ui.model.TodoOrHabitScreenState
import com.nhn.android.calendar.feature.main.day.ui.model.toDayScreenStateGroup

import java.time.LocalDate

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun DayPager(
    pagerUiState: PagerUiState,
    briefingScreenState: BriefingScreenState?,
    dayPagerData: DayPagerData,
    showBriefingCoachMark: () -> Unit,
    onBriefingClick: (BriefingScreenState) -> Unit,
    onDismissBriefing: () -> Unit,
    enableDayNestedScroll: (Boolean) -> Unit,
    onItemClick: (DayScreenState) -> Unit,
    onImageItemClick: (List<FileResource>, String, LocalDate?) -> Unit,
    onMapNavigationButtonClick: (SimpleEventDetail) -> Unit,
    modifier: Modifier = Modifier,
    onTodoCheckChange: (orgScreenState: TodoOrHabitScreenState, isSelected: Boolean) -> Unit = { _, _ -> },
    onFutureHabitCheck: () -> Unit = {},
) {
    val daySettings = LocalDaySettings.current
    // The bottom clearance padding is applied only when the bottom space is not decorated;
    // otherwise the padding is zero.
    val bottomSpaceEnable = LocalDayBottomSpace.current.isDecorated.not()

    val bottomSpace = if (bottomSpaceEnable) {
        dimensionResource(R.dimen.theme_content_bottom_clearance)
    } else {
        0.dp
    }

    HorizontalPager(
        state = pagerUiState.pagerState,
        modifier = modifier.padding(bottom = bottomSpace),
        verticalAlignment = Alignment.CenterVertically,
    ) { page: Int ->
        val dayScreenStateGroup = dayPagerData.toDayScreenStateGroup(
            page.toLong(),
            LocalContext.current,
            LocalInspectionMode.current,
        )
        val dayLazyListUiState = rememberDayLazyListUiState()

        // Today is matched by day count, so if today is 20000 days past the minimum date, only
        // page 20000 shows the briefing.
        val isToday = page == getToday().daysSinceMinimumDate()

        val baseModifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.common_margin))
            .fillMaxWidth()

        // An empty day still gets DayPagerEmptyContent, which keeps the briefing on today's page.
        if (dayScreenStateGroup.isEmpty) {
            DayPagerEmptyContent(
                hasBriefing = isToday,
                state = briefingScreenState,
                onBriefingClick = onBriefingClick,
                onDismissBriefing = onDismissBriefing,
                modifier = baseModifier,
            )
        } else {
            // The filter returns false, so the touch is not consumed and the list still receives
            // the whole gesture. The filter only reads ACTION_DOWN to update the nested scroll
            // setting.
            val contentModifier =
                baseModifier
                    .pointerInteropFilter { motionEvent ->
                        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                            // Nested scroll is decided once per gesture, on ACTION_DOWN. It stays
                            // on in the full day view, or while the list has not been scrolled
                            // past its first item.
                            val enable = !daySettings.isDualViewNotDay
                                || !dayLazyListUiState.isScrolledPastFirstItem
                            enableDayNestedScroll(enable)
                        }
                        false
                    }

            // The page index is passed unchanged as selectedDateMillis.
            dayPagerContent(
                selectedDateMillis = page.toLong(),
                showBriefing = isToday,
                briefingScreenState = briefingScreenState,
                dayScreenStateGroup = dayScreenStateGroup,
                lazyListState = dayLazyListUiState.lazyListState,
                onBriefingClick = onBriefingClick,
                onDismissBriefing = onDismissBriefing,
                onItemClick = onItemClick,
                onImageItemClick = { files, url, date -> onImageItemClick(files.orEmpty(), url.orEmpty(), date) },
                onMapNavigationButtonClick = onMapNavigationButtonClick,
                modifier = contentModifier,
                onTodoOrHabitCompleteCheckChange = onTodoCheckChange,
                onFutureHabitCompleteCheck = onFutureHabitCheck,
            )
        }

        // Keyed on isDualViewNotDay, so this reruns for each composed page when that setting
        // flips, and resets the list scroll only when it turns true.
        LaunchedEffect(key1 = daySettings.isDualViewNotDay) {
            if (daySettings.isDualViewNotDay) {
                dayLazyListUiState.initScrollPosition()
            }
        }
    }

    // These effects sit outside the page lambda, so they run once per pager and not once per page.
    LaunchedForScrollPage(pagerUiState)

    LaunchedForTrackingDayPage(
        pagerUiState = pagerUiState,
        showBriefingCoachMark = showBriefingCoachMark,
    )
}

/**
 * Only a change of exactly one page counts as a swipe. With pageBefore 5, landing on 4 sends
 * SWIPE_LEFT and landing on 6 sends SWIPE_RIGHT. A jump to 7, or staying on 5, sends nothing.
 */
fun sendSwipeEvent(
    startPage: DragInteraction.Start?,
    pageBefore: Int,
    currentPage: Int,
    onDoneSendNdsEvent: () -> Unit,
) {
    // Null means no drag started since the last settle, for example after a scroll that was not
    // started by a drag. Such a settle is never reported as a swipe.
    if (startPage == null) {
        return
    }

    when {
        pageBefore - 1 == currentPage -> Nds.sendEvent(
            screen = MainNdsScreen.resolveDualOrDayScreen(),
            category = Category.VIEW,
            action = Action.SWIPE_LEFT,
        )

        pageBefore + 1 == currentPage -> Nds.sendEvent(
            screen = MainNdsScreen.resolveDualOrDayScreen(),
            category = Category.VIEW,
            action = Action.SWIPE_RIGHT,
        )
    }

    // This is reached whether or not an event was sent, so the stored drag is cleared after every
    // settle that followed a drag. A later settle without a drag cannot reuse the old drag.
    onDoneSendNdsEvent()
}

@Composable
private fun LaunchedForScrollPage(
    pagerUiState: PagerUiState,
) {
    val stateFlow = pagerUiState.pageUiState

    // collectLatest cancels a scroll that is still running when a newer page state arrives, so
    // only the latest request is carried out.
    LaunchedEffect(key1 = stateFlow) {
        pagerUiState.pageUiState.collectLatest { uiState: PageUiState ->
            if (uiState.scrollType != ScrollType.NONE) {
                // States with ScrollType.NONE are skipped. This is the same type the settled-page
                // tracker passes to onPageChanged.
                pagerUiState.scrollPage(
                    page = uiState.currentPage,
                    scrollType = uiState.scrollType,
                    pagerType = PagerType.DAY,
                )
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LaunchedForTrackingDayPage(
    pagerUiState: PagerUiState,
    showBriefingCoachMark: () -> Unit,
) {
    val pagerState = pagerUiState.pagerState
    // Both values are remembered per pagerState, so they reset to page 0 and no drag when the
    // pager state is replaced.
    var dragStartPage by remember(pagerState) { mutableStateOf(0) }
    var dragStartInteraction by remember(pagerState) { mutableStateOf<DragInteraction.Start?>(null) }

    LaunchedForTrackingDragInteraction(
        pagerState = pagerState,
        onPageChanged = { page ->
            dragStartPage = page
        },
        onDragStart = { interaction ->
            dragStartInteraction = interaction
        },
    )

    val daySettings = LocalDaySettings.current
    // today is read when the composition runs and is captured by the effect below. It is not read
    // again for each page change.
    val today = getToday()
    val isBriefingCoachMarkEnabled = daySettings.needToShowBriefingCoachMark
    LaunchedEffect(pagerState, isBriefingCoachMarkEnabled) {
        // Only pairs where currentPage equals settledPage pass, so a page is handled once the
        // pager is at rest. During a swipe from 10 to 11, currentPage may already be 11 while
        // settledPage is still 10, and that pair is dropped. distinctUntilChanged then stops 11
        // from being handled twice.
        snapshotFlow { pagerUiState.pagerState.currentPage to pagerUiState.pagerState.settledPage }
            .filter { (current, settled) -> current == settled }
            .map { (current, _) -> current }
            .distinctUntilChanged()
            .collectLatest { page ->
                pagerUiState.onPageChanged(page, ScrollType.NONE)
                // The drag values written by the interaction collector are read here when the page
                // settles, giving the start and end pages of one gesture.
                sendSwipeEvent(
                    startPage = dragStartInteraction,
                    pageBefore = dragStartPage,
                    currentPage = page,
                    onDoneSendNdsEvent = {
                        dragStartInteraction = null
                    },
                )
                // The effect restarts when needToShowBriefingCoachMark changes. If it becomes true
                // while today's page is showing, the restarted collector handles that page again
                // and can show the mark.
                if (page == today.daysSinceMinimumDate() &&
                    daySettings.needToShowBriefingCoachMark
                ) {
                    showBriefingCoachMark()
                }
            }
    }
}

@Composable
private fun LaunchedForTrackingDragInteraction(
    pagerState: PagerState,
    onPageChanged: (Int) -> Unit,
    onDragStart: (DragInteraction.Start) -> Unit,
) {
    LaunchedEffect(key1 = pagerState) {
        // At each drag start, the current page is recorded as the baseline before the interaction
        // is stored. sendSwipeEvent later compares the settled page against this baseline.
        pagerState.interactionSource.interactions.collectLatest { interaction ->
            if (interaction is DragInteraction.Start) {
                onPageChanged(pagerState.currentPage)
                onDragStart(interaction)
            }
        }
    }
}
