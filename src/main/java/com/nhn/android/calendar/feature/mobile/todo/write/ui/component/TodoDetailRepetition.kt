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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.compose.common.spSizeResource
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.ui.component.common.EllipseCircle
import com.nhn.android.calendar.core.mobile.ui.component.schedule.ScheduleComponentRow
import com.nhn.android.calendar.core.mobile.ui.extension.formatWithLocale
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.todo.write.R
import com.nhn.android.calendar.feature.mobile.todo.write.ui.getRepeatCycleText
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.RepetitionScreenState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoRepeatInfo
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoRepeatType

import java.time.LocalDate

/**
 * The caller's modifier comes first, then the click handler, then padding, so the click area
 * includes the padding. fillMaxWidth is applied last, so the padded row stretches across the
 * available width. onClick defaults to a no-op, so the row can be shown without handling taps.
 */
@Composable
fun TodoDetailRepetition(
    repetitionScreenState: RepetitionScreenState,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    ScheduleComponentRow(
        componentIcon = {
            Icon(
                modifier = Modifier.size(Dimens.iconSize),
                painter = painterResource(id = R.drawable.tw_ic_detail_hashtag),
                contentDescription = stringResource(id = R.string.todo_repeat_title),
                tint = colorResource(id = R.color.theme_reminder_default_icon),
            )
        },
        leftContent = {
            Text(
                text = stringResource(id = R.string.todo_repeat_title),
                color = colorResource(id = R.color.theme_reminder_default_text),
                fontSize = spSizeResource(id = R.dimen.todo_detail_info_text_size),
                lineHeight = spSizeResource(id = R.dimen.todo_detail_info_text_size),
            )
        },
        middleContent = repetitionScreenState.todoRepeatInfo?.let { repeatInfo ->
            {
                // Start arrangement and centered vertical alignment keep the cycle text, separator
                // and end date in one line, each centred on the same axis.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = repeatInfo.getRepeatCycleText(),
                        fontSize = spSizeResource(id = R.dimen.todo_detail_subInfo_text_size),
                        lineHeight = spSizeResource(id = R.dimen.todo_detail_subInfo_line_height),
                        color = colorResource(id = R.color.theme_reminder_default_alarm_info_text),
                    )
                    // repeatEndDate is optional. When it is null, both the EllipseCircle and the
                    // end-date text are skipped, so an open-ended repetition shows only the cycle
                    // text.
                    repeatInfo.repeatEndDate?.let { endTime ->
                        EllipseCircle(21.sp, Dimens.ellipseCirclePadding)
                        // The end date is first formatted with the locale-aware short-weekday date
                        // formatter. The result is then passed as the argument of the
                        // dateformat_todo_repeat string resource.
                        Text(
                            text = stringResource(
                                id = R.string.dateformat_todo_repeat,
                                endTime.formatWithLocale(DateTimeFormatters.dateWithShortWeekday)
                            ),
                            fontSize = spSizeResource(id = R.dimen.todo_detail_subInfo_text_size),
                            lineHeight = spSizeResource(id = R.dimen.todo_detail_subInfo_line_height),
                            color = colorResource(id = R.color.theme_reminder_default_alarm_info_text),
                        )
                    }
                }
            }
        },
        modifier = modifier
            .clickableWithOutIndication(onClick = onClick)
            .padding(
                horizontal = dimensionResource(id = R.dimen.todo_common_horizontal_margin),
                vertical = dimensionResource(id = R.dimen.todo_detail_item_padding_vertical)
            )
            .fillMaxWidth(),
    )
}

/**
 * Previews a weekly repetition with an interval of 1 and an end date, so both the cycle text and
 * the end-date part are rendered.
 */
@Composable
@Preview(showBackground = true, locale = "ko")
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES, locale = "ko")
private fun TodoDetailRepetitionPreview() {
    TodoDetailRepetition(
        repetitionScreenState = RepetitionScreenState(
            todoRepeatInfo = TodoRepeatInfo(
                todoRepeatType = TodoRepeatType.EveryWeek,
                repeatCycleInterval = 1,
                repeatEndDate = LocalDate.of(2023, 7, 7)
            )
        )
    )
}

/**
 * Same as the first preview except the interval is 3, for comparing how the cycle text reads at a
 * multi-week interval.
 */
@Composable
@Preview(showBackground = true, locale = "ko")
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES, locale = "ko")
private fun TodoDetailRepetitionPreview2() {
    TodoDetailRepetition(
        repetitionScreenState = RepetitionScreenState(
            todoRepeatInfo = TodoRepeatInfo(
                todoRepeatType = TodoRepeatType.EveryWeek,
                repeatCycleInterval = 3,
                repeatEndDate = LocalDate.of(2023, 7, 7)
            )
        )
    )
}
