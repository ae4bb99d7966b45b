/*
 * Converts a start date to and from the ISO date text carried in diary home routes.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.ui

import java.time.LocalDate
import java.time.format.DateTimeFormatter

class DiaryHomeNavigationArgument(private val date: LocalDate) {

    fun toIsoString(): String = date.format(DateTimeFormatter.ISO_DATE)

    companion object {
        const val START_DATE_KEY = "startDate"

        fun parseDate(dateString: String?): LocalDate? {
            // A null string yields null, but malformed text makes LocalDate.parse throw.
            return dateString?.let { LocalDate.parse(it, DateTimeFormatter.ISO_DATE) }
        }
    }
}
