/*
 * Returns the repository's calendar id list unchanged, as the ArrayList that getCalendarIds gives
 * back, and passes the IO dispatcher to the CoroutinesUseCase base; any filtering is left to
 * getCalendarIds.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.calendar.repository.CalendarRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetVisibleCalendarUseCase @Inject constructor(
    private val repository: CalendarRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Unit, ArrayList<Long>>(ioDispatcher) {

    override suspend fun execute(parameter: Unit): ArrayList<Long> {
        return repository.getCalendarIds()
    }
}
