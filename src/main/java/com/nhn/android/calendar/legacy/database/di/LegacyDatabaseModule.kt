/*
 * Hilt module, installed in the singleton component, that tells Dagger how to build the legacy
 * business objects. Every provider except provideSetting is unscoped, so each injection point gets
 * a new instance. Settings is built once around the injected ConfigurationDAO. ScheduleBO is the
 * only other provider with a dependency, a RecurrenceRoundCalculator that Dagger must resolve from
 * another binding in the graph.
 */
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

@Module
@InstallIn(SingletonComponent::class)
class LegacyDatabaseModule {

    @Provides
    fun provideCalendarBO(): CalendarBO = CalendarBO()

    @Provides
    fun provideChangeLogBO(): ChangeLogBO = ChangeLogBO()

    @Provides
    fun provideExternalAccountBO(): ExternalAccountBO = ExternalAccountBO()

    @Provides
    fun providePlaceHistoryBO(): PlaceHistoryBO = PlaceHistoryBO()

    @Provides
    fun provideRepeatExceptionBO(): RepeatExceptionBO = RepeatExceptionBO()

    /**
     * If no binding for RecurrenceRoundCalculator exists, Dagger fails when it builds the graph
     * rather than at runtime.
     */
    @Provides
    fun provideScheduleBO(recurrenceRoundCalculator: RecurrenceRoundCalculator): ScheduleBO =
        ScheduleBO(recurrenceRoundCalculator)

    @Provides
    @Singleton
    fun provideSetting(configurationDAO: ConfigurationDAO): Settings =
        Settings(configurationDAO)

    @Provides
    fun provideStickerHistoryBO(): StickerHistoryBO = StickerHistoryBO()

    @Provides
    fun provideTimezoneBO(): TimezoneBO = TimezoneBO()

    @Provides
    fun provideTodoBO(): TodoBO = TodoBO()

    @Provides
    fun provideTodoCalendarBO(): TodoCalendarBO = TodoCalendarBO()
}
