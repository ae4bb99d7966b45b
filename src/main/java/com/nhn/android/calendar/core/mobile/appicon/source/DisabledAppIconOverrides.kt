package com.nhn.android.calendar.core.mobile.appicon.source

import com.nhn.android.calendar.core.mobile.appicon.AppIconSlot

/**
 * A no-op override store: slot always reads null and writes are ignored.
 */
object DisabledAppIconOverrides : AppIconOverrides {
    override var slot: AppIconSlot?
        get() = null
        set(_) {}
}
