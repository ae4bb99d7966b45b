/*
 * Setting rows built on one private layout. Each public row hands its trailing content to
 * OptionLine, which gives the title the remaining width and attaches a tap handler only when a
 * callback is present and the row is enabled. The reminder rows turn ReminderActionType values
 * into label strings for a ChoiceOptionGroup, then map the tapped label back to its type. The rows
 * keep no state: every value comes from the caller and every change goes back through a callback.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.nhn.android.calendar.core.compose.common.HSpacer
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.designsystem.R
import com.nhn.android.calendar.core.mobile.designsystem.component.common.AppIcon
import com.nhn.android.calendar.core.mobile.designsystem.component.common.AppSwitch
import com.nhn.android.calendar.core.mobile.designsystem.component.common.ChoiceOptionGroup
import com.nhn.android.calendar.core.mobile.designsystem.component.common.ChoiceOptionGroupDefaults
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * One-line option row: the title on the left and [trailing] on the right. A row with [onClick] is
 * tappable while [enabled].
 */
@Composable
private fun OptionLine(
    title: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    trailing: @Composable () -> Unit,
) {
    // The click modifier is applied before the padding, so the vertical padding is part of the tap
    // area. A disabled row gets no click modifier at all, not an ignored handler.
    Row(
        modifier = modifier
            .then(
                if (onClick != null && enabled) Modifier.clickableWithOutIndication(onClick = onClick) else Modifier,
            )
            .padding(vertical = Dimens.optionVerticalPadding)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weighted children are measured after the trailing content, so the trailing content keeps
        // its width and a long title wraps in the space left.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = CalendarTheme.calendarColors.primaryText,
            style = CalendarTheme.calendarTypography.optionTitleText,
        )
        HSpacer(Dimens.optionContentSpacing)
        trailing()
    }
}

/** A row showing the current value as text; tapping it lets the caller change the value. */
@Composable
fun OptionLineText(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    OptionLine(title = title, modifier = modifier, enabled = enabled, onClick = onClick) {
        Text(
            text = subtitle,
            color = CalendarTheme.calendarColors.settingValueText,
            style = CalendarTheme.calendarTypography.settingValue,
        )
    }
}

/**
 * A row with a switch. The track takes [color], or the color of [colorResId] when given; the
 * caller owns the checked state.
 */
@Composable
fun OptionLineSwitch(
    title: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    enabled: Boolean = true,
    colorResId: Int? = null,
    onCheckedChange: (Boolean) -> Unit,
) {
    // A given colorResId wins over color. With neither, Color.Unspecified is passed on as the
    // track color.
    val trackColor = colorResId?.let { colorResource(it) } ?: color
    // No onClick is passed, so the row itself ignores taps and only the switch reacts.
    OptionLine(title = title, modifier = modifier, enabled = enabled) {
        // enabled also goes to the switch, so a disabled row cannot be toggled.
        AppSwitch(
            checked = checked,
            onSwitchClicked = onCheckedChange,
            checkedTrackColor = trackColor,
            enabled = enabled,
        )
    }
}

/** A row with the calendar's color as a dot; tapping it opens the color choice. */
@Composable
fun OptionLineColor(
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.calendar_color_title),
    enabled: Boolean = true,
) {
    OptionLine(title = title, modifier = modifier, enabled = enabled, onClick = onClick) {
        Box(
            modifier = Modifier
                .size(Dimens.colorChipSize)
                .background(color = color, shape = CircleShape),
        )
    }
}

/** A row with an icon button at the end. */
@Composable
fun OptionLineWithButton(
    title: String,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
) {
    // onClick defaults to a no-op lambda, which is non-null, so an enabled row still gets a click
    // modifier even without a handler.
    OptionLine(title = title, modifier = modifier, enabled = enabled, onClick = onClick) {
        AppIcon(resId = icon)
    }
}

/**
 * A row choosing how a reminder is sent. [options] are the choices in order; the selection is
 * reported through [onClickReminderAction].
 */
@Composable
fun OptionLineTwoButtonReminder(
    title: String,
    reminderActionType: ReminderActionType,
    modifier: Modifier = Modifier,
    backgroundColor: Color = CalendarTheme.calendarColors.buttonBackground,
    textColor: Color = ChoiceOptionGroupDefaults.selectedTextColor,
    enabled: Boolean = true,
    onClickReminderAction: (ReminderActionType) -> Unit = {},
    options: List<ReminderActionType> = listOf(ReminderActionType.Push, ReminderActionType.Mail),
) {
    // Labels keep the order of options, so labels[i] belongs to options[i].
    val labels = options.map { stringResource(it.labelResId()) }
    // The row gets no onClick, so only the group's options respond to taps.
    OptionLine(title = title, modifier = modifier, enabled = enabled) {
        // If reminderActionType is not in options, indexOf returns -1 and getOrElse yields "". For
        // example, None is in neither default list. A tapped label maps back through its first
        // match, so two options with the same label string would both report the first.
        ChoiceOptionGroup(
            selectedOption = labels.getOrElse(options.indexOf(reminderActionType)) { "" },
            optionTypes = labels,
            backgroundColor = backgroundColor,
            enabled = enabled,
            selectedTextColor = textColor,
            onOptionSelected = { label -> onClickReminderAction(options[labels.indexOf(label)]) },
        )
    }
}

/** Same as [OptionLineTwoButtonReminder] with push, mail and both as the choices. */
@Composable
fun OptionLineThreeButtonReminder(
    title: String,
    selectedReminderAction: ReminderActionType,
    modifier: Modifier = Modifier,
    activeColor: Color = CalendarTheme.calendarColors.buttonBackground,
    inactiveColor: Color = ChoiceOptionGroupDefaults.selectedTextColor,
    enabled: Boolean = true,
    onClickReminderAction: (ReminderActionType) -> Unit = {},
) {
    // Reuses the two-button row with three options. activeColor is passed as the background color
    // and inactiveColor as the selected text color.
    OptionLineTwoButtonReminder(
        title = title,
        reminderActionType = selectedReminderAction,
        modifier = modifier,
        backgroundColor = activeColor,
        textColor = inactiveColor,
        enabled = enabled,
        onClickReminderAction = onClickReminderAction,
        options = listOf(ReminderActionType.Push, ReminderActionType.Mail, ReminderActionType.PushMail),
    )
}

/**
 * The when is used as an expression and must cover every ReminderActionType, so a new value fails
 * to compile until it gets a label here.
 */
private fun ReminderActionType.labelResId(): Int = when (this) {
    ReminderActionType.None -> R.string.alarm_type_none
    ReminderActionType.Push -> R.string.alarm_type_push
    ReminderActionType.Mail -> R.string.alarm_type_mail
    ReminderActionType.PushMail -> R.string.alarm_type_push_mail
}
