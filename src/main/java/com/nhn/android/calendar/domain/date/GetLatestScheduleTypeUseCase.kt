/*
 * Reads the stored all-day flag from SettingRepository and turns it into a ScheduleType, running
 * the read on the injected IO dispatcher through the coroutine use-case base.
 */
package com.nhn.android.calendar.domain.date

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetLatestScheduleTypeUseCase @Inject constructor(
    private val repository: SettingRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Unit, ScheduleType>(dispatcher) {

    override suspend fun execute(parameters: Unit): ScheduleType {
        val isLastScheduleTypeAllDay = repository.isLatestScheduleTypeAllDay
        // The flag is a plain Boolean, so only two results are possible: true gives ALLDAY and
        // false gives GENERAL.
        return if (isLastScheduleTypeAllDay) {
            ScheduleType.ALLDAY
        } else {
            ScheduleType.GENERAL
        }
    }
}
