/*
 * Returns the IDs of the calendars the repository reports as visible, as a mutable list of Long.
 * It takes no real input, so callers pass Unit. The IO-qualified dispatcher is handed to the
 * coroutine use-case base class.
 */
package com.nhn.android.calendar.domain.event.recommend

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetVisibleCalendarUseCase @Inject constructor(
    private val repository: CalendarRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Unit, ArrayList<Long>>(ioDispatcher) {

    override suspend fun execute(parameter: Unit): ArrayList<Long> {
        return repository.getVisibleCalendarIds()
    }
}
