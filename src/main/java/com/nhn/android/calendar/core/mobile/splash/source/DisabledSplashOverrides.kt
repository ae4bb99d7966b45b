package com.nhn.android.calendar.core.mobile.splash.source

import com.nhn.android.calendar.core.mobile.splash.SplashSlot

/**
 * A no-op override store: slot always reads null and writes are ignored.
 */
object DisabledSplashOverrides : SplashOverrides {
    override var slot: SplashSlot?
        get() = null
        set(_) {}
}
