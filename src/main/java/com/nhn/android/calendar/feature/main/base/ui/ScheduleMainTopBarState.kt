/*
 * Holds the immutable values the main top bar renders, plus flags derived from the dual view type;
 * changes are made by copying the data class.
 */
package com.nhn.android.calendar.feature.main.base.ui

import androidx.compose.runtime.Stable
import com.nhn.android.calendar.core.model.setting.DayViewType
import com.nhn.android.calendar.core.model.setting.DualViewType
import java.time.LocalDate

@Stable
data class ScheduleMainTopBarState(
    val dualViewType: DualViewType = DualViewType.MONTH,
    val titleText: String = "",
    val selectedDate: LocalDate = LocalDate.now(),
    val isHoliday: Boolean = false,
    val isBlueSaturday: Boolean = true,
    val dayViewType: DayViewType = DayViewType.TIME_LINE,
    val selectedCalendarName: String? = null,
) {
    val isNotMonthView: Boolean
        get() = dualViewType != DualViewType.MONTH
    val isDualViewDay: Boolean
        get() = dualViewType == DualViewType.DAY
}
