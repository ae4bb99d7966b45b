/*
 * Turns an excluded occurrence into the text used both in EXDATE values and for exclusion
 * matching: a LocalDate uses the compact date pattern, and anything else is cast to ZonedDateTime.
 */
package com.nhn.android.calendar.core.domain.repeat.usecase

import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.Temporal
import javax.inject.Inject

class FormatExDateUseCase @Inject constructor() {

    fun format(exDate: Temporal): String {
        return if (exDate is LocalDate) {
            exDate.format(DateTimeFormatters.compactDate)
        } else {
            (exDate as ZonedDateTime).format(DateTimeFormatters.compactDateTime)
        }
    }
}
