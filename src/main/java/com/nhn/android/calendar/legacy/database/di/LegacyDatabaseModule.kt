package com.nhn.android.calendar.legacy.database.di

import com.nhn.android.calendar.core.domain.repeat.RecurrenceRoundCalculator
import com.nhn.android.calendar.core.mobile.database.configuration.dao.ConfigurationDAO
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.ChangeLogBO
import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO
import com.nhn.android.calendar.legacy.database.bo.PlaceHistoryBO
import com.nhn.android.calendar.legacy.database.bo.RepeatExceptionBO
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.database.bo.StickerHistoryBO
import com.nhn.android.calendar.legacy.database.bo.TimezoneBO
import com.nhn.android.calendar.legacy.database.bo.TodoBO
import com.nhn.android.calendar.legacy.database.bo.TodoCalendarBO

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Only Settings is scoped to the singleton component; every other provider here builds a new
 * instance for each injection.
 */
@Module
@InstallIn(SingletonComponent::class)
class LegacyDatabaseModule {

    @Provides
    fun provideCalendarBo(): CalendarBO = CalendarBO()

    @Provides
    fun provideChangeLogBo(): ChangeLogBO = ChangeLogBO()

    @Provides
    fun provideExternalAccountBo(): ExternalAccountBO = ExternalAccountBO()

    @Provides
    fun providePlaceHistoryBo(): PlaceHistoryBO = PlaceHistoryBO()

    @Provides
    fun provideRepeatExceptionBo(): RepeatExceptionBO = RepeatExceptionBO()

    /**
     * ScheduleBO is the only BO here that takes an injected dependency.
     */
    @Provides
    fun provideScheduleBo(recurrenceRoundCalculator: RecurrenceRoundCalculator): ScheduleBO =
        ScheduleBO(recurrenceRoundCalculator)

    /**
     * One Settings instance is shared across the app, backed by the injected ConfigurationDAO.
     */
    @Provides
    @Singleton
    fun provideSettings(configurationDAO: ConfigurationDAO): Settings =
        Settings(configurationDAO)

    @Provides
    fun provideStickerHistoryBo(): StickerHistoryBO = StickerHistoryBO()

    @Provides
    fun provideTimezoneBo(): TimezoneBO = TimezoneBO()

    @Provides
    fun provideTodoBo(): TodoBO = TodoBO()

    @Provides
    fun provideTodoCalendarBo(): TodoCalendarBO = TodoCalendarBO()
}
