/*
 * Shows a modal bottom sheet that lists attach targets for one date, followed by a new-schedule
 * button and, when allowed, a diary button. AlbumAttachSheet registers the body as a Custom item
 * on CalendarSheetState once per state instance. Through rememberUpdatedState, that item always
 * draws the latest uiState and callbacks. AlbumAttachSheetContent overlays a date title on a
 * LazyColumn and opens a date picker popup whose choice reaches onDateSelected only when the popup
 * is dismissed. Two rules govern scrolling: a date change jumps the list to the top, and a target
 * change keeps the list at the top only if it was already there.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.nhn.android.calendar.feature.mobile.album.attach.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.common.support.ImmutableList
import com.nhn.android.calendar.core.compose.common.extension.pxToDp
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheet
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheetType
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetItem
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.component.dragHandle
import com.nhn.android.calendar.core.mobile.ui.component.sheetShape
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.album.attach.logic.model.AlbumAttachUiState
import com.nhn.android.calendar.feature.mobile.album.attach.logic.model.AttachTargetUiState
import com.nhn.android.calendar.feature.mobile.album.attach.logic.model.createAlbumAttachState
import com.nhn.android.calendar.feature.mobile.album.attach.logic.model.createNumberedTargets
import com.nhn.android.calendar.feature.mobile.album.attach.logic.model.takeDummyTargets
import com.nhn.android.calendar.feature.mobile.album.R
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.AlbumSheetDismissSource
import com.nhn.android.calendar.feature.mobile.album.ui.component.AlbumSheetDragHandle
import com.nhn.android.calendar.feature.mobile.album.ui.component.rememberAlbumSheetDismissTracker

import java.time.LocalDate

/**
 * sheetMaxWidth minus sheetTopGap, 280 − 28 = 252 dp, is passed as the Fixed sheet's minHeight and
 * as the preview content's minimum width.
 */
private val sheetMaxWidth = 280.dp
private val sheetTopGap = 28.dp

/**
 * Rebuilds the sheet surface by hand (clipped shape, background, drag handle) around the real
 * content with no-op callbacks, so previews render without a CalendarModalBottomSheet or sheet
 * state.
 */
@Composable
private fun AlbumAttachSheetPreview(
    state: AlbumAttachUiState,
    pickerState: AlbumAttachDatePickerState = rememberAlbumAttachDatePickerState(),
) {
    CalendarThemeContent {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(sheetShape)
                .background(color = BonUiTheme.colorScheme.green.neutral.background.default),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            dragHandle(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 11.dp),
            )
            AlbumAttachSheetContent(
                uiState = state,
                pickerState = pickerState,
                onDateSelected = {},
                onDatePickerOpen = {},
                onTargetClick = {},
                onNudgeClick = {},
                onNudgeDeleteClick = {},
                onNewScheduleClick = {},
                onDiaryClick = {},
                modifier = Modifier.widthIn(min = sheetMaxWidth - sheetTopGap),
            )
        }
    }
}

/**
 * Remembers the previous targets across recompositions and runs the comparison in SideEffect,
 * which executes after every successful composition that reaches this call.
 */
@Composable
private fun keepListTopOnTargetsChange(
    listState: LazyListState,
    targets: ImmutableList<AttachTargetUiState>,
) {
    // A Ref rather than Compose state, so storing the previous list never triggers another
    // recomposition.
    val prevTargetsRef = remember { Ref<ImmutableList<AttachTargetUiState>>() }

    SideEffect {
        scrollToTopOnTargetsChange(
            prevTargetsRef = prevTargetsRef,
            targets = targets,
            listState = listState,
        )
    }
}

/**
 * 대상 목록이 실제로 바뀌었고 리스트가 이미 상단에 있다면 상단 위치를 유지합니다.
 *
 * 사용자가 스크롤해 놓은 상태는 건드리지 않습니다.
 */
