/*
 * Updates a stored calendar's habit reminder flag and category colour on the IO dispatcher. It
 * reads the current row and writes back a copy in which only those two fields change.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.SuspendNoResultUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 해빗 상세 설정을 업데이트한다.
 *
 * @see [com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository.updateCalendar]
 */
class SaveHabitDetailCalendarUseCase @Inject constructor(
    private val repository: CalendarRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : SuspendNoResultUseCase<SaveHabitDetailCalendarUseCase.Params> {
    override suspend fun execute(parameter: Params) {
        withContext(dispatcher) {
            // A missing calendar ends the block quietly: nothing is written and no error is
            // raised.
            val calendarResource = repository.getCalendarById(parameter.calendarId) ?: return@withContext
            // Writing back a full copy of the loaded row keeps every other field exactly as it was
            // stored.
            repository.updateCalendar(
                calendarResource.copy(
                    isHabitReminder = parameter.isReminderNotificationOn,
                    categoryColorId = parameter.categoryColorId,
                ),
            )
        }
    }

    data class Params(
        val calendarId: Long,
        val isReminderNotificationOn: Boolean,
        val categoryColorId: Int,
    )
}
