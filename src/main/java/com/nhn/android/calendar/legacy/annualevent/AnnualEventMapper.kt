/*
 * Maps database annual-event records to a DTO and to a core resource; only the DTO mapping
 * converts or validates fields.
 */
package com.nhn.android.calendar.legacy.annualevent

import com.nhn.android.calendar.core.mobile.database.annual.model.AnnualEvent
import com.nhn.android.calendar.core.mobile.database.annual.model.AnnualEventEntity
import com.nhn.android.calendar.core.mobile.model.annual.AnnualEventDTO
import com.nhn.android.calendar.core.model.annual.AnnualEventResource

import java.time.LocalDate

fun AnnualEvent.toDto(): AnnualEventDTO {
    val dto = AnnualEventDTO()

    // Throws DateTimeParseException unless the stored date string is ISO-8601 text.
    dto.date = LocalDate.parse(date)
    // A missing type aborts with an exception, while a missing name becomes an empty string.
    dto.type = type ?: throw NullPointerException("annualEventType")
    dto.name = name.orEmpty()

    return dto
}

internal fun AnnualEventEntity.toResource(): AnnualEventResource {
    return AnnualEventResource(
        annualEventName = annualEventName,
        annualEventType = annualEventType,
        annualEventDate = annualEventDate,
    )
}
