package com.nhn.android.calendar.core.mobile.appicon.launcher

import com.nhn.android.calendar.core.mobile.appicon.AppIconSlot

interface LauncherAliasReader {
    /** The slot whose launcher alias is enabled, or null when none is. */
    val currentSlot: AppIconSlot?
}
