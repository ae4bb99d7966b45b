/*
 * Contract for attaching the splash symbol display to a ComponentActivity, which must not be null.
 */
package com.nhn.android.calendar.core.mobile.splash.symbol;

import androidx.activity.ComponentActivity;

import org.jetbrains.annotations.NotNull;

public interface SplashSymbolOverlay {

    void attach(@NotNull ComponentActivity activity);
}
