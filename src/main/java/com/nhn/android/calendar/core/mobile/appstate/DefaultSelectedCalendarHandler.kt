/*
 * Keeps the selected calendar in a state flow that starts as null. setSelectedCalendar replaces
 * it, clear resets it to null, and observers only get a read-only view.
 */
package com.nhn.android.calendar.core.mobile.appstate

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DefaultSelectedCalendarHandler @Inject constructor() : SelectedCalendarHandler {
    private val selectedState = MutableStateFlow<SelectedCalendar?>(null)

    override fun getSelectedCalendar(): StateFlow<SelectedCalendar?> {
        return selectedState.asStateFlow()
    }

    override fun setSelectedCalendar(selected: SelectedCalendar) {
        selectedState.update { selected }
    }

    override fun clear() {
        selectedState.update { null }
    }
}
