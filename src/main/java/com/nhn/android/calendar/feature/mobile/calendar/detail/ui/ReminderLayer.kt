/*
 * Draws the alarm section of a calendar detail screen: a divider, a title, and a CalendarReminder
 * control. The control's callbacks turn user actions into CalendarDetailEvent values for
 * processCalendarDetailEvent, and each one also sends an Nds analytics event. Reminder values are
 * read from newUiModel on every recomposition. The one exception is a remembered action type,
 * which lets the switch restore the previous choice after an off/on cycle. The time and all-day
 * reminder rows open a bottom sheet through the shared expandedModalSheetState, and it is
 * dismissed once a value is picked. The file also maps AllDayScheduleReminder values to analytics
 * actions.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.nhn.android.calendar.feature.mobile.calendar.detail.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.core.mobile.designsystem.theme.colorOfCategory
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.nhn.android.calendar.core.compose.common.VSpacer
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarLightOnlyPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.SectionTitle
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.fillTextColorOf
import com.nhn.android.calendar.core.mobile.model.reminder.AllDayScheduleReminder
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.CalendarReminder
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.LayerDivider
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.reopenReminderSheet
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.showReminderSheet
import com.nhn.android.calendar.core.mobile.ui.extension.toNdsAction
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.calendar.detail.R
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarDetailEvent
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiModel

/**
 * alarmEnabled gates the whole control, while newUiModel carries the current reminder values. The
 * caller owns every change: nothing in this function writes the model directly, and it only emits
 * events. Both reminder rows do nothing but log when their reminder in newUiModel is null, because
 * the sheet is shown only inside the let block.
 */
@Composable
internal fun ReminderLayer(
    alarmEnabled: Boolean,
    newUiModel: CalendarUiModel,
    baseColor: Color,
    expandedModalSheetState: CalendarSheetState,
    hideKeyboardAndClearFocus: () -> Unit,
    processCalendarDetailEvent: (CalendarDetailEvent) -> Unit,
) {
    // Derived from the category colour id and passed as the control's secondary colour, next to
    // baseColor.
    val fillTextColor = fillTextColorOf(newUiModel.categoryColorId)

    // Last chosen action type, restored when the alarm is switched back on.
    var reminderActionType by remember {
        // remember has no keys, so this initial value is computed only on the first composition.
        // Later changes to newUiModel reach it only through the switch-off path in
        // onReminderClick.
        mutableStateOf(
            value = if (newUiModel.reminderActionType == ReminderActionType.None) {
                // With no saved type, turning the alarm on picks the default action rather than
                // sending None again.
                ReminderActionType.defaultAction
            } else {
                // A type that is already set is kept, so the first switch-on after composition
                // re-sends the same type.
                newUiModel.reminderActionType
            },
        )
    }

    // The divider and section spacing come before the title, which separates this layer from the
    // one above.
    LayerDivider()

    VSpacer(Dimens.sectionSpacing)

    SectionTitle(
        title = stringResource(
            id = R.string.setting_alarm,
        ),
        modifier = Modifier
            .padding(
                start = CalendarTheme.appDimens.horizontalPadding,
                end = CalendarTheme.appDimens.horizontalPadding,
            )
            .fillMaxWidth(),
    )

    // checked needs both alarmEnabled and a non-None type, but enable depends only on
    // alarmEnabled. For example, with alarmEnabled true and type None the switch shows unchecked
    // yet accepts taps. With alarmEnabled false it shows unchecked and is disabled.
    CalendarReminder(
        checked = alarmEnabled && newUiModel.reminderActionType != ReminderActionType.None,
        enable = alarmEnabled,
        color = baseColor,
        secondaryColor = fillTextColor,
        reminderActionType = newUiModel.reminderActionType,
        timeScheduleReminder = newUiModel.timeScheduleReminder,
        allDayScheduleReminder = newUiModel.allDayScheduleReminder,
        onReminderClick = { isChecked ->
            if (isChecked.not()) {
                // The model's type is saved before the event below sets it to None, so switching
                // on again sends it back. Trace: model type X, switch off → local X, event None;
                // switch on → event X.
                reminderActionType = newUiModel.reminderActionType

                // Switching off and switching on each log their own action before the
                // reminder-type event is sent.
                Nds.sendEvent(
                    screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT,
                    category = NdsEvents.Category.MENU,
                    action = NdsEvents.Action.ALARM_OFF,
                )
            } else {
                Nds.sendEvent(
                    screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT,
                    category = NdsEvents.Category.MENU,
                    action = NdsEvents.Action.ALARM_ON,
                )
            }

            processCalendarDetailEvent(
                CalendarDetailEvent.UpdateReminderType(
                    reminderActionType = if (isChecked) reminderActionType else ReminderActionType.None,
                ),
            )
        },
        onTimeScheduleReminderClick = { _ ->
            hideKeyboardAndClearFocus()
            newUiModel.timeScheduleReminder?.let { reminder ->
                showReminderSheet(
                    state = expandedModalSheetState,
                    selectedReminder = reminder,
                    onSelected = { scheduleReminder ->
                        processCalendarDetailEvent(CalendarDetailEvent.UpdateTimeScheduleReminder(scheduleReminder))
                        expandedModalSheetState.dismiss()

                        Nds.sendEvent(
                            screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT_ALARM,
                            category = NdsEvents.Category.LIST,
                            action = scheduleReminder.toNdsAction(),
                        )
                    },
                )
            }

            Nds.sendEvent(
                screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT,
                category = NdsEvents.Category.MENU,
                action = NdsEvents.Action.TIME_SCHEDULE,
            )
        },
        onAllDayScheduleReminderClick = { _ ->
            hideKeyboardAndClearFocus()
            newUiModel.allDayScheduleReminder?.let { reminder ->
                reopenReminderSheet(
                    state = expandedModalSheetState,
                    selectedReminder = reminder,
                    onSelected = { scheduleReminder ->
                        processCalendarDetailEvent(CalendarDetailEvent.UpdateAllDayScheduleReminder(scheduleReminder))
                        expandedModalSheetState.dismiss()

                        Nds.sendEvent(
                            screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT_ALARM,
                            category = NdsEvents.Category.LIST,
                            action = scheduleReminder.toNdsAction(),
                        )
                    },
                )
            }

            Nds.sendEvent(
                screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT,
                category = NdsEvents.Category.MENU,
                action = NdsEvents.Action.ALLDAY_SCHEDULE,
            )
        },
        onReminderOptionClick = { type ->
            processCalendarDetailEvent(CalendarDetailEvent.UpdateReminderType(type))

            Nds.sendEvent(
                screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT,
                category = NdsEvents.Category.MENU,
                action = NdsEvents.Action.ALERT,
            )
        },
        modifier = Modifier
            .padding(
                horizontal = CalendarTheme.appDimens.horizontalPadding,
                vertical = Dimens.sectionSpacing,
            )
            .fillMaxWidth(),
    )
}

