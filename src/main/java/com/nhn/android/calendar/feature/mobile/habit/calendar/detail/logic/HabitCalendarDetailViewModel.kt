/*
 * Holds the editable settings of one habit calendar, its reminder flag and its category colour id,
 * in Compose state that the screen reads through getters. On creation it starts observing that
 * calendar by the id taken from the saved-state arguments, and it copies every emission into the
 * state. A null emission marks the edit as CANCELED. User changes mark it EDITED, and save sends
 * the current values to the use case before marking it SAVED.
 */
package com.nhn.android.calendar.feature.mobile.habit.calendar.detail.logic

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.SaveHabitDetailCalendarUseCase
import com.nhn.android.calendar.feature.mobile.habit.calendar.detail.ui.model.HabitCalendarDetailArgs

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
internal class HabitCalendarDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: CalendarRepository,
    private val saveUseCase: SaveHabitDetailCalendarUseCase,
) : ViewModel() {

    /**
     * calendarId from these arguments is used both to observe the calendar and to save it.
     */
    private val args = HabitCalendarDetailArgs(savedStateHandle)

    /**
     * Starts at INIT and moves only through setEditState to CANCELED, EDITED or SAVED.
     */
    private val editState: MutableState<HabitCalendarDetailEditState> = mutableStateOf(HabitCalendarDetailEditState.INIT)
    private val reminderNotification: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Holds 1 until the first non-null emission replaces it with the calendar's categoryColorId.
     */
    private val selectedValue: MutableIntState = mutableIntStateOf(1)

    init {
        collectHabitCalendarDetail()
    }

    private fun collectHabitCalendarDetail() {
        viewModelScope.launch {
                // collectLatest cancels handling of an older emission when a newer one arrives.
                // Every later emission also overwrites values the user has changed but not yet
                // saved.
                repository.observeCalendar(args.calendarId)
                    .collectLatest {
                        when (it) {
                            null -> {
                                Timber.w("습관 캘린더 관리 화면, 습관 캘린더가 존재하지 않습니다. 습관 캘린더 아이디 : ${args.calendarId}")
                                setEditState(HabitCalendarDetailEditState.CANCELED)

                                // This ends handling of this emission only, and collection goes
                                // on. A later non-null emission would still update the values, but
                                // editState stays CANCELED.
                                return@collectLatest
                            }
                            else -> {
                                setReminderNotification(it.isHabitReminder)
                                setSelectedValue(it.categoryColorId)
                            }
                        }
                    }
            }
    }

    private fun setSelectedValue(value: Int) {
        selectedValue.intValue = value
    }

    private fun setEditState(state: HabitCalendarDetailEditState) {
        editState.value = state
    }

    private fun setReminderNotification(enabled: Boolean) {
        reminderNotification.value = enabled
    }

    fun cancelEdit() {
        setEditState(HabitCalendarDetailEditState.CANCELED)
    }

    fun getEditState() = editState.value

    fun getSelectedValue() = selectedValue.intValue

    fun isReminderNotification() = reminderNotification.value

    /**
     * Values are read when the coroutine runs. SAVED is set only after execute returns, so if
     * execute throws, the state keeps its earlier value.
     */
    fun save() = viewModelScope.launch {
        saveUseCase.execute(
            SaveHabitDetailCalendarUseCase.Params(
                calendarId = args.calendarId,
                isReminderNotificationOn = isReminderNotification(),
                categoryColorId = getSelectedValue(),
            ),
        )
        setEditState(HabitCalendarDetailEditState.SAVED)
    }

    fun changeSelectedValue(value: Int) {
        setSelectedValue(value)
        // EDITED is set even when the new value equals the current one.
        setEditState(HabitCalendarDetailEditState.EDITED)
    }

    /**
     * Unlike changeSelectedValue, this updates state inside a launched coroutine and returns its
     * Job to the caller.
     */
    fun updateReminderNotification(enabled: Boolean): Job = viewModelScope.launch {
        setReminderNotification(enabled)
        setEditState(HabitCalendarDetailEditState.EDITED)
    }
}
