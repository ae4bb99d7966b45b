package com.nhn.android.calendar.core.model.todo

import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType

import java.time.LocalDate
import java.time.LocalDateTime

data class TodoResource(
    val todoId: Long = NO_ID,
    val todoCalendarId: Long,
    val todoGroupServerId: Long,
    val todoServerId: String,
    val todoPath: String,
    val todoContent: String,
    val todoDescription: String,
    val endDate: LocalDate?,
    val completeType: TodoCompleteType,
    val importantType: TodoImportant,
    val repeatCompositionType: RepeatCompositionType,
    val repeatEndDate: LocalDate?,
    val colorId: Int,
    val createDateTime: LocalDateTime?
) {
    companion object {
        const val NO_ID = -1L
    }
}
