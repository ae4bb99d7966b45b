/*
 * Sends one log entry to the NELO AppLogger after refreshing shared logger attributes with device,
 * power, network and app-state values. Each log call first overwrites those attributes and the
 * logger's user id, then emits the message at the matching level, so the entry carries the state
 * at the time of the call. NeloLoggerInitializer.enabled decides which user identifier is exposed.
 */
package com.nhn.android.calendar.core.common.nelo

import android.content.Context
import android.util.Log
import com.naver.nelo.sdk.android.AppLogger
import com.nhn.android.calendar.core.common.app.active.AppActiveObserver
import com.nhn.android.calendar.core.common.support.util.NetworkUtils
import com.nhn.android.calendar.core.common.support.util.PowerUtils
import com.nhn.android.calendar.core.common.support.util.SamsungUtils
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale

object NeloLogger {

    fun flushLogs() {
        AppLogger.flush()
    }

    /**
     * Formats the current time, with its zone, in the default locale. An AssertionError from
     * formatting yields an empty string instead of propagating.
     */
    private fun getIssueTime(): String {
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.getDefault()).format(Date(System.currentTimeMillis()))
        } catch (ae: AssertionError) {
            ""
        }
    }

    fun log(
        context: Context,
        versionName: String,
        userIdNo: String,
        userId: String,
        level: Int,
        tag: String?,
        message: String,
        throwable: Throwable?,
        attributes: Map<String, Any> = emptyMap(),
    ) {
        addIssueAttributes(context, versionName, userIdNo, userId, tag)
        setIssueUser(userId, userIdNo)
        // Only INFO, WARN and ERROR are sent. Any other level, such as Log.DEBUG, still updates
        // the attributes and user id but logs nothing.
        when (level) {
            Log.INFO -> AppLogger.get().i(message, throwable, attributes)
            Log.WARN -> AppLogger.get().w(message, throwable, attributes)
            Log.ERROR -> AppLogger.get().e(message, throwable, attributes)
        }
    }

    private fun addIssueAttributes(
        context: Context,
        versionName: String,
        userIdNo: String,
        userId: String,
        tag: String?,
    ) {
        // All values are read before the logger is touched and are sent in their string form, for
        // example true becomes "true".
        val networkConnected = NetworkUtils.isNetworkConnected(context).toString()
        val screenOn = PowerUtils.isInteractive(context).toString()
        val batterySaveMode = PowerUtils.isPowerSaveMode(context).toString()
        val deviceIdleMode = PowerUtils.isDeviceIdleMode(context).toString()
        val backgroundRestrict = PowerUtils.isBackgroundRestricted(context).toString()
        val batteryOptimizationMode = PowerUtils.isBatteryOptimized(context).toString()
        val appBackground = AppActiveObserver.isAppInactive.toString()
        AppLogger.get().run {
            addAttribute("IssueVersion", versionName)
            addAttribute("IssueUserIdNo", userIdNo)
            addAttribute("IssueTime", getIssueTime())
            addAttribute("AppBackground", appBackground)
            addAttribute("NetworkConnected", networkConnected)
            addAttribute("ScreenOn", screenOn)
            addAttribute("BatterySaveMode", batterySaveMode)
            addAttribute("DeviceIdleMode", deviceIdleMode)
            addAttribute("BackgroundRestrict", backgroundRestrict)
            addAttribute("BatteryOptimizationMode", batteryOptimizationMode)
            addAttribute("SamsungOneUiVersion", SamsungUtils.getSamsungPlatformVersion(context))
            addAttribute("Tag", tag)
            // The raw userId attribute is added only while enabled is true. Otherwise only
            // IssueUserIdNo identifies the user.
            if (NeloLoggerInitializer.enabled) {
                addAttribute("IssueUserId", userId)
            }
        }
    }

    private fun setIssueUser(userId: String, userIdNo: String) {
        // With enabled true the logger user is userId, otherwise it is userIdNo.
        if (NeloLoggerInitializer.enabled) {
            AppLogger.get().setUserId(userId)
        } else {
            AppLogger.get().setUserId(userIdNo)
        }
    }
}
