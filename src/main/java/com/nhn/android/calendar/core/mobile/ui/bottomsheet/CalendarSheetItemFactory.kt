/*
 * Renders bottom-sheet rows for each CalendarSheetItem variant, with CalendarSheetItemFactory
 * choosing a composable by the item's runtime type. Single-choice rows show an optional leading
 * icon, a one-line title and a check mark when selected; the lazy variant stacks an optional top
 * bar above a LazyColumn of those rows. The date-picker variant keeps the chosen date in
 * remembered local state, forwards each distinct wheel change, and passes the latest stored date
 * to onConfirm when the trailing bar action is tapped. Click rows let callers supply their own
 * leading and trailing content inside one clickable Row.
 */
package com.nhn.android.calendar.core.mobile.ui.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBarType
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.picker.DefaultWheelMonthPicker
import com.nhn.android.calendar.designsystem.dimen.Dimens

@Composable
internal fun SingleChoiceItem(
    item: CalendarSheetItem.SingleChoice,
    modifier: Modifier = Modifier,
) {
    // The whole row is one click target with the Button role, and the selected semantics mirrors
    // item.selected so accessibility services can report the choice state, since the check icon
    // has no content description.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = item.iconSize)
            .heightIn(min = Dimens.itemMinHeight)
            .clickable(
                role = Role.Button,
                onClick = item.onClick,
            )
            .semantics { selected = item.selected },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // -1 marks an item without a leading icon
        if (item.iconRes != -1) {
            Icon(
                painter = painterResource(item.iconRes),
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSize),
                tint = item.tint,
            )
            Spacer(Modifier.width(Dimens.iconSpacing))
        }
        // Weight 1f gives the title all the width left between the icons, so a long title is cut
        // to one line with an ellipsis instead of pushing the check mark out of the row.
        Text(
            text = item.title.asString(),
            modifier = Modifier.weight(1f),
            color = CalendarTheme.calendarColors.itemTitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = CalendarTheme.calendarTypography.itemTitle,
        )
        // The check mark is drawn only for the selected row, and Color.Unspecified leaves the
        // drawable's own colors untinted.
        if (item.selected) {
            Spacer(Modifier.width(Dimens.iconSpacing))
            Icon(
                painter = painterResource(R.drawable.ic_menu_selected),
                contentDescription = null,
                modifier = Modifier.size(Dimens.standardSize),
                tint = Color.Unspecified,
            )
        }
    }
}

@CalendarDefaultPreview
@Composable
fun SingleChoiceItemPreview() {
    CalendarThemeContent {
    }
}

@Composable
internal fun TopBarItem(
    item: CalendarSheetItem.TopBar,
) {
    // Always uses the Modal bar style, and the item's icon resources and click callbacks are
    // passed straight through.
    TopBar(
        topBarType = TopBarType.Modal,
        title = item.title,
        leadingIcon = item.startIconRes,
        trailingIcon = item.endIconRes,
        onLeadingClick = item.onStartIconClick,
        onTrailingClick = item.onEndIconClick,
    )
}

@Composable
internal fun CalendarSheetItemFactory(
    item: CalendarSheetItem,
    modifier: Modifier = Modifier,
) {
    // Only the listed subclasses are handled; TopBar and Custom items ignore the modifier passed
    // in.
    when (item) {
        is CalendarSheetItem.Click -> ClickItem(item, modifier)
        is CalendarSheetItem.SingleChoice -> SingleChoiceItem(item, modifier)
        is CalendarSheetItem.LazySingleChoice -> LazySingleChoiceItem(item, modifier)
        is CalendarSheetItem.DatePicker -> DatePickerItem(item, modifier)
        is CalendarSheetItem.TopBar -> TopBarItem(item)
        is CalendarSheetItem.Custom -> item.content()
    }
}

@Composable
internal fun ClickItem(
    item: CalendarSheetItem.Click,
    modifier: Modifier = Modifier,
) {
    // Leading and trailing are RowScope lambdas called with this Row as receiver, so they can use
    // row-only modifiers such as weight; with no arrangement they sit in order from the start.
    Row(
        modifier = modifier.clickable(
            onClick = item.onClick,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        item.leading(this)
        item.trailing(this)
    }
}

@Composable
internal fun DatePickerItem(
    item: CalendarSheetItem.DatePicker,
    modifier: Modifier = Modifier,
) {
    // remember has no keys, so item.initialValue is read only on first composition; a later change
    // to it does not reset the picked date.
    var localDate by remember { mutableStateOf(item.initialValue) }

    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The trailing action confirms with localDate, which is the last distinct value the wheel
        // reported, not a fresh read from the picker.
        TopBar(
            topBarType = TopBarType.Modal,
            title = UiText.StringResource(R.string.todo_duedate_custom),
            leadingIcon = R.drawable.ic_action_back,
            leadingContentDescription = "\ub2eb\uae30",
            trailingIcon = R.drawable.ic_action_complete,
            trailingContentDescription = "\uc644\ub8cc",
            onLeadingClick = item.onCancel,
            onTrailingClick = {
                item.onConfirm(localDate)
            },
        )
        // The wheel has a fixed height of 180dp and starts from the stored date, so it reopens at
        // the last pick after recomposition.
        DefaultWheelMonthPicker(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    start = item.horizontalPadding,
                    top = Dimens.standardSize,
                    end = item.horizontalPadding,
                    bottom = Dimens.bottomPadding,
                )
                .height(180.dp),
            initialDate = localDate,
            onDateChanged = { newLocalDate ->
                if (newLocalDate == localDate) return@DefaultWheelMonthPicker
                localDate = newLocalDate
                item.onDateChanged(newLocalDate)
            },
        )
    }
}

@Composable
internal fun LazySingleChoiceItem(
    item: CalendarSheetItem.LazySingleChoice,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // A null topBar simply omits the header, leaving the list alone in the column.
        item.topBar?.also { topBar ->
            TopBarItem(topBar)
        }
        LazyColumn(
            Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(top = Dimens.topPadding, bottom = Dimens.standardSize),
        ) {
            // Rows are keyed by list position, so any state tied to a row stays with its index
            // rather than with the choice if the list is reordered.
            itemsIndexed(
                items = item.items,
                key = { index, _ -> index },
                itemContent = { _, choice -> SingleChoiceItem(choice) },
            )
        }
    }
}
