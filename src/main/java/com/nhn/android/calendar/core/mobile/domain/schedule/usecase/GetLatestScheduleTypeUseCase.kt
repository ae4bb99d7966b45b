package com.nhn.android.calendar.core.mobile.domain.schedule.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * Maps the weekend-highlight setting to a schedule type: true gives ALLDAY and false gives
 * GENERAL. No other type is ever returned.
 */
class GetLatestScheduleTypeUseCase @Inject constructor(
    private val repository: SettingRepository,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Unit, ScheduleType>(dispatcher) {

    override suspend fun execute(parameter: Unit): ScheduleType {
        val isWeekendHighlighted = repository.isWeekendHighlighted()
        return if (isWeekendHighlighted) {
            ScheduleType.ALLDAY
        } else {
            ScheduleType.GENERAL
        }
    }
}
