/*
 * Lays out the day screen as a column with a fixed-height header above a pager, and passes every
 * callback parameter straight through to the pager. The header's bar tap is bound to a file-level
 * handler that first logs an affordance-click event to the screen resolved from settings. It then
 * posts an event-bus request to show the month view for the latest selected date, so the log
 * always comes before the navigation. Two previews feed the same composable dummy header, briefing
 * and pager data with no-op handlers; they differ only in the day pager data and in which
 * identical no-op functions they pass.
 */
package com.nhn.android.calendar.feature.main.day.ui.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.nhn.android.calendar.R
import com.nhn.android.calendar.briefing.BriefingScreenState
import com.nhn.android.calendar.core.mobile.appstate.GlobalAppDateHandler
import com.nhn.android.calendar.core.mobile.model.day.DayScreenState
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.uilogic.state.PageUiState
import com.nhn.android.calendar.core.mobile.uilogic.state.PagerUiState
import com.nhn.android.calendar.core.mobile.uilogic.state.ScrollType
import com.nhn.android.calendar.core.mobile.uilogic.state.rememberPagerUiState
import com.nhn.android.calendar.domain.day.SimpleEventDetail
import com.nhn.android.calendar.feature.main.base.ui.MainNdsScreen
import com.nhn.android.calendar.feature.main.day.logic.HeaderAnimatableState
import com.nhn.android.calendar.feature.main.day.logic.rememberHeaderAnimatableState
import com.nhn.android.calendar.feature.main.day.ui.model.BriefingDummyForPreview
import com.nhn.android.calendar.feature.main.day.ui.model.DayPagerData
import com.nhn.android.calendar.feature.main.day.ui.model.HeaderDummyForPreview
import com.nhn.android.calendar.feature.main.day.ui.model.HeaderScreenState
import com.nhn.android.calendar.feature.main.day.ui.model.ScheduleDummyForPreview
import com.nhn.android.calendar.feature.main.day.ui.model.TodoOrHabitScreenState
import com.nhn.android.calendar.feature.main.dual.ui.event.DualViewEvent
import com.nhn.android.calendar.legacy.event.EventBusProvider

import java.time.LocalDate

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Passed to rememberPagerUiState in the first preview as its no-argument action; the preview needs
 * something callable but has nothing to react to.
 */
private fun noopPagerAction() {
    // no-op
}

@Composable
fun DayContent(
    headerScreenState: HeaderScreenState,
    headerAnimatableState: HeaderAnimatableState,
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
    onTodoOrHabitToggle: (TodoOrHabitScreenState, Boolean) -> Unit = { _, _ -> },
    onDayContentClick: () -> Unit = { },
) {
    // Column places children top to bottom with the remaining main-axis space left for later
    // children, so the pager, asked to fill max size, gets the height left below the fixed header.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header gets the same pager state object that the pager reaches through pagerUiState,
        // so both read one state rather than two copies.
        val pagerState = pagerUiState.pagerState
        // Header on top; tapping it switches the dual view to the month view
        DayHeader(
            pagerState = pagerState,
            headerScreenState = headerScreenState,
            headerAnimatableState = headerAnimatableState,
            onBarClick = ::openMonthViewFromDay,
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.day_header_height))
                .semantics(mergeDescendants = true) { this.clearHeaderSemantics() }
        )

        // Two callbacks are renamed on the way in: onTodoOrHabitToggle arrives as
        // onTodoCheckChange and onDayContentClick as onFutureHabitCheck, so a tap on a future
        // habit reaches the caller's day-content click handler.
        DayPager(
            pagerUiState = pagerUiState,
            briefingScreenState = briefingScreenState,
            dayPagerData = dayPagerData,
            showBriefingCoachMark = showBriefingCoachMark,
            onBriefingClick = onBriefingClick,
            onDismissBriefing = onDismissBriefing,
            enableDayNestedScroll = enableDayNestedScroll,
            onItemClick = onItemClick,
            onImageItemClick = onImageItemClick,
            onMapNavigationButtonClick = onMapNavigationButtonClick,
            modifier = Modifier.fillMaxSize(),
            onTodoCheckChange = onTodoOrHabitToggle,
            onFutureHabitCheck = onDayContentClick,
        )
    }
}

