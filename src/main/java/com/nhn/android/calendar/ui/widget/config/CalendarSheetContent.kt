/*
 * Renders the calendar choice modal sheet from a nullable UI state and sends each selection back
 * to the view model. The composable reads state.value, builds one remembered callback and hands
 * both to the scaffold. Every toggle then logs an analytics event through WidgetNdsSender before
 * calling model.selectCalendar.
 */
package com.nhn.android.calendar.ui.widget.config

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.ui.widget.WidgetNdsSender

internal class CalendarSheetContent(
    private val state: State<WidgetCalendarChoiceUiState?>,
    private val type: WidgetType,
    private val model: WidgetConfigurationViewModel,
) {

    private fun setSelectedCalendarIds(type: WidgetType, model: WidgetConfigurationViewModel, calendarId: Long, isChecked: Boolean) {
        // An id of -10 is logged as a select-all event and any other id as a check on/off event;
        // in both cases the selection is then forwarded.
        when (calendarId) {
            -10L -> WidgetNdsSender.sendSelectAllEvent(type)
            else -> WidgetNdsSender.sendCheckOnOffEvent(type)
        }
        model.selectCalendar(calendarId, isChecked)
    }

    @Composable
    fun composeCalendarSheet() {
        // Reading state.value here subscribes this composable to changes, and while it is null
        // nothing is drawn.
        val choiceState = state.value ?: return
        val sheetContainerColor = BonUiTheme.colorScheme.green.neutral.background.default
        // Keyed on type and model, so the same lambda survives recomposition and is rebuilt only
        // when either one changes.
        val onCalendarSelected = remember(type, model) {
            { calendarId: Long, isSelected: Boolean ->
                setSelectedCalendarIds(type, model, calendarId, isSelected)
            }
        }

        WidgetCalendarChoiceModalSheetScaffold(
            uiState = choiceState,
            modifier = Modifier.background(sheetContainerColor),
            onSelectionChange = onCalendarSelected,
        )
    }
}
