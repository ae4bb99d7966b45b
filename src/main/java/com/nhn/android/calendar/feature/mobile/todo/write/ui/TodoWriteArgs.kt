package com.nhn.android.calendar.feature.mobile.todo.write.ui

import androidx.compose.runtime.Immutable
import androidx.lifecycle.SavedStateHandle
import java.time.DateTimeException
import java.time.LocalDate

@Immutable
data class TodoWriteArgs(
    val todoId: Long,
    val selectedDate: LocalDate,
    val todoContent: String = "",
    val todoDescription: String = "",
) {
    /**
     * A missing id becomes DEFAULT_TODO_ID, and missing text entries become empty strings through
     * orEmpty.
     */
    constructor(savedStateHandle: SavedStateHandle) : this(
        todoId = savedStateHandle.get<Long>(KEY_TODO_ID) ?: DEFAULT_TODO_ID,
        selectedDate = selectedDateFrom(savedStateHandle),
        todoContent = savedStateHandle.get<String>(KEY_TODO_CONTENT).orEmpty(),
        todoDescription = savedStateHandle.get<String>(KEY_TODO_DESCRIPTION).orEmpty(),
    )

    companion object {
        const val KEY_TODO_ID = "todoId"
        const val KEY_TODO_CONTENT = "todoContent"
        const val KEY_TODO_DESCRIPTION = "todoDescription"
        const val KEY_SELECTED_EPOCH_DATE = "selectedEpochDate"

        const val DEFAULT_TODO_ID = -1L

        const val KEY_FULL_EDIT_MODE_FROM_START = "fullEditModeFromStart"
        const val KEY_FULL_WRITE_MODEL_FROM_START = "fullWriteModelFromStart"

        // Falls back to today when the stored epoch day is out of range.
        private fun selectedDateFrom(savedStateHandle: SavedStateHandle): LocalDate {
            return try {
                // ofEpochDay throws DateTimeException for day counts outside LocalDate's supported
                // year range, and the catch below turns that into today's date.
                LocalDate.ofEpochDay(
                    savedStateHandle.get<Long>(KEY_SELECTED_EPOCH_DATE) ?: -1L,
                )
            } catch (_: DateTimeException) {
                LocalDate.now()
            }
        }
    }
}
