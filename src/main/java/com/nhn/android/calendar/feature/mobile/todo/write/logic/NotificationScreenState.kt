package com.nhn.android.calendar.feature.mobile.todo.write.logic

import androidx.compose.runtime.Immutable
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.NotificationType
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.RepeatNotificationType
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZonedDateTime

@Immutable
data class NotificationScreenState(
    val notificationType: NotificationType = NotificationType.PopUp,
    val repeatNotificationType: RepeatNotificationType = RepeatNotificationType.TODAY,
    val scheduleTime: ZonedDateTime? = null,
) {

    /**
     * With isModal true, scheduleTime is ignored and the result is midnight of date, or of today
     * when date is null; otherwise scheduleTime's own wall-clock date-time is used, with the same
     * midnight fallback.
     */
    fun toDateTime(date: LocalDate?, isModal: Boolean = false): LocalDateTime = when (isModal) {
        true -> LocalDateTime.of(date ?: LocalDate.now(), LocalTime.MIDNIGHT)
        false -> {
            scheduleTime?.toLocalDateTime()
                ?: LocalDateTime.of(date ?: LocalDate.now(), LocalTime.of(0, 0))
        }
    }
}
