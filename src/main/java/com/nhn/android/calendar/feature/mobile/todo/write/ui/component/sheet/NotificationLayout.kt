package com.nhn.android.calendar.feature.mobile.todo.write.ui.component.sheet

import android.content.res.Configuration
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetItem
import com.nhn.android.calendar.core.mobile.ui.component.CalendarDivider
import com.nhn.android.calendar.core.mobile.ui.component.CancelCircle
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipGroupStyle
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipType
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipGroup
import com.nhn.android.calendar.core.mobile.ui.component.chip.findGenericType
import com.nhn.android.calendar.core.mobile.ui.component.common.EllipseCircle
import com.nhn.android.calendar.core.mobile.ui.component.common.ModalSheetScaffold
import com.nhn.android.calendar.core.mobile.ui.extension.formatWithLocale
import com.nhn.android.calendar.core.mobile.ui.picker.DefaultWheelDateTimePicker
import com.nhn.android.calendar.core.mobile.ui.picker.DefaultWheelTimePicker
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.todo.write.R
import com.nhn.android.calendar.feature.mobile.todo.write.logic.NotificationMode
import com.nhn.android.calendar.feature.mobile.todo.write.logic.NotificationScreenState
import com.nhn.android.calendar.feature.mobile.todo.write.logic.NotificationState
import com.nhn.android.calendar.feature.mobile.todo.write.logic.rememberNotificationState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.component.topbar.TodoWriteSubTopBar
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.NotificationType
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.RepeatNotificationType
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.RepetitionScreenState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoRepeatInfo
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoRepeatType
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoScreenState
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.toChipTypes
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.toTextChip
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

