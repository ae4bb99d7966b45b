/*
 * Reads power and background-limit flags from system services. Every check returns false when its
 * service is unavailable, so a missing service reads as no restriction.
 */
package com.navercorp.android.pep.analytics.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.PowerManager

/**
 * The device's power state, reported with each PEP log.
 */
object PowerUtils {
    private fun powerManager(context: Context): PowerManager? = context.getSystemService(Context.POWER_SERVICE) as? PowerManager

    fun isScreenOn(context: Context): Boolean = powerManager(context)?.isInteractive ?: false

    fun isBatterySaveMode(context: Context): Boolean = powerManager(context)?.isPowerSaveMode ?: false

    fun isDeviceIdleMode(context: Context): Boolean = powerManager(context)?.isDeviceIdleMode ?: false

    /**
     * isBackgroundRestricted exists only from Android 9 (API 28), so older devices always report
     * false.
     */
    fun isBackgroundRestrict(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
            (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.isBackgroundRestricted == true

    /**
     * The exemption check is negated: true means the app is not exempt from battery optimization.
     */
    fun isBatteryOptimizationMode(context: Context): Boolean =
        powerManager(context)?.isIgnoringBatteryOptimizations(context.packageName)?.not() ?: false
}
