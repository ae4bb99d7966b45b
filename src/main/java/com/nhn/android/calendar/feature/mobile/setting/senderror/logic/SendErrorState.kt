/*
 * Holds the send-error screen's UI state and decides whether a report may be sent. The offline
 * flag comes from the network monitor. A Compose-observed sending flag can only be changed from
 * outside through updateSending. sendError first checks the sending flag, then the offline value
 * the caller passes in. If either check fails, it shows a snackbar on the coroutine scope. Only
 * when both pass does it hand the comment to the events callback.
 */
package com.nhn.android.calendar.feature.mobile.setting.senderror.logic

import android.content.res.Resources
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.nhn.android.calendar.core.network.monitor.NetworkMonitor
import com.nhn.android.calendar.feature.mobile.setting.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@Stable
internal class SendErrorState(
    networkMonitor: NetworkMonitor,
    val coroutineScope: CoroutineScope,
    val events: SendErrorEvents,
    val snackbarHostState: SnackbarHostState,
    val resources: Resources,
) {

    /**
     * Upstream collection stops five seconds after the last subscriber leaves, and the flag reads
     * false until the monitor emits.
     */
    val offline: StateFlow<Boolean> = networkMonitor.isOnline()
        .map { isOnline -> !isOnline }
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.WhileSubscribed(5_000L),
            initialValue = false,
        )

    private val sending = mutableStateOf(false)
    var isSending: Boolean
        get() = sending.value
        private set(value) {
            sending.value = value
        }

    fun updateSending(value: Boolean) {
        isSending = value
    }

    fun sendError(userComment: String, offline: Boolean) {
        // Nothing is sent until updateSending(true) has been called; the snackbar is launched in a
        // coroutine because showSnackbar suspends.
        if (!isSending) {
            coroutineScope.launch {
                snackbarHostState.showSnackbar(resources.getString(R.string.unable_send_error_report))
            }
            return
        }
        if (offline) {
            coroutineScope.launch {
                snackbarHostState.showSnackbar(resources.getString(R.string.send_error_report_fail))
            }
            return
        }
        events.sendError(userComment)
    }
}

@Composable
internal fun rememberSendErrorState(
    networkMonitor: NetworkMonitor,
    events: SendErrorEvents,
    resources: Resources,
    scope: CoroutineScope = rememberCoroutineScope(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
): SendErrorState {
    // Changing any key builds a new state, which resets the sending flag to false.
    return remember(networkMonitor, scope, events, snackbarHostState, resources) {
        SendErrorState(
            networkMonitor = networkMonitor,
            coroutineScope = scope,
            events = events,
            snackbarHostState = snackbarHostState,
            resources = resources,
        )
    }
}
