/*
 * Builds the Compose UI for a calendar's sharing section and for two notification-setting panels.
 * calendarShare stacks option rows in a Column, and the showShare and showMembers flags decide
 * which rows appear. The two detail composables share one layout: a switch, an info text, and,
 * while the switch is on, a divider and an alarm-type picker. None of these functions holds state.
 * Every click or toggle goes to a caller lambda, and the UI changes only when the caller
 * recomposes with new values. Each preview wraps a fixed sample in CalendarThemeContent.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.common.ChoiceOptionGroupDefaults
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionLineSwitch
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionLineText
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionLineTwoButtonReminder
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.optionMultiLines1
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarMemberUiModel
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarShareProperty
import com.nhn.android.calendar.core.mobile.ui.component.common.appDivider
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * The flags combine as follows. Both true gives four rows: share, members, schedule change and
 * invite response. showMembers alone gives the members and schedule-change rows. showShare alone
 * gives only the share row. Both false leaves the Column empty. All callbacks default to no-ops.
 */
@Suppress("LongParameterList")
@Composable
fun calendarShare(
    showShare: Boolean,
    showMembers: Boolean,
    calendarShareProperty: CalendarShareProperty,
    color: Color,
    modifier: Modifier = Modifier,
    onShareClick: () -> Unit = {},
    onMemberListChange: (List<CalendarMemberUiModel>) -> Unit = {},
    onReceiveScheduleChangeClick: () -> Unit = {},
    onReceiveInviteResponseClick: () -> Unit = {},
) {
    // The caller's modifier is applied only to this Column, and the rows inside stack vertically
    // without extra spacing.
    Column(modifier = modifier) {
        if (showShare) {
            // Tapping this option only calls onShareClick, and nothing here changes, so any
            // sharing flow belongs to the caller.
            optionMultiLines1(
                optionTitle = stringResource(id = R.string.calendar_share),
                optionSubtext = stringResource(id = R.string.calendar_share_description),
                onOptionButtonClicked = onShareClick,
                icon = CalendarIcons.addMemberIcon,
            )
        }

        if (showMembers) {
            // totalMemberCount fills the count placeholder of the subtitle resource, so a count of
            // 3 is formatted into that string. On click, the lambda reads allMembers from the
            // property captured in this composition and passes the list to onMemberListChange.
            OptionLineText(
                title = stringResource(id = R.string.member_sharing_title),
                subtitle = stringResource(
                    id = R.string.invite_calendar_member_person,
                    calendarShareProperty.totalMemberCount,
                ),
                onClick = {
                    onMemberListChange(calendarShareProperty.allMembers)
                },
            )
            // The divider separates the member row from the notification rows below it and is
            // drawn only when showMembers is true.
            LineDivider()

            // The subtitle picks the on or off string from isReceiveScheduleChangeNotification.
            // Clicking does not flip that flag, so the text stays the same until the caller
            // supplies an updated property.
            OptionLineText(
                title = stringResource(id = R.string.schedule_change_receive_title),
                subtitle = stringResource(
                    id = if (calendarShareProperty.isReceiveScheduleChangeNotification) {
                        R.string.on
                    } else {
                        R.string.off
                    },
                ),
                onClick = onReceiveScheduleChangeClick,
            )

            // The invite-response row appears only when both showMembers and showShare are true,
            // because it sits inside both checks.
            if (showShare) {
                OptionLineText(
                    title = stringResource(id = R.string.invite_response_receive_title),
                    subtitle = stringResource(
                        id = if (calendarShareProperty.isReceiveInvitationNotification) {
                            R.string.on
                        } else {
                            R.string.off
                        },
                    ),
                    onClick = onReceiveInviteResponseClick,
                )
            }
        }
    }
}

/**
 * This preview renders a fixed sample of the share section inside CalendarThemeContent, so theme
 * values resolve as they do in the app.
 */
@CalendarDefaultPreview
@Composable
private fun calendarSharePreviewCreate() {
    CalendarThemeContent {
        ComposableSingletonsCalendarShareKt.sharePreviewOne()
    }
}

@CalendarDefaultPreview
@Composable
private fun calendarSharePreviewDetailMaster() {
    CalendarThemeContent {
        ComposableSingletonsCalendarShareKt.sharePreviewTwo()
    }
}

@CalendarDefaultPreview
@Composable
private fun calendarSharePreviewDetailMember() {
    CalendarThemeContent {
        ComposableSingletonsCalendarShareKt.sharePreviewThree()
    }
}

/**
 * isChecked sets the switch position and whether the alarm-type picker appears. Toggling the
 * switch reports the new value through onCheckedChange, but the panel changes only after the
 * caller passes that value back as isChecked.
 */
