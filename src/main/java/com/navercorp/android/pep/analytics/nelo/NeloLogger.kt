/*
 * Sends log entries to the Nelo SDK logger, which is created on first use, and attaches runtime
 * attributes about the service, time, network and power state. log builds these attributes, merges
 * the caller's map over them, sets the user id and then dispatches by level. Only INFO, WARN and
 * ERROR reach the logger; any other level is dropped after the attributes have been built.
 */
package com.navercorp.android.pep.analytics.nelo

import android.util.Log
import com.naver.nelo.sdk.android.logger.Logger
import com.navercorp.android.pep.analytics.AnalyticsConfig
import com.navercorp.android.pep.analytics.utils.PowerUtils
import com.navercorp.android.pep.common.PEPContext
import com.navercorp.android.pep.common.network.NetworkUtils
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale

object NeloLogger {

    /**
     * Built by NeloLoggerInitializer on first access, so the first log call pays the setup cost.
     */
    val logger: Logger by lazy {
        NeloLoggerInitializer.initialize()
    }

    private fun getLogDate(): String {
        return try {
            val simpleDateFormat =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.getDefault())
            val date = Date(System.currentTimeMillis())
            simpleDateFormat.format(date)
        } catch (e: AssertionError) {
            ""
        }
    }

    /**
     * Any exception from the network check is reported as disconnected instead of breaking the log
     * call.
     */
    private fun isNetworkConnected(): Boolean {
        return try {
            NetworkUtils.isNetworkConnected(PEPContext.appContext)
        } catch (e: Exception) {
            false
        }
    }

    fun log(
        level: Int,
        tag: String?,
        message: String,
        idNo: String = "",
        isLoggedIn: Boolean = false,
        throwable: Throwable?,
        attributes: Map<String, Any> = mapOf()
    ) {
        val customRuntimeAttributes: Map<String, Any?> = mapOf(
            "IssueVersion" to "1.0.12-rc.3",
            "IssueTime" to getLogDate(),
            "Tag" to tag,
            "ServiceName" to AnalyticsConfig.serviceName,
            "ServiceVersion" to AnalyticsConfig.serviceVersion,
            "NetworkConnected" to isNetworkConnected(),
            "isLoggedIn" to isLoggedIn,
            "ScreenOn" to PowerUtils.isScreenOn(PEPContext.appContext),
            "BatterySaveMode" to PowerUtils.isBatterySaveMode(PEPContext.appContext),
            "DeviceIdleMode" to PowerUtils.isDeviceIdleMode(PEPContext.appContext),
            "BackgroundRestrict" to PowerUtils.isBackgroundRestrict(PEPContext.appContext),
            "BatteryOptimizationMode" to PowerUtils.isBatteryOptimizationMode(PEPContext.appContext),
        )

        // Map plus keeps the right-hand value when keys clash, so caller attributes such as a Tag
        // entry override the built-in ones.
        val finalAttributes = customRuntimeAttributes + attributes
        // The user id is set on the shared logger before every entry, so each call's idNo applies
        // to that entry.
        logger.setUserId(idNo)
        when (level) {
            Log.INFO -> logger.i(message, throwable, finalAttributes)
            Log.WARN -> logger.w(message, throwable, finalAttributes)
            Log.ERROR -> logger.e(message, throwable, finalAttributes)
        }
    }
}
