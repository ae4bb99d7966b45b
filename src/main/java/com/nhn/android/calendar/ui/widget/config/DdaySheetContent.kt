/*
 * Shows a radio-choice modal sheet of D-day items and stores the chosen schedule id in shared
 * mutable state. The composable turns the item list into radio options keyed by event id and marks
 * the option whose id matches ddayScheduleIdState as selected. On each pick it logs a check on/off
 * event, then writes the new id, which recomposes any reader of that state.
 */
package com.nhn.android.calendar.ui.widget.config

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.ui.widget.WidgetNdsSender
import com.nhn.android.calendar.ui.widget.config.common.WidgetRadioSelectItem
import com.nhn.android.calendar.ui.widget.config.common.WidgetRadioSelectModalSheet
import com.nhn.android.calendar.ui.widget.dday.DdayItem

internal class DdaySheetContent(
    private val type: WidgetType,
    private val ddayItemsState: State<List<DdayItem>?>,
    private val ddayScheduleIdState: MutableState<Long>,
) {

    /**
     * The event is logged before the state is written, and the write is what moves the radio
     * selection on the next recomposition.
     */
    private fun setDdayScheduleId(type: WidgetType, ddayScheduleIdState: MutableState<Long>, scheduleId: Long) {
        WidgetNdsSender.sendCheckOnOffEvent(type)
        ddayScheduleIdState.value = scheduleId
    }

    @Composable
    fun composeDdaySheet() {
        val title = UiText.StringResource(R.string.dday_widget_select_layer_title)
        // A null item list produces an empty sheet instead of skipping the sheet.
        val ddayItems = ddayItemsState.value.orEmpty()
        // Each label joins the display text and the title with one space, so display text "X" and
        // title "Y" become "X Y".
        val ddayOptions = ddayItems.map { WidgetRadioSelectItem(it.getEventId(), it.getDisplayText() + " " + it.getTitle()) }
        val selectedScheduleId = ddayScheduleIdState.value
        val sheetContainerColor = BonUiTheme.colorScheme.green.neutral.background.default
        // Keyed only on type, and the lambda writes to this instance's ddayScheduleIdState field.
        val onScheduleSelected = remember(type) {
            { scheduleId: Long -> setDdayScheduleId(type, ddayScheduleIdState, scheduleId) }
        }

        WidgetRadioSelectModalSheet(
            title = title,
            items = ddayOptions,
            selectedId = selectedScheduleId,
            onSelect = onScheduleSelected,
            modifier = Modifier.background(sheetContainerColor),
        )
    }
}
