package com.nhn.android.calendar.core.mobile.appstate.sync

/**
 * Loading, SyncEnd and SyncStarted are single instances, so compare them with equals or ==.
 */
sealed interface SyncStatusEvent {

    data object Loading : SyncStatusEvent

    data object SyncEnd : SyncStatusEvent

    data object SyncStarted : SyncStatusEvent
}
