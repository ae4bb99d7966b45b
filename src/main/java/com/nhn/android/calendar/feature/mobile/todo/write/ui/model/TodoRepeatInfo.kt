package com.nhn.android.calendar.feature.mobile.todo.write.ui.model

import androidx.compose.runtime.Immutable
import java.time.LocalDate

@Immutable
data class TodoRepeatInfo(
    val todoRepeatType: TodoRepeatType,
    val repeatCycleInterval: Int,
    val repeatEndDate: LocalDate? = null,
) {
    companion object {
        /**
         * Holds the constant value -1.
         */
        const val NO_INTERVAL = -1
    }
}
