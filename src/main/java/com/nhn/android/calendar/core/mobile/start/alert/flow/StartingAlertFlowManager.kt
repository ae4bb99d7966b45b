/*
 * Coordinates alerts shown at app start: alerts are requested or enqueued, the current event is
 * exposed as a nullable StateFlow, and each alert is finished through alertDone or skipAlert.
 */
package com.nhn.android.calendar.core.mobile.start.alert.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface StartingAlertFlowManager {
    fun requestAlert(alert: StartingAlert)

    fun getEvents(): StateFlow<StartingAlertEvent?>

    fun alertDone(finishedStartingAlert: StartingAlert, shouldWaitNextLifecycle: Boolean = false)

    fun skipAlert(alert: StartingAlert)

    fun enqueueAlerts(alerts: List<StartingAlert>)

    fun reset()

    fun hasPendingAlert(): Boolean
}
