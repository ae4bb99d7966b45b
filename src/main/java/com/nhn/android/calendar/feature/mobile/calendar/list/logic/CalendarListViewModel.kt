/*
 * Loads the user's calendar groups into UI state, refreshes them on sync or open-state events, and
 * saves a reordered list. init starts event collection before the first load, and each load
 * replaces the whole state with three mapped lists. Saving the order reads the editing lists and
 * writes indices through the use case. On success it leaves edit mode and starts a sync; on
 * failure it emits a one-shot error effect.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.common.app.event.AppEvent
import com.nhn.android.calendar.core.common.support.extension.isTrue
import com.nhn.android.calendar.core.common.usecase.getOrNull
import com.nhn.android.calendar.core.mobile.appstate.AppEventHandler
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.ChangeCalendarSortOrderUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetAllCalendarListUseCase
import com.nhn.android.calendar.core.mobile.ui.model.calendar.CalendarListUiState
import com.nhn.android.calendar.core.mobile.ui.model.calendar.toCalendarListItemUiState
import com.nhn.android.calendar.core.mobile.ui.model.calendar.toCalendarSortOrder
import com.nhn.android.calendar.work.mobile.sync.Synchronizer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
internal class CalendarListViewModel @Inject constructor(
    private val getAllCalendarListUseCase: GetAllCalendarListUseCase,
    private val changeCalendarSortOrderUseCase: ChangeCalendarSortOrderUseCase,
    private val appEventHandler: AppEventHandler<AppEvent>,
    private val synchronizer: Synchronizer,
) : ViewModel() {
    private val mutableUiState = MutableStateFlow(CalendarListUiState())
    val uiState: StateFlow<CalendarListUiState> = mutableUiState.asStateFlow()

    /**
     * Created with no replay, so an error effect emitted while nothing collects is dropped.
     */
    private val mutableEffects = MutableSharedFlow<SortModeUiEffect>()
    val effects: SharedFlow<SortModeUiEffect> = mutableEffects.asSharedFlow()

    init {
        collectEvents()
        fetchAllCalendarList()
    }

    private fun collectEvents() {
        viewModelScope.launch {
            // collectLatest would cancel the previous handler on a new event, but the handler only
            // launches a fetch, so earlier fetches still run to completion.
            appEventHandler.getEvents().collectLatest { event ->
                if ((event == AppEvent.SyncEnd || event == AppEvent.CalendarOpenStateChanged) &&
                    !uiState.value.editingState.value
                ) {
                    // Skipped while editing, so a reload cannot replace lists the user is
                    // reordering.
                    fetchAllCalendarList()
                }
            }
        }
    }

    private fun fetchAllCalendarList() {
        viewModelScope.launch {
            // A failed or null result leaves the current state untouched.
            val calendarList = getAllCalendarListUseCase(Unit).getOrNull() ?: return@launch
            // A fresh state object is assigned, so any field not passed here takes its constructor
            // default.
            mutableUiState.value = CalendarListUiState(
                myCalendars = calendarList.myCalendarResources.map { resource -> resource.toCalendarListItemUiState() },
                externalCalendars = calendarList.externalCalendarResources.map { resource -> resource.toCalendarListItemUiState() },
                subscribeCalendars = calendarList.subscribeCalendarResources.map { resource -> resource.toCalendarListItemUiState() },
            )
        }
    }

    fun changeCalendarSortOrder() {
        viewModelScope.launch {
            // Subscribed calendars follow my calendars, and external ones are excluded; with two
            // of mine and one subscribed, the indices are 0, 1 and 2.
            val calendars = uiState.value.run {
                myCalendarsState.value + subscribeCalendarsState.value
            }.mapIndexed { index, uiState -> uiState.toCalendarSortOrder(index) }

            val params = ChangeCalendarSortOrderUseCase.Params(calendars)
            val result = changeCalendarSortOrderUseCase(params)

            // isTrue treats a failure, a null and false alike, and all of them lead to the
            // snackbar.
            if (result.getOrNull().isTrue) {
                // toggleEditing is called on the current state object instead of assigning a new
                // state; once editing is off, a SyncEnd from this sync can reload the lists.
                mutableUiState.value.toggleEditing()
                synchronizer.sync()
            } else {
                mutableEffects.emit(SortModeUiEffect.ShowErrorSnackbar)
            }
        }
    }

    sealed interface SortModeUiEffect {
        data object ShowErrorSnackbar : SortModeUiEffect
    }
}
