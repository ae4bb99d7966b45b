package com.nhn.android.calendar.core.model.todo

import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import java.time.LocalDate

/**
 * Domain 단계에서 사용하는 Todo 정의
 *
 * 반복(루틴)에 대한 내용은 repeatCompositionType 1개 필드로 다루고 있음
 */
data class TodoDomainModel(
    val todoId: Long = NO_ID,
    val todoCalendarId: Long,
    val todoGroupServerId: Long,
    val todoServerId: String,
    val todoPath: String,
    val todoContent: String,
    val todoDescription: String,
    val endDate: LocalDate?,
    val completeType: TodoCompleteType,
    val importantType: TodoImportantType,
    val repeatCompositionType: RepeatCompositionType,
    val repeatEndDate: LocalDate?,
    val calendarColorId: Int,
    val colorId: Int
) {
    /**
     * Compares against the literal -1, which equals NO_ID, so a model built with the default id
     * reports false.
     */
    val hasTodoId get() = todoId != -1L

    companion object {
        const val NO_ID = -1L

        fun create(
            calendarId: Long,
            calendarColorId: Int,
            selectedDate: LocalDate,
            todoContent: String = "",
            todoDescription: String = "",
        ): TodoDomainModel =
            TodoDomainModel(
                todoCalendarId = calendarId,
                todoGroupServerId = 0,
                todoServerId = "",
                todoPath = "",
                todoContent = todoContent,
                todoDescription = todoDescription,
                endDate = selectedDate,
                completeType = TodoCompleteType.TODO,
                importantType = TodoImportantType.NORMAL,
                repeatCompositionType = RepeatCompositionType.NONE,
                repeatEndDate = null,
                calendarColorId = calendarColorId,
                colorId = 0,
            )
    }
}
