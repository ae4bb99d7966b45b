package com.nhn.android.calendar.core.mobile.config.model

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeParseException

/**
 * REMOTE 설정 — 앱 아이콘 기간 설정.
 *
 * - name  : 아이콘 이름
 * - start : 기간 시작 일시 ("yyyy-MM-dd HH:mm" / ISO "yyyy-MM-dd'T'HH:mm:ss" / "yyyy-MM-dd")
 * - end   : 기간 종료 일시 (start 와 같은 형식)
 *
 * 파싱 실패 / 필드 누락 시 invalid.
 */
data class AppIconConfig(
    @SerializedName("name") val name: String? = "",
    @SerializedName("start") val start: String? = "",
    @SerializedName("end") val end: String? = "",
) {
    companion object {
        val DEFAULT = AppIconConfig()
    }

    /**
     * Parsed again on every access; blank or malformed text gives null.
     */
    val startDateTime: LocalDateTime?
        get() = parseDateTime(start)

    val endDateTime: LocalDateTime?
        get() = parseDateTime(end)

    val isValid: Boolean
        get() = !name.isNullOrBlank() && startDateTime != null && endDateTime != null

    private fun parseDateTime(raw: String?): LocalDateTime? {
        if (raw == null) return null
        // 공백 구분 형식("yyyy-MM-dd HH:mm")을 ISO 형식으로 정규화한다.
        val value = raw.trim().replace(' ', 'T')
        if (value.isEmpty()) return null
        return try {
            // Text with 'T' is parsed as a date-time and needs at least hours and minutes; a bare
            // date becomes that day at 00:00.
            if (value.contains('T')) LocalDateTime.parse(value) else LocalDate.parse(value).atStartOfDay()
        } catch (e: DateTimeParseException) {
            null
        }
    }
}
