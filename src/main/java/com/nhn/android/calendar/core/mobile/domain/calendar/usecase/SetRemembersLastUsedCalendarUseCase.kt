/*
 * Turns remembering of the last-used calendar on or off in ScheduleWritePreference.
 */
package com.nhn.android.calendar.core.mobile.domain.calendar.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.datastore.ScheduleWritePreference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * 마지막으로 사용한 캘린더 아이디를 기억할지에 대한 여부를 변경한다.
 *
 * @see [com.nhn.android.calendar.core.mobile.datastore.ScheduleWritePreference.setRemembersLastUsedCalendar]
 */
class SetRemembersLastUsedCalendarUseCase @Inject constructor(
    private val scheduleWritePreference: ScheduleWritePreference,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Boolean, Unit>(ioDispatcher) {

    override suspend fun execute(parameter: Boolean) = setRemembersLastUsed(parameter)

    private suspend fun setRemembersLastUsed(isEnabled: Boolean) {
        // The flag is written first. Turning remembering on leaves any stored id as it is.
        scheduleWritePreference.setRemembersLastUsedCalendar(isEnabled)

        // Disabling also clears the saved last-used calendar, so a later enable starts with
        // nothing remembered.
        if (!isEnabled) {
            scheduleWritePreference.clearLastUsedCalendar()
        }
    }
}
