/*
 * Holds process-wide deep link state as three StateFlows: whether startup initialization is in
 * progress, whether a link is being handled, and the pending URL that Appsflyer sets. Callers
 * change the state only through the functions here. Other code observes the read-only flows.
 */
package com.nhn.android.calendar.core.mobile.appsflyer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

object OneLinkHandler {
    /**
     * Starts true, so observers treat the app as initializing until finishInitializing is called.
     */
    private val initializingState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val initializingFlow: StateFlow<Boolean> = initializingState.asStateFlow()

    private val handlingLinkState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val handlingLinkFlow: StateFlow<Boolean> = handlingLinkState.asStateFlow()

    private val pendingUrlState: MutableStateFlow<String?> = MutableStateFlow(null)
    val pendingUrlFlow: StateFlow<String?> = pendingUrlState.asStateFlow()

    /**
     * Clearing the URL also ends link handling, so a single call after consuming the link resets
     * both flags.
     */
    fun clearPendingUrl() {
        pendingUrlState.update { null }
        handlingLinkState.update { false }
    }

    fun startHandlingLink() {
        handlingLinkState.update { true }
    }

    fun finishInitializing() {
        initializingState.update { false }
    }

    fun startInitializing() {
        initializingState.update { true }
    }

    /**
     * A new URL replaces one that has not been consumed yet. Because StateFlow ignores equal
     * values, setting the same URL twice emits only once.
     */
    fun setPendingUrl(url: String) {
        pendingUrlState.update { url }
    }

    fun finishHandlingLink() {
        handlingLinkState.update { false }
    }

    /**
     * Restores all three flows to their initial values: initializing true, handling false, and no
     * pending URL.
     */
    fun reset() {
        initializingState.update { true }
        handlingLinkState.update { false }
        pendingUrlState.update { null }
    }
}
