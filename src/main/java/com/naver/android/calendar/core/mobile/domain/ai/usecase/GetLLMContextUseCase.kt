/*
 * Builds a two-line text context for a model prompt: the current app date-time and a given focus
 * date, each written after a fixed label. The public entry is execute, reached through the
 * CoroutinesUseCase base, which is handed the IO dispatcher. No state is kept between calls, so
 * each call reads the clock afresh.
 */
package com.naver.android.calendar.core.mobile.domain.ai.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetLLMContextUseCase @Inject constructor(
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher
) : CoroutinesUseCase<LocalDate, String>(ioDispatcher) {

    private fun getCurrentAppDateTimeContext(): String {
        val now: LocalDateTime = LocalDateTimeSupport.now()
        // The pattern keeps whole seconds and drops any fraction and zone.
        return "$CURRENT_APP_DATE_TIME${now.format(ContextDateTimeFormatter)}"
    }

    private fun getCurrentFocusedDateContext(focusDate: LocalDate): String {
        return "$CURRENT_FOCUSED_DATE${focusDate.format(ContextDateFormatter)}"
    }

    /**
     * Each line ends with a newline, so the result also ends with one, e.g. "currentAppDateTime:
     * 2025-03-01T09:30:00\ncurrentFocusedDate: 2025-03-04\n".
     */
    override suspend fun execute(initialFocusDate: LocalDate): String {
        val builder = StringBuilder()
        builder.append(getCurrentAppDateTimeContext())
        builder.append("\n")

        builder.append(getCurrentFocusedDateContext(initialFocusDate))
        builder.append("\n")

        return builder.toString()
    }

    companion object {
        private const val CURRENT_APP_DATE_TIME: String = "currentAppDateTime: "
        private const val CURRENT_FOCUSED_DATE: String = "currentFocusedDate: "

        // ISO forms with no zone, e.g. 2025-03-01T09:30:00 and 2025-03-01.
        private val ContextDateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        private val ContextDateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
    }
}
