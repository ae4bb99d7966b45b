/*
 * Contract for user settings: UserData can be read once or as a Flow, month and day data only as
 * Flows, and each setter is a suspend write of a single setting.
 */
package com.nhn.android.calendar.core.mobile.domain.configuration

import com.nhn.android.calendar.core.model.setting.DayUserData
import com.nhn.android.calendar.core.model.setting.MonthFontSize
import com.nhn.android.calendar.core.model.setting.MonthUserData
import com.nhn.android.calendar.core.model.setting.MonthViewOrientation
import com.nhn.android.calendar.core.model.setting.UserData
import java.time.DayOfWeek
import kotlinx.coroutines.flow.Flow

interface ConfigurationRepository {
    /**
     * Returns a blocking snapshot. GetExDatesUseCase reads isHabitCompleteVisible from it as a
     * default argument, so this call runs on every getExDates call that omits that flag.
     */
    fun getUserData(): UserData

    fun getUserDataFlow(): Flow<UserData>

    suspend fun setFirstDayOfWeek(firstDayOfWeek: DayOfWeek)

    fun getMonthUserData(): Flow<MonthUserData>

    suspend fun setMonthViewOrientation(monthViewOrientation: MonthViewOrientation)

    fun getDayUserDataFlow(): Flow<DayUserData>

    suspend fun setMonthFontSize(monthFontSize: MonthFontSize)

    suspend fun setShowHoliday(show: Boolean)

    suspend fun setShowLunarDate(show: Boolean)
}
