/*
 * Supplies the trailing controls for settings rows: reminder-action selectors, a text value or
 * color chip followed by an arrow icon, a switch, a single icon button and an edit/delete icon
 * pair. The reminder selectors turn each ReminderActionType into a localized label for
 * ChoiceOptionGroup, and turn the label it reports back into the enum through
 * getReminderActionFromLabel. Both selectors use the Stroke style when isCategory4Or5Color is true
 * for the calendar color, and Fill otherwise. Each public composable has a private preview wrapped
 * in CalendarThemeContent.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.compose.common.HSpacer
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.designsystem.R
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.common.AppIcon
import com.nhn.android.calendar.core.mobile.designsystem.component.common.AppSwitch
import com.nhn.android.calendar.core.mobile.designsystem.component.common.ChoiceOptionGroup
import com.nhn.android.calendar.core.mobile.designsystem.component.common.ChoiceOptionGroupStyle
import com.nhn.android.calendar.core.mobile.designsystem.ext.modifierWithEnabledAlpha
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.designsystem.theme.isCategory4Or5Color
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * Resolves the label through the given Context, so it follows the current locale; any action type
 * other than the three listed gets an empty string.
 */
private fun getReminderActionLabel(action: ReminderActionType, context: Context): String {
    return when (action) {
        ReminderActionType.Push -> context.getString(R.string.alarm_type_push)
        ReminderActionType.Mail -> context.getString(R.string.alarm_type_mail)
        ReminderActionType.PushMail -> context.getString(R.string.alarm_type_push_mail)
        else -> ""
    }
}

// Labels that match no known action fall back to Push.
private fun getReminderActionFromLabel(label: String, context: Context): ReminderActionType {
    // Matches by string equality against the same resources that getReminderActionLabel uses, so a
    // round trip works only while the labels stay distinct. Push needs no branch of its own: its
    // label, like any unknown text, falls through to else.
    return when (label) {
        context.getString(R.string.alarm_type_mail) -> ReminderActionType.Mail
        context.getString(R.string.alarm_type_push_mail) -> ReminderActionType.PushMail
        else -> ReminderActionType.Push
    }
}

/**
 * Keeps the order of the list, so each label lines up with the action at the same index.
 */
private fun List<ReminderActionType>.mapToLabels(context: Context): List<String> {
    return map { action -> getReminderActionLabel(action, context) }
}

@Composable
fun RVariant2BtnReminder(
    selectedOption: ReminderActionType,
    modifier: Modifier = Modifier,
    calendarColor: Color = Color.Red,
    containerColor: Color = Color.White,
    enabled: Boolean = true,
    onActionSelected: (ReminderActionType) -> Unit = {},
) {
    // Offers Push and Mail only; the left-to-right order of the options comes from this list.
    val options = listOf(ReminderActionType.Push, ReminderActionType.Mail)
    // Reading the context during composition keeps the labels in step with configuration changes
    // such as a language switch.
    val context = LocalContext.current
    val selectedLabel = getReminderActionLabel(selectedOption, context)
    val optionLabels = options.mapToLabels(context)

    // For example, a calendar color for which isCategory4Or5Color is true gets an outlined group,
    // and every other color gets a filled one.
    val style = if (isCategory4Or5Color(calendarColor)) {
        ChoiceOptionGroupStyle.Stroke
    } else {
        ChoiceOptionGroupStyle.Fill
    }

    // The group works only with strings: the selection goes in as a label, and the tapped label
    // comes back and is converted to an enum before it reaches the caller.
    ChoiceOptionGroup(
        selectedOption = selectedLabel,
        optionTypes = optionLabels,
        backgroundColor = calendarColor,
        modifier = modifier,
        enabled = enabled,
        selectedTextColor = containerColor,
        style = style,
        onOptionSelected = { label ->
            onActionSelected(getReminderActionFromLabel(label, context))
        },
    )
}

/**
 * Shows the default Red calendar color and White container with Push selected.
 */
@CalendarDefaultPreview
@Composable
private fun RVariant2BtnReminderPreview() {
    CalendarThemeContent {
        RVariant2BtnReminder(
            selectedOption = ReminderActionType.Push,
        )
    }
}

@Composable
fun RVariant3BtnReminder(
    selectedOption: ReminderActionType,
    modifier: Modifier = Modifier,
    calendarColor: Color = Color.Red,
    containerColor: Color = Color.White,
    enabled: Boolean = true,
    onActionSelected: (ReminderActionType) -> Unit = {},
) {
    // Same as the two-button variant, with PushMail added as a third option at the end.
    val options = listOf(ReminderActionType.Push, ReminderActionType.Mail, ReminderActionType.PushMail)
    val context = LocalContext.current
    val selectedLabel = getReminderActionLabel(selectedOption, context)
    val optionLabels = options.mapToLabels(context)

    val style = if (isCategory4Or5Color(calendarColor)) {
        ChoiceOptionGroupStyle.Stroke
    } else {
        ChoiceOptionGroupStyle.Fill
    }

    ChoiceOptionGroup(
        selectedOption = selectedLabel,
        optionTypes = optionLabels,
        backgroundColor = calendarColor,
        modifier = modifier,
        enabled = enabled,
        selectedTextColor = containerColor,
        style = style,
        onOptionSelected = { label ->
            onActionSelected(getReminderActionFromLabel(label, context))
        },
    )
}

