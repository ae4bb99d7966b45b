package com.nhn.android.calendar.feature.mobile.todo.write.ui.component.sheet

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetItem
import com.nhn.android.calendar.core.mobile.ui.component.CalendarDivider
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipGroup
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipGroupStyle
import com.nhn.android.calendar.core.mobile.ui.component.chip.findGenericType
import com.nhn.android.calendar.core.mobile.ui.component.common.ModalSheetScaffold
import com.nhn.android.calendar.core.mobile.ui.extension.formatWithLocale
import com.nhn.android.calendar.core.mobile.ui.picker.DefaultWheelDatePicker
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.feature.mobile.todo.write.R
import com.nhn.android.calendar.feature.mobile.todo.write.logic.TodoRepetitionViewModel
import com.nhn.android.calendar.feature.mobile.todo.write.ui.component.topbar.TodoWriteSubTopBar
import com.nhn.android.calendar.feature.mobile.todo.write.ui.getRepeatCycleText
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoRepeatInfo
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoRepeatType
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.toChipTypes
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.toTextChip
import java.time.LocalDate

/**
 * Repetition editor of a todo: the repeat unit, its interval and an optional repeat end date. The
 * edit lives in [TodoRepetitionViewModel] until it is saved; [onSaveClick] gets null when the
 * repetition is removed.
 */
@Composable
internal fun RepetitionContent(
    categoryUiColor: UiColor,
    todoId: Long,
    todoEndDate: LocalDate,
    todoRepeatInfo: TodoRepeatInfo?,
    onCloseClick: () -> Unit = {},
    onSaveClick: (TodoRepeatInfo?) -> Unit = {},
    viewModel: TodoRepetitionViewModel = hiltViewModel(),
) {
    LaunchedEffect(todoId, todoEndDate) {
        viewModel.loadRepeatInfo(todoId, todoEndDate, todoRepeatInfo)
    }
    val repeatInfo by viewModel.repeatInfo.collectAsStateWithLifecycle()
    val repeatEndDateInfo by viewModel.repeatEndDateInfo.collectAsStateWithLifecycle()

    // The save button reads the view model at click time through getNormalizedRepeatInfo, so it
    // hands over whatever the edits left, not values captured at composition.
    ModalSheetScaffold(
        topBar = {
            TodoWriteSubTopBar(
                titleText = stringResource(R.string.todo_repeat_title),
                onCloseClick = onCloseClick,
                onSaveClick = { onSaveClick(viewModel.getNormalizedRepeatInfo()) },
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(R.dimen.todo_common_horizontal_margin))
                    .fillMaxWidth(),
            ) {
                Spacer(modifier = Modifier.height(16.dp))

                // Copying the delegated state into a local lets the null check below smart-cast
                // it, which a by-delegated property cannot be.
                val current = repeatInfo
                // The chips show even when no rule is loaded; no chip is selected then, because
                // selectedType is null.
                RepeatTypeChips(
                    uiColor = categoryUiColor,
                    selectedType = current?.todoRepeatType,
                    onRepeatTypeSelected = viewModel::setRepeatType,
                )

                Spacer(modifier = Modifier.height(16.dp))

                // While repeatInfo is null, the interval, divider, end-date row and picker are all
                // hidden, leaving only the type chips and the remove text.
                if (current != null) {
                    RepeatIntervalRow(
                        repeatInfo = current,
                        onIntervalChange = viewModel::setRepeatInterval,
                    )

                    Spacer(modifier = Modifier.height(16.dp))
                    CalendarDivider(color = colorResource(R.color.todo_detail_sub_divider_color))
                    Spacer(modifier = Modifier.height(16.dp))

                    // This row only shows the end date or the add icon. The date itself is changed
                    // through the picker below.
                    RepeatEndDateRow(
                        endDate = current.repeatEndDate,
                        onAddClick = viewModel::applyDefaultRepeatEndDate,
                    )
                    // The picker is shown only while an end date is set; its sync key moves it
                    // back when the view model corrects a date before the todo's own end date.
                    repeatEndDateInfo?.let { endDateInfo ->
                        Spacer(modifier = Modifier.height(12.dp))
                        // The picker's date comes from repeatEndDateInfo, not from
                        // current.repeatEndDate, and each choice goes back through
                        // setRepeatEndDate.
                        DefaultWheelDatePicker(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(180.dp)
                                .border(
                                    1.dp,
                                    colorResource(R.color.wheel_picker_border_color),
                                    RoundedCornerShape(12.dp),
                                ),
                            date = endDateInfo.endDate,
                            syncKey = endDateInfo.sequenceNumber,
                            onDateChanged = viewModel::setRepeatEndDate,
                        )
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Removing the repetition saves at once, as the alarm's remove does.
                Text(
                    text = stringResource(R.string.repeat_none),
                    modifier = Modifier
                        .clickableWithOutIndication {
                            // The view model is reset first and then the caller gets null. Unlike
                            // save, this path does not call getNormalizedRepeatInfo.
                            viewModel.reset()
                            onSaveClick(null)
                        }
                        .padding(vertical = 8.dp),
                    color = colorResource(R.color.theme_description),
                    fontSize = 15.sp,
                )

                Spacer(modifier = Modifier.height(24.dp))
            }
        },
    )
}

@Composable
private fun RepeatTypeChips(
    uiColor: UiColor,
    selectedType: TodoRepeatType?,
    onRepeatTypeSelected: (TodoRepeatType) -> Unit,
) {
    // Chips follow the declaration order of TodoRepeatType, which maps a chip back to its type.
    val chipTypes = TodoRepeatType.values().toChipTypes()
    // The fill style takes the categoryUiColor passed into RepetitionContent.
    ChipGroup(
        chipTypes = chipTypes,
        selectedItem = selectedType?.toTextChip(),
        onSelectChipType = { chipType ->
            chipTypes.findGenericType(chipType, TodoRepeatType.values().toList())?.let(onRepeatTypeSelected)
        },
        chipGroupStyle = ChipGroupStyle.Fill(uiColor),
        contentPadding = PaddingValues(),
        spaceBetweenChips = 5.dp,
    )
}

/**
 * Interval field followed by the unit text. The field shows the stored number, or nothing when it
 * equals NO_INTERVAL.
 */
@Composable
private fun RepeatIntervalRow(
    repeatInfo: TodoRepeatInfo,
    onIntervalChange: (String) -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // An empty field is allowed while typing; the view model reports it as an interval of 1.
        BasicTextField(
            value = if (repeatInfo.repeatCycleInterval == TodoRepeatInfo.NO_INTERVAL) "" else repeatInfo.repeatCycleInterval.toString(),
            onValueChange = { text ->
                if (text.isEmpty() || (text.length <= 3 && text.all(Char::isDigit) && text.toInt() > 0)) {
                    // Only empty text, or one to three digits with a value above zero, is passed
                    // on. So "12" and "007" (value 7) pass, while "0", "000", "1000", "1a" and
                    // "-3" are dropped and the field keeps its previous text.
                    onIntervalChange(text)
                }
            },
            singleLine = true,
            textStyle = TextStyle(color = colorResource(R.color.todo_detail_text_color), fontSize = 16.sp),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier
                .width(56.dp)
                .border(1.dp, colorResource(R.color.wheel_picker_border_color), RoundedCornerShape(8.dp))
                .padding(horizontal = 10.dp, vertical = 6.dp),
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = repeatInfo.getRepeatCycleText(),
            color = colorResource(R.color.todo_detail_text_color),
            fontSize = 16.sp,
        )
    }
}

