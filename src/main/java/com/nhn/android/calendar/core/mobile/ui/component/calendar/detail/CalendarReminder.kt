/*
 * Draws the reminder section of a calendar detail screen in Compose. It shows an on/off switch
 * and, only while the switch is on, optional rows for the timed and all-day reminder choices plus
 * a row for the reminder action type. CalendarReminder holds no state of its own. The caller
 * supplies `checked`, `enable` and the current selections, and gets every tap back through
 * callbacks, so it must pass new values in for the UI to change. The two extension functions turn
 * reminder values into display text for the option rows. The preview functions render the same
 * checked layout under various locales, font scales and enabled states.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.common.ChoiceOptionGroupDefaults
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionLineSwitch
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionLineText
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionLineTwoButtonReminder
import com.nhn.android.calendar.core.mobile.designsystem.theme.ColorAccent
import com.nhn.android.calendar.core.mobile.model.reminder.AllDayScheduleReminder
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.core.mobile.model.reminder.TimeScheduleReminder
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * Row for a timed schedule's reminder, with the current choice as its subtitle. A tap hands back
 * the value being shown, not a new one, so the caller decides what to do next, such as opening a
 * picker, and later passes the new value in.
 */
@Composable
fun CalendarTimeReminder(
    timeScheduleReminder: TimeScheduleReminder,
    enable: Boolean,
    onOptionClick: (TimeScheduleReminder) -> Unit,
) {
    // The subtitle comes from stringResId(), so each TimeScheduleReminder value needs a mapping
    // there to display.
    OptionLineText(
        title = stringResource(id = R.string.time_schedule_title),
        subtitle = stringResource(id = timeScheduleReminder.stringResId()),
        onClick = { onOptionClick(timeScheduleReminder) },
        enabled = enable,
    )
}

/**
 * All-day counterpart of CalendarTimeReminder, working the same way. The only difference is that
 * its subtitle is built from a UiText, because some entries need a format argument.
 */
@Composable
fun CalendarAllDayReminder(
    allDayScheduleReminder: AllDayScheduleReminder,
    enable: Boolean,
    onOptionClick: (AllDayScheduleReminder) -> Unit,
) {
    // text() returns a UiText, and asString() turns it into the displayed string here.
    OptionLineText(
        title = stringResource(id = R.string.allday_schedule_title),
        subtitle = allDayScheduleReminder.text().asString(),
        onClick = { onOptionClick(allDayScheduleReminder) },
        enabled = enable,
    )
}

// String resource describing when a timed schedule's reminder fires.
fun TimeScheduleReminder.stringResId(): Int = when (this) {
    // This `when` is an expression with no `else`, so it must be exhaustive. A new
    // TimeScheduleReminder value will not compile until it gets a string here.
    TimeScheduleReminder.OnTime -> R.string.alarm_scheduled
    TimeScheduleReminder.FiveMinuteAgo -> R.string.alarm_before_5m
    TimeScheduleReminder.TenMinuteAgo -> R.string.alarm_before_10m
    TimeScheduleReminder.FifteenMinuteAgo -> R.string.alarm_before_15m
    TimeScheduleReminder.ThirtyMinuteAgo -> R.string.alarm_before_30m
    TimeScheduleReminder.OneHourAgo -> R.string.alarm_before_1h
    TimeScheduleReminder.TwoHourAgo -> R.string.alarm_before_2h
    TimeScheduleReminder.ThreeHourAgo -> R.string.alarm_before_3h
    TimeScheduleReminder.TwelveHourAgo -> R.string.alarm_before_12h
    TimeScheduleReminder.OneDayAgo -> R.string.alarm_before_1d
    TimeScheduleReminder.TwoDayAgo -> R.string.alarm_before_2d
    TimeScheduleReminder.OneWeekAgo -> R.string.alarm_before_1w
}

