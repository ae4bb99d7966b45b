package com.nhn.android.calendar.feature.mobile.todo.write.ui

import androidx.compose.runtime.Immutable
import com.nhn.android.calendar.core.model.todo.TodoImportantType
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.NotificationType
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoRepeatInfo
import java.time.LocalDate
import java.time.LocalDateTime

@Immutable
data class TodoWriteEvents(
    val saveContent: (String) -> Unit,
    val saveImportantType: (TodoImportantType) -> Unit,
    val saveEndDate: (LocalDate?) -> Unit,
    val saveDescription: (String) -> Unit,
    val saveNotification: (NotificationType, LocalDateTime?) -> Unit,
    val saveTodoRepeatInfo: (TodoRepeatInfo?) -> Unit,
    val saveTodoGroup: (Long) -> Unit,
    val saveCategoryColorId: (Int) -> Unit,
    val saveTodo: () -> Unit,
    val deleteTodo: () -> Unit,
    val cancelEdit: () -> Unit,
    val resetEndDate: () -> Unit,
)
