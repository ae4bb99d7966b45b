/*
 * Looks up an event by id through getEvent2 and returns the calendar date of its start. The result
 * is null when the lookup returns nothing, or when the event or its start is null. The lookup runs
 * on the IO dispatcher given to the base class.
 */
package com.nhn.android.calendar.core.mobile.domain.schedule.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.schedule.ScheduleRepository
import kotlinx.coroutines.CoroutineDispatcher
import java.time.LocalDate
import javax.inject.Inject

class GetRepeatMasterStartDateUseCase @Inject constructor(
    private val scheduleRepository: ScheduleRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Long, LocalDate?>(ioDispatcher) {

    override suspend fun execute(parameter: Long): LocalDate? {
        return scheduleRepository.getEvent2(parameter)?.event?.start?.toLocalDate()
    }
}
