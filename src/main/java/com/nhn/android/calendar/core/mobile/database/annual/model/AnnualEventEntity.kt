/*
 * Holds one annual event row as read by AnnualEventCursorMapper; only the lunar date may be null.
 */
package com.nhn.android.calendar.core.mobile.database.annual.model

import com.nhn.android.calendar.core.model.annual.AnnualEventType

import java.time.LocalDate

data class AnnualEventEntity(
    val annualEventId: Long,
    val annualEventType: AnnualEventType,
    val annualEventName: String,
    val annualEventDate: LocalDate,
    val lunarDate: LocalDate?,
    val countryCode: String,
)
