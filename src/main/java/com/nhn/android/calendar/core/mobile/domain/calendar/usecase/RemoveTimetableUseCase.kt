/*
 * Deletes a calendar by id and then hides timetables when none are left. Both steps run in that
 * order on the injected IO dispatcher.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.SuspendNoResultUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.TimetableRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 시간표를 삭제한다.
 *
 * @see [com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository.deleteCalendar]
 */
class RemoveTimetableUseCase @Inject constructor(
    private val calendarRepository: CalendarRepository,
    private val timetableRepository: TimetableRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : SuspendNoResultUseCase<Long> {

    override suspend fun execute(parameter: Long) = removeTimetable(parameter)

    suspend fun removeTimetable(
        calendarId: Long,
    ) = withContext(ioDispatcher) {
        calendarRepository.deleteCalendar(calendarId)
        // The count is read after the delete, so removing the last timetable yields 0 and
        // visibility is switched off. If other timetables remain, visibility is left as it was.
        if (timetableRepository.getTimetableCount() == 0) {
            timetableRepository.updateTimetableVisibility(visibility = false)
        }
    }
}
