/*
 * Shows a radio-button modal sheet for choosing one timetable calendar, built on the shared
 * WidgetRadioSelectModalSheet. Each Calendar becomes an item keyed by its calendarId and labelled
 * by its name, and the chosen id goes back to the caller through onSelect. A preview renders four
 * sample calendars.
 */
package com.nhn.android.calendar.ui.widget.config.timetable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.ui.widget.config.common.WidgetRadioSelectItem
import com.nhn.android.calendar.ui.widget.config.common.WidgetRadioSelectModalSheet

@Composable
fun WidgetTimetableSelectModalSheet(
    timetables: List<Calendar>,
    selectedId: Long?,
    onSelect: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Items keep the order of timetables, and a null calendar name becomes an empty label.
    // selectedId is passed through unchanged, null included, and the indicator is fixed at 10 dp.
    WidgetRadioSelectModalSheet(
        title = UiText.StringResource(R.string.timetable_select),
        items = timetables.map { calendar ->
            WidgetRadioSelectItem(
                id = calendar.calendarId,
                label = calendar.name.orEmpty(),
            )
        },
        selectedId = selectedId,
        onSelect = onSelect,
        indicatorSize = 10.dp,
        modifier = modifier,
    )
}

@Preview(name = "WidgetTimetableSelectModalSheet", showBackground = true)
@Composable
private fun WidgetTimetableSelectModalSheetPreview() {
    CalendarThemeContent {
        // Id 1 is selected, so the first of the four sample entries is the chosen one.
        WidgetTimetableSelectModalSheet(
            timetables = listOf(
                createCalendar(1L, "내 시간표"),
                createCalendar(2L, "시간표2"),
                createCalendar(3L, "시간표3"),
                createCalendar(4L, "시간표4"),
            ),
            selectedId = 1L,
            onSelect = {},
        )
    }
}

// Builds a sample timetable calendar for the preview.
private fun createCalendar(id: Long, name: String): Calendar {
    return Calendar().apply {
        calendarId = id
        this.name = name
    }
}
