/*
 * Applies a timetable edit to its stored calendar on the IO dispatcher. The current row is read by
 * calendarId and written back with the name, action type, time reminder and category colour taken
 * from the timetable resource.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.SuspendNoResultUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableCalendarResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 시간표를 업데이트한다.
 *
 * @see [com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository.updateCalendar]
 */
class SaveTimetableCalendarUseCase @Inject constructor(
    private val repository: CalendarRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : SuspendNoResultUseCase<TimetableCalendarResource> {
    override suspend fun execute(parameter: TimetableCalendarResource) {
        withContext(dispatcher) {
            // If no calendar has that id, the block returns without writing and without raising an
            // error.
            val calendarResource = repository.getCalendarById(parameter.calendarId) ?: return@withContext
            // Every field not named in copy carries over unchanged from the stored row, not from
            // the timetable resource.
            repository.updateCalendar(
                calendarResource.copy(
                    calendarName = parameter.calendarName,
                    actionType = parameter.actionType,
                    timeScheduleReminder = parameter.timeScheduleReminder,
                    categoryColorId = parameter.categoryColorId,
                ),
            )
        }
    }
}
