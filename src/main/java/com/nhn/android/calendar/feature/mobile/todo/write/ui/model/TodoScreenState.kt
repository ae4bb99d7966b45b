package com.nhn.android.calendar.feature.mobile.todo.write.ui.model

import androidx.compose.runtime.Immutable
import com.nhn.android.calendar.core.model.todo.TodoCompleteType
import com.nhn.android.calendar.core.model.todo.TodoImportantType
import java.time.LocalDate

@Immutable
data class TodoScreenState(
    val id: Long = -1L,
    val content: String = "",
    val endDate: LocalDate? = null,
    val description: String = "",
    val completeType: TodoCompleteType = TodoCompleteType.TODO,
    val importantType: TodoImportantType = TodoImportantType.NORMAL,
    val calendarColorId: Int = 0,
    val colorId: Int = 0,
    val selectedTodoGroupId: Long = 0L,
    val groupNames: List<String> = emptyList(),
    val isEdited: Boolean = false,
) {
    // A color id of 0 means no own color, so the calendar's color is used.
    val effectiveColorId: Int
        get() = when (colorId) {
            0 -> calendarColorId
            else -> colorId
        }

    val isNew: Boolean
        get() = id == -1L
}
