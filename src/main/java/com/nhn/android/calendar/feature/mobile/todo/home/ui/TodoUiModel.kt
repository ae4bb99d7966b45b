package com.nhn.android.calendar.feature.mobile.todo.home.ui

import com.nhn.android.calendar.core.model.todo.TodoImportantType
import java.time.LocalDate

sealed interface TodoUiModel {
    val key: String
    val contentType: String

    object Header : TodoUiModel {
        override val key: String get() = "Header"
        override val contentType: String get() = key
    }

    data class Item(
        val todoId: Long,
        val todoContent: String,
        val isCompleted: Boolean,
        val importantType: TodoImportantType,
        val isRepeat: Boolean,
        val dueDate: LocalDate?,
        val colorId: Int,
    ) : TodoUiModel {
        override val key: String get() = "$todoId"
        /**
         * Shared by all items so they are grouped under one content type, unlike the singleton
         * rows.
         */
        override val contentType: String get() = "Item"
    }

    object Divider : TodoUiModel {
        override val key: String get() = "Divider"
        override val contentType: String get() = key
    }

    object CompleteSection : TodoUiModel {
        override val key: String get() = "CompleteSection"
        override val contentType: String get() = key
    }
}