private fun scrollToTopOnTargetsChange(
    prevTargetsRef: Ref<ImmutableList<AttachTargetUiState>>,
    targets: ImmutableList<AttachTargetUiState>,
    listState: LazyListState,
) {
    // The new list is stored before the check, so the next composition compares against this one
    // even when no scroll is requested.
    val previousTargets = prevTargetsRef.value
    prevTargetsRef.value = targets

    // The first composition (null) never scrolls, and the comparison is by identity, so a new list
    // instance with equal contents still counts as a change. Only a list resting exactly at index
    // 0, offset 0 qualifies; for example, a user left at item 3 is not moved.
    val shouldRequestTopScroll = previousTargets != null &&
        previousTargets !== targets &&
        listState.firstVisibleItemIndex == 0 &&
        listState.firstVisibleItemScrollOffset == 0
    if (shouldRequestTopScroll) {
        // A lazy list normally keeps its position by the key of the first visible item, so rows
        // added above it would appear off-screen. Requesting index 0 on the next layout pins the
        // real top instead.
        listState.requestScrollToItem(index = 0)
    }
}

/**
 * Each preview changes one field of the sample state from createAlbumAttachState; the numbers in
 * the names do not follow source order.
 */
@Preview(name = "1. 기본 — 일정 2개 + 버튼 2개", widthDp = 393)
@Composable
private fun previewDefault() {
    AlbumAttachSheetPreview(state = createAlbumAttachState())
}

@Preview(name = "5. 2줄 제목 + 파일 개수", widthDp = 393)
@Composable
private fun previewTitleAndFileCount() {
    AlbumAttachSheetPreview(state = createAlbumAttachState().copy(targets = takeDummyTargets(3)))
}

@Preview(name = "6. 추천 넛지 포함 행", widthDp = 393)
@Composable
private fun previewNudge() {
    AlbumAttachSheetPreview(state = createAlbumAttachState().copy(targets = takeDummyTargets(5)))
}

@Preview(name = "8. 일정 다수 — 목록만 스크롤", widthDp = 393, heightDp = 640)
@Composable
private fun previewManySchedules() {
    AlbumAttachSheetPreview(state = createAlbumAttachState().copy(targets = createNumberedTargets()))
}

@Preview(name = "3. 다이어리 있는 날 — '다이어리에 추가' 미노출", widthDp = 393)
@Composable
private fun previewDiary() {
    AlbumAttachSheetPreview(state = createAlbumAttachState().copy(canAddDiary = false))
}

@Preview(name = "2. 일정 없음 — 모달 최소 260dp", widthDp = 393)
@Composable
private fun previewNoSchedule() {
    AlbumAttachSheetPreview(state = createAlbumAttachState().copy(targets = takeDummyTargets(0)))
}

@Preview(name = "4. 종일 · 연일 일정 행", widthDp = 393)
@Composable
private fun previewSameDay() {
    AlbumAttachSheetPreview(state = createAlbumAttachState().copy(targets = takeDummyTargets(4)))
}

/**
 * isVisible = true makes the pickerState.isVisible branch in the content render the date picker
 * popup.
 */
@Preview(name = "7. 피커 열린 상태", widthDp = 393)
@Composable
private fun previewPickerOpen() {
    AlbumAttachSheetPreview(
        state = createAlbumAttachState(),
        pickerState = rememberAlbumAttachDatePickerState(isVisible = true),
    )
}

/**
 * 사진첩 첨부 바텀시트. 시트 본문([AlbumAttachSheetContent])을 [sheetState] 에 Custom 아이템으로 등록하고,
 * 시트가 닫히면 닫힘 원인([AlbumSheetDismissSource])과 함께 [onDismiss] 를 호출합니다.
 */
