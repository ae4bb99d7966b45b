/*
 * Converts between a LocalDate with a count and the string form ISO date, comma, count. parseValue
 * reads any malformed input as today with 0, so callers never see an exception. "Today" comes from
 * LocalDate.now() in the system default time zone.
 */
package com.nhn.android.calendar.core.mobile.datastore

import java.time.LocalDate
import java.time.format.DateTimeFormatter

object NaverNotiRateLimitValue {

    private const val separator = ","

    fun formatValue(
        localDate: LocalDate,
        currentCount: Int
    ): String {
        val formattedDate = localDate.format(DateTimeFormatter.ISO_LOCAL_DATE)
        return "${formattedDate}$separator${currentCount}"
    }

    fun formatToday(): String {
        val today = LocalDate.now()
        return formatValue(today, 0)
    }

    fun parseValue(targetValue: String): Pair<LocalDate, Int> {
        val split = targetValue.split(separator)

        // Any input that does not split into exactly two parts reads as today with 0, including
        // the empty string stored by clear.
        if (split.size != 2) return Pair(LocalDate.now(), 0)

        return try {
            val targetDate = LocalDate.parse(split[0], DateTimeFormatter.ISO_LOCAL_DATE)
            val targetCount = split[1].toInt()

            Pair(targetDate, targetCount)
        } catch (e: Exception) {
            Pair(LocalDate.now(), 0)
        }
    }
}
