package com.nhn.android.calendar.feature.mobile.todo.write.ui.model

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

@Stable
internal sealed interface TodoDataProcessState {
    /**
     * True only for the Idle object itself.
     */
    val isIdle: Boolean get() = this == Idle

    data class SavedWithNoEndDate(
        @StringRes
        val messageResId: Int,
    ) : TodoDataProcessState

    object Saved : TodoDataProcessState

    object Saving : TodoDataProcessState

    object Idle : TodoDataProcessState

    object Removed : TodoDataProcessState

    object Removing : TodoDataProcessState

    object Canceled : TodoDataProcessState
}
