/*
 * Builds the day-of-week display settings on the IO dispatcher; fetchDayOfWeekSettings is the
 * entry point and returns them wrapped in a Result.
 */
package com.nhn.android.calendar.core.mobile.domain.setting

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.datetime.AppDayOfWeek
import com.nhn.android.calendar.core.mobile.model.setting.DayOfWeekSettings

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class GetDayOfWeekSettingsUseCase @Inject constructor(
    private val settingRepository: SettingRepository,
    @IoDispatcher
    ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Unit, DayOfWeekSettings>(ioDispatcher) {

    override suspend fun execute(unit: Unit): DayOfWeekSettings {
        // The start day comes from AppDayOfWeek.firstDayOfWeek, not from settingRepository; only
        // the isBlueSaturday and isShowHoliday flags are read from the repository, fresh on each
        // call.
        return DayOfWeekSettings(
            startDayOfWeek = AppDayOfWeek.firstDayOfWeek,
            isBlueSaturday = settingRepository.isBlueSaturday,
            isShowHoliday = settingRepository.isShowHoliday,
        )
    }

    suspend fun fetchDayOfWeekSettings(): Result<DayOfWeekSettings> = invoke(Unit)
}
