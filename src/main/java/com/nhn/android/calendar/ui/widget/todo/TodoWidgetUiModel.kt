package com.nhn.android.calendar.ui.widget.todo

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

import com.nhn.android.calendar.core.mobile.model.widget.WidgetStyle
import com.nhn.android.calendar.core.model.todo.TodoImportantType

import java.time.LocalDate

data class TodoWidgetUiModel(
    val todoId: Long,
    val isComplete: Boolean,
    val content: String,
    val importantType: TodoImportantType,
    val dueDate: LocalDate?,
    val style: WidgetStyle? = null,
    val withSection: Boolean = false,
    val sectionId: Int = NO_SECTION_ID,
    @StringRes val sectionResId: Int = -1,
    @ColorInt val componentColor: Int = 1,
) {
    companion object {
        /**
         * Marks an item that does not start a section. Only the first item of each section gets a
         * real id.
         */
        const val NO_SECTION_ID = -2
        const val DONE_SECTION_ID = 6
    }
}
