/*
 * Returns the ScheduleWritePreference flag that decides whether GetLastUsedCalendarUseCase may
 * pick the stored last used calendar over the default writable one, and passes the IO dispatcher
 * to the CoroutinesUseCase base.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.datastore.ScheduleWritePreference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetRemembersLastUsedCalendarUseCase @Inject constructor(
    private val scheduleWritePreference: ScheduleWritePreference,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Unit, Boolean>(ioDispatcher) {

    override suspend fun execute(parameters: Unit): Boolean {
        return scheduleWritePreference.getRemembersLastUsedCalendar()
    }
}
