/*
 * Hilt module in the singleton component that supplies the app-wide Account as a NaverAccount
 * built with the injected RefreshEventSender.
 */
package com.nhn.android.calendar.support.dagger

import com.nhn.android.calendar.common.auth.NaverAccount
import com.nhn.android.calendar.core.mobile.auth.Account
import com.nhn.android.calendar.core.mobile.transfer.sender.RefreshEventSender

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AuthModule {

    @Provides
    @Singleton
    fun provideAccount(refreshEventSender: RefreshEventSender): Account {
        return NaverAccount(refreshEventSender)
    }
}
