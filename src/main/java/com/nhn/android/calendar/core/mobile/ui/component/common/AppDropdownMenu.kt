/*
 * Wraps a Material3 dropdown in a locally overridden MaterialTheme that replaces the surface color
 * and sets the extraSmall shape to corners of Dimens.menuCornerRadius. The override reaches only
 * the menu and its content. One overload takes a PopupPositionProvider and hands off to
 * FixedPositionDropdownMenu. The other takes a DpOffset and uses the stock DropdownMenu.
 */
package com.nhn.android.calendar.core.mobile.ui.component.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.designsystem.dimen.Dimens

@Composable
fun AppDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    popupPositionProvider: PopupPositionProvider,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The surface color here comes from the calendar menu background, unlike the other overload.
    MaterialTheme(
        colorScheme = MaterialTheme.colorScheme.copy(surface = CalendarTheme.calendarColors.menuBackground),
        shapes = MaterialTheme.shapes.copy(
            extraSmall = RoundedCornerShape(Dimens.menuCornerRadius),
        ),
    ) {
        // The position provider has no default, so a call that passes neither a provider nor an
        // offset resolves to the offset overload below.
        FixedPositionDropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            popupPositionProvider = popupPositionProvider,
            content = { content() },
        )
    }
}

@Composable
fun AppDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    content: @Composable ColumnScope.() -> Unit,
) {
    // The surface here comes from the BonUiTheme green neutral default background, not from
    // CalendarTheme.
    MaterialTheme(
        colorScheme = MaterialTheme.colorScheme.copy(surface = BonUiTheme.colorScheme.green.neutral.background.default),
        shapes = MaterialTheme.shapes.copy(
            extraSmall = RoundedCornerShape(Dimens.menuCornerRadius),
        ),
    ) {
        // With the default DpOffset(0.dp, 0.dp), the menu opens with no shift.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            offset = offset,
            content = { content() },
        )
    }
}
