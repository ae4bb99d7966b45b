/*
 * Waits 600 ms in the caller's coroutine, then runs onDelayed; cancelling during the wait skips
 * it.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui

import kotlinx.coroutines.delay

internal class ListAreaDelayedAction(
    private val onDelayed: () -> Unit,
) {
    suspend fun run() {
        delay(600L)
        onDelayed()
    }
}