/**
 * Shows the layer with the alarm enabled and empty callbacks, so taps in the preview change
 * nothing.
 */
@Suppress("detektUnused")
@CalendarLightOnlyPreview
@Composable
fun ReminderLayerPreview() {
    CalendarThemeContent {
        // Only title is set, so every other CalendarUiModel field takes its default. The sheet
        // state starts hidden with no items.
        ReminderLayer(
            alarmEnabled = true,
            newUiModel = CalendarUiModel(
                title = "title",
            ),
            baseColor = colorOfCategory(0),
            expandedModalSheetState = rememberCalendarSheetState(),
            hideKeyboardAndClearFocus = {
            },
            processCalendarDetailEvent = {
            },
        )
    }
}

/**
 * The when has no else branch, so as an expression it compiles only while every
 * AllDayScheduleReminder case is listed. A new reminder value therefore needs a matching action
 * here. Each of the twelve reminders maps to a different action.
 */
fun AllDayScheduleReminder.toNdsAction(): NdsEvents.Action {
    return when (this) {
        AllDayScheduleReminder.MidnightDay -> NdsEvents.Action.MIDNIGHT
        AllDayScheduleReminder.At5AmOnTheDay -> NdsEvents.Action.MORNING_5
        AllDayScheduleReminder.At6AmOnTheDay -> NdsEvents.Action.MORNING_6
        AllDayScheduleReminder.At7AmOnTheDay -> NdsEvents.Action.MORNING_7
        AllDayScheduleReminder.At8AmOnTheDay -> NdsEvents.Action.MORNING_8
        AllDayScheduleReminder.At9AmOnTheDay -> NdsEvents.Action.MORNING_9
        AllDayScheduleReminder.At10AmOnTheDay -> NdsEvents.Action.MORNING_10
        AllDayScheduleReminder.At11AmOnTheDay -> NdsEvents.Action.MORNING_11
        AllDayScheduleReminder.MiddayDay -> NdsEvents.Action.NOON
        AllDayScheduleReminder.MiddayBeforeDay -> NdsEvents.Action.NOON_1D
        AllDayScheduleReminder.MiddayBefore2Day -> NdsEvents.Action.NOON_2D
        AllDayScheduleReminder.MiddayBeforeWeek -> NdsEvents.Action.NOON_1WK
    }
}
