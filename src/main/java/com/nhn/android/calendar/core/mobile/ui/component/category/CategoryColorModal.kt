/*
 * Shows a category color picker inside a calendar bottom sheet that is driven by a shared
 * CalendarSheetState. CategoryColorModal loads the picker's items into that state once through a
 * LaunchedEffect, and it draws the sheet only while the state reports it as visible or while
 * running in inspection mode. showCategoryColorModal only places the color layout into the state.
 * presentCategoryColorModal places the layout and then calls show, so the items are already set
 * when the sheet opens.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.nhn.android.calendar.core.mobile.ui.component.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.extension.pxToDp
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheet
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheetType
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberSheetState
import com.nhn.android.calendar.core.mobile.ui.component.DefaultDragHandle
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * Index of the color that starts selected when the caller passes none, which is the first entry.
 */
internal const val DEFAULT_INDEX = 0

/**
 * 모바일 캘린더용 카테고리 색상을 선택하는 모달창 컴포저블 함수입니다.
 *
 * @param index 시작 색상의 인덱스
 * @param onCategoryColorSelected [Int] 선택된 색상에 대한 인덱스를 전달
 */
@Composable
fun CategoryColorModal(
    index: Int = DEFAULT_INDEX,
    modifier: Modifier,
    state: CalendarSheetState = rememberCalendarSheetState(false),
    onCategoryColorSelected: (Int) -> Unit,
    onDismiss: () -> Unit = {},
) {
    // Keyed on Unit, so this runs once each time the composable enters composition. Later changes
    // to index, modifier or the callback do not reload the items.
    LaunchedEffect(Unit) {
        // Only fills the sheet with items and never calls show. The sheet appears only after
        // something else makes the state visible.
        showCategoryColorModal(
            title = UiText.StringResource(R.string.calendar_color_title),
            state = state,
            index = index,
            onCategoryColorSelected = onCategoryColorSelected,
            modifier = modifier,
        )
    }
    val windowInsets = WindowInsets.statusBars
    val density = LocalDensity.current
    // The status bar height is read in pixels and converted to dp, then the sheet top margin is
    // added. This keeps the sheet's top edge below the status bar.
    val topPadding = windowInsets.getTop(density).pxToDp() + Dimens.bottomSheetTopMargin
    val scrollState = rememberScrollState()

    // Inspection mode lets previews draw the sheet even when the state is hidden.
    if (state.isVisible || LocalInspectionMode.current) {
        // onDismiss is forwarded here as the sheet's dismiss request. The default onDismiss does
        // nothing.
        CalendarModalBottomSheet(
            modifier = Modifier.padding(
                top = topPadding,
            ),
            state = state,
            calendarModalBottomSheetType = CalendarModalBottomSheetType.Expanded,
            onDismissRequest = onDismiss,
        ) {
            // The content lambda holds only the drag handle. The color list reaches the sheet
            // through the state set in showCategoryColorModal instead.
            DefaultDragHandle(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp, bottom = 11.dp)
                    .verticalScroll(scrollState),
            )
        }
    }
}

@CalendarDefaultPreview
@Composable
fun CategoryColorModalPreview() {
    // The preview state starts partially expanded and does not skip the hidden state.
    val sheetState = rememberCalendarSheetState(
        sheetState = rememberSheetState(false, initialValue = SheetValue.PartiallyExpanded, skipHiddenState = false),
    )
    CalendarThemeContent {
        // This modifier ends up on the color layout rather than on the sheet, because
        // CategoryColorModal passes it to showCategoryColorModal.
        val modifier = Modifier
            .systemBarsPadding()
            .background(
                color = BonUiTheme.colorScheme.green.neutral.background.default,
            )
        CategoryColorModal(
            modifier = modifier,
            state = sheetState,
            onCategoryColorSelected = {},
        )
    }
}

/**
 * 시트에 카테고리 색상 선택 항목을 설정합니다.
 */
fun showCategoryColorModal(
    title: UiText,
    state: CalendarSheetState,
    index: Int,
    onCategoryColorSelected: (Int) -> Unit,
    modifier: Modifier,
) {
    // The index becomes selectedColorId, the color list comes from colorStates, and the top bar
    // icons are turned off.
    state.showItems(
        categoryColorLayout(
            title = title,
            selectedColorId = index,
            categoryColorScreenStates = colorStates,
            modifier = modifier,
            showTopBarIcons = false,
            onCategoryColorSelected = onCategoryColorSelected,
        ),
    )
}

/**
 * 카테고리 색상 모달창을 띄웁니다.
 *
 * @param title 모달창 상단의 타이틀
 * @param index 처음에 선택되어있을 항목의 인덱스
 */
fun presentCategoryColorModal(
    title: UiText = UiText.StringResource(R.string.calendar_color_title),
    state: CalendarSheetState,
    index: Int,
    onCategoryColorSelected: (Int) -> Unit,
    modifier: Modifier,
) {
    // The items must be set before show so that the sheet opens with the color layout already in
    // place.
    showCategoryColorModal(
        title = title,
        state = state,
        index = index,
        onCategoryColorSelected = onCategoryColorSelected,
        modifier = modifier,
    )
    state.show()
}
