package com.nhn.android.calendar.domain.repeat

import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.calendar.core.domain.repeat.usecase.FormatExDateUseCase
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.Temporal
import javax.inject.Inject

/**
 * 일정의 exdate 파라미터를 구성하기 위한 UseCase
 */
@StabilityInferred(parameters = 0)
class GetExDateParameterUseCase @Inject constructor(
    private val formatExDate: FormatExDateUseCase,
) {

    /**
     * 일정의 exdate 추출
     *
     * @param exDates 예외 날짜
     * @param start 시작 날짜
     * @param id 타임존 정보
     *
     * @return exdate parameter
     */
    fun getExDateParameter(
        exDates: List<Temporal>,
        start: Temporal,
        id: ZoneId?,
    ): String {
        // An empty list returns an empty string, so no bare EXDATE prefix is produced.
        val formattedExDates = if (exDates.isEmpty()) {
            return ""
        } else exDates.joinToString(",") { formatExDate.format(it) }
        // This also covers a single date whose formatted text is empty.
        if (formattedExDates.isEmpty()) return ""
        return "EXDATE${buildValueParameter(start, id?.id)}$formattedExDates"
    }

    private fun buildValueParameter(temporal: Temporal, tzid: String?): String {
        // A date-only start makes every exception a date value.
        return if (temporal is LocalDate) {
            ";VALUE=DATE:"
        } else {
            buildTzidParameter(tzid.orEmpty())
        }
    }

    private fun buildTzidParameter(tzid: String): String {
        // With a zone of Asia/Seoul, this yields ";TZID=Asia/Seoul:" before the dates.
        return "${if (tzid.isNotEmpty()) ";TZID=$tzid" else ""}:"
    }
}
