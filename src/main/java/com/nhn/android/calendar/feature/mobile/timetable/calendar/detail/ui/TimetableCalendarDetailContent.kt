/*
 * Renders the timetable management detail screen as one vertically scrolling column with three
 * sections: a title field with a category color picker, the reminder settings, and a read-only
 * description of the timetable's type, semester, days and hours. Every edit is written straight
 * into the TimetableCalendarDetailState passed in, while the TimetableUiModel only feeds the
 * description rows. The color picker and the reminder picker both hand the same sheet state to
 * their presenting helpers, and the modal sheet drawn after the scroll box is composed only while
 * that state reports visible. Each interactive row sends an analytics event before it acts.
 */
package com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.VSpacer
import com.nhn.android.calendar.core.compose.common.extension.pxToDp
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.inputfield.inputFieldM
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionLineColor
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionLineSwitch
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionLineText
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionLineTwoButtonReminder
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.designsystem.theme.colorOfCategory
import com.nhn.android.calendar.core.mobile.designsystem.theme.fillTextColorOf
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.core.mobile.model.reminder.TimeScheduleReminder
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheet
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheetType
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.CalendarDetailLayer
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.LayerDivider
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.TextRow
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.showReminderSheet
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.stringResId
import com.nhn.android.calendar.core.mobile.ui.component.category.presentCategoryColorModal
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.R
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.logic.state.TimetableCalendarDetailState
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.logic.state.TimetableCalendarDetailStateValue
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.logic.state.rememberTimetableCalendarDetailState
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui.model.TimetableUiModel

/**
 * Builds the screen from the read-only uiModel and the editable state; recomposes whenever the
 * state's text, index, reminder or reminder action changes, because every control reads its value
 * from the state rather than holding its own.
 */
