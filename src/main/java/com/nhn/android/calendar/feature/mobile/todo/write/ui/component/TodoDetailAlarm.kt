package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.compose.common.spSizeResource
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.ui.component.common.EllipseCircle
import com.nhn.android.calendar.core.mobile.ui.component.schedule.ScheduleComponentConstraint
import com.nhn.android.calendar.core.mobile.ui.extension.formatWithLocale
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.todo.write.R
import com.nhn.android.calendar.feature.mobile.todo.write.logic.NotificationScreenState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.RepetitionScreenState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoRepeatInfo
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoRepeatType
import java.time.ZonedDateTime

/**
 * Default states with no scheduleTime, so this preview shows the row without its time line.
 */
@Composable
@Preview(showBackground = true, locale = "ko")
@Preview(showBackground = true, locale = "ko", uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun TodoAlarmComponentPreview() {
    TodoDetailAlarm(
        notificationScreenState = NotificationScreenState(),
        repetitionScreenState = RepetitionScreenState(),
    )
}

/**
 * A scheduleTime with a default repetition state exercises the date-with-weekday branch of
 * getTimeText.
 */
@Composable
@Preview(showBackground = true, locale = "ko")
@Preview(showBackground = true, locale = "ko", uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun TodoAlarmComponentHasAlarmPreview() {
    TodoDetailAlarm(
        notificationScreenState = NotificationScreenState(
            scheduleTime = ZonedDateTime.now(),
        ),
        repetitionScreenState = RepetitionScreenState(),
    )
}

/**
 * An EveryDay repeat with interval 1 exercises the repeat branch, which prints the repeat
 * notification label before a short time.
 */
@Composable
@Preview(showBackground = true, locale = "ko")
@Preview(showBackground = true, locale = "ko", uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun TodoAlarmComponentHasAlarmAndRepeatPreview() {
    TodoDetailAlarm(
        notificationScreenState = NotificationScreenState(
            scheduleTime = ZonedDateTime.now(),
        ),
        repetitionScreenState = RepetitionScreenState(
            todoRepeatInfo = TodoRepeatInfo(
                todoRepeatType = TodoRepeatType.EveryDay,
                repeatCycleInterval = 1,
            ),
        ),
    )
}

@Composable
fun TodoDetailAlarm(
    notificationScreenState: NotificationScreenState,
    repetitionScreenState: RepetitionScreenState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The time line is only shown when an alarm time is set.
    val timeLineConstContent: (@Composable () -> Unit)? = if (notificationScreenState.scheduleTime != null) {
        {
            // The notification type label, a dot and the time text sit on one line, vertically
            // centred and packed from the start.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The label comes from the notification type's string resource, so it tracks
                // whichever type the state holds.
                Text(
                    text = stringResource(id = notificationScreenState.notificationType.resId),
                    color = colorResource(id = R.color.theme_reminder_default_alarm_info_text),
                    fontSize = spSizeResource(id = R.dimen.todo_detail_subInfo_text_size),
                    lineHeight = spSizeResource(id = R.dimen.todo_detail_subInfo_line_height),
                )
                // A small dot separates the notification type label from the time text.
                EllipseCircle(21.sp, Dimens.ellipseCircleSize)
                // Limited to one line with an ellipsis, so a long localized date is cut off
                // instead of wrapping the row.
                Text(
                    text = getTimeText(
                        notificationScreenState = notificationScreenState,
                        repetitionScreenState = repetitionScreenState,
                    ),
                    color = colorResource(id = R.color.theme_reminder_default_alarm_info_text),
                    fontSize = spSizeResource(id = R.dimen.todo_detail_subInfo_text_size),
                    lineHeight = spSizeResource(id = R.dimen.todo_detail_subInfo_line_height),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    } else {
        // Passing null gives ScheduleComponentConstraint no box content when there is no alarm
        // time.
        null
    }

    // Modifier order matters: the caller's modifier comes first, and clickable is applied before
    // padding, so the padded area also responds to taps without a ripple.
    ScheduleComponentConstraint(
        modifier = modifier
            .clickableWithOutIndication(onClick = onClick)
            .padding(
                horizontal = dimensionResource(id = R.dimen.todo_common_horizontal_margin),
                vertical = dimensionResource(id = R.dimen.todo_detail_item_padding_vertical),
            )
            .fillMaxWidth(),
        componentIcon = {
            Icon(
                modifier = Modifier.size(Dimens.iconSize),
                painter = painterResource(id = R.drawable.svg_ic_scheduling_alarm),
                contentDescription = null,
                tint = colorResource(id = R.color.theme_reminder_default_icon),
            )
        },
        leftContent = {
            Text(
                text = stringResource(id = R.string.more_add_alarm),
                color = colorResource(id = R.color.theme_reminder_default_text),
                fontSize = spSizeResource(id = R.dimen.todo_detail_info_text_size),
                lineHeight = spSizeResource(id = R.dimen.todo_detail_info_text_size),
            )
        },
        boxContent = timeLineConstContent,
    )
}

/**
 * Calls stringResource, so it must stay a composable and be called during composition.
 */
@Composable
private fun getTimeText(
    notificationScreenState: NotificationScreenState,
    repetitionScreenState: RepetitionScreenState,
): String {
    // The caller only builds the time line when scheduleTime is set, but the elvis still makes the
    // function return an empty string rather than fail on null.
    val time = notificationScreenState.scheduleTime ?: return ""
    // Which format is used depends only on whether repetition info exists. The repeat type itself
    // does not change it.
    return if (repetitionScreenState.hasRepeatInfo) {
        // The repeat notification label and a short AM/PM time are joined with a single space, and
        // no date is shown.
        stringResource(id = notificationScreenState.repeatNotificationType.resId) + " " +
            time.formatWithLocale(DateTimeFormatters.shortAmPmTime)
    } else {
        // Without repetition the alarm falls on one date, so the date with its weekday is shown
        // along with the AM/PM time.
        time.formatWithLocale(DateTimeFormatters.dateWithWeekdayAmPmTime)
    }
}