@Composable
fun AlbumAttachSheet(
    uiState: AlbumAttachUiState,
    onDateSelected: (LocalDate) -> Unit,
    onDatePickerOpen: () -> Unit,
    onTargetClick: (String) -> Unit,
    onNudgeClick: (key: String) -> Unit,
    onNudgeDeleteClick: (Long) -> Unit,
    onNewScheduleClick: () -> Unit,
    onDiaryClick: () -> Unit,
    onDismiss: (AlbumSheetDismissSource) -> Unit,
    modifier: Modifier = Modifier,
    sheetState: CalendarSheetState = rememberCalendarSheetState(),
    pickerState: AlbumAttachDatePickerState = rememberAlbumAttachDatePickerState(),
) {
    // 시트에 등록된 콘텐츠가 항상 최신 상태와 콜백을 쓰도록 유지
    val sheetContent by rememberUpdatedState<@Composable () -> Unit> {
        // Runs inside the registered Custom item, so the arguments read here are the values from
        // the latest composition of AlbumAttachSheet.
        AlbumAttachSheetContent(
            uiState = uiState,
            pickerState = pickerState,
            onDateSelected = onDateSelected,
            onDatePickerOpen = onDatePickerOpen,
            onTargetClick = onTargetClick,
            onNudgeClick = onNudgeClick,
            onNudgeDeleteClick = onNudgeDeleteClick,
            onNewScheduleClick = onNewScheduleClick,
            onDiaryClick = onDiaryClick,
        )
    }
    // The tracker observes the underlying sheet state; its sourceState is read only when a dismiss
    // request arrives.
    val dismissTracker = rememberAlbumSheetDismissTracker(sheetState = sheetState.sheetState)
    // Keyed on sheetState, so the item is registered once per state instance. The item calls
    // sheetContent() through the delegated state, so later uiState or callback changes reach it
    // without registering again.
    LaunchedEffect(sheetState) {
        sheetState.showCustom(
            CalendarSheetItem.Custom {
                sheetContent()
            },
        )
    }
    // The status bar inset in pixels is converted to dp and added to Dimens.sheetTopMargin, so the
    // sheet's top edge stays below the status bar.
    val topPaddingPx = WindowInsets.statusBars.getTop(LocalDensity.current)
    val sheetTopPadding = topPaddingPx.pxToDp() + Dimens.sheetTopMargin

    // The dismiss lambda reads dismissTracker.sourceState at dismissal time, so the reported
    // source is the one recorded for that dismissal.
    CalendarModalBottomSheet(
        calendarModalBottomSheetType = CalendarModalBottomSheetType.Fixed(
            minHeight = sheetMaxWidth - sheetTopGap,
        ),
        modifier = modifier.padding(top = sheetTopPadding),
        state = sheetState,
        onDismissRequest = { onDismiss(dismissTracker.sourceState) },
    ) {
        // This slot holds only the drag handle, wired to the tracker; the body comes from the
        // registered Custom item.
        AlbumSheetDragHandle(tracker = dismissTracker)
    }
}

/**
 * 시트 본문 — 첨부 대상 목록(LazyColumn), 날짜 제목, 피커가 열려 있을 때의 날짜 피커 팝업.
 */
