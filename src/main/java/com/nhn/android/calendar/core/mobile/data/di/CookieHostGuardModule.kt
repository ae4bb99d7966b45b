/*
 * Hilt module in the application-wide component that supplies a CookieHostGuard built around the
 * policy's cookie host check.
 */
package com.nhn.android.calendar.core.mobile.data.di

import com.nhn.android.calendar.core.mobile.config.CookieHostPolicy
import com.nhn.android.calendar.core.network.interceptor.CookieHostGuard
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * [CookieHostPolicy] 의 쿠키 host 검사를 [CookieHostGuard] 로 포장해 DI 주입한다.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object CookieHostGuardModule {

    /**
     * Without a scope annotation, each injection builds a new guard, but every guard uses the same
     * policy function.
     */
    @Provides
    fun providesCookieHostGuard(): CookieHostGuard = CookieHostGuard(CookieHostPolicy::isAllowedCookieHost)
}
