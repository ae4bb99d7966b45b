/*
 * Holds the shared app date as a state flow that starts at today. setDate replaces the value, and
 * setting an equal date emits nothing because StateFlow skips equal values.
 */
package com.nhn.android.calendar.core.mobile.appstate

import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DefaultAppDateHandler @Inject constructor() : AppDateHandler {
    private val dateState = MutableStateFlow(LocalDateSupport.today())

    override fun getDateFlow(): StateFlow<LocalDate> = dateState.asStateFlow()

    override fun setDate(selectedDate: LocalDate) {
        dateState.update { selectedDate }
    }
}
