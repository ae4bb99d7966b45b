package com.nhn.android.calendar.core.mobile.domain.schedule.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * Maps the write-date-is-all-day setting to a schedule type: true gives ALLDAY and false gives
 * GENERAL. No other type is ever returned.
 */
class GetLatestScheduleTypeUseCase @Inject constructor(
    private val repository: SettingRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Unit, ScheduleType>(dispatcher) {

    override suspend fun execute(parameter: Unit): ScheduleType {
        val isWriteDateIsAllDay = repository.isWriteDateIsAllDay()
        return if (isWriteDateIsAllDay) {
            ScheduleType.ALLDAY
        } else {
            ScheduleType.GENERAL
        }
    }
}
