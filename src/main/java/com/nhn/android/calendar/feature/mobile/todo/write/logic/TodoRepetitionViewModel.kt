package com.nhn.android.calendar.feature.mobile.todo.write.logic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.RepeatEndDateInfo
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoRepeatInfo
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoRepeatType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
internal class TodoRepetitionViewModel @Inject constructor() : ViewModel() {

    val snackbarManager = SnackbarManager()

    private var todoEndDate: LocalDate? = null
    private var initialized = false
    /**
     * -1 together with initialized false marks that nothing is loaded yet.
     */
    private var todoId: Long = -1L

    private val _repeatInfo = MutableStateFlow<TodoRepeatInfo?>(null)

    val repeatInfo = _repeatInfo.asStateFlow()

    private val _repeatEndDateInfo = MutableStateFlow<RepeatEndDateInfo?>(null)
    val repeatEndDateInfo = _repeatEndDateInfo.asStateFlow()

    private fun clearRepeatState() {
        todoEndDate = null

        _repeatInfo.value = null
        _repeatEndDateInfo.value = null
        snackbarManager.clear()
        initialized = false
    }

    private fun createDefaultRepeatInfo(): TodoRepeatInfo = TodoRepeatInfo(todoRepeatType = TodoRepeatType.EveryDay, repeatCycleInterval = 1)

    /**
     * The default span is one month for daily and weekly rules and one year for monthly and yearly
     * ones. java.time clamps to month ends, so the 31st plus one month lands on the last day of a
     * shorter month.
     */
    private fun plusRepeatInterval(date: LocalDate, repeatType: TodoRepeatType): LocalDate = when (repeatType) {
        TodoRepeatType.EveryDay, TodoRepeatType.EveryWeek -> date.plusMonths(1)
        TodoRepeatType.EveryMonth, TodoRepeatType.EveryYear -> date.plusYears(1)
    }

    /**
     * This does nothing when no end date info exists. The sequence number grows on each clamped
     * set and returns to 0 otherwise, so repeated clamps to the same date still emit a changed
     * value.
     */
    private fun updateRepeatEndDateInfo(endDate: LocalDate, increased: Boolean) {
        val repeatEndDateInfo = _repeatEndDateInfo.value ?: return
        _repeatEndDateInfo.value = repeatEndDateInfo.copy(
            endDate = endDate,
            sequenceNumber = if (increased) repeatEndDateInfo.sequenceNumber + 1 else 0,
        )
    }

    /**
     * This replaces any existing end date info with a fresh one built from the computed date.
     */
    fun applyDefaultRepeatEndDate() {
        val todoEndDate = todoEndDate ?: return
        val repeatInfo = _repeatInfo.value ?: createDefaultRepeatInfo()
        val newEndDate = plusRepeatInterval(todoEndDate, repeatInfo.todoRepeatType)
        _repeatInfo.value = repeatInfo.copy(repeatEndDate = newEndDate)
        _repeatEndDateInfo.value = RepeatEndDateInfo(newEndDate)
    }

    fun setRepeatEndDate(repeatEndDate: LocalDate) {
        val todoEndDate = this.todoEndDate ?: return
        val repeatInfo = _repeatInfo.value ?: createDefaultRepeatInfo()

        val newRepeatEndDateResolved = if (todoEndDate > repeatEndDate) {
            updateRepeatEndDateInfo(todoEndDate, true)
            todoEndDate
        } else {
            updateRepeatEndDateInfo(repeatEndDate, false)
            repeatEndDate
        }

        _repeatInfo.value = repeatInfo.copy(repeatEndDate = newRepeatEndDateResolved)
    }

    fun setRepeatInterval(intervalString: String) {
        val repeatInfo = _repeatInfo.value ?: createDefaultRepeatInfo()

        // Empty input is stored as -1, meaning not entered, and getNormalizedRepeatInfo reports it
        // as 1. Non-numeric text makes toInt throw NumberFormatException.
        if (intervalString.isEmpty()) {
            _repeatInfo.value = repeatInfo.copy(repeatCycleInterval = -1)
            return
        }

        _repeatInfo.value = repeatInfo.copy(repeatCycleInterval = intervalString.toInt())
    }

    fun setRepeatType(selectedRepeatType: TodoRepeatType) {
        // Reselecting the current type keeps its interval and end date. A new type starts over
        // with interval 1 and no end date.
        if (_repeatInfo.value?.todoRepeatType == selectedRepeatType) return

        _repeatInfo.value = TodoRepeatInfo(todoRepeatType = selectedRepeatType, repeatCycleInterval = 1, repeatEndDate = null)
        _repeatEndDateInfo.value = null
    }

    /**
     * Clears the current repeat info and repeat end date info.
     */
    fun reset() {
        _repeatInfo.value = null
        _repeatEndDateInfo.value = null
    }

    // An empty interval (-1) is reported as an interval of 1.
    fun getNormalizedRepeatInfo(): TodoRepeatInfo? {
        val repeatInfo = this.repeatInfo.value ?: return null
        val isRepeatIfValueNotInitialized = repeatInfo.repeatCycleInterval == -1
        return if (isRepeatIfValueNotInitialized) repeatInfo.copy(repeatCycleInterval = 1) else repeatInfo
    }

    class TodoRepetitionViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds an instance through the no-argument constructor; any other class makes create
            // throw IllegalArgumentException.
            if (modelClass.isAssignableFrom(TodoRepetitionViewModel::class.java)) {
                return TodoRepetitionViewModel() as T
            } else {
                throw IllegalArgumentException()
            }
        }
    }

    fun loadRepeatInfo(id: Long, todoEndDate: LocalDate, repeatInfo: TodoRepeatInfo?) {
        // Reloading the same id keeps the current edits. A new id, or the first call, clears
        // everything first.
        if (initialized && (todoId == id)) {
            return
        }

        clearRepeatState()

        this.todoEndDate = todoEndDate

        val initialRepeatInfo = repeatInfo ?: createDefaultRepeatInfo()
        _repeatInfo.value = initialRepeatInfo

        // End date info exists only when the loaded rule has an end date, and it starts at
        // sequence 0.
        initialRepeatInfo.repeatEndDate?.let {
            _repeatEndDateInfo.value = RepeatEndDateInfo(it, 0L)
        }

        initialized = true
        todoId = id
    }
}
