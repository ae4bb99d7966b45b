/*
 * Keeps the state of an event's share screen and a one-shot UI event stream, both as LiveData.
 * showEventData starts a fresh ShareLayoutState for the chosen event. It uses the stored short URL
 * directly, or else launches a coroutine to fetch one. A fetched URL goes into the state, is saved
 * through the modify use case and is announced as an UpdateEventDetailShortUrl event, while a
 * failed fetch adds an error string resource to the state. Layout events either emit NavigateUp or
 * add to the error list, and clearUiEvent resets the stream once an event is handled.
 */
package com.nhn.android.calendar.feature.detail.share.logic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.mobile.domain.schedule.GetEventShortUrlUseCase
import com.nhn.android.calendar.core.mobile.domain.schedule.ModifyEventShortUrlUseCase
import com.nhn.android.calendar.feature.detail.share.ui.ShareLayoutEvent
import com.nhn.android.calendar.feature.detail.share.ui.ShareLayoutState
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ShareViewModel @Inject internal constructor(
    private val getEventShortUrlUseCase: GetEventShortUrlUseCase,
    private val modifyEventShortUrlUseCase: ModifyEventShortUrlUseCase,
) : ViewModel() {

    sealed class UiEvent {

        object NavigateUp : UiEvent()

        data class UpdateEventDetailShortUrl(
            val url: String,
        ) : UiEvent()
    }

    internal val shareLayoutState: MutableLiveData<ShareLayoutState> = MutableLiveData()

    /**
     * Holds only the latest event; a new value replaces any unhandled one, and null means nothing
     * is pending.
     */
    val uiEvents: MutableLiveData<UiEvent?> = MutableLiveData()

    fun requestShortUrl(
        event: Event,
        selectedDateString: String,
    ) {
        viewModelScope.launch {
            // Each update below copies the current state, so a null state stays null;
            // showEventData sets the state before calling this.
            when (val response = getEventShortUrlUseCase(event.eventId)) {
                is Result.Success -> {
                    // No short URL for the event leaves the state as it is.
                    val url = response.data ?: return@launch
                    shareLayoutState.value = shareLayoutState.value?.copy(
                        url = url,
                        selectedDateString = selectedDateString,
                        isUrlLoadingFinished = true,
                    )
                    // Runs after the state update, so the screen shows the URL before it is saved
                    // and the update event is sent.
                    modifyEventShortUrlUseCase.updateShortUrl(event.eventId, url)
                    emitShortUrlUpdate(url)
                }
                is Result.Error -> {
                    // Keeps errors added earlier and appends fail_request_by_error, also marking
                    // loading finished so the UI stops waiting.
                    val currentErrorMessages = shareLayoutState.value?.errorMessages ?: emptyList()
                    shareLayoutState.value = shareLayoutState.value?.copy(
                        errorMessages = currentErrorMessages + R.string.fail_request_by_error,
                        isUrlLoadingFinished = true,
                    )
                }
            }
        }
    }

    // Reuses the stored short url when present, otherwise requests a new one.
    fun showEventData(index: Int, eventData: EventData, selectedDate: LocalDate) {
        // The event data must carry an event; a null event throws here.
        val event = eventData.event!!
        val shortUrl = eventData.eventDetail?.shortUrl

        if (shortUrl.isNullOrBlank()) {
            // Loading is not yet finished, and no url or date string is set until the request
            // succeeds.
            shareLayoutState.value = ShareLayoutState(
                event = event,
            )
            requestShortUrl(event, selectedDate.toScheduleDateString(event))
        } else {
            shareLayoutState.value = ShareLayoutState(
                event = event,
                url = shortUrl,
                selectedDateString = selectedDate.toScheduleDateString(event),
                isUrlLoadingFinished = true,
            )
        }
    }

    /**
     * Concatenates in arrival order without removing duplicates, so [a] followed by [b] gives [a,
     * b].
     */
    private fun appendShownErrors(errorMessages: List<Int>) {
        val currentErrorMessages = shareLayoutState.value?.errorMessages ?: emptyList()
        shareLayoutState.value = shareLayoutState.value?.copy(
            errorMessages = currentErrorMessages + errorMessages,
        )
    }

    fun clearUiEvent() {
        // LiveData redelivers its latest value to new observers, so a consumed event is cleared to
        // avoid handling it twice.
        uiEvents.value = null
    }

    fun handleLayoutEvent(shareLayoutEvent: ShareLayoutEvent) = when (shareLayoutEvent) {
        is ShareLayoutEvent.UpButtonClick -> navigateUp()
        is ShareLayoutEvent.ShownErrorMessage -> appendShownErrors(shareLayoutEvent.errorMessages)
    }

    private fun navigateUp() {
        uiEvents.value = UiEvent.NavigateUp
    }

    private fun emitShortUrlUpdate(url: String) {
        uiEvents.value = UiEvent.UpdateEventDetailShortUrl(url)
    }

    // All-day schedules are formatted without a time part.
    private fun LocalDate.toScheduleDateString(event: Event?): String {
        val scheduleType = event?.scheduleType
        val datetime = DatetimeSupport.instance
            .fromLocalDate(this)
            .apply {
                if (event != null) {
                    // Copies the time from the event's start onto the date when a start exists;
                    // otherwise the date's own value is used.
                    event.start?.let { setTimeFrom(it) }
                }
            }
        // A null event or schedule type falls through to the 12-hour format with time.
        return if (scheduleType != null && scheduleType.isAllDaySchedule()) {
            datetime.formatDotWeekdayShort()!!
        } else {
            datetime.formatDotWithTime12()!!
        }
    }
}
