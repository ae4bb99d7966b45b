/*
 * A closed set of item descriptions, each bundling the values and callbacks that one kind of sheet
 * entry needs; a when over CalendarSheetItem must cover all six subtypes, and LazySingleChoice
 * nests a TopBar and SingleChoice items rather than arbitrary ones.
 */
package com.nhn.android.calendar.core.mobile.ui.bottomsheet

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.designsystem.dimen.Dimens
import java.time.LocalDate

sealed interface CalendarSheetItem {

    /**
     * Both icons are optional, and their click handlers default to no-ops, so an icon does nothing
     * unless a handler is passed.
     */
    class TopBar(
        val title: UiText,
        @DrawableRes val startIconRes: Int? = null,
        @DrawableRes val endIconRes: Int? = null,
        val onStartIconClick: () -> Unit = {},
        val onEndIconClick: () -> Unit = {},
    ) : CalendarSheetItem

    /**
     * selected is a fixed value, so changing the selection means building new items.
     */
    class SingleChoice(
        @DrawableRes val iconRes: Int = -1,
        val title: UiText,
        val selected: Boolean,
        val iconSize: Dp = Dimens.defaultSpacing,
        val tint: Color = Color.Unspecified,
        val onClick: () -> Unit,
    ) : CalendarSheetItem

    class LazySingleChoice(
        val topBar: TopBar?,
        val items: List<SingleChoice>,
    ) : CalendarSheetItem

    class Click(
        val leading: @Composable RowScope.() -> Unit,
        val trailing: @Composable RowScope.() -> Unit,
        val onClick: () -> Unit,
    ) : CalendarSheetItem

    class DatePicker(
        val initialValue: LocalDate,
        val horizontalPadding: Dp = Dimens.defaultSpacing,
        val onDateChanged: (LocalDate) -> Unit,
        val onConfirm: (LocalDate) -> Unit,
        val onCancel: () -> Unit,
    ) : CalendarSheetItem

    class Custom(
        val content: @Composable () -> Unit,
    ) : CalendarSheetItem
}