@Composable
internal fun TimetableCalendarDetailContent(
    uiModel: TimetableUiModel,
    state: TimetableCalendarDetailState,
    modifier: Modifier = Modifier,
) {
    // The same background color is passed to the color modal, so the sheet content matches the
    // screen behind it.
    val backgroundColor = BonUiTheme.colorScheme.green.neutral.background.default
    // One sheet state, created with false, serves both the color and the reminder pickers; its
    // isVisible flag decides whether the bottom sheet at the end of this function is composed.
    val sheetState = rememberCalendarSheetState(false)
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Derived from state.index on every recomposition, so picking a new color immediately recolors
    // the color row, the alarm switch and the alert type buttons.
    val categoryColor = colorOfCategory(state.index)
    // The alarm counts as on whenever the action type is anything other than None; the switch has
    // no separate flag and always mirrors this.
    val reminderEnabled = state.reminderActionValue != ReminderActionType.None
    val reminder = state.reminder
    // Computed once per recomposition; a null result means the lesson time row is left out of the
    // description section.
    val tableClassText = generateTableClassText(uiModel)

    // The whole column scrolls inside this box, so long descriptions and the reminder rows remain
    // reachable on short screens.
    Box(
        modifier = modifier
            .background(backgroundColor)
            .verticalScroll(rememberScrollState(), flingBehavior = ScrollableDefaults.flingBehavior()),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // First section: the editable title and the color picker.
            CalendarDetailLayer {
                // The change callback skips updateText when the new value equals the current text,
                // so only real edits reach the state.
                inputFieldM(
                    value = state.text,
                    onValueChange = { value -> if (value != state.text) state.updateText(value) },
                    modifier = Modifier
                        .padding(top = Dimens.ln_32)
                        // Logs taps on the title field without consuming the event
                        .pointerInput(Unit) {
                            // Presses are watched on the Initial pass and never consumed, so the
                            // tap is logged before the text field handles it and focusing or
                            // typing still works normally.
                            val handler = PointerEventType.Press
                            // Loops for as long as the pointerInput coroutine lives; with the Unit
                            // key it is not restarted on recomposition and is cancelled when the
                            // field leaves composition.
                            while (true) {
                                // Each pass opens a fresh scope and waits for exactly one pointer
                                // event before checking its type.
                                awaitPointerEventScope {
                                    val event = awaitPointerEvent(PointerEventPass.Initial)
                                    if (event.type == handler) {
                                        Nds.sendEvent(
                                            NdsEvents.Screen.MENU_TIME_TABLE_MANAGEMENT,
                                            NdsEvents.Category.MENU,
                                            NdsEvents.Action.TITLE,
                                        )
                                    }
                                }
                            }
                        },
                    enabled = true,
                    singleLine = true,
                )
                val colorTitle = stringResource(R.string.management_timetable_color)
                // On click it logs, hides the keyboard and clears focus, and only then presents
                // the color modal, so the title field is no longer focused when the sheet opens.
                OptionLineColor(
                    color = categoryColor,
                    onClick = {
                        Nds.sendEvent(
                            NdsEvents.Screen.MENU_TIME_TABLE_MANAGEMENT,
                            NdsEvents.Category.MENU,
                            NdsEvents.Action.COLOR,
                        )
                        hideKeyboardAndClearFocus(keyboardController, focusManager)
                        presentCategoryColorModal(
                            UiText.StringResource(R.string.management_timetable_color),
                            sheetState,
                            state.index,
                            { index ->
                                state.updateIndex(index)
                                // Choosing a color both stores the new index and closes the sheet,
                                // so one tap completes the pick.
                                sheetState.dismiss()
                            },
                            Modifier.background(backgroundColor),
                        )
                    },
                    modifier = Modifier.padding(vertical = Dimens.ln_32),
                    title = colorTitle,
                )
            }
            LayerDivider()

            // Second section: the alarm switch, plus the time and alert type rows while the alarm
            // is on.
            CalendarDetailLayer(titleResId = R.string.setting_alarm) {
                VSpacer(Dimens.ln_32)
                // The switch logs ALARM_ON or ALARM_OFF from the new checked value, then asks the
                // state to enable or disable the reminder; its checked value comes back through
                // reminderActionValue on the next recomposition.
                OptionLineSwitch(
                    title = stringResource(R.string.alarm),
                    color = categoryColor,
                    onCheckedChange = { isChecked ->
                        Nds.sendEvent(
                            NdsEvents.Screen.MENU_TIME_TABLE_MANAGEMENT,
                            NdsEvents.Category.MENU,
                            if (isChecked) {
                                NdsEvents.Action.ALARM_ON
                            } else {
                                NdsEvents.Action.ALARM_OFF
                            },
                        )
                        state.setReminderEnabled(isChecked)
                    },
                    checked = reminderEnabled,
                )
                // The time and alert type rows need both an enabled alarm and a non-null reminder;
                // if the action type is set but the reminder is null, only the switch is shown.
                if (reminderEnabled && reminder != null) {
                    val alarmTitle = stringResource(R.string.management_timetable_alarm)
                    // The subtitle is the current reminder's label; clicking opens the shared
                    // sheet with the fixed reminderOptions list, preselects the current reminder,
                    // and on a choice updates the state and dismisses the sheet.
                    OptionLineText(
                        title = alarmTitle,
                        subtitle = stringResource(reminder.stringResId()),
                        onClick = {
                            Nds.sendEvent(
                                NdsEvents.Screen.MENU_TIME_TABLE_MANAGEMENT,
                                NdsEvents.Category.MENU,
                                NdsEvents.Action.TIME_SCHEDULE,
                            )
                            showReminderSheet(
                                state = sheetState,
                                selectedReminder = reminder,
                                onSelected = { scheduleReminder ->
                                    state.updateReminder(scheduleReminder)
                                    sheetState.dismiss()
                                },
                                reminderList = reminderOptions,
                            )
                        },
                    )
                    val alertTitle = stringResource(R.string.calendar_alarm_type)
                    // The two buttons use the category color as fill and the matching text color
                    // for the same index; a click logs ALERT and passes the chosen type to
                    // updateReminderAction.
                    OptionLineTwoButtonReminder(
                        title = alertTitle,
                        reminderActionType = state.reminderActionValue,
                        backgroundColor = categoryColor,
                        textColor = fillTextColorOf(state.index),
                        onClickReminderAction = { alarmType ->
                            Nds.sendEvent(
                                NdsEvents.Screen.MENU_TIME_TABLE_MANAGEMENT,
                                NdsEvents.Category.MENU,
                                NdsEvents.Action.ALERT,
                            )
                            state.updateReminderAction(alarmType)
                        },
                    )
                }
                VSpacer(Dimens.ln_32)
            }
            LayerDivider()

            // Third section: read-only rows built from uiModel; each row has an empty click
            // handler, so nothing here can be edited.
            CalendarDetailLayer(titleResId = R.string.timetable_description_title) {
                VSpacer(Dimens.ln_32)
                TextRow(
                    startText = stringResource(R.string.time_table_type),
                    endText = uiModel.timetableType.asString(),
                    onClick = {},
                )
                TextRow(
                    startText = stringResource(R.string.time_table_semester),
                    endText = uiModel.semester.asString(),
                    onClick = {},
                )
                TextRow(
                    startText = stringResource(R.string.day_msg),
                    endText = uiModel.dayOfWeekRange.asString(),
                    onClick = {},
                )
                // The hour row shows the time range, followed by the zero period only for
                // university timetables (see generateTimeRangeText).
                TextRow(
                    startText = stringResource(R.string.hour),
                    endText = generateTimeRangeText(uiModel),
                    onClick = {},
                )
                // Shown only when the model has a table class, since generateTableClassText
                // returns null otherwise.
                if (tableClassText != null) {
                    TextRow(
                        startText = stringResource(R.string.time_table_lessontime),
                        endText = tableClassText,
                        onClick = {},
                    )
                }
                // Lunch and cleaning rows appear only when the model carries those values.
                if (uiModel.lunchTime != null) {
                    TextRow(
                        startText = stringResource(R.string.time_table_lunch),
                        endText = uiModel.lunchTime.asString(),
                        onClick = {},
                    )
                }
                if (uiModel.cleaningTime != null) {
                    TextRow(
                        startText = stringResource(R.string.time_table_clean),
                        endText = uiModel.cleaningTime.asString(),
                        onClick = {},
                    )
                }
                VSpacer(Dimens.ln_32)
            }
            LayerDivider()

            // An empty layer followed by a spacer ends the column, leaving blank room below the
            // last divider.
            CalendarDetailLayer {}
            VSpacer(Dimens.ln_64)
        }
    }

    // The sheet exists in composition only while visible, so the helpers that fill the shared
    // sheet state must also make it visible for anything to appear.
    if (sheetState.isVisible) {
        // Reads the navigation bar's bottom inset in pixels, converts it through pxToDp to a
        // number that .dp turns into a Dp, and adds Dimens.ln_32; the sum is applied as the
        // sheet's top padding.
        val bottomPadding = pxToDp(WindowInsets.navigationBars.getBottom(LocalDensity.current)).dp + Dimens.ln_32
        CalendarModalBottomSheet(
            calendarModalBottomSheetType = CalendarModalBottomSheetType.Expanded,
            modifier = Modifier.padding(top = bottomPadding),
            state = sheetState,
            onDismissRequest = sheetState::dismiss,
        )
    }
}