@CalendarDefaultPreview
@Composable
private fun RVariant3BtnReminderPreview() {
    CalendarThemeContent {
        RVariant3BtnReminder(
            selectedOption = ReminderActionType.PushMail,
        )
    }
}

@Composable
fun RVariantText(text: String, modifier: Modifier = Modifier) {
    // The value text and the arrow sit side by side, start-aligned, with settingItemContentSpacing
    // between them.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens.settingItemContentSpacing, Alignment.Start),
    ) {
        Text(
            text = text,
            style = CalendarTheme.calendarTypography.settingValue,
            color = CalendarTheme.calendarColors.settingValueText,
        )
        // Color.Unspecified leaves the arrow drawable's own colors untouched instead of applying a
        // tint.
        Icon(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(Dimens.arrowIconSize),
            painter = painterResource(CalendarIcons.arrowRightIcon),
            contentDescription = stringResource(R.string.accessibility_map_view_more),
            tint = Color.Unspecified,
        )
    }
}

@CalendarDefaultPreview
@Composable
private fun RVariantTextPreview() {
    CalendarThemeContent {
        RVariantText(
            text = "Calendar Title",
        )
    }
}

@Composable
fun RVariantColor(color: Color, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Dimens.settingItemContentSpacing, Alignment.Start),
    ) {
        // The chip is an empty Spacer. Its colorChipSize square is clipped to a filled circle by
        // the CircleShape background.
        Spacer(
            modifier = Modifier
                .size(Dimens.colorChipSize)
                .background(
                    color = color,
                    shape = CircleShape,
                ),
        )
        // Same arrow as in RVariantText, so text rows and color rows end the same way.
        Icon(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(Dimens.arrowIconSize),
            painter = painterResource(CalendarIcons.arrowRightIcon),
            contentDescription = stringResource(R.string.accessibility_map_view_more),
            tint = Color.Unspecified,
        )
    }
}

@CalendarDefaultPreview
@Composable
private fun RVariantColorPreview() {
    CalendarThemeContent {
        RVariantColor(
            color = Color.Red,
        )
    }
}

@Composable
fun RVariantSwitch(
    checked: Boolean,
    onSwitchClicked: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    calendarColor: Color = Color.Red,
) {
    // checkedTrackColor ties the on-state track to the calendar color. The fixed 39 by 23 dp size
    // is chained after the caller's modifier rather than replacing it.
    AppSwitch(
        checked = checked,
        onSwitchClicked = onSwitchClicked,
        enabled = enabled,
        checkedTrackColor = calendarColor,
        modifier = modifier
            .size(width = 39.dp, height = 23.dp),
    )
}

@CalendarDefaultPreview
@Composable
private fun RVariantSwitchPreview() {
    CalendarThemeContent {
        RVariantSwitch(
            checked = true,
            onSwitchClicked = {},
        )
    }
}

@Composable
fun RVariantBtnIconOnly(
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
) {
    // Order matters here: alpha is applied first, then the click handler only when enabled, and
    // the caller's modifier last, so anything the caller adds sits inside the dimmed, clickable
    // area.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .modifierWithEnabledAlpha(enabled = enabled)
            .then(
                if (enabled) {
                    Modifier.clickableWithOutIndication(onClick = onClick)
                } else {
                    // When disabled, the empty Modifier adds no click handling, so taps do
                    // nothing, while the alpha above still shows the disabled state.
                    Modifier
                },
            )
            .then(modifier),
    ) {
        // The icon always has a fixed size of iconButtonSize, whatever size the caller gives the
        // surrounding Box.
        AppIcon(
            resId = icon,
            modifier = Modifier.size(Dimens.iconButtonSize),
        )
    }
}

@Preview
@Composable
private fun RVariantBtnIconOnlyPreview() {
    CalendarThemeContent {
        RVariantBtnIconOnly(
            icon = CalendarIcons.listEditIcon,
        )
    }
}

@Composable
fun RVariant2BtnTodoGroup(
    modifier: Modifier = Modifier,
    enableRightBtn: Boolean = true,
    onLeftBtnClick: () -> Unit = {},
    onRightBtnClick: () -> Unit = {},
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The edit icon is always shown. Its click handler sits before size in the chain, so the
        // touch area matches the icon's iconButtonSize.
        AppIcon(
            resId = CalendarIcons.listEditIcon,
            modifier = Modifier
                .clickableWithOutIndication(onClick = onLeftBtnClick)
                .size(Dimens.iconButtonSize),
        )
        // With enableRightBtn false, both the spacer and the delete icon are left out, so the row
        // holds only the edit icon.
        if (enableRightBtn) {
            HSpacer(width = Dimens.iconButtonSpacing)

            AppIcon(
                resId = CalendarIcons.listDeleteIcon,
                modifier = Modifier
                    .clickableWithOutIndication(onClick = onRightBtnClick)
                    .size(Dimens.iconButtonSize),
            )
        }
    }
}

@CalendarDefaultPreview
@Composable
private fun RVariant2BtnTodoGroupPreview() {
    CalendarThemeContent {
        // The defaults leave enableRightBtn true, so the preview shows both icons with empty click
        // handlers.
        RVariant2BtnTodoGroup()
    }
}
