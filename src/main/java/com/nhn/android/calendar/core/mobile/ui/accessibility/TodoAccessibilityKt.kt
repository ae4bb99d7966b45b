@file:JvmName("TodoAccessibilityKt")

package com.nhn.android.calendar.core.mobile.ui.accessibility

import androidx.annotation.StringRes

import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.model.todo.TodoImportantType

@StringRes
fun TodoImportantType.importantLevelStringRes(): Int = when (this) {
    TodoImportantType.NORMAL -> R.string.accessibility_todo_important_level_state_normal
    TodoImportantType.IMPORTANT -> R.string.accessibility_todo_important_level_state_important
    TodoImportantType.VERY_IMPORTANT -> R.string.accessibility_todo_important_level_state_very_important
}
