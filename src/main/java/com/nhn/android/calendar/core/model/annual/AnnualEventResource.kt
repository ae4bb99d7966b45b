/*
 * Pairs an annual event's name and type with the date it falls on.
 */
package com.nhn.android.calendar.core.model.annual

import java.time.LocalDate

data class AnnualEventResource(
    val annualEventName: String,
    val annualEventType: AnnualEventType,
    val annualEventDate: LocalDate
)
