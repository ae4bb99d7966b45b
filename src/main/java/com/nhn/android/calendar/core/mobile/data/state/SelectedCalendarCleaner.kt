/*
 * Clears the app's selected calendar once the repository stops reporting a calendar for its id.
 * Each selection change starts a fresh repository observation and cancels the previous one, and
 * results are collected in the application scope; each start() call launches another collector.
 */
package com.nhn.android.calendar.core.mobile.data.state

import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarHandler
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Singleton
class SelectedCalendarCleaner @Inject constructor(
    private val selectedCalendarHandler: SelectedCalendarHandler,
    private val calendarRepository: CalendarRepository,
    @ApplicationScope private val applicationScope: CoroutineScope,
) {

    // Clears the selected calendar once the repository no longer has a calendar with its id.
    fun start() {
        applicationScope.launch {
            selectedCalendarHandler.selectedCalendar
                .flatMapLatest { selected ->
                    selected ?: return@flatMapLatest emptyFlow()

                    // A null from the repository marks the id as missing, so for selected id 7 a
                    // null emission becomes the pair (7, false).
                    calendarRepository.observeCalendar(selected.calendarId)
                        .map { selected.calendarId to (it != null) }
                }
                .collect { (selectedCalendarId, isValid) ->
                    if (!isValid && selectedCalendarHandler.selectedCalendar.value?.calendarId == selectedCalendarId) {
                        selectedCalendarHandler.clear()
                    }
                }
        }
    }
}
