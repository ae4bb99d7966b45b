/*
 * Hilt entry point that lets code outside injection fetch the singleton-component SplashBranding
 * and SplashOverrides.
 */
package com.nhn.android.calendar.core.mobile.splash;

import com.nhn.android.calendar.core.mobile.splash.source.SplashOverrides;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * QA용 Hilt 진입점 — 스플래시 브랜딩과 스플래시 오버라이드를 꺼내 쓴다.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface SplashQaEntryPoint {
    /**
     * Both accessors resolve from the SingletonComponent where this interface is installed.
     */
    @NotNull
    SplashBranding getSplashBranding();

    @NotNull
    SplashOverrides getSplashOverrides();
}
