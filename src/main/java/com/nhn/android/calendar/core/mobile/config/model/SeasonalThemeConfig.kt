/*
 * Describes a named theme period whose start and end strings are reparsed to LocalDateTime on each
 * property read. isValid needs a non-blank name and both bounds parseable, without comparing their
 * order.
 */
package com.nhn.android.calendar.core.mobile.config.model

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeParseException

data class SeasonalThemeConfig(
    @SerializedName("name")
    val name: String? = "",

    @SerializedName("start")
    val start: String? = "",

    @SerializedName("end")
    val end: String? = "",
) {
    val startDateTime: LocalDateTime?
        get() = parseDateTime(start)

    val endDateTime: LocalDateTime?
        get() = parseDateTime(end)

    fun isValid(): Boolean = !name.isNullOrBlank() && startDateTime != null && endDateTime != null

    // 지원 포맷:
    // 1) ISO: yyyy-MM-dd'T'HH:mm:ss
    // 2) 날짜만: yyyy-MM-dd
    // 3) 공백 구분: yyyy-MM-dd HH:mm:ss
    private fun parseDateTime(raw: String?): LocalDateTime? {
        // The space becomes 'T' so the space-separated form parses as ISO; null or blank input
        // gives null.
        val cleaned = raw?.trim()?.replace(' ', 'T')?.takeIf(String::isNotEmpty) ?: return null
        return try {
            if (cleaned.contains('T')) {
                LocalDateTime.parse(cleaned)
            } else {
                // Date-only input maps to midnight.
                LocalDate.parse(cleaned).atStartOfDay()
            }
        } catch (e: DateTimeParseException) {
            // Bad text gives null, which makes isValid false.
            null
        }
    }

    companion object {
        val default: SeasonalThemeConfig = SeasonalThemeConfig()
    }
}
