/*
 * Gives coroutine callers read and write access to the stored user settings by delegating each
 * call to ConfigurationDAO. Most setters switch to the injected IO dispatcher before they write.
 * The Flow getters return the DAO's observable streams as they are, and getUserData reads once on
 * the calling thread.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.database.configuration.dao.ConfigurationDAO
import com.nhn.android.calendar.core.mobile.domain.configuration.ConfigurationRepository
import com.nhn.android.calendar.core.model.setting.DayUserData
import com.nhn.android.calendar.core.model.setting.MonthFontSize
import com.nhn.android.calendar.core.model.setting.MonthUserData
import com.nhn.android.calendar.core.model.setting.MonthViewOrientation
import com.nhn.android.calendar.core.model.setting.UserData
import java.time.DayOfWeek
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class DefaultConfigurationRepository @Inject constructor(
    private val configurationDAO: ConfigurationDAO,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : ConfigurationRepository {

    /**
     * Unlike the other setters, this one does not switch to the dispatcher, so the DAO call runs
     * in whatever context the calling coroutine uses.
     */
    override suspend fun setMonthViewOrientation(monthViewOrientation: MonthViewOrientation) {
        configurationDAO.setMonthViewOrientation(monthViewOrientation)
    }

    override suspend fun setFirstDayOfWeek(firstDayOfWeek: DayOfWeek) = withContext(dispatcher) {
        configurationDAO.setStartDayOfWeek(firstDayOfWeek)
    }

    override suspend fun setMonthFontSize(monthFontSize: MonthFontSize) = withContext(dispatcher) {
        configurationDAO.setMonthFontSize(monthFontSize)
    }

    override suspend fun setShowHoliday(show: Boolean) = withContext(dispatcher) {
        configurationDAO.setShowHoliday(show)
    }

    /**
     * This Flow and the other getter Flows are returned without flowOn, so upstream work runs in
     * the collector's context unless the DAO sets a context itself.
     */
    override fun getMonthUserData(): Flow<MonthUserData> = configurationDAO.observeMonthUserData()

    /**
     * A one-time snapshot rather than a stream, so callers see no later changes. It also runs on
     * the caller's thread.
     */
    override fun getUserData(): UserData = configurationDAO.readUserData()

    override fun getUserDataFlow(): Flow<UserData> = configurationDAO.observeUserData()

    override fun getDayUserDataFlow(): Flow<DayUserData> = configurationDAO.observeDayUserData()

    override suspend fun setShowLunarDate(show: Boolean) = withContext(dispatcher) {
        configurationDAO.setShowLunarDate(show)
    }
}
