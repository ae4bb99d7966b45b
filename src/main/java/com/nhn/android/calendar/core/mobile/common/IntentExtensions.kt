package com.nhn.android.calendar.core.mobile.common

import android.content.Intent

/**
 * True for the intent a launcher sends when the user taps the app icon: ACTION_MAIN with
 * CATEGORY_LAUNCHER.
 */
fun Intent.isLauncherIntent(): Boolean =
    action == Intent.ACTION_MAIN && hasCategory(Intent.CATEGORY_LAUNCHER)
