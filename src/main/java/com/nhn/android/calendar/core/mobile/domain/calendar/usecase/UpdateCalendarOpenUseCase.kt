/*
 * Changes a calendar's visibility through the repository on the injected IO dispatcher, then
 * returns a string for the caller: the URL passed in, the calendar's name fetched afterwards, or
 * an empty string when the repository reports the update did not succeed.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class UpdateCalendarOpenUseCase @Inject constructor(
    private val calendarRepository: CalendarRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<UpdateCalendarOpenUseCase.Parameter, String>(dispatcher) {

    override suspend fun execute(parameter: Parameter): String {
        // The update always runs first, so the name lookup only happens after a successful change
        // to open with an empty openUrl.
        return if (calendarRepository.updateCalendarVisibility(parameter.calendarPath, parameter.isOpen)) {
            if (parameter.isOpen && parameter.openUrl.isNotEmpty()) {
                parameter.openUrl
            } else if (parameter.isOpen) {
                calendarRepository.fetchCalendarName(parameter.calendarPath)
            } else {
                // When closing, openUrl is returned unchanged, whatever it holds, even if it is
                // empty.
                parameter.openUrl
            }
        } else {
            ""
        }
    }

    data class Parameter(val calendarPath: String, val isOpen: Boolean, val openUrl: String)
}
