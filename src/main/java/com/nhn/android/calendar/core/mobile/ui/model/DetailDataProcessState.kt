/*
 * Lists the fixed set of phases a detail data process can be in. Each phase is a singleton object,
 * so phases can be compared with ==.
 */
package com.nhn.android.calendar.core.mobile.ui.model

import androidx.compose.runtime.Stable

@Stable
sealed interface DetailDataProcessState {

    data object Idle : DetailDataProcessState

    data object Loading : DetailDataProcessState

    data object Saving : DetailDataProcessState

    data object Removing : DetailDataProcessState

    data object Saved : DetailDataProcessState

    data object Removed : DetailDataProcessState

    data object Syncing : DetailDataProcessState

    data object Canceled : DetailDataProcessState

    data object NotFound : DetailDataProcessState

    data object NewCalendarSyncFailed : DetailDataProcessState

    /**
     * True only for Idle, checked by equality against the singleton.
     */
    fun isIdle(): Boolean {
        return this == Idle
    }
}