@Composable
fun NotificationContent(
    categoryUiColor: UiColor,
    date: LocalDate?,
    notificationScreenState: NotificationScreenState,
    repetitionScreenState: RepetitionScreenState,
    onCloseClick: () -> Unit = {},
    onSaveClick: (type: NotificationType, dateTime: LocalDateTime?) -> Unit = { _, _ -> },
) {
    // The single source of truth for this sheet. The title, both chip groups, the picker and the
    // LaunchedEffect below all read from it, and every callback writes back through its methods.
    val state: NotificationState = rememberNotificationState(date, notificationScreenState, repetitionScreenState, onSaveClick)

    // In both header actions the analytics event is sent before the real action, so the event
    // still goes out if closing or saving changes or removes this composable.
    ModalSheetScaffold(
        topBar = {
            TodoWriteSubTopBar(
                titleText = stringResource(R.string.alarm),
                onCloseClick = {
                    onCancelHeader()
                    onCloseClick()
                },
                onSaveClick = {
                    onSaveHeader()
                    state.save()
                },
            )
        },
        content = {
            // Scrolling is turned off while the wheel picker is being dragged
            val isScrollEnabledState = remember { mutableStateOf(true) }

            Column(
                modifier = Modifier
                    .verticalScroll(
                        rememberScrollState(),
                        isScrollEnabledState.value,
                        ScrollableDefaults.flingBehavior(),
                    )
                    .padding(horizontal = dimensionResource(R.dimen.todo_common_horizontal_margin))
                    .fillMaxWidth(),
            ) {
                Spacer(modifier = Modifier.height(16.dp))

                // The title text comes from getTimeText, which picks its format from state.mode
                // rather than from isRemoved directly.
                NotificationTitle(
                    notificationTypeText = stringResource(state.type.resId),
                    isRemoved = state.isRemoved,
                    timeText = getTimeText(state),
                    onRemoveClick = state::remove,
                )

                Spacer(modifier = Modifier.height(16.dp))

                CalendarDivider(color = colorResource(R.color.todo_detail_sub_divider_color))

                Spacer(modifier = Modifier.height(16.dp))

                // When the reminder is removed, no chip is highlighted because a null selection is
                // passed. Tapping a chip then calls updateType, which is the way a type is chosen
                // again after removal.
                NotificationTypeChips(
                    uiColor = categoryUiColor,
                    selectedChip = if (state.isRemoved) {
                        null
                    } else {
                        state.type.toTextChip()
                    },
                    onNotificationTypeSelected = {
                        logNotificationTypeSelected(it)
                        state.updateType(it)
                    },
                )

                RepeatNotificationTypeChips(
                    showRepeatChips = repetitionScreenState.hasRepeatInfo,
                    uiColor = categoryUiColor,
                    selectedChip = if (state.isRemoved) {
                        null
                    } else {
                        state.repeatType.toTextChip()
                    },
                    onRepeatNotificationTypeSelected = {
                        logRepeatNotificationTypeSelected(it)
                        state.updateRepeatType(it)
                    },
                )

                Spacer(modifier = Modifier.height(16.dp))

                // isTimeOnly follows hasRepeatInfo, because a repeating reminder's date is not
                // picked by hand. It is recomputed from the end date and the repeat offset in the
                // LaunchedEffect below.
                NotificationDateTimePicker(
                    isTimeOnly = repetitionScreenState.hasRepeatInfo,
                    dateTime = state.dateTime,
                    animationDurationMillis = state.version,
                    onTimeChange = {
                        if (state.dateTime.toLocalTime() != it) {
                            // The CHANGE_DATE event is sent only when the picked time really
                            // differs from the stored one, so repeated identical values from the
                            // wheel are not logged. updateTime is still called in either case.
                            onDateChange()
                        }
                        state.updateTime(it)
                    },
                    onDateTimeChange = {
                        if (state.dateTime != it) {
                            onDateChange()
                        }
                        state.updateDateTime(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(180.dp)
                        .border(
                            1.dp,
                            colorResource(R.color.wheel_picker_border_color),
                            RoundedCornerShape(12.dp),
                        ),
                    onToggle = { isEnable -> isScrollEnabledState.value = isEnable },
                )
            }
        },
    )

    LaunchedEffect(state.repeatType) {
        if (!state.isRemoved && repetitionScreenState.hasRepeatInfo && date != null) {
            val time = state.dateTime.toLocalTime()
            val newDate = date.minusDays(state.repeatType.days.toLong())
            state.updateDateTime(LocalDateTime.of(newDate, time))
        }
    }
}

/**
 * In the removed state it shows only timeText in plain weight, with no cancel button. Otherwise it
 * shows the type label, an ellipse separator and the time in bold, followed by a cancel button.
 */
@Composable
fun NotificationTitle(
    notificationTypeText: String,
    isRemoved: Boolean,
    timeText: String,
    onRemoveClick: () -> Unit,
) {
    if (isRemoved) {
        Text(
            text = timeText,
            modifier = Modifier.padding(top = 2.dp),
            color = colorResource(R.color.todo_detail_end_date_text_color),
            fontSize = 18.sp,
            lineHeight = 27.sp,
        )
    } else {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the text row take all the width left over, so the cancel button
            // stays at the end of the row however long the text is.
            Row(
                Modifier.weight(1f).padding(top = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Font padding is turned off and the line height is trimmed and centred. This
                // keeps the 18sp bold text vertically centred in its 27sp line, next to the
                // EllipseCircle.
                Text(
                    text = notificationTypeText,
                    style = TextStyle(
                        color = colorResource(R.color.todo_detail_end_date_text_color),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 27.sp,
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = false,
                        ),
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Center,
                            trim = LineHeightStyle.Trim.Both,
                        ),
                    ),
                )

                EllipseCircle(
                    fontSize = 19.sp,
                    thickness = Dimens.ellipseCircleSpacing(),
                )

                Text(
                    text = timeText,
                    style = TextStyle(
                        color = colorResource(R.color.todo_detail_end_date_text_color),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 27.sp,
                        platformStyle = PlatformTextStyle(
                            includeFontPadding = false,
                        ),
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Center,
                            trim = LineHeightStyle.Trim.Both,
                        ),
                    ),
                )
            }

            Spacer(
                modifier = Modifier
                    .width(12.dp),
            )

            // The cancel button goes through onRemoveAlarmClick, so the ALARM_CLEAR event is
            // logged before the state is changed.
            CancelCircle(
                onClick = {
                    onRemoveAlarmClick(onRemoveClick)
                },
            )
        }
    }
}

/**
 * Sends the clear event first, then runs the caller's remove action.
 */
private fun onRemoveAlarmClick(onRemoveClick: () -> Unit) {
    onAlarmClear()
    onRemoveClick()
}

/**
 * Builds one chip per NotificationType value, in enum order, using the filled style. A tap is
 * turned back into a NotificationType before the callback is called.
 */
