/*
 * Gives Hilt's singleton component a Clock qualified with DeviceClock, reading the current instant
 * in the device's default time zone.
 */
package com.nhn.android.calendar.core.mobile.common.di

import com.nhn.android.calendar.core.mobile.common.DeviceClock
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.time.Clock

@Module
@InstallIn(SingletonComponent::class)
internal object DeviceClockModule {

    @DeviceClock
    @Provides
    fun provideDeviceClock(): Clock = Clock.systemDefaultZone()
}
