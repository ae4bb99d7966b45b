package com.nhn.android.calendar.feature.mobile.todo.home.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.model.todo.TodoSortOrder
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetItem

internal fun TodoSortOrderUiModel.toTodoSortOrder(): TodoSortOrder {
    return when (this) {
        TodoSortOrderUiModel.AlphabeticalOrder -> TodoSortOrder.SUBJECT
        TodoSortOrderUiModel.ByDueDateAsc -> TodoSortOrder.DUE_DATE_ASC
        TodoSortOrderUiModel.ByDueDateDesc -> TodoSortOrder.DUE_DATE_DESC
        TodoSortOrderUiModel.ByImportance -> TodoSortOrder.IMPORTANT
        else -> TodoSortOrder.REGISTRATION
    }
}

internal fun TodoSortOrder.toSortOrderUiModel(): TodoSortOrderUiModel.Loaded {
    return when (this) {
        TodoSortOrder.REGISTRATION -> TodoSortOrderUiModel.ByMostRecent
        TodoSortOrder.IMPORTANT -> TodoSortOrderUiModel.ByImportance
        TodoSortOrder.DUE_DATE_ASC -> TodoSortOrderUiModel.ByDueDateAsc
        TodoSortOrder.DUE_DATE_DESC -> TodoSortOrderUiModel.ByDueDateDesc
        TodoSortOrder.SUBJECT -> TodoSortOrderUiModel.AlphabeticalOrder
    }
}

/**
 * Build one row per option, passing the same currentSortOrder to each so that only one row is
 * selected.
 */
internal fun TodoSortOrderUiModel.Loaded.toSingleChoiceItem(
    currentSortOrder: TodoSortOrderUiModel.Loaded,
    iconSize: Dp,
    tint: Color,
    onChoice: (TodoSortOrderUiModel.Loaded) -> Unit,
): CalendarSheetItem.SingleChoice {
    // selected relies on identity equality; for example, with current ByDueDateAsc, only the
    // ByDueDateAsc row is true. The this inside onClick is the receiver option.
    return CalendarSheetItem.SingleChoice(
        iconRes = iconRes,
        title = UiText.StringResource(titleRes),
        selected = this == currentSortOrder,
        iconSize = iconSize,
        tint = tint,
        onClick = {
            onChoice(this)
        },
    )
}
