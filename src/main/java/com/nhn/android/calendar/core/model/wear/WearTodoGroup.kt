package com.nhn.android.calendar.core.model.wear

data class WearTodoGroup(
    val groupServerId: Long,
    val todoCalendarId: Long,
    val todoGroupName: String,
)
