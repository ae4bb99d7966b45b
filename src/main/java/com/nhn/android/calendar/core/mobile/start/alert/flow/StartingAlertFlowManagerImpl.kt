/*
 * Tracks which start-up alert should show next. It walks the StartingAlert entries in ordinal
 * order and publishes the current one as a StateFlow event, or null once none is left. alertDone
 * records the shown alert as finished and moves to the next unfinished entry. requestAlert,
 * skipAlert and enqueueAlerts clear finished marks and jump to a chosen alert, and reset starts
 * over from the first entry.
 */
package com.nhn.android.calendar.core.mobile.start.alert.flow

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class StartingAlertFlowManagerImpl @Inject constructor() : StartingAlertFlowManager {

    private val finishedAlerts: MutableSet<StartingAlert> = mutableSetOf()

    /**
     * Starts at the first entry; finishedAlerts is still empty at this point.
     */
    private val _events = MutableStateFlow(findFirstAlert()?.createStartingAlertEvent(false))
    override fun getEvents(): StateFlow<StartingAlertEvent?> = _events

    private fun findFirstAlert(): StartingAlert? {
        return StartingAlert.entries.getOrNull(0)
    }

    /**
     * Returns the first unfinished entry at index or later, or null past the end; e.g. with
     * entries A, B, C and B finished, index 1 yields C.
     */
    private fun findAlertFrom(index: Int): StartingAlert? {
        val alert = StartingAlert.entries.getOrNull(index) ?: return null
        return if (alert in finishedAlerts) {
            findAlertFrom(index + 1)
        } else {
            alert
        }
    }

    /**
     * True whenever an event exists and its alert is not the last entry, even if every later entry
     * is already finished.
     */
    override fun hasPendingAlert(): Boolean {
        val currentEvent = _events.value ?: return false
        return currentEvent.getAlert() != StartingAlert.entries.last()
    }

    override fun requestAlert(alert: StartingAlert) {
        finishedAlerts.remove(alert)
        _events.update { alert.createStartingAlertEvent(shouldWaitNextLifecycle = false) }
    }

    override fun alertDone(finishedStartingAlert: StartingAlert, shouldWaitNextLifecycle: Boolean) {
        // A call for any alert other than the current one is logged and ignored, leaving all state
        // unchanged.
        if (finishedStartingAlert != _events.value?.getAlert()) {
            Timber.w("시작 플로우의 얼럿 노출 순서가 맞지 않습니다. 현재 얼럿: ${_events.value}, 노출된 얼럿: $finishedStartingAlert")
            return
        }

        finishedAlerts.add(finishedStartingAlert)

        val nextAlertIndex = finishedStartingAlert.ordinal + 1
        val nextAlert = findAlertFrom(nextAlertIndex)

        _events.update { nextAlert?.createStartingAlertEvent(shouldWaitNextLifecycle) }
    }

    override fun skipAlert(alert: StartingAlert) {
        // 지정된 얼럿부터 노출 플로우를 다시 시작한다. (이후 얼럿 모두 흐름상 다시 보여질 수 있음)
        StartingAlert.entries
            .dropWhile { it != alert }
            .forEach(finishedAlerts::remove)

        _events.update { alert.createStartingAlertEvent(shouldWaitNextLifecycle = false) }
    }

    override fun enqueueAlerts(alerts: List<StartingAlert>) {
        if (alerts.isEmpty()) return

        alerts.forEach(finishedAlerts::remove)

        alerts.minByOrNull { it.ordinal }
            ?.let { startAlert ->
                _events.update { startAlert.createStartingAlertEvent(shouldWaitNextLifecycle = false) }
            }
    }

    override fun reset() {
        finishedAlerts.clear()
        _events.update {
            findFirstAlert()?.createStartingAlertEvent(shouldWaitNextLifecycle = false)
        }
    }
}
