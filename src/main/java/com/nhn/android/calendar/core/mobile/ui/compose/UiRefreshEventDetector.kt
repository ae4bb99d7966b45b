/*
 * Reacts to a refresh UI event by calling the latest refresh callback and then sending a local
 * broadcast with a fixed action.
 */
package com.nhn.android.calendar.core.mobile.ui.compose

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.nhn.android.calendar.core.mobile.ui.util.UiEvent
import kotlinx.coroutines.launch

/**
 * UiEvent가 [UiEvent.Refresh]이면 onRefresh()를 호출하고 로컬 브로드캐스트를 보냅니다.
 */
@Composable
fun UiRefreshEventDetector(uiEvent: UiEvent, onRefresh: () -> Unit) {
    val context = LocalContext.current
    val onRefreshState = rememberUpdatedState(onRefresh)

    val scope = rememberCoroutineScope()

    // The effect restarts only when uiEvent changes, so an equal event value does not trigger
    // another refresh.
    LaunchedEffect(uiEvent) {
        if (uiEvent is UiEvent.Refresh) {
            onRefreshState.value()
            // Launched in the composition scope, the broadcast is not cancelled when the effect
            // restarts.
            scope.launch {
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(Intent("com.nhn.android.calendar.WAIT"))
            }
        }
    }
}
