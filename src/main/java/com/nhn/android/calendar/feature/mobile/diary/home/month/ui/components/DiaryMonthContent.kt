/*
 * Renders the monthly diary screen: a month pager and a day pager that follow each other, a today
 * button over them, and tracking of page changes and swipes. When the month page changes, the
 * shared month data is updated and the day pager may be moved. When the day page changes, the
 * screen state's date is updated and the month pager is moved. A refresh emitted by the screen
 * state puts both pagers on its current date. It then turns refresh off and clears the date lock.
 * A swipe event is logged only when a drag started and the page then moved by exactly one.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.month.ui.components

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.datetime.extension.daysSinceMinimumDate
import com.nhn.android.calendar.core.datetime.extension.monthsSinceMinimumDate
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Category
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Screen
import com.nhn.android.calendar.core.mobile.ui.component.TodayButton
import com.nhn.android.calendar.core.mobile.ui.compose.getToday
import com.nhn.android.calendar.core.mobile.uilogic.support.PagerType
import com.nhn.android.calendar.feature.mobile.diary.home.common.logic.DiaryHomeScreenState
import com.nhn.android.calendar.feature.mobile.diary.home.common.logic.rememberDiaryHomeScreenState
import com.nhn.android.calendar.feature.mobile.diary.home.month.logic.DiaryHomePagerState
import com.nhn.android.calendar.feature.mobile.diary.home.month.logic.rememberDiaryHomePagerState
import com.nhn.android.calendar.feature.mobile.diary.home.month.logic.DiaryMonthPagerData

import java.time.LocalDate

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter

/**
 * 월 북맨트 탭에 대한 콘텐츠입니다.
 *
 * @param startDate 보여줄 일기 월의 시작 날짜
 * @param diaryHomeScreenState 홈 레벨의 상태값을 가져옵니다
 * @param diaryMonthPagerData 월간 뷰 페이저에서 공통으로 사용하는 데이터를 가져옵니다.
 * @param updateDiaryMonthPagerData 월간 뷰 페이저에서 공통으로 사용하는 데이터를 업데이트 할 수 있습니다.
 */
@Composable
fun DiaryMonthContent(
    startDate: LocalDate,
    diaryHomeScreenState: DiaryHomeScreenState,
    diaryMonthPagerData: DiaryMonthPagerData,
    updateDiaryMonthPagerData: (Int) -> Unit,
) {
    // Read once per composition and used for two things: as a key for the today-button callback
    // and as the reference date when syncing the day pager to a new month.
    val today = getToday()

    // monthsSinceMinimumDate is narrowed with toInt because pager pages are Int indices, while the
    // day pager below takes daysSinceMinimumDate directly.
    val monthPagerState = rememberDiaryHomePagerState(
        pagerType = PagerType.MONTH,
        initialPage = startDate.monthsSinceMinimumDate().toInt(),
    )
    val dayPagerState = rememberDiaryHomePagerState(
        pagerType = PagerType.DAY,
        initialPage = startDate.daysSinceMinimumDate(),
    )

    Box(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        DiaryMonthMainContent(
            diaryMonthPagerData = diaryMonthPagerData,
            diaryHomeMonthPagerState = monthPagerState,
            diaryHomeDayPagerState = dayPagerState,
            diaryHomeScreenState = diaryHomeScreenState,
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = BonUiTheme.colorScheme.green.neutral.background.default,
                ),
        )

        // The shown date is rebuilt from the day pager's current page, so the button follows the
        // day pager rather than the month pager.
        TodayButton(
            selectedDate = LocalDateSupport.dateAfterMinimumDays(dayPagerState.pagerState.currentPage),
            onButtonClick = remember(dayPagerState, today) {
                {
                    // The jump to today is animated, unlike the other programmatic moves in this
                    // file, and the TODAY event is sent after the move is requested.
                    dayPagerState.animateToPage(
                        page = today.daysSinceMinimumDate(),
                        animate = true,
                        toOtherType = false,
                    )
                    Nds.sendEvent(
                        Screen.DIARY_MONTHLY_VIEW,
                        Category.VIEW,
                        Action.TODAY,
                    )
                }
            },
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }

    // The key true runs this once while the content stays in composition, so the shared month data
    // starts on startDate's month before any page change.
    LaunchedEffect(true) {
        updateDiaryMonthPagerData(startDate.monthsSinceMinimumDate().toInt())
    }

    // Three long-lived effects follow: external refreshes, month-page changes and day-page
    // changes. Each one drives the pagers from a different source.
    LaunchedEffectForSyncDateWithScreenState(
        diaryHomeScreenState = diaryHomeScreenState,
        monthPagerState = monthPagerState,
        dayPagerState = dayPagerState,
        onPageChanged = updateDiaryMonthPagerData,
    )

    LaunchTrackingMonthPage(
        diaryHomeMonthPagerState = monthPagerState,
        diaryHomeDayPagerState = dayPagerState,
        updateDiaryMonthPagerData = updateDiaryMonthPagerData,
    )

    LaunchTrackingDayPage(
        diaryHomeScreenState = diaryHomeScreenState,
        diaryHomeMonthPagerState = monthPagerState,
        diaryHomeDayPagerState = dayPagerState,
    )
}

