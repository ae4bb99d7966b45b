/*
 * Holds the optional repeat info for the repetition screen and whether any is set.
 */
package com.nhn.android.calendar.feature.mobile.todo.write.ui.model

import androidx.compose.runtime.Immutable

@Immutable
data class RepetitionScreenState(
    val todoRepeatInfo: TodoRepeatInfo? = null,
) {
    val hasRepeatInfo: Boolean = todoRepeatInfo != null
}
