package com.nhn.android.calendar.core.mobile.splash.source

import com.nhn.android.calendar.core.mobile.splash.SplashSlot

/**
 * A splash slot forced for testing. Null means the remote config decides.
 */
interface SplashOverrides {
    var slot: SplashSlot?
}
