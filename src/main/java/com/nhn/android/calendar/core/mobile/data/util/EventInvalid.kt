/*
 * Each constant is a rule for spotting a suspect event. It supplies the test, a log message and a
 * signature used for grouping reports.
 */
package com.nhn.android.calendar.core.mobile.data.util

import com.nhn.android.calendar.core.common.support.util.ExceptionUtils
import com.nhn.android.calendar.core.mobile.domain.event.IsAbnormalEventUseCase
import com.nhn.android.calendar.legacy.model.db.event.Event

enum class EventInvalid {
    EVENT_LOAD_REPEAT_END {
        override fun isInvalid(event: Event): Boolean {
            // The event is flagged when it ends after its repeat end date.
            return event.endDatetime.isAfter(event.repeatEndDatetime)
        }

        override fun message(event: Event): String {
            with(event) {
                return "Invalid Repeat End Date\nCONTENT:$content\n START:$startDatetime\n END:$endDatetime\n REPEAT_END:$repeatEndDatetime"
            }
        }

        override fun signatures(event: Event): String {
            // Example: eventId 42 gives "event_load_repeat_end_42".
            return "${name.lowercase()}_${event.eventId}"
        }
    },
    EVENT_LOAD_PERIOD {
        override fun isInvalid(event: Event): Boolean {
            return isAbnormalEventUseCase.isAbnormalEvent(event.start, event.end)
        }

        override fun message(event: Event): String {
            // The stack trace of the current call is appended, which shows where the load
            // happened.
            val stacktrace = ExceptionUtils.getStackTraceLog()
            return "[일정 로드] 비정상적인 일정으로 의심되는 일정입니다.\n----------------- 일정 정보 -----------------\n${event}$stacktrace"
        }

        override fun signatures(event: Event): String {
            return "${name.lowercase()}_${event.eventId}_${event.schedulePath}"
        }
    },
    ;

    /**
     * Each constant gets its own use case instance, created when the enum is initialized.
     */
    val isAbnormalEventUseCase = IsAbnormalEventUseCase()

    abstract fun isInvalid(event: Event): Boolean
    abstract fun message(event: Event): String
    abstract fun signatures(event: Event): String
}
