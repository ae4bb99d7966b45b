/*
 * Builds a display string for a reservation from ISO 8601 offset date-time strings. formatPeriod
 * parses the start, and a blank or unparsable start yields an empty string. For all-day items, it
 * passes the start date and an exclusive end date to formatDateRange. Otherwise, it formats the
 * start with either the 24-hour pattern or the 12-hour pattern resource, following the device
 * setting.
 */
package com.nhn.android.calendar.core.mobile.domain.date

import android.content.Context
import android.text.format.DateFormat
import com.nhn.android.calendar.core.common.locale.LocaleInfo
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

/**
 * 예약 기간을 표시할 문자열을 반환하는 UseCase
 *
 * - 종일: 시작일 (종료일 전날이 시작일보다 뒤면 " - 종료일 전날" 을 덧붙임)
 * - 그 외: 시작 일시
 */
open class GetReservationPeriodStringUseCase @Inject constructor() {

    /**
     * 날짜/날짜시간 패턴 리소스 묶음
     * @param dateResId: 날짜 패턴 문자열
     * @param dateTime12ResId: 12시간 표기 날짜시간 패턴 문자열
     */
    data class PatternResource(
        val dateResId: Int,
        val dateTime12ResId: Int,
    )

    companion object {
        const val TAG = "ReservationPeriod"

        private const val RANGE_SEPARATOR = " - "

        /** 24시간 표기 날짜 + 시간 패턴 */
        private const val DATE_TIME_PATTERN = "yy. M. d.(E) HH:mm"
    }

    private fun formatDateRange(
        context: Context,
        patternResource: PatternResource,
        locale: Locale,
        startDate: LocalDate,
        endDate: LocalDate?,
    ): String {
        val formatter = DateTimeFormatter.ofPattern(
            context.getString(patternResource.dateResId), locale,
        )
        val startText = formatter.format(startDate)
        // The end date is treated as exclusive, so one day is subtracted. A start of 3 Mar with an
        // end of 5 Mar shows "3 Mar - 4 Mar", while an end of 4 Mar shows only "3 Mar".
        val adjustedEndDate = endDate?.minusDays(1)
        // 시작이 종료와 같거나 이후면 종료일은 표시하지 않음
        return if (adjustedEndDate == null || adjustedEndDate.isEqual(startDate) || adjustedEndDate.isBefore(startDate)) {
            startText
        } else {
            startText + RANGE_SEPARATOR + formatter.format(adjustedEndDate)
        }
    }

    private fun parseOffsetDateTime(value: String?): OffsetDateTime? {
        // Null, empty or whitespace-only input returns null without logging.
        if (value.isNullOrBlank()) return null
        return try {
            OffsetDateTime.parse(value)
        } catch (e: DateTimeParseException) {
            // ISO 8601 형식이 아니면 표기하지 않음
            Timber.tag(TAG).w(
                e,
                "예약 템플릿 일시 문자열이 ISO 8601 이 아니라 표기에서 뺀다 value=%s",
                value,
            )
            null
        }
    }

    open fun formatPeriod(
        context: Context,
        patternResource: PatternResource,
        allDay: Boolean,
        startDateTime: String?,
        endDateTime: String?,
        zoneId: ZoneId? = null,
    ): String {
        val start = parseOffsetDateTime(startDateTime) ?: return ""
        val locale = LocaleInfo.getLocale(context)
        return if (allDay) {
            // All-day dates come from the string's own offset, and zoneId is not applied here.
            val startDate = start.toLocalDate()
            // A missing or unparsable end becomes null, so only the start date is shown.
            val end = parseOffsetDateTime(endDateTime)
            formatDateRange(
                context = context,
                patternResource = patternResource,
                locale = locale,
                startDate = startDate,
                endDate = end?.toLocalDate(),
            )
        } else {
            // With a zoneId, the instant is shifted into that zone before the offset is dropped.
            // Without one, the wall time in the string's own offset is shown, so 10:00+09:00 stays
            // 10:00, but with UTC it becomes 01:00.
            val localDateTime: LocalDateTime = zoneId?.let { start.atZoneSameInstant(it).toLocalDateTime() } ?: start.toLocalDateTime()
            val pattern = if (DateFormat.is24HourFormat(context)) {
                // 24시간 표기
                DATE_TIME_PATTERN
            } else {
                context.getString(patternResource.dateTime12ResId)
            }
            val formatter = DateTimeFormatter.ofPattern(pattern, locale)
            formatter.format(localDateTime)
        }
    }
}