/**
 * Hides the soft keyboard and removes focus from the title field before a sheet opens.
 */
private fun hideKeyboardAndClearFocus(
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
) {
    // The controller may be null when no soft keyboard controller is available, so hiding is
    // skipped in that case while focus is still cleared.
    keyboardController?.hide()
    focusManager.clearFocus()
}

/**
 * Stacks two screens with equal weight: one built from an explicit state value with Push alerts on
 * time and color index 3, the other with its state created from a preview ui model.
 */
@CalendarDefaultPreview
@Composable
fun TimetableCalendarDetailContentPreview() {
    CalendarThemeContent {
        Column {
            TimetableCalendarDetailContent(
                uiModel = TimetableUiModel.preview(categoryColorId = 2),
                state = rememberTimetableCalendarDetailState(
                    initialValue = TimetableCalendarDetailStateValue(
                        name = "타임테이블",
                        index = 3,
                        reminderActionType = ReminderActionType.Push,
                        reminder = TimeScheduleReminder.OnTime,
                    ),
                ),
                modifier = Modifier.weight(1f),
            )
            TimetableCalendarDetailContent(
                uiModel = TimetableUiModel.preview(categoryColorId = 5),
                state = rememberTimetableCalendarDetailState(TimetableUiModel.preview(categoryColorId = 5)),
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * Same layout as the first preview with other color ids and index 0, so more category colors can
 * be compared side by side.
 */
@CalendarDefaultPreview
@Composable
fun TimetableCalendarDetailContentPreview2() {
    CalendarThemeContent {
        Column {
            TimetableCalendarDetailContent(
                uiModel = TimetableUiModel.preview(categoryColorId = 1),
                state = rememberTimetableCalendarDetailState(
                    initialValue = TimetableCalendarDetailStateValue(
                        name = "타임테이블",
                        index = 0,
                        reminderActionType = ReminderActionType.Push,
                        reminder = TimeScheduleReminder.OnTime,
                    ),
                ),
                modifier = Modifier.weight(1f),
            )
            TimetableCalendarDetailContent(
                uiModel = TimetableUiModel.preview(categoryColorId = 4),
                state = rememberTimetableCalendarDetailState(TimetableUiModel.preview(categoryColorId = 4)),
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * The fixed choices offered in the reminder sheet, in display order from on time to twelve hours
 * before.
 */
private val reminderOptions = listOf(
    TimeScheduleReminder.OnTime,
    TimeScheduleReminder.FiveMinuteAgo,
    TimeScheduleReminder.TenMinuteAgo,
    TimeScheduleReminder.FifteenMinuteAgo,
    TimeScheduleReminder.ThirtyMinuteAgo,
    TimeScheduleReminder.OneHourAgo,
    TimeScheduleReminder.TwoHourAgo,
    TimeScheduleReminder.ThreeHourAgo,
    TimeScheduleReminder.TwelveHourAgo,
)

/**
 * Joins the time range and, only for universities, the zero period with a middle dot: time range A
 * with zero period Z gives A·Z for a university and just A otherwise, or when the zero period is
 * null.
 */
@Composable
private fun generateTimeRangeText(model: TimetableUiModel): String {
    return StringBuilder().apply {
        append(model.timeRange.asString())
        if (model.zeroPeriod != null && model.isUniversity) {
            append("·${model.zeroPeriod.asString()}")
        }
    }.toString()
}

/**
 * Returns null when the model has no table class; otherwise appends the break time with the
 * rest-time label and the zero period, each after a middle dot. With class text C, break B and
 * zero period Z this gives C·B followed by a space, the rest-time label, then ·Z. Unlike the hour
 * row, the zero period is added here whether or not the timetable is a university one.
 */
@Composable
private fun generateTableClassText(
    model: TimetableUiModel,
): String? {
    return if (model.tableClass != null) {
        StringBuilder().apply {
            append(model.tableClass.asString())
            if (model.breakTime != null) {
                append("·")
                // The trailing space keeps the break time from running into the rest-time label
                // appended next.
                append("${model.breakTime.asString()} ")
                // LocalContext is read here, which is why this helper has to be a composable.
                append(LocalContext.current.getString(R.string.time_table_resttime))
            }
            if (model.zeroPeriod != null) {
                append("·${model.zeroPeriod.asString()}")
            }
        }.toString()
    } else {
        null
    }
}