/**
 * The title takes the remaining width on the left, followed by either the formatted end date or
 * the add icon.
 */
@Composable
private fun RepeatEndDateRow(
    endDate: LocalDate?,
    onAddClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.repeat_end_title),
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.todo_detail_text_color),
            fontSize = 16.sp,
        )
        // A set date is formatted with the short-weekday pattern for the locale and placed into
        // the dateformat_todo_repeat string.
        if (endDate != null) {
            Text(
                text = stringResource(
                    R.string.dateformat_todo_repeat,
                    endDate.formatWithLocale(DateTimeFormatters.dateWithShortWeekday),
                ),
                color = colorResource(R.color.theme_description),
                fontSize = 15.sp,
            )
        } else {
            // No end date yet: the add icon sets the default one (a month or a year after the
            // todo's end date).
            Icon(
                painter = painterResource(R.drawable.btn_option_add),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier
                    .size(24.dp)
                    .clickableWithOutIndication(onClick = onAddClick),
            )
        }
    }
}

/**
 * The whole repetition editor is one custom sheet item.
 */
internal fun repetitionLayout(
    categoryUiColor: UiColor,
    todoId: Long,
    todoEndDate: LocalDate,
    todoRepeatInfo: TodoRepeatInfo?,
    onSaveClick: (TodoRepeatInfo?) -> Unit = {},
    onCloseClick: () -> Unit = {},
): List<CalendarSheetItem> = listOf(
    CalendarSheetItem.Custom {
        // The caller's save and close callbacks pass straight through, and the view model comes
        // from the default hiltViewModel.
        RepetitionContent(
            categoryUiColor = categoryUiColor,
            todoId = todoId,
            todoEndDate = todoEndDate,
            todoRepeatInfo = todoRepeatInfo,
            onCloseClick = onCloseClick,
            onSaveClick = onSaveClick,
        )
    },
)
