/*
 * Backs a dialog about joining a calendar. It exposes sync activity and connectivity as state
 * flows, checks whether a calendar exists at a given path, and passes the shared-calendar alert to
 * the starting-alert manager. The two monitor-derived flows run in viewModelScope. existenceState
 * stays NOT_YET_CHECKED until a checkCalendarByPath call finishes.
 */
package com.nhn.android.calendar.feature.calendar.dialog.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.appstate.sync.SyncStatusEvent
import com.nhn.android.calendar.core.mobile.appstate.sync.SyncStatusMonitor
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetCalendarByPathUseCase
import com.nhn.android.calendar.core.mobile.start.alert.flow.StartingAlert
import com.nhn.android.calendar.core.mobile.start.alert.flow.StartingAlertFlowManager
import com.nhn.android.calendar.core.network.monitor.NetworkMonitor

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CalendarParticipateDialogViewModel @Inject internal constructor(
    syncStatusMonitor: SyncStatusMonitor,
    networkMonitor: NetworkMonitor,
    private val getCalendarByPath: GetCalendarByPathUseCase,
    private val startingAlertFlowManager: StartingAlertFlowManager,
) : ViewModel() {

    enum class CalendarExistenceState {
        NOT_YET_CHECKED, NOT_EXIST, EXIST
    }

    /**
     * Started eagerly, so the sync status is collected from construction on, whether or not anyone
     * observes it. The value is false until the first event arrives.
     */
    val isSyncing = syncStatusMonitor.getStatusFlow()
        .map {
            // Only a SyncStarted event gives true. Any other event, including any that follows a
            // start, turns the value back to false.
            it is SyncStatusEvent.SyncStarted
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )

    /**
     * Null means connectivity is not known yet. Collection stops 5000 ms after the last subscriber
     * leaves and restarts when someone subscribes again.
     */
    val isOnline = networkMonitor.isOnline().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = null,
    )

    private val mutableExistenceState = MutableStateFlow(CalendarExistenceState.NOT_YET_CHECKED)

    val existenceState = mutableExistenceState.asStateFlow()

    /**
     * Returns the Job so a caller can wait for or cancel the check. getOrNull turns both a failure
     * and a missing calendar into null, so errors also show as NOT_EXIST. When calls overlap, the
     * last one to finish sets the state.
     */
    fun checkCalendarByPath(calendarPath: String): Job = viewModelScope.launch {
        getCalendarByPath.getCalendarByPath(calendarPath)
            .getOrNull().let {
                if (it == null) {
                    mutableExistenceState.update { CalendarExistenceState.NOT_EXIST }
                } else {
                    mutableExistenceState.update { CalendarExistenceState.EXIST }
                }
            }
    }

    fun showSharedCalendarAlert() {
        startingAlertFlowManager.alertDone(StartingAlert.SHARED_CALENDAR_ALERT, false)
    }
}
