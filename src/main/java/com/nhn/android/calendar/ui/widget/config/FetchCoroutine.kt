/*
 * Runs a suspending loader once and publishes its result into a state flow; a thrown failure is
 * only logged, leaving the flow's value unchanged.
 */
package com.nhn.android.calendar.ui.widget.config

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

private class FetchCoroutine<T>(
    private val block: suspend () -> T,
    private val flow: MutableStateFlow<T>,
) {

    suspend fun run() {
        runCatching {
            block()
        }.onSuccess { result ->
            flow.update { result }
        }
        .onFailure { e ->
            Timber.d(e)
        }
    }

}
