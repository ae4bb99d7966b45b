/*
 * Abstraction for getting the current splash configuration; implementations must not return null.
 */
package com.nhn.android.calendar.core.mobile.splash.source;

import com.nhn.android.calendar.core.mobile.config.model.SplashConfig;

import org.jetbrains.annotations.NotNull;

public interface SplashConfigSource {

    @NotNull
    SplashConfig get();
}
