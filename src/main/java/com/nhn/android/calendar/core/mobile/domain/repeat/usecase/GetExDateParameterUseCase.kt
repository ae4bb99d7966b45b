/*
 * Builds an iCalendar EXDATE property from excluded dates, each formatted by FormatExDateUseCase
 * and joined with commas. The parameter part depends only on the type of the series start, not on
 * the excluded values.
 */
package com.nhn.android.calendar.core.mobile.domain.repeat.usecase

import com.nhn.android.calendar.core.domain.repeat.usecase.FormatExDateUseCase

import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.Temporal

import javax.inject.Inject

class GetExDateParameterUseCase @Inject constructor(
    private val formatExDate: FormatExDateUseCase,
) {
    fun getExDateParameter(
        exDates: List<Temporal>,
        start: Temporal,
        zoneId: ZoneId?,
    ): String {
        // An empty list gives an empty string, not a bare "EXDATE:".
        if (exDates.isEmpty()) {
            return ""
        }

        val exDateList = exDates.joinToString(separator = ",") { formatExDate.format(it) }
        return if (exDateList.isNotEmpty()) {
            "EXDATE${buildDateParameter(start, zoneId?.id)}$exDateList"
        } else {
            exDateList
        }
    }

    private fun buildDateParameter(start: Temporal, tzid: String?): String {
        // Example: a LocalDate start gives "EXDATE;VALUE=DATE:" plus the list, a zoned start with
        // Europe/Paris gives "EXDATE;TZID=Europe/Paris:", and a null zone gives "EXDATE:".
        return if (start is LocalDate) {
            ";VALUE=DATE:"
        } else { // Datetime
            buildTzidParameter(tzid ?: "")
        }
    }

    private fun buildTzidParameter(tzid: String): String {
        val tzidParameter = if (tzid.isNotEmpty()) {
            ";TZID=$tzid"
        } else {
            ""
        }
        return "$tzidParameter:"
    }
}