@Composable
fun AlbumAttachSheetContent(
    uiState: AlbumAttachUiState,
    pickerState: AlbumAttachDatePickerState,
    onDateSelected: (LocalDate) -> Unit,
    onDatePickerOpen: () -> Unit,
    onTargetClick: (String) -> Unit,
    onNudgeClick: (key: String) -> Unit,
    onNudgeDeleteClick: (Long) -> Unit,
    onNewScheduleClick: () -> Unit,
    onDiaryClick: () -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
) {
    // 타겟 목록이 바뀔 때 리스트가 상단이면 상단 위치 유지.
    keepListTopOnTargetsChange(
        listState = listState,
        targets = uiState.targets,
    )
    // 날짜가 바뀌면 목록을 맨 위로 스크롤.
    val dateSnapshot = uiState.date
    // Keyed on the date, so the effect runs on first composition and again on each date change,
    // jumping to the first item without animation.
    LaunchedEffect(listState, dateSnapshot) {
        listState.scrollToItem(index = 0)
    }

    // The Box stacks the title over the list. The list's top content padding equals
    // titleBarHeight, so the first row starts below the title while scrolled rows pass under it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true }
            .testTag("album_attach_sheet"),
    ) {
        // testTagsAsResourceId on the parent exposes this tag and the row tags as resource ids to
        // UI automation tools.
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
                .testTag("album_attach_list"),
            state = listState,
            contentPadding = PaddingValues(
                start = AlbumAttachDimens.horizontalPadding,
                top = titleBarHeight,
                end = AlbumAttachDimens.horizontalPadding,
                bottom = AlbumAttachDimens.itemSpacing,
            ),
            verticalArrangement = Arrangement.spacedBy(AlbumAttachDimens.smallSpacing),
        ) {
            populateAlbumAttachItems(
                uiState = uiState,
                onTargetClick = onTargetClick,
                onNudgeClick = onNudgeClick,
                onNudgeDeleteClick = onNudgeDeleteClick,
                onNewScheduleClick = onNewScheduleClick,
                onDiaryClick = onDiaryClick,
            )
        }

        // A date click notifies the caller first, then shows the picker through pickerState.
        AlbumAttachTitle(
            date = uiState.date,
            onDateClick = { onDatePickerOpen().also { pickerState.show() } },
        )

        // 피커가 열려 있을 때만 팝업 표시. 확인 시 스크롤로 고른 날짜가 있으면 상위로 통지.
        if (pickerState.isVisible) {
            // Scrolling only stores the date in pickerState. On dismiss, consumeSelectedDate
            // returns the pending date, or null if nothing was scrolled, and onDateSelected fires
            // only for a non-null date.
            AlbumAttachDatePickerPopup(
                selectedDate = uiState.date,
                onDateScrolled = pickerState::setSelectedDate,
                onDismissRequest = {
                    val pendingDate = pickerState.consumeSelectedDate()
                    if (pendingDate != null) {
                        onDateSelected(pendingDate)
                    }
                },
            )
        }
    }
}

/**
 * 첨부 대상 행([AlbumAttachItemType.Target]), 새 일정 버튼([AlbumAttachItemType.NewSchedule]),
 * 다이어리 추가가 가능할 때의 다이어리 버튼([AlbumAttachItemType.Diary])을 목록에 추가합니다.
 */
private fun LazyListScope.populateAlbumAttachItems(
    uiState: AlbumAttachUiState,
    onTargetClick: (String) -> Unit,
    onNudgeClick: (key: String) -> Unit,
    onNudgeDeleteClick: (Long) -> Unit,
    onNewScheduleClick: () -> Unit,
    onDiaryClick: () -> Unit,
) {
    // Keys come from scheduleKey through Target.getItemKey, so scheduleKey must be unique within
    // targets, because LazyColumn rejects duplicate keys.
    items(
        items = uiState.targets,
        key = { data -> AlbumAttachItemType.Target.getItemKey(data.value.scheduleKey) },
    ) { data ->
        val model = data.value
        // Row and nudge clicks pass scheduleKey, while nudge deletion passes the numeric
        // scheduleId.
        AlbumAttachScheduleRow(
            target = model,
            onClick = { onTargetClick(model.scheduleKey) },
            onNudgeClick = { onNudgeClick(model.scheduleKey) },
            onNudgeDeleteClick = { onNudgeDeleteClick(model.scheduleId) },
        )
    }

    // 새 일정 / 다이어리 버튼 행
    item(key = AlbumAttachItemType.NewSchedule.getItemKey()) {
        // The new-schedule button always follows the targets, including when the target list is
        // empty.
        AlbumAttachButtonRow(
            text = stringResource(id = R.string.album_attachmodal_newevent),
            tag = "album_attachmodal_newevent",
            onClick = onNewScheduleClick,
        )
    }

    // The diary button is added only when canAddDiary is true.
    if (uiState.canAddDiary) {
        item(key = AlbumAttachItemType.Diary.getItemKey()) {
            AlbumAttachButtonRow(
                text = stringResource(id = R.string.album_attachmodal_diary),
                tag = "album_attachmodal_diary",
                onClick = onDiaryClick,
            )
        }
    }
}
