package com.nhn.android.calendar.feature.mobile.todo.home.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheet
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheetType
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoSortOrderUiModel
import com.nhn.android.calendar.feature.mobile.todo.home.ui.toSingleChoiceItem

/**
 * Lists the todo sort orders as single choices in a modal bottom sheet driven by the given state.
 */
@Composable
fun TodoSortPopup(
    state: CalendarSheetState,
    currentSortOrder: TodoSortOrderUiModel.Loaded = TodoSortOrderUiModel.ByMostRecent,
    topPadding: Dp = 0.dp,
    onSelect: (TodoSortOrderUiModel.Loaded) -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // The sheet is composed outside the screen's scaffold, so the icons take the theme's colour as
    // the top bar's sort icon does.
    val tint = BonUiTheme.colorScheme.green.neutral.foreground.default
    // The items are pushed again whenever the current order changes, so the check follows it.
    LaunchedEffect(currentSortOrder) {
        state.showItems(
            TodoSortOrderUiModel.sortOrders.map {
                it.toSingleChoiceItem(currentSortOrder, 24.dp, tint, onSelect)
            },
        )
    }
    CalendarModalBottomSheet(
        calendarModalBottomSheetType = CalendarModalBottomSheetType.Expanded,
        modifier = Modifier.padding(top = topPadding),
        state = state,
        onDismissRequest = onDismiss,
    )
}
