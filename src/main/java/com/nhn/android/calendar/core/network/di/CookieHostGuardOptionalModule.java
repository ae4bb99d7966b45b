/*
 * Hilt module in the singleton component that declares CookieHostGuard optional. This lets the
 * FileApi provider take an Optional<CookieHostGuard>, which stays empty unless some module binds a
 * guard.
 */
package com.nhn.android.calendar.core.network.di;

import com.nhn.android.calendar.core.network.interceptor.CookieHostGuard;

import dagger.BindsOptionalOf;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface CookieHostGuardOptionalModule {

    /**
     * CookieHostGuard 바인딩이 없을 때도 Optional<CookieHostGuard>가 동작
     */
    @BindsOptionalOf
    @NotNull
    CookieHostGuard bindOptionalCookieHostGuard();
}
