package com.nhn.android.calendar.feature.mobile.todo.home.ui

import kotlinx.coroutines.delay

// Waits three seconds before ending the coach mark.
suspend fun finishCoachMarkAfterDelay(events: TodoHomeEvents) {
    // If the coroutine is cancelled during the delay, finishCoachMarkAction never runs.
    delay(3000)
    events.finishCoachMarkAction()
}
