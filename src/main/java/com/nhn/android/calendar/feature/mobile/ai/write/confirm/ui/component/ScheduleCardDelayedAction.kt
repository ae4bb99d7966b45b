/*
 * Waits 400 ms, then runs action; cancelling during the delay skips it.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component

import kotlinx.coroutines.delay

internal suspend fun scheduleCardDelayedAction(action: () -> Unit) {
    delay(400L)
    action()
}
