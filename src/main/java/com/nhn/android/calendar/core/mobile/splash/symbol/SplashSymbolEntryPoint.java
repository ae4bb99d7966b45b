/*
 * Hilt entry point installed in SingletonComponent, so code that cannot use constructor injection
 * can fetch the SplashSymbolCoordinator from the application-level graph.
 */
package com.nhn.android.calendar.core.mobile.splash.symbol;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * application 스코프의 [SplashSymbolCoordinator]에 접근하기 위한 Hilt 진입점.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface SplashSymbolEntryPoint {

    @NotNull
    SplashSymbolCoordinator getCoordinator();
}
