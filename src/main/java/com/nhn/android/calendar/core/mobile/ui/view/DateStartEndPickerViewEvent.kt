/*
 * Events from a start/end date picker, each carrying the one date that changed.
 */
package com.nhn.android.calendar.core.mobile.ui.view

import java.time.LocalDate

sealed class DateStartEndPickerViewEvent {
    data class StartDateChanged(val startDate: LocalDate) : DateStartEndPickerViewEvent()
    data class EndDateChanged(val endDate: LocalDate) : DateStartEndPickerViewEvent()
}
