package com.nhn.android.calendar.core.model.todo

import com.nhn.android.calendar.core.model.noti.NotificationActionType

import java.time.ZonedDateTime

data class TodoNotificationDomainModel(
    val todoId: Long = 0,
    val scheduleTime: ZonedDateTime?,
    val actionType: NotificationActionType
) {
    companion object {
        fun createDefault() = TodoNotificationDomainModel(
            todoId = 0L,
            scheduleTime = null,
            actionType = NotificationActionType.POPUP
        )
    }
}
