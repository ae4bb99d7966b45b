/*
 * Describes a splash entry that Gson reads from JSON, with a name and start and end times kept as
 * raw strings. The times are parsed into LocalDateTime only when asked for. isValid requires a
 * non-blank name and both times to parse. A null, blank or malformed time yields null instead of
 * an exception.
 */
package com.nhn.android.calendar.core.mobile.config.model

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeParseException

data class SplashConfig(
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("start")
    val start: String? = "",
    @SerializedName("end")
    val end: String? = "",
) {
    companion object {
        val default: SplashConfig = SplashConfig()
    }

    fun optStartDateTime(): LocalDateTime? = parseDateTime(start)

    fun optEndDateTime(): LocalDateTime? = parseDateTime(end)

    fun isValid(): Boolean {
        return !name.isNullOrBlank() && optStartDateTime() != null && optEndDateTime() != null
    }

    // Accepts an ISO date or date-time; a space between date and time is treated as 'T'.
    private fun parseDateTime(value: String?): LocalDateTime? {
        // Trimming first means an all-space value becomes empty and returns null, while a value
        // written as date, space, time becomes an ISO date-time.
        val normalizedValue = value?.trim()?.replace(' ', 'T')
        if (normalizedValue.isNullOrEmpty()) return null

        return try {
            if (normalizedValue.contains('T')) {
                LocalDateTime.parse(normalizedValue)
            } else {
                // Without a time part, the value counts as the start of that day.
                LocalDate.parse(normalizedValue).atStartOfDay()
            }
        } catch (ignored: DateTimeParseException) {
            null
        }
    }
}