@Composable
fun invitationNotificationDetail(
    isChecked: Boolean,
    invitationAlarmType: ReminderActionType,
    textColor: Color,
    modifier: Modifier = Modifier,
    selectedTextColor: Color = ChoiceOptionGroupDefaults.selectedTextColor,
    onCheckedChange: (Boolean) -> Unit = {},
    onAlarmTypeChange: (ReminderActionType) -> Unit = {},
) {
    // The theme's horizontal padding is read once and reused for the switch, the info text and the
    // reminder row so their edges line up. The divider uses Dimens.dividerPaddingHorizontal
    // instead.
    val horizontalPadding = CalendarTheme.appDimens.horizontalPadding

    Column(modifier = modifier) {
        OptionLineSwitch(
            title = stringResource(id = R.string.invite_response_receive_title),
            checked = isChecked,
            modifier = Modifier.padding(horizontal = horizontalPadding),
            color = textColor,
            onCheckedChange = onCheckedChange,
        )

        // The info text takes its color from the theme's subtle neutral foreground, not from
        // textColor, so the textColor argument does not affect it.
        Text(
            modifier = Modifier.padding(horizontal = horizontalPadding, vertical = Dimens.paddingVertical),
            text = stringResource(id = R.string.invite_response_receive_info),
            style = BonUiTheme.typoScheme.detailMedium400,
            color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
        )

        // The alarm type selection is only shown while the notification is enabled
        if (isChecked) {
            appDivider(
                thickness = Dimens.dividerThickness,
                color = BonUiTheme.colorScheme.green.neutral.stroke.subtle.`3`,
                modifier = Modifier.padding(horizontal = Dimens.dividerPaddingHorizontal, vertical = Dimens.paddingVertical),
            )
            // textColor is passed as the row's backgroundColor, and selectedTextColor is passed as
            // its textColor. invitationAlarmType decides which option is shown as selected, and a
            // tap reports the chosen ReminderActionType through onAlarmTypeChange.
            OptionLineTwoButtonReminder(
                title = stringResource(R.string.calendar_alarm_type),
                reminderActionType = invitationAlarmType,
                modifier = Modifier.padding(horizontal = horizontalPadding),
                backgroundColor = textColor,
                textColor = selectedTextColor,
                onClickReminderAction = onAlarmTypeChange,
            )
        }
    }
}

/**
 * This preview renders a fixed sample of the invitation panel inside the app theme.
 */
@CalendarDefaultPreview
@Composable
private fun invitationNotificationDetailPreviewOn() {
    CalendarThemeContent {
        ComposableSingletonsCalendarShareKt.reminderPreviewThree()
    }
}

@CalendarDefaultPreview
@Composable
private fun invitationNotificationDetailPreviewOff() {
    CalendarThemeContent {
        ComposableSingletonsCalendarShareKt.reminderPreviewFour()
    }
}

/**
 * This panel repeats the invitation panel's layout and differs only in its title and info strings.
 * A layout change made to one of the two panels has to be made to the other to keep them matching.
 */
@Composable
fun scheduleChangeNotificationDetail(
    isChecked: Boolean,
    scheduleChangeAlarmType: ReminderActionType,
    textColor: Color,
    modifier: Modifier = Modifier,
    selectedTextColor: Color = ChoiceOptionGroupDefaults.selectedTextColor,
    onCheckedChange: (Boolean) -> Unit = {},
    onAlarmTypeChange: (ReminderActionType) -> Unit = {},
) {
    // As in the invitation panel, one padding value keeps the switch, info text and reminder row
    // aligned.
    val horizontalPadding = CalendarTheme.appDimens.horizontalPadding

    Column(modifier = modifier) {
        OptionLineSwitch(
            title = stringResource(id = R.string.schedule_change_receive_title),
            checked = isChecked,
            modifier = Modifier.padding(horizontal = horizontalPadding),
            color = textColor,
            onCheckedChange = onCheckedChange,
        )

        // The info text color comes from the theme and ignores textColor, just as in the
        // invitation panel.
        Text(
            modifier = Modifier.padding(horizontal = horizontalPadding, vertical = Dimens.paddingVertical),
            text = stringResource(id = R.string.schedule_change_receive_info),
            style = BonUiTheme.typoScheme.detailMedium400,
            color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
        )

        // The alarm type selection is only shown while the notification is enabled
        if (isChecked) {
            appDivider(
                thickness = Dimens.dividerThickness,
                color = BonUiTheme.colorScheme.green.neutral.stroke.subtle.`3`,
                modifier = Modifier.padding(horizontal = Dimens.dividerPaddingHorizontal, vertical = Dimens.paddingVertical),
            )
            // The color arguments cross over here as they do in the invitation panel.
            // scheduleChangeAlarmType marks the selected option, and taps report the chosen type
            // through onAlarmTypeChange.
            OptionLineTwoButtonReminder(
                title = stringResource(R.string.calendar_alarm_type),
                reminderActionType = scheduleChangeAlarmType,
                modifier = Modifier.padding(horizontal = horizontalPadding),
                backgroundColor = textColor,
                textColor = selectedTextColor,
                onClickReminderAction = onAlarmTypeChange,
            )
        }
    }
}

/**
 * This preview renders a fixed sample of the schedule-change panel inside the app theme.
 */
@CalendarDefaultPreview
@Composable
private fun scheduleChangeNotificationDetailPreviewOn() {
    CalendarThemeContent {
        ComposableSingletonsCalendarShareKt.reminderPreviewOne()
    }
}

@CalendarDefaultPreview
@Composable
private fun scheduleChangeNotificationDetailPreviewOff() {
    CalendarThemeContent {
        ComposableSingletonsCalendarShareKt.reminderPreviewTwo()
    }
}