/**
 * The order matters: logging runs before the post. The date is read from GlobalAppDateHandler when
 * the tap happens, not when the header was composed, so a selection made after composition is
 * still used.
 */
private fun openMonthViewFromDay() {
    logDualSubScreenClick()
    EventBusProvider.post(DualViewEvent.ShowMonthView(GlobalAppDateHandler.getLatestSelectedDatetime()))
}

/**
 * The screen is resolved from settings on every call rather than cached, so a settings change is
 * reflected in the next logged event. Each call sends one VIEW / AFFORDANCE_CLICK event.
 */
fun logDualSubScreenClick() {
    val screen = MainNdsScreen.resolveScreenFromSettings()
    Nds.sendEvent(screen, NdsEvents.Category.VIEW, NdsEvents.Action.AFFORDANCE_CLICK)
}

/**
 * Used in the header's semantics block with mergeDescendants = true. The header's descendants are
 * merged into one accessibility node, and this lambda adds no properties of its own to that node.
 */
private fun SemanticsPropertyReceiver.clearHeaderSemantics() {
    // no-op
}

/**
 * Light-mode variant; the next annotation renders the same preview name in night mode.
 */
@Preview(
    name = "일정 없음",
    showBackground = true,
)
@Preview(
    name = "일정 없음",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
/**
 * Preview with DayPagerData.create() as pager data, in contrast to the schedule dummy used by the
 * second preview.
 */
@Composable
fun DayContentPreview1() {
    // 미리보기 전용 더미 데이터 사용
    val dummyHeaderData = HeaderDummyForPreview.INSTANCE
    // Header state and the offset/year animatable state both come from the same dummy instance, so
    // the header text and its animation start out consistent.
    val headerScreenState = dummyHeaderData.getHeaderScreenState()
    val headerAnimatableState = rememberHeaderAnimatableState(
        dummyHeaderData.getOffsetState(),
        dummyHeaderData.getYearState(),
    )

    // rememberPagerUiState takes a flow, so a default PageUiState is wrapped in a MutableStateFlow
    // just to satisfy that parameter.
    val pagerUiStateFlow = MutableStateFlow(PageUiState())
    val pagerUiState: PagerUiState = rememberPagerUiState(
        pagerUiStateFlow,
        ::ignorePageScrollEmpty,
        ::noopPagerAction,
    )

    // 브리핑 더미 데이터
    val briefingScreenState = BriefingDummyForPreview.INSTANCE.getTodoState()
    // This is the only data input that differs from the second preview; header and briefing
    // dummies are shared.
    val dayPagerData = DayPagerData.create()

    // onTodoOrHabitToggle and onDayContentClick are left out, so their empty defaults apply.
    DayContent(
        headerScreenState = headerScreenState,
        headerAnimatableState = headerAnimatableState,
        pagerUiState = pagerUiState,
        briefingScreenState = briefingScreenState,
        dayPagerData = dayPagerData,
        showBriefingCoachMark = ::noopBriefingCoachMark,
        onBriefingClick = ::onBriefingSelected,
        onDismissBriefing = ::onBriefingDismissed,
        enableDayNestedScroll = ::onNestedScrollEnabledChange,
        onItemClick = ::onDayItemSelected,
        onImageItemClick = ::onImageItemSelected,
        onMapNavigationButtonClick = ::onMapNavigationClick,
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.greenNeutralBackgroundDefault)),
    )
}

/**
 * Same light/dark pair as above, for the preview that uses schedule dummy data.
 */