// Text describing when an all-day schedule's reminder fires.
fun AllDayScheduleReminder.text(): UiText = when (this) {
    // This `when` is also exhaustive with no `else`, so every AllDayScheduleReminder value must
    // map to a UiText.
    AllDayScheduleReminder.MidnightDay -> UiText.StringResource(R.string.alarm_midnight_day)
    // The morning entries share one string resource and pass the hour as its format argument. For
    // example, At7AmOnTheDay gives alarm_morning_day with 7, and At11AmOnTheDay gives it with 11.
    AllDayScheduleReminder.At5AmOnTheDay -> UiText.StringResource(R.string.alarm_morning_day, 5)
    AllDayScheduleReminder.At6AmOnTheDay -> UiText.StringResource(R.string.alarm_morning_day, 6)
    AllDayScheduleReminder.At7AmOnTheDay -> UiText.StringResource(R.string.alarm_morning_day, 7)
    AllDayScheduleReminder.At8AmOnTheDay -> UiText.StringResource(R.string.alarm_morning_day, 8)
    AllDayScheduleReminder.At9AmOnTheDay -> UiText.StringResource(R.string.alarm_morning_day, 9)
    AllDayScheduleReminder.At10AmOnTheDay -> UiText.StringResource(R.string.alarm_morning_day, 10)
    AllDayScheduleReminder.At11AmOnTheDay -> UiText.StringResource(R.string.alarm_morning_day, 11)
    // Midday on the day itself uses its own resource with no argument, unlike the days-before
    // entries that follow.
    AllDayScheduleReminder.MiddayDay -> UiText.StringResource(R.string.alarm_midday_day)
    // The days-before entries share alarm_midday_before_days with a day count: 1 here and 2 for
    // MiddayBefore2Day. A week before uses its own resource with no count.
    AllDayScheduleReminder.MiddayBeforeDay -> UiText.StringResource(R.string.alarm_midday_before_days, 1)
    AllDayScheduleReminder.MiddayBefore2Day -> UiText.StringResource(R.string.alarm_midday_before_days, 2)
    AllDayScheduleReminder.MiddayBeforeWeek -> UiText.StringResource(R.string.alarm_midday_before_week)
}

/**
 * Reminder section of a schedule's detail screen. `enable` is passed unchanged to every row, so
 * one flag turns the whole section interactive or inert. The `color` argument is the switch tint
 * and the action-type background, while `secondaryColor` is used only as the action-type text
 * color.
 */
@Composable
fun CalendarReminder(
    checked: Boolean,
    enable: Boolean,
    color: Color,
    secondaryColor: Color,
    reminderActionType: ReminderActionType,
    timeScheduleReminder: TimeScheduleReminder?,
    allDayScheduleReminder: AllDayScheduleReminder?,
    onReminderClick: (Boolean) -> Unit,
    onTimeScheduleReminderClick: (TimeScheduleReminder) -> Unit,
    onAllDayScheduleReminderClick: (AllDayScheduleReminder) -> Unit,
    onReminderOptionClick: (ReminderActionType) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // The switch is always shown. onReminderClick receives the requested new checked state,
        // but the switch only reflects it once the caller recomposes with that value.
        OptionLineSwitch(
            title = stringResource(id = R.string.calendar_setting_alarm),
            checked = checked,
            onCheckedChange = onReminderClick,
            color = color,
            enabled = enable,
        )
        // When unchecked, only the switch is composed. The option rows and the action-type row
        // leave composition entirely rather than being hidden.
        if (checked) {
            // A null selection omits its row. Both rows can appear together, as in every preview,
            // so the caller chooses which apply to the schedule.
            if (timeScheduleReminder != null) {
                CalendarTimeReminder(
                    timeScheduleReminder = timeScheduleReminder,
                    enable = enable,
                    onOptionClick = onTimeScheduleReminderClick,
                )
            }
            // The all-day row is placed after the timed row, so when both are present they always
            // appear in that order.
            if (allDayScheduleReminder != null) {
                CalendarAllDayReminder(
                    allDayScheduleReminder = allDayScheduleReminder,
                    enable = enable,
                    onOptionClick = onAllDayScheduleReminderClick,
                )
            }
            // Choosing an action type reports the chosen ReminderActionType through
            // onReminderOptionClick. The shown value stays as passed until the caller supplies a
            // new one.
            OptionLineTwoButtonReminder(
                title = stringResource(R.string.calendar_alarm_type),
                reminderActionType = reminderActionType,
                backgroundColor = color,
                textColor = secondaryColor,
                enabled = enable,
                onClickReminderAction = onReminderOptionClick,
            )
        }
    }
}

/**
 * Preview of the section with the switch on, both reminder rows present, the Push action selected
 * and every row enabled. The callbacks are empty.
 */
@Composable
@CalendarDefaultPreview
fun CalendarReminderPreview() {
    // The modifier gives the column a themed background and the shared padding, so the preview
    // matches the screen spacing.
    CalendarReminder(
        checked = true,
        enable = true,
        color = ColorAccent,
        secondaryColor = ChoiceOptionGroupDefaults.selectedTextColor(),
        reminderActionType = ReminderActionType.Push,
        timeScheduleReminder = TimeScheduleReminder.OnTime,
        allDayScheduleReminder = AllDayScheduleReminder.MidnightDay,
        onReminderClick = { },
        onTimeScheduleReminderClick = { },
        onAllDayScheduleReminderClick = { },
        onReminderOptionClick = { },
        modifier = Modifier
            .background(color = BonUiTheme.colorScheme.green.neutral.background.default)
            .padding(
                vertical = Dimens.verticalPadding(),
                horizontal = Dimens.horizontalPadding(),
            ),
    )
}

