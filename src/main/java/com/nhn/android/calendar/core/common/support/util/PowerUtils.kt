/*
 * Reads power and background-restriction states from the ActivityManager and PowerManager system
 * services. Each method wraps its query in runCatching, which catches any Throwable, so a failed
 * cast, a missing service or a call the running platform lacks yields null instead of an
 * exception. Callers must therefore treat null as unknown, separate from true and false.
 */
package com.nhn.android.calendar.core.common.support.util

import android.app.ActivityManager
import android.content.Context
import android.os.PowerManager

object PowerUtils {

    fun isBackgroundRestricted(context: Context): Boolean? {
        return runCatching {
            with(context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager) {
                isBackgroundRestricted
            }
        }.getOrNull()
    }

    /**
     * Inverted, so true means the app's own package is not on the battery-optimization exemption
     * list.
     */
    fun isBatteryOptimized(context: Context): Boolean? {
        return runCatching {
            with(context.getSystemService(Context.POWER_SERVICE) as PowerManager) {
                !isIgnoringBatteryOptimizations(context.packageName)
            }
        }.getOrNull()
    }

    fun isPowerSaveMode(context: Context): Boolean? {
        return runCatching {
            with(context.getSystemService(Context.POWER_SERVICE) as PowerManager) {
                isPowerSaveMode
            }
        }.getOrNull()
    }

    fun isDeviceIdleMode(context: Context): Boolean? {
        return runCatching {
            with(context.getSystemService(Context.POWER_SERVICE) as PowerManager) {
                isDeviceIdleMode
            }
        }.getOrNull()
    }

    fun isInteractive(context: Context): Boolean? {
        return runCatching {
            with(context.getSystemService(Context.POWER_SERVICE) as PowerManager) {
                isInteractive
            }
        }.getOrNull()
    }
}
