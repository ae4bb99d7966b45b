/*
 * Read/write holder for an optional SplashSlot override; both the getter and the setter allow
 * null.
 */
package com.nhn.android.calendar.core.mobile.splash.source;

import com.nhn.android.calendar.core.mobile.splash.SplashSlot;

import org.jetbrains.annotations.Nullable;

public interface SplashOverrides {

    @Nullable
    SplashSlot getSlot();

    void setSlot(@Nullable SplashSlot slot);
}
