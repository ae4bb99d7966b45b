/*
 * Holds the timetable top bar's UI state in a StateFlow. Observers read state, and each setter
 * replaces one field through update, which applies the copy atomically against concurrent writers.
 */
package com.nhn.android.calendar.feature.mobile.timetable.logic

import androidx.lifecycle.ViewModel
import com.nhn.android.calendar.feature.mobile.timetable.ui.TimetableTopBarState
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class TimetableTopBarViewModel @Inject constructor() : ViewModel() {

    private val mutableState = MutableStateFlow(TimetableTopBarState())
    val state: StateFlow<TimetableTopBarState> = mutableState.asStateFlow()

    fun hideTopBar() {
        // Only the isPickerOpen flag is cleared; the selected calendar keeps its value.
        mutableState.update { it.copy(isPickerOpen = false) }
    }

    fun showTopBar() {
        mutableState.update { it.copy(isPickerOpen = true) }
    }

    fun setCalendar(calendar: Calendar) {
        mutableState.update { it.copy(calendar = calendar) }
    }
}
