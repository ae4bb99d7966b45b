package com.nhn.android.calendar.feature.mobile.todo.write.ui.model

import androidx.compose.runtime.Immutable

@Immutable
internal data class RepetitionScreenState(
    val todoRepeatInfo: TodoRepeatInfo? = null,
) {
    val hasRepeatInfo: Boolean = todoRepeatInfo != null
}
