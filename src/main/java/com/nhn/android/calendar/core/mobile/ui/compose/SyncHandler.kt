/*
 * Calls a callback when the observed sync status becomes SyncEnd, and does nothing for the loading
 * and started states.
 */
package com.nhn.android.calendar.core.mobile.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import com.nhn.android.calendar.core.mobile.appstate.sync.SyncStatusEvent

/**
 * 동기화가 끝났다는 이벤트를 관찰하고 그에 따라 동작하는 Handler를 작성한 파일입니다.
 */

@Composable
fun SyncHandler(
    syncStatus: SyncStatusEvent,
    onSyncEnd: () -> Unit,
) {
    // Holding the latest callback lets a new lambda be used without restarting the effect.
    val onSyncEndState = rememberUpdatedState(onSyncEnd)
    LaunchedEffect(key1 = syncStatus) {
        when (syncStatus) {
            SyncStatusEvent.Loading, SyncStatusEvent.SyncStarted -> {
                /* no- op */
            }
            SyncStatusEvent.SyncEnd -> { onSyncEndState.value() }
        }
    }
}
