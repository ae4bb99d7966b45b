/*
 * Holds optional holiday and solar-term names for an annual event, plus a holiday flag that
 * defaults to false.
 */
package com.nhn.android.calendar.core.model.annual

data class AnnualEvent(
    val holidayAnnualEvent: String? = null,
    val isHoliday: Boolean = false,
    val solarTermAnnualEvent: String? = null
)
