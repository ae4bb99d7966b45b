package com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui.model

import androidx.compose.runtime.Immutable

/**
 * Marked immutable for Compose, so the passed list must not change after creation.
 */
@Immutable
data class TodoCalendarDetailUiModel(
    val categoryColorId: Int,
    val todoGroupUiModels: List<TodoGroupUiModel>,
)
