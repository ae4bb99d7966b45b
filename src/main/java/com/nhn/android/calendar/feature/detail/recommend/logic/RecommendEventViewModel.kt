/*
 * Turns typed text into a list of recommended events for the UI, published through LiveData. Text
 * arrives as an Rx observable, and each emission starts a coroutine fetch that cancels the one
 * before it. Results go to recommendEvents after a sticker check on the IO dispatcher. Queries are
 * limited to visibleCalendarIds, so loadVisibleCalendarIds should finish first; until then an
 * empty id list is sent.
 */
package com.nhn.android.calendar.feature.detail.recommend.logic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetVisibleCalendarUseCase
import com.nhn.android.calendar.core.mobile.domain.setting.IsActiveRecommendUseCase
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.domain.event.recommend.GetRecommendEventsUseCase
import com.nhn.android.calendar.feature.detail.recommend.ui.RecommendEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class RecommendEventViewModel @Inject internal constructor(
    private val isActiveRecommendEvent: IsActiveRecommendUseCase,
    private val getRecommendEvents: GetRecommendEventsUseCase,
    private val getVisibleCalendarIds: GetVisibleCalendarUseCase,
    private val stickerManager: StickerManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Only the latest query may publish, because each new fetch cancels the one still running.
     */
    private var fetchJob: Job? = null
    private val disposables = CompositeDisposable()
    /**
     * Stays null until a successful loadVisibleCalendarIds; a failed load keeps the previous
     * value.
     */
    private val visibleCalendarIds = MutableLiveData<ArrayList<Long>>()

    val selectedEvent = MutableLiveData<RecommendEvent?>()

    val uiState = MutableLiveData<RecommendUiState>()

    val recommendEvents = MutableLiveData<List<RecommendEvent>>()

    /**
     * A missing state counts as not loading.
     */
    val isLoading: Boolean
        get() = uiState.value?.isActive == true

    val isNotLoading: Boolean
        get() = !isLoading

    /**
     * A reset sets both flags false; otherwise the active flag is read again and the layout flag
     * is false.
     */
    fun resetOrUpdateUiState(needToReset: Boolean) {
        if (needToReset) resetUiState() else updateUiState(false)
    }

    private fun resetUiState() {
        uiState.value = RecommendUiState(false, false)
    }

    /**
     * A failed setting lookup counts as inactive.
     */
    fun updateUiState(needToSetLayout: Boolean = true) {
        uiState.value = RecommendUiState(
            isActiveRecommendEvent(Unit).getOrNull() ?: false,
            needToSetLayout,
        )
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * clear keeps the container usable for another observeTextChanges, whereas dispose in
     * onCleared ends it for good.
     */
    fun clearSubscriptions() = disposables.clear()

    fun fetchRecommendEvents(charSequence: CharSequence) {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            val query = RecommendEventQuery.createWithCalendars(
                charSequence.toString(),
                visibleCalendarIds.value ?: arrayListOf()
            )
            // On a failed or null result the coroutine stops and the previous list stays shown.
            val localEvents = getRecommendEvents(query).getOrNull() ?: return@launch

            // The sticker checks run off the main thread, and the assignment happens back on
            // viewModelScope's main dispatcher.
            recommendEvents.value = withContext(ioDispatcher) {
                localEvents.map { event ->
                    fallbackStickerIfNeeded(event)
                }
            }
        }
    }

    private fun fallbackStickerIfNeeded(event: RecommendEvent): RecommendEvent {
        // An event whose sticker category is hidden gets a copy with sticker id 501; other events
        // pass through unchanged.
        return if (stickerManager.isCategoryHidden(event.stickerId.toString())) {
            event.withStickerId(501)
        } else {
            event
        }
    }

    fun loadVisibleCalendarIds() {
        viewModelScope.launch {
            val result = getVisibleCalendarIds(Unit)
            if (result is Result.Success) {
                visibleCalendarIds.value = result.data
            }
        }
    }

    fun observeTextChanges(textChanges: Observable<CharSequence>) {
        disposables.add(
            textChanges
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ text ->
                    fetchRecommendEvents(text)
                }, { error ->
                    Timber.d(error)
                })
        )
    }
}
