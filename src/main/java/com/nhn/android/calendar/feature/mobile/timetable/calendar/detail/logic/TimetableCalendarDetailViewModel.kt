/*
 * Backs the timetable calendar detail screen by merging the stored calendar and its timetable,
 * both found by the calendar id in the navigation arguments, into one UI state. Save and remove
 * run through a separate process-state flow. The UI state starts as Loading, becomes Success once
 * both sources have data, and becomes Failed when either is missing. Saving needs the current UI
 * state to be Success. Removal does not check it and moves the process state from Removing to
 * Removed.
 */
package com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.logic

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TimetableRepository
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.RemoveTimetableUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.SaveTimetableCalendarUseCase
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableCalendarResource
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableType
import com.nhn.android.calendar.core.mobile.ui.model.DetailDataProcessState
import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.R
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui.model.TimetableCalendarDetailArgs
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui.model.TimetableCalendarDetailUiState
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui.model.TimetableSaveModel
import com.nhn.android.calendar.feature.mobile.timetable.calendar.detail.ui.model.TimetableUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 시간표 캘린더 상세 화면을 담당합니다.
 */
@HiltViewModel
internal class TimetableCalendarDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    calendarRepository: CalendarRepository,
    timetableRepository: TimetableRepository,
    private val removeTimetableUseCase: RemoveTimetableUseCase,
    private val saveTimetableCalendarUseCase: SaveTimetableCalendarUseCase,
) : ViewModel() {
    /**
     * Parsed from SavedStateHandle; its calendarId selects the calendar and timetable observed
     * below.
     */
    private val args = TimetableCalendarDetailArgs(savedStateHandle)

    /**
     * Used only for the blank-name hint in saveTimetable; being a var, it can be replaced after
     * construction.
     */
    var snackbarManager: SnackbarManager = SnackbarManager()

    /**
     * Starts Idle and is changed only inside the coroutines launched by removeTimetable and
     * saveTimetable.
     */
    private val mutableProcessState = MutableStateFlow<DetailDataProcessState>(DetailDataProcessState.Idle)
    val processState = mutableProcessState.asStateFlow()

    /**
     * combine emits only after both repository flows have emitted, then again on every change of
     * either. WhileSubscribed(5000) keeps the upstream alive for 5 seconds after the last
     * collector leaves, so a quick resubscribe does not restart it. Loading is exposed until the
     * first combined value arrives.
     */
    val uiState: StateFlow<TimetableCalendarDetailUiState> = combine(
        calendarRepository.observeCalendar(args.calendarId),
        timetableRepository.observeTimetables(args.calendarId),
    ) { calendar, timetable ->

        if (calendar != null && timetable != null) {
            // The school-only fields get null from their text builders when the timetable is
            // UNIVERSITY, so the screen receives nulls there.
            TimetableCalendarDetailUiState.Success(
                uiModel = TimetableUiModel(
                    calendarId = calendar.calendarId,
                    calendarName = calendar.calendarName,
                    categoryColorId = calendar.categoryColorId,
                    reminderActionType = calendar.actionType,
                    timeScheduleReminder = calendar.timeScheduleReminder,
                    isUniversity = timetable.timetableType == TimetableType.UNIVERSITY,
                    timetableType = UiText.StringResource(timetable.timetableType.getTypeLabelRes()),
                    semester = timetable.toPeriodText(),
                    dayOfWeekRange = timetable.toWeekdayRangeText(),
                    timeRange = timetable.toTimeRangeText(),
                    zeroPeriod = timetable.toStartText(),
                    tableClass = timetable.toDurationText(),
                    lunchTime = timetable.toLunchCleanSummaryText(),
                    breakTime = timetable.toMinuteText(),
                    cleaningTime = timetable.toLunchCleanText(),
                ),
            )
        } else {
            // A missing calendar and a missing timetable produce the same Failed state; this log
            // is the only clue as to which case occurred.
            Timber.w("로컬 디비에 시간표 캘린더 정보가 없습니다.")
            TimetableCalendarDetailUiState.Failed
        }
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5 * 1000),
            initialValue = TimetableCalendarDetailUiState.Loading,
        )

    /**
     * calendarId is taken from the loaded state rather than from the edited model, so a save
     * always targets the calendar on screen.
     */
    private fun TimetableSaveModel.toTimetableCalendarResource(
        success: TimetableCalendarDetailUiState.Success,
    ): TimetableCalendarResource {
        return TimetableCalendarResource(
            calendarId = success.uiModel.calendarId,
            calendarName = calendarName,
            categoryColorId = categoryColorId,
            actionType = reminderActionType,
            timeScheduleReminder = timeScheduleReminder,
        )
    }

    // Runs the block only while the ui state is loaded successfully.
    private inline fun withSuccessState(function: (TimetableCalendarDetailUiState.Success) -> Unit) {
        // This reads a snapshot, so if the state is Loading or Failed the block is skipped and the
        // process state stays unchanged.
        val value = uiState.value
        if (value is TimetableCalendarDetailUiState.Success) {
            function(value)
        }
    }

    private inline fun updateProcessState(function: (DetailDataProcessState) -> DetailDataProcessState) {
        mutableProcessState.update(function)
    }

    /**
     * Returns the Job so callers can wait for it or cancel it. Removed is set only after the use
     * case returns; if it throws, the state stays Removing.
     */
    fun removeTimetable(calendarId: Long): Job =
        viewModelScope.launch {
            mutableProcessState.update { DetailDataProcessState.Removing }
            removeTimetableUseCase.removeTimetable(calendarId)
            mutableProcessState.update { DetailDataProcessState.Removed }
        }

    fun saveTimetable(item: TimetableSaveModel) {
        // Validation happens before any coroutine starts, so a blank name only shows the hint and
        // never touches the process state.
        if (item.calendarName.isBlank()) {
            snackbarManager.showMessage(R.string.time_table_name_hint)
            return
        }

        viewModelScope.launch {
            // withSuccessState is inline, so the suspend call in the lambda runs directly in this
            // coroutine.
            withSuccessState { success ->
                updateProcessState { DetailDataProcessState.Saving }

                val model = item.toTimetableCalendarResource(success)
                saveTimetableCalendarUseCase.execute(model)

                // Reached only if execute returns normally; a thrown error leaves the state at
                // Saving.
                updateProcessState { DetailDataProcessState.Saved }
            }
        }
    }
}
