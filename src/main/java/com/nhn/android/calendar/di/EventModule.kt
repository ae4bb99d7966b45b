/*
 * Hilt module in the singleton component that binds StickerEventCreator to
 * DefaultStickerEventCreator, built from the injected GetDefaultScheduleCalendarUseCase.
 */
package com.nhn.android.calendar.di

import com.nhn.android.calendar.core.mobile.domain.calendar.usecase.GetDefaultScheduleCalendarUseCase
import com.nhn.android.calendar.feature.main.sticker.logic.DefaultStickerEventCreator
import com.nhn.android.calendar.feature.mobile.sticker.logic.StickerEventCreator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object EventModule {

    /**
     * The singleton scope means one creator instance is shared app-wide, so any state it holds
     * lasts as long as the application.
     */
    @Provides
    @Singleton
    fun provideStickerEventCreator(
        getDefaultScheduleCalendar: GetDefaultScheduleCalendarUseCase,
    ): StickerEventCreator = DefaultStickerEventCreator(getDefaultScheduleCalendar)
}