@Preview(
    name = "일정 있음",
    showBackground = true,
)
@Preview(
    name = "일정 있음",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
/**
 * Mirrors the first preview but passes ScheduleDummyForPreview pager data and a separate, equally
 * empty set of handlers.
 */
@Composable
fun DayContentPreview2() {
    // 미리보기 전용 더미 데이터 사용
    val dummyHeaderData = HeaderDummyForPreview.INSTANCE
    val headerScreenState = dummyHeaderData.getHeaderScreenState()
    val headerAnimatableState = rememberHeaderAnimatableState(
        dummyHeaderData.getOffsetState(),
        dummyHeaderData.getYearState(),
    )

    // A fresh default PageUiState again; only the scroll handler and action passed alongside it
    // differ from the first preview, and both are empty.
    val pagerUiStateFlow = MutableStateFlow(PageUiState())
    val pagerUiState: PagerUiState = rememberPagerUiState(
        pagerUiStateFlow,
        ::ignorePageScrollWithEvents,
        ::noopPagerActionWithEvents,
    )

    // 브리핑 더미 데이터
    val briefingScreenState = BriefingDummyForPreview.INSTANCE.getTodoState()
    // Pager data taken from the schedule dummy instead of DayPagerData.create().
    val dayPagerData = ScheduleDummyForPreview.INSTANCE.getDayPagerData()

    DayContent(
        headerScreenState = headerScreenState,
        headerAnimatableState = headerAnimatableState,
        pagerUiState = pagerUiState,
        briefingScreenState = briefingScreenState,
        dayPagerData = dayPagerData,
        showBriefingCoachMark = ::noopBriefingCoachMarkWithEvents,
        onBriefingClick = ::onBriefingPreviewSelected,
        onDismissBriefing = ::noopBriefingDismissWithEvents,
        enableDayNestedScroll = ::onNestedScrollPreviewChange,
        onItemClick = ::onDayPreviewItemSelected,
        onImageItemClick = ::onImagePreviewItemSelected,
        onMapNavigationButtonClick = ::onMapPreviewNavigationClick,
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.greenNeutralBackgroundDefault)),
    )
}

// region - 미리보기용 이벤트 핸들러 함수들
private fun ignorePageScrollEmpty(page: Int, type: ScrollType) {
    // no-op
}

/**
 * The handlers in this region come in pairs, one per preview, with matching signatures; none has a
 * body, so preview interactions change nothing.
 */
private fun noopPagerActionWithEvents() {
    // no-op
}

private fun noopBriefingCoachMark() {
    // no-op
}

private fun onBriefingSelected(screenState: BriefingScreenState) {
    // no-op
}

private fun onBriefingDismissed() {
    // no-op
}

private fun onNestedScrollEnabledChange(enable: Boolean) {
    // no-op
}

private fun onDayItemSelected(item: DayScreenState) {
    // no-op
}

/**
 * The parameter list matches onImageItemClick: a file list, a title string and a start date that
 * may be null.
 */
private fun onImageItemSelected(files: List<FileResource>, title: String, startDate: LocalDate?) {
    // no-op
}

private fun onMapNavigationClick(event: SimpleEventDetail) {
    // no-op
}

private fun noopBriefingCoachMarkWithEvents() {
    // no-op
}

private fun onBriefingPreviewSelected(screenState: BriefingScreenState) {
    // no-op
}

private fun noopBriefingDismissWithEvents() {
    // no-op
}

private fun onNestedScrollPreviewChange(enable: Boolean) {
    // no-op
}

private fun onDayPreviewItemSelected(item: DayScreenState) {
    // no-op
}

private fun onImagePreviewItemSelected(
    files: List<FileResource>,
    title: String,
    startDate: LocalDate?
) {
    // no-op
}

private fun onMapPreviewNavigationClick(event: SimpleEventDetail) {
    // no-op
}

/**
 * The (page, ScrollType) signature is what rememberPagerUiState accepts as its scroll callback in
 * the second preview; ignorePageScrollEmpty serves the same role for the first.
 */
private fun ignorePageScrollWithEvents(page: Int, type: ScrollType) {
    // no-op
}
// endregion
