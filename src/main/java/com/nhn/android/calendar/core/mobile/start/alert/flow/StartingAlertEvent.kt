package com.nhn.android.calendar.core.mobile.start.alert.flow

import java.util.concurrent.atomic.AtomicBoolean

data class StartingAlertEvent(
    private val startingAlert: StartingAlert,
    private var shouldWaitNextLifecycle: AtomicBoolean = AtomicBoolean(false),
) {

    /**
     * 이벤트를 소비하지 않고 확인만 한다. (Peek)
     */
    fun getAlert(): StartingAlert = startingAlert

    /**
     * 이벤트를 소비하고 얼럿을 반환한다. (Take)
     *
     * - [shouldWaitNextLifecycle] 가 `true` 이면 `false` 로 바꾸고 `null` 을 반환한다.
     */
    fun consumeAlert(): StartingAlert? = if (shouldWaitNextLifecycle.get()) {
        // The wait flag clears on the first consume, so that call returns null and the next
        // consume of the same event returns the alert.
        shouldWaitNextLifecycle.set(false)
        null
    } else {
        startingAlert
    }
}

fun StartingAlert.createStartingAlertEvent(shouldWaitNextLifecycle: Boolean = false): StartingAlertEvent =
    StartingAlertEvent(
        startingAlert = this,
        shouldWaitNextLifecycle = AtomicBoolean(shouldWaitNextLifecycle),
    )
