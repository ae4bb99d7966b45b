/*
 * Builds DayOfWeekSettings from the app-wide start day of week and two lunar flags read from
 * Settings, on the IO dispatcher handed to CoroutinesUseCase. Callers use loadDayOfWeekSettings,
 * which goes through invoke and so gets a Result instead of the bare value.
 */
package com.nhn.android.calendar.domain.setting

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.datetime.AppDayOfWeek
import com.nhn.android.calendar.core.mobile.ui.DayOfWeekSettings
import com.nhn.android.calendar.legacy.database.bo.Settings

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class GetDayOfWeekSettingsUseCase @Inject constructor(
    private val settings: Settings,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<Unit, DayOfWeekSettings>(ioDispatcher) {

    /**
     * startDayOfWeek comes from AppDayOfWeek, not from the injected settings object; only the two
     * lunar flags read it.
     */
    override suspend fun execute(unit: Unit): DayOfWeekSettings {
        return DayOfWeekSettings(
            startDayOfWeek = AppDayOfWeek.toHellowCalendarDayOfWeek(),
            isSupportHolidayLunar = settings.isSupportHolidayLunar(),
            isSupportLunarDate = settings.isSupportLunarDate(),
        )
    }

    suspend fun loadDayOfWeekSettings(): Result<DayOfWeekSettings> {
        return invoke(Unit)
    }
}
