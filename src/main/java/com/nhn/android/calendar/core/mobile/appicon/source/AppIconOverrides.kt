package com.nhn.android.calendar.core.mobile.appicon.source

import com.nhn.android.calendar.core.mobile.appicon.AppIconSlot

/**
 * A slot forced for testing. Null means the remote config decides.
 */
interface AppIconOverrides {
    var slot: AppIconSlot?
}