/**
 * Same checked and enabled state as CalendarReminderPreview, rendered with the English locale to
 * check the English strings.
 */
@Preview(locale = "en")
@Composable
fun CalendarReminderPreview2() {
    // The arguments match the first preview exactly, so any difference seen comes only from the
    // locale.
    CalendarReminder(
        checked = true,
        enable = true,
        color = ColorAccent,
        secondaryColor = ChoiceOptionGroupDefaults.selectedTextColor(),
        reminderActionType = ReminderActionType.Push,
        timeScheduleReminder = TimeScheduleReminder.OnTime,
        allDayScheduleReminder = AllDayScheduleReminder.MidnightDay,
        onReminderClick = { },
        onTimeScheduleReminderClick = { },
        onAllDayScheduleReminderClick = { },
        onReminderOptionClick = { },
        modifier = Modifier
            .background(color = BonUiTheme.colorScheme.green.neutral.background.default)
            .padding(
                vertical = Dimens.verticalPadding(),
                horizontal = Dimens.horizontalPadding(),
            ),
    )
}

@Composable
@Preview(fontScale = 1.15F, name = "115%", locale = "zh-rCN")
@Preview(fontScale = 1.30F, name = "130%", locale = "zh-rCN")
@Preview(fontScale = 1.50F, name = "150%", locale = "zh-rCN")
@Preview(fontScale = 1.80F, name = "180%", locale = "zh-rCN")
@Preview(fontScale = 2.00F, name = "200%", locale = "zh-rCN")
fun CalendarReminderPreviewCN() {
    // The arguments are the same as in the default preview, so only the locale and font scale
    // vary.
    CalendarReminder(
        checked = true,
        enable = true,
        color = ColorAccent,
        secondaryColor = ChoiceOptionGroupDefaults.selectedTextColor(),
        reminderActionType = ReminderActionType.Push,
        timeScheduleReminder = TimeScheduleReminder.OnTime,
        allDayScheduleReminder = AllDayScheduleReminder.MidnightDay,
        onReminderClick = { },
        onTimeScheduleReminderClick = { },
        onAllDayScheduleReminderClick = { },
        onReminderOptionClick = { },
        modifier = Modifier
            .background(color = BonUiTheme.colorScheme.green.neutral.background.default)
            .padding(
                vertical = Dimens.verticalPadding(),
                horizontal = Dimens.horizontalPadding(),
            ),
    )
}

/**
 * Japanese counterpart of the Chinese previews, with five renderings at the same font scales.
 */
@Composable
@Preview(fontScale = 1.15F, name = "115%", locale = "ja")
@Preview(fontScale = 1.30F, name = "130%", locale = "ja")
@Preview(fontScale = 1.50F, name = "150%", locale = "ja")
@Preview(fontScale = 1.80F, name = "180%", locale = "ja")
@Preview(fontScale = 2.00F, name = "200%", locale = "ja")
fun CalendarReminderPreviewJa() {
    CalendarReminder(
        checked = true,
        enable = true,
        color = ColorAccent,
        secondaryColor = ChoiceOptionGroupDefaults.selectedTextColor(),
        reminderActionType = ReminderActionType.Push,
        timeScheduleReminder = TimeScheduleReminder.OnTime,
        allDayScheduleReminder = AllDayScheduleReminder.MidnightDay,
        onReminderClick = { },
        onTimeScheduleReminderClick = { },
        onAllDayScheduleReminderClick = { },
        onReminderOptionClick = { },
        modifier = Modifier
            .background(color = BonUiTheme.colorScheme.green.neutral.background.default)
            .padding(
                vertical = Dimens.verticalPadding(),
                horizontal = Dimens.horizontalPadding(),
            ),
    )
}

/**
 * Disabled preview: `checked` stays true so every row is composed, while `enable = false` shows
 * the disabled look of all rows at once.
 */
@Composable
@CalendarDefaultPreview
fun CalendarReminderDisabledPreview() {
    // Only `enable` differs from CalendarReminderPreview, which makes the two easy to compare side
    // by side.
    CalendarReminder(
        checked = true,
        enable = false,
        color = ColorAccent,
        secondaryColor = ChoiceOptionGroupDefaults.selectedTextColor(),
        reminderActionType = ReminderActionType.Push,
        timeScheduleReminder = TimeScheduleReminder.OnTime,
        allDayScheduleReminder = AllDayScheduleReminder.MidnightDay,
        onReminderClick = { },
        onTimeScheduleReminderClick = { },
        onAllDayScheduleReminderClick = { },
        onReminderOptionClick = { },
        modifier = Modifier
            .background(color = BonUiTheme.colorScheme.green.neutral.background.default)
            .padding(
                vertical = Dimens.verticalPadding(),
                horizontal = Dimens.horizontalPadding(),
            ),
    )
}
