/*
 * Holds the album nudge shown for a view-only schedule, where null means no nudge. updateSchedule
 * converts the schedule and, only when it differs from the last one, cancels the pending load and
 * starts a new one. That load fetches a recommended photo when the event's calendar is an album
 * calendar. A found photo becomes the state; otherwise the state is null. clearState resets the
 * state, currentSchedule and loadJob together, and onDeleteClick hides the nudge before dismissing
 * it.
 */
package com.nhn.android.calendar.feature.detail.album.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.domain.album.usecase.DismissAlbumNudgeUseCase
import com.nhn.android.calendar.core.mobile.domain.album.usecase.GetScheduleRecommendedPhotoUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetAlbumCalendarsUseCase
import com.nhn.android.calendar.core.mobile.model.album.RecommendationSchedule
import com.nhn.android.calendar.core.mobile.ui.component.album.toContentUri
import com.nhn.android.calendar.feature.detail.album.logic.model.AlbumNudgeUiState
import com.nhn.android.calendar.feature.detail.album.logic.model.isViewOnly
import com.nhn.android.calendar.feature.detail.album.logic.model.toEpochMillis
import com.nhn.android.calendar.feature.detail.album.logic.model.toRecommendationSchedule
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class AlbumNudgeViewModel @Inject constructor(
    private val getScheduleRecommendedPhoto: GetScheduleRecommendedPhotoUseCase,
    private val getAlbumCalendars: GetAlbumCalendarsUseCase,
    private val dismissAlbumNudge: DismissAlbumNudgeUseCase,
) : ViewModel() {
    private val mutableUiState = MutableStateFlow<AlbumNudgeUiState?>(null)
    val uiState: StateFlow<AlbumNudgeUiState?> = mutableUiState.asStateFlow()

    private var currentSchedule: RecommendationSchedule? = null
    private var loadJob: Job? = null

    fun updateSchedule(data: ScheduleUiData?) {
        // Data that is null or not view-only yields null here, which clears any nudge.
        val eventData = data?.takeIf { it.isViewOnly() }?.eventDataRef
        val schedule = eventData?.toRecommendationSchedule()
        if (eventData == null || schedule == null) {
            clearState()
            return
        }
        // An equal schedule keeps the current load or result, so repeated updates with unchanged
        // data do not refetch.
        if (schedule == currentSchedule) return

        currentSchedule = schedule
        // Cancelling first stops an older load from writing its result over the one for the new
        // schedule.
        loadJob?.cancel()

        loadJob = viewModelScope.launch {
            val isAlbum = isAlbumCalendar(eventData.event.calendarId)
            val photo = if (isAlbum) {
                getScheduleRecommendedPhoto(schedule)
            } else {
                null
            }
            // The state is replaced outright: no photo, or a calendar that is not an album
            // calendar, gives null.
            mutableUiState.update { _ ->
                photo?.let { AlbumNudgeUiState(schedule.eventId, it.toContentUri(), schedule.toEpochMillis()) }
            }
        }
    }

    fun onDeleteClick(eventId: Long) {
        // The nudge disappears at once, without waiting for the dismiss call to finish.
        mutableUiState.update { _ -> null }
        viewModelScope.launch {
            dismissAlbumNudge(eventId)
        }
    }

    private fun clearState() {
        loadJob?.cancel()
        currentSchedule = null
        mutableUiState.update { _ -> null }
    }

    /**
     * A failed lookup is treated as an empty list, so the calendar counts as not an album
     * calendar.
     */
    private suspend fun isAlbumCalendar(calendarId: Long): Boolean =
        getAlbumCalendars.invoke(Unit)
            .getOrNull()
            .orEmpty()
            .any { it.calendarId == calendarId }
}