@Composable
fun NotificationTypeChips(
    uiColor: UiColor,
    selectedChip: ChipType?,
    onNotificationTypeSelected: (notificationType: NotificationType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Built again on each recomposition. The same list is captured by the selection lambda, so the
    // lookup in onNotificationChipSelected searches the exact chips that were shown.
    val chipTypes = NotificationType.values().toChipTypes()

    ChipGroup(
        chipTypes = chipTypes,
        selectedItem = selectedChip,
        onSelectChipType = { chipType ->
            onNotificationChipSelected(chipTypes, onNotificationTypeSelected, chipType)
        },
        modifier = modifier,
        chipGroupStyle = ChipGroupStyle.Fill(uiColor),
        contentPadding = PaddingValues(),
        spaceBetweenChips = 5.dp,
    )
}

/**
 * Looks up the NotificationType that matches the tapped chip among all enum values. If
 * findGenericType returns null, the tap is ignored and the callback is never called.
 */
private fun onNotificationChipSelected(
    chipTypes: List<ChipType>,
    onNotificationTypeSelected: (notificationType: NotificationType) -> Unit,
    chipType: ChipType,
) {
    val type: NotificationType? = chipTypes.findGenericType(chipType, NotificationType.values().toList())
    if (type != null) {
        onNotificationTypeSelected(type)
    }
}

/**
 * When showRepeatChips is false, nothing is emitted, not even the 10dp spacer, so the layout
 * closes up with no gap. The stroke style sets these chips apart visually from the filled
 * delivery-type chips above.
 */
@Composable
fun RepeatNotificationTypeChips(
    showRepeatChips: Boolean,
    uiColor: UiColor,
    selectedChip: ChipType?,
    onRepeatNotificationTypeSelected: (notificationType: RepeatNotificationType) -> Unit,
    modifier: Modifier = Modifier,
) {
    if (showRepeatChips) {
        Spacer(modifier = Modifier.height(10.dp))

        val repeatNotificationChipTypes = RepeatNotificationType.values().toChipTypes()

        ChipGroup(
            chipTypes = repeatNotificationChipTypes,
            selectedItem = selectedChip,
            onSelectChipType = { chipType ->
                onRepeatNotificationChipSelected(repeatNotificationChipTypes, onRepeatNotificationTypeSelected, chipType)
            },
            modifier = modifier,
            chipGroupStyle = ChipGroupStyle.Stroke(uiColor),
            contentPadding = PaddingValues(),
            spaceBetweenChips = 5.dp,
        )
    }
}

/**
 * Works the same way as onNotificationChipSelected, but for RepeatNotificationType. A chip with no
 * match is silently dropped.
 */
private fun onRepeatNotificationChipSelected(
    repeatNotificationChipTypes: List<ChipType>,
    onRepeatNotificationTypeSelected: (notificationType: RepeatNotificationType) -> Unit,
    chipType: ChipType,
) {
    val type: RepeatNotificationType? = repeatNotificationChipTypes.findGenericType(
        chipType, RepeatNotificationType.values().toList(),
    )
    if (type != null) {
        onRepeatNotificationTypeSelected(type)
    }
}

/**
 * Composable only because it reads string resources. Normal shows the full date with weekday and
 * am/pm time. Repeat shows the offset label plus a short time, since the date follows from the
 * offset. Removed shows the hint text instead of a time.
 */
@Composable
private fun getTimeText(state: NotificationState): String {
    return when (state.mode) {
        NotificationMode.Normal -> state.dateTime.formatWithLocale(
            DateTimeFormatters.dateWithWeekdayAmPmTime,
        )

        NotificationMode.Repeat ->
            stringResource(state.repeatType.resId) + " " + state.dateTime.formatWithLocale(
                DateTimeFormatters.shortAmPmTime,
            )

        NotificationMode.Removed -> stringResource(R.string.write_reminder_hint)
    }
}

/**
 * Switches between two wheel pickers. The time-only picker gets just the time part of dateTime and
 * reports a LocalTime. The full picker reports a complete LocalDateTime. The two pickers report
 * different signals, scrolling and idle, but both go unchanged into the same onToggle callback.
 * animationDurationMillis is taken but never passed to either picker.
 */
@Composable
fun NotificationDateTimePicker(
    isTimeOnly: Boolean,
    dateTime: LocalDateTime,
    animationDurationMillis: Long,
    onTimeChange: (time: LocalTime) -> Unit,
    onDateTimeChange: (date: LocalDateTime) -> Unit,
    modifier: Modifier = Modifier,
    onToggle: (Boolean) -> Unit = { _ -> },
) {
    if (isTimeOnly) {
        DefaultWheelTimePicker(
            modifier,
            time = dateTime.toLocalTime(),
            onTimeChanged = onTimeChange,
            onScrollingChanged = onToggle,
        )
    } else {
        DefaultWheelDateTimePicker(
            modifier,
            dateTime = dateTime,
            onDateTimeChanged = onDateTimeChange,
            onIdleChanged = onToggle,
        )
    }
}

fun notificationLayout(
    categoryUiColor: UiColor,
    todoScreenState: TodoScreenState,
    notificationScreenState: NotificationScreenState,
    repetitionScreenState: RepetitionScreenState,
    onCloseClick: () -> Unit = {},
    onSaveClick: (
        type: NotificationType,
        dateTime: LocalDateTime?,
    ) -> Unit = { _, _ -> },
): List<CalendarSheetItem> {
    return listOf(
        CalendarSheetItem.Custom {
            NotificationContent(
                categoryUiColor = categoryUiColor,
                date = todoScreenState.endDate,
                notificationScreenState,
                repetitionScreenState,
                onCloseClick,
                onSaveClick,
            )
        },
    )
}

/**
 * Each helper from here down sends exactly one Nds event for the TASK_ADD_ALARM screen. They
 * differ only in category and action. The header helpers use HEADER, the removal and date-change
 * helpers use EDIT.
 */
private fun onCancelHeader() {
    Nds.sendEvent(
        screen = NdsEvents.Screen.TASK_ADD_ALARM,
        category = NdsEvents.Category.HEADER,
        action = NdsEvents.Action.CANCEL,
    )
}

private fun onSaveHeader() {
    Nds.sendEvent(
        screen = NdsEvents.Screen.TASK_ADD_ALARM,
        category = NdsEvents.Category.HEADER,
        action = NdsEvents.Action.SAVE,
    )
}

private fun onAlarmClear() {
    Nds.sendEvent(
        screen = NdsEvents.Screen.TASK_ADD_ALARM,
        category = NdsEvents.Category.EDIT,
        action = NdsEvents.Action.ALARM_CLEAR,
    )
}

private fun onDateChange() {
    Nds.sendEvent(
        screen = NdsEvents.Screen.TASK_ADD_ALARM,
        category = NdsEvents.Category.EDIT,
        action = NdsEvents.Action.CHANGE_DATE,
    )
}

/**
 * The TAB-category events are sent from logNotificationTypeSelected when a delivery-type chip is
 * tapped.
 */
private fun onPopupTab() {
    Nds.sendEvent(
        screen = NdsEvents.Screen.TASK_ADD_ALARM,
        category = NdsEvents.Category.TAB,
        action = NdsEvents.Action.POPUP,
    )
}

private fun onMailTab() {
    Nds.sendEvent(
        screen = NdsEvents.Screen.TASK_ADD_ALARM,
        category = NdsEvents.Category.TAB,
        action = NdsEvents.Action.MAIL,
    )
}

/**
 * The EDIT events for day offsets are sent from logRepeatNotificationTypeSelected, one per
 * RepeatNotificationType value.
 */
private fun onOnTheDay() {
    Nds.sendEvent(
        screen = NdsEvents.Screen.TASK_ADD_ALARM,
        category = NdsEvents.Category.EDIT,
        action = NdsEvents.Action.ON_THE_DAY,
    )
}

private fun onOneDayAgo() {
    Nds.sendEvent(
        screen = NdsEvents.Screen.TASK_ADD_ALARM,
        category = NdsEvents.Category.EDIT,
        action = NdsEvents.Action.ONE_DAY_BEFORE,
    )
}

private fun onOneWeekAgo() {
    Nds.sendEvent(
        screen = NdsEvents.Screen.TASK_ADD_ALARM,
        category = NdsEvents.Category.EDIT,
        action = NdsEvents.Action.A_WEEK_BEFORE,
    )
}

/**
 * Maps each delivery type to its tab event. A new NotificationType value would need a branch here
 * to be logged.
 */
private fun logNotificationTypeSelected(type: NotificationType) {
    when (type) {
        NotificationType.PopUp -> {
            onPopupTab()
        }

        NotificationType.Mail -> {
            onMailTab()
        }
    }
}

/**
 * Maps each repeat offset to its event. It is called before updateRepeatType, so the log comes
 * before the date recalculation in the LaunchedEffect.
 */
private fun logRepeatNotificationTypeSelected(type: RepeatNotificationType) {
    when (type) {
        RepeatNotificationType.TODAY -> onOnTheDay()
        RepeatNotificationType.OneDayAgo -> onOneDayAgo()
        RepeatNotificationType.OneWeekAgo -> onOneWeekAgo()
    }
}

@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun NotificationContentNoRepeat() {
    NotificationContent(
        categoryUiColor = AppThemeColorSupport.getUiColor(
            LocalContext.current,
            CategoryColorType.CATEGORY_COLOR_1.colorId,
        ),
        date = LocalDate.now(),
        notificationScreenState = NotificationScreenState(
            notificationType = NotificationType.PopUp,
        ),
        repetitionScreenState = RepetitionScreenState(),
    )
}

@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun NotificationContentRepeat() {
    NotificationContent(
        categoryUiColor = AppThemeColorSupport.getUiColor(
            LocalContext.current,
            CategoryColorType.CATEGORY_COLOR_1.colorId,
        ),
        date = LocalDate.now(),
        notificationScreenState = NotificationScreenState(
            notificationType = NotificationType.PopUp,
        ),
        repetitionScreenState = RepetitionScreenState(
            todoRepeatInfo = TodoRepeatInfo(
                TodoRepeatType.EveryDay,
                1,
            ),
        ),
    )
}