/**
 * Each preview case is declared twice, once in night mode and once in the default mode, and passes
 * a no-op update callback.
 */
@Preview(name = "오늘 날짜 snapshot", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Preview(name = "오늘 날짜 snapshot", showBackground = true)
@Composable
fun DiaryMonthContentPreviewCase1() {
    DiaryMonthContent(
        startDate = LocalDate.now(),
        diaryHomeScreenState = rememberDiaryHomeScreenState(),
        diaryMonthPagerData = DiaryMonthPagerData.createNewData(),
        updateDiaryMonthPagerData = {},
    )
}

@Preview(name = "어제 날짜 snapshot", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Preview(name = "어제 날짜 snapshot", showBackground = true)
@Composable
fun DiaryMonthContentPreviewCase2() {
    DiaryMonthContent(
        startDate = LocalDate.now().minusDays(1),
        diaryHomeScreenState = rememberDiaryHomeScreenState(),
        diaryMonthPagerData = DiaryMonthPagerData.createNewData(),
        updateDiaryMonthPagerData = {},
    )
}

@Preview(name = "내일 날짜 snapshot", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Preview(name = "내일 날짜 snapshot", showBackground = true)
@Composable
fun DiaryMonthContentPreviewCase3() {
    DiaryMonthContent(
        startDate = LocalDate.now().plusDays(1),
        diaryHomeScreenState = rememberDiaryHomeScreenState(),
        diaryMonthPagerData = DiaryMonthPagerData.createNewData(),
        updateDiaryMonthPagerData = {}
    )
}

@Composable
private fun LaunchedEffectForSyncDateWithScreenState(
    diaryHomeScreenState: DiaryHomeScreenState,
    monthPagerState: DiaryHomePagerState,
    dayPagerState: DiaryHomePagerState,
    onPageChanged: (Int) -> Unit,
) {
    // collectLatest cancels an unfinished refresh when a newer value arrives, and a false value
    // does nothing.
    LaunchedEffect(true) {
        diaryHomeScreenState.refreshFlow.collectLatest { enable ->
            if (enable) {
                val currentDate = diaryHomeScreenState.currentDate
                val monthPageIndex = currentDate.monthsSinceMinimumDate().toInt()

                // The shared month data is updated before the month pager is moved, so both
                // already agree when the page-change tracker reacts.
                onPageChanged(monthPageIndex)
                monthPagerState.animateToPage(
                    page = monthPageIndex,
                    animate = false,
                    toOtherType = false,
                )

                // Both jumps skip animation, so a refresh lands on the target date at once.
                dayPagerState.animateToPage(
                    page = currentDate.daysSinceMinimumDate(),
                    animate = false,
                    toOtherType = false,
                )

                // This is called only after both pagers have been positioned. The refresh flag and
                // the date lock are released in that order.
                diaryHomeScreenState.disableRefresh()
                diaryHomeScreenState.clearDateLock()
            }
        }
    }
}

@Composable
fun LaunchTrackingMonthPage(
    diaryHomeMonthPagerState: DiaryHomePagerState,
    diaryHomeDayPagerState: DiaryHomePagerState,
    updateDiaryMonthPagerData: (Int) -> Unit,
) {
    // Holds the month page that was current when the latest drag started. sendSwipeNdsEvent
    // compares the settled page with it.
    var monthPageIndex by remember(diaryHomeMonthPagerState) { mutableStateOf(0) }
    // Holds the latest drag start. It is null when there is no pending swipe to log.
    val monthDragStart = remember(diaryHomeDayPagerState) { mutableStateOf<DragInteraction.Start?>(null) }

    // The month pager is passed here under the parameter name dayPagerState.
    LaunchTrackingDragInteraction(
        dayPagerState = diaryHomeMonthPagerState,
        onPageIndexChanged = { monthPageIndex = it },
        onDragStartChanged = { monthDragStart.value = it },
    )

    val today = getToday()

    LaunchedEffect(key1 = diaryHomeMonthPagerState) {
        // pageCount 0 is filtered out so nothing happens before the pager has pages.
        // distinctUntilChanged stops a repeated page from updating or logging twice.
        snapshotFlow { diaryHomeMonthPagerState.pagerState.currentPage }
            .filter { diaryHomeMonthPagerState.pagerState.pageCount != 0 }
            .distinctUntilChanged()
            .collectLatest {
                updateDiaryMonthPagerData(it)
                syncDayPageToMonthPage(
                    diaryHomeMonthPagerState = diaryHomeMonthPagerState,
                    diaryHomeDayPagerState = diaryHomeDayPagerState,
                    monthCurrentPage = it,
                    today = today,
                )

                // The callback resets the drag start after a non-null drag has been checked. A
                // later page change made by code, with no drag, then logs nothing.
                sendSwipeNdsEvent(
                    dragStart = monthDragStart.value,
                    pageIndex = monthPageIndex,
                    currentPage = it,
                    isMonthPage = true,
                ) {
                    monthDragStart.value = null
                }
            }
    }
}

@Composable
private fun LaunchTrackingDragInteraction(
    dayPagerState: DiaryHomePagerState,
    onPageIndexChanged: (Int) -> Unit,
    onDragStartChanged: (DragInteraction.Start) -> Unit,
) {
    LaunchedEffect(key1 = dayPagerState) {
        // Only DragInteraction.Start is handled. It records the page at the moment the drag began,
        // which is the baseline for telling left swipes from right swipes.
        dayPagerState.pagerState.interactionSource.interactions.collectLatest {
            if (it is DragInteraction.Start) {
                onPageIndexChanged(dayPagerState.pagerState.currentPage)
                onDragStartChanged(it)
            }
        }
    }
}

@Composable
fun LaunchTrackingDayPage(
    diaryHomeScreenState: DiaryHomeScreenState,
    diaryHomeMonthPagerState: DiaryHomePagerState,
    diaryHomeDayPagerState: DiaryHomePagerState,
) {
    var dayPageIndex by remember(diaryHomeDayPagerState) { mutableStateOf(0) }
    // Day 브랜치에서 사용하는 드래그 상태 추적 변수
    val dayDragStart = remember(diaryHomeDayPagerState) { mutableStateOf<DragInteraction.Start?>(null) }

    LaunchTrackingDragInteraction(
        dayPagerState = diaryHomeDayPagerState,
        onPageIndexChanged = { dayPageIndex = it },
        onDragStartChanged = { dayDragStart.value = it },
    )

    LaunchedEffect(key1 = diaryHomeDayPagerState) {
        snapshotFlow { diaryHomeDayPagerState.pagerState.currentPage }
            .filter { diaryHomeDayPagerState.pagerState.pageCount != 0 }
            .distinctUntilChanged()
            .collectLatest {
                // The day index is turned back into a date. For example, index 0 gives the minimum
                // date itself.
                diaryHomeScreenState.updateDate(
                    date = LocalDateSupport.dateAfterMinimumDays(it),
                )

                // The day index is passed as the page with toOtherType true, while the month
                // tracker's own jumps pass a month index with false.
                diaryHomeMonthPagerState.animateToPage(
                    page = it,
                    animate = false,
                    toOtherType = true,
                )

                // Unlike the month tracker, this path does not call updateDiaryMonthPagerData
                // directly. The month pager's own page-change flow does that when its page
                // changes.
                sendSwipeNdsEvent(
                    dragStart = dayDragStart.value,
                    pageIndex = dayPageIndex,
                    currentPage = it,
                    isMonthPage = false,
                ) {
                    dayDragStart.value = null
                }
            }
    }
}

fun sendSwipeNdsEvent(
    dragStart: DragInteraction.Start?,
    pageIndex: Int,
    currentPage: Int,
    isMonthPage: Boolean,
    onDoneSendNdsEvent: () -> Unit,
) {
    // With no recorded drag, the function returns before calling onDoneSendNdsEvent.
    if (dragStart == null) return
    // Example: a drag started on page 100. Settling on 99 logs a left swipe and settling on 101
    // logs a right swipe. Settling on 100 or 98 logs nothing.
    if (pageIndex - 1 == currentPage) {
        if (isMonthPage) {
            Nds.sendEvent(
                Screen.DIARY_MONTHLY_VIEW,
                Category.VIEW,
                Action.SWIPE_LEFT_MONTH,
            )
        } else {
            Nds.sendEvent(
                Screen.DIARY_MONTHLY_VIEW,
                Category.VIEW,
                Action.SWIPE_LEFT_DAY,
            )
        }
    } else if (pageIndex + 1 == currentPage) {
        if (isMonthPage) {
            Nds.sendEvent(
                Screen.DIARY_MONTHLY_VIEW,
                Category.VIEW,
                Action.SWIPE_RIGHT_MONTH,
            )
        } else {
            Nds.sendEvent(
                Screen.DIARY_MONTHLY_VIEW,
                Category.VIEW,
                Action.SWIPE_RIGHT_DAY,
            )
        }
    }

    // This runs for every non-null drag, even when no event was sent, so the drag start is always
    // cleared.
    onDoneSendNdsEvent()
}

fun syncDayPageToMonthPage(
    diaryHomeMonthPagerState: DiaryHomePagerState,
    diaryHomeDayPagerState: DiaryHomePagerState,
    monthCurrentPage: Int,
    today: LocalDate,
) {
    // Nothing happens while the day pager's isSameMonth still reports true for the new month page,
    // so a day inside the current month stays selected.
    if (!diaryHomeDayPagerState.isSameMonth(monthCurrentPage)) {
        // Today's day index is checked against the month pager with isSameMonth and isSameYear.
        // Both must be true before the day pager jumps straight to today.
        val todayDayIndex = today.daysSinceMinimumDate()
        if (diaryHomeMonthPagerState.isSameMonth(todayDayIndex) &&
            diaryHomeMonthPagerState.isSameYear(todayDayIndex)
        ) {
            diaryHomeDayPagerState.animateToPage(
                page = todayDayIndex,
                animate = false,
                toOtherType = false,
            )
        } else {
            // Otherwise the day pager is sent to the month index with toOtherType true, without
            // animation.
            diaryHomeDayPagerState.animateToPage(
                page = monthCurrentPage,
                animate = false,
                toOtherType = true,
            )
        }
    }
}
