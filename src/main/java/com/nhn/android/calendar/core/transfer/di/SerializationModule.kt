/*
 * Supplies one app-wide Moshi instance built with no extra adapters, so JsonClass types use their
 * generated adapters.
 */
package com.nhn.android.calendar.core.transfer.di

import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class SerializationModule {
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder().build()
}
