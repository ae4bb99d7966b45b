/*
 * Holds the album settings state: the calendars with their visibility, and whether device photos
 * are linked. On creation it starts a calendar load and keeps the link flag in step with its flow.
 * Toggles edit the list in memory and then save the set of hidden calendar ids, each save chained
 * after the one before. A load waits for any pending save before reading the stored ids, so it
 * sees the latest write. It also sends analytics events for settings actions.
 */
package com.nhn.android.calendar.feature.mobile.album.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.datastore.AlbumPreference
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetDevicePhotoLinkEnabledFlowUseCase
import com.nhn.android.calendar.core.mobile.domain.album.usecase.SetDevicePhotoLinkEnabledUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetAlbumCalendarsUseCase
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.CalendarUiState
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.AlbumNds
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.AlbumSheetDismissSource
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.dismissAction
import com.nhn.android.calendar.feature.mobile.album.setting.logic.AlbumSettingUiState
import com.nhn.android.calendar.feature.mobile.album.setting.logic.toCalendarUiStates
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
internal class AlbumCalendarViewModel @Inject constructor(
    private val getAlbumCalendars: GetAlbumCalendarsUseCase,
    getDevicePhotoLinkEnabledFlow: GetDevicePhotoLinkEnabledFlowUseCase,
    private val setDevicePhotoLinkEnabled: SetDevicePhotoLinkEnabledUseCase,
    private val albumPreference: AlbumPreference,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val _uiState = MutableStateFlow(AlbumSettingUiState())
    val uiState: StateFlow<AlbumSettingUiState> = _uiState.asStateFlow()

    /**
     * Reloading cancels this job, and updateCalendars ignores edits while it is active.
     */
    private var loadJob: Job? = null
    /**
     * The newest save; the next save and every load join it before touching the preference.
     */
    private var saveJob: Job? = null

    init {
        loadCalendars()
        viewModelScope.launch {
            getDevicePhotoLinkEnabledFlow.observeEnabled().collect { linked ->
                _uiState.update { it.copy(devicePhotoLinked = linked) }
            }
        }
    }

    /**
     * Returns without change or save while a load runs, since the load result would overwrite the
     * edit, or when the list is empty.
     */
    private fun updateCalendars(transform: (List<CalendarUiState>) -> List<CalendarUiState>) {
        val isLoadJobRunning = loadJob?.isActive == true
        val currentList = _uiState.value.calendars
        if (isLoadJobRunning || currentList.isEmpty()) return
        val newList = transform(currentList)
        _uiState.update { it.copy(calendars = newList) }
        saveSelectedCalendars(newList)
    }

    private fun saveSelectedCalendars(calendars: List<CalendarUiState>) {
        // Only hidden ids are stored: with calendars 1 shown and 2 and 3 hidden, the set is {2,
        // 3}.
        val unselectedIds = calendars
            .filter { !it.visible }
            .map { it.id }
            .toSet()
        // Taken before saveJob is replaced, so the new job joins the old one and not itself.
        val currentSaveJob = saveJob
        // Waits for the previous save so the writes stay in order.
        saveJob = viewModelScope.launch(ioDispatcher) {
            currentSaveJob?.join()
            albumPreference.setUnselectedCalendarIds(unselectedIds)
        }
    }

    fun loadCalendars() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // A failed fetch gives an empty list, which also blocks toggles until a later load
            // succeeds.
            val calendars = getAlbumCalendars(Unit).getOrNull() ?: emptyList()
            // Lets a pending save finish first, so the ids read back include the last toggle.
            saveJob?.join()
            val unselectedIds = withContext(ioDispatcher) {
                albumPreference.getUnselectedCalendarIds()
            }
            _uiState.update { it.copy(calendars = calendars.toCalendarUiStates(unselectedIds)) }
        }
    }

    fun toggleAllCalendars() {
        AlbumNds.logSettings(NdsEvents.Category.LIST, NdsEvents.Action.ON_OFF_ALL)
        // If every calendar is visible, all become hidden; otherwise all become visible, so with 2
        // of 3 visible every calendar is shown.
        updateCalendars { calendarUiStates ->
            val isAllVisible = calendarUiStates.all { it.visible }
            calendarUiStates.map { it.copy(visible = !isAllVisible) }
        }
    }

    fun toggleCalendar(calendarId: Long) {
        AlbumNds.logSettings(NdsEvents.Category.LIST, NdsEvents.Action.ON_OFF_CALENDER)
        // Only the matching id flips; an unknown id leaves the list unchanged but still saves it.
        updateCalendars { calendarUiStates ->
            calendarUiStates.map {
                if (it.id == calendarId) {
                    it.copy(visible = !it.visible)
                } else {
                    it
                }
            }
        }
    }

    fun logCancelClick() {
        AlbumNds.logSettings(NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL)
    }

    fun logDevicePhotoMenuClick() {
        AlbumNds.logSettings(NdsEvents.Category.MENU, NdsEvents.Action.DEVICE_PHOTO)
    }

    fun logSheetDismiss(source: AlbumSheetDismissSource) {
        AlbumNds.logSettings(NdsEvents.Category.HEADER, dismissAction(source))
    }

    fun setDevicePhotoLinked(enabled: Boolean) {
        // The uiState field changes only when the flow collected in init emits the new value.
        viewModelScope.launch { setDevicePhotoLinkEnabled(enabled) }
    }
}
