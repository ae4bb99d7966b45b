/*
 * Wraps the LiveOps SDK in a process-wide singleton. init starts LiveOps with a cookie header and
 * a user id provider, registers OS, platform and app version factors, then fetches and activates
 * remote values. Fetch results fan out to registered listeners, which learn only whether new
 * values were activated. Callers read single values through RemoteConfig, and getPerformanceConfig
 * parses one JSON entry into PerformanceConfig, falling back to its default.
 */
package com.nhn.android.calendar.common.config.remote

import android.app.Application
import android.os.Build
import com.google.gson.Gson
import com.navercorp.liveops.core.LiveOps
import com.navercorp.liveops.core.LiveOpsCallback
import com.navercorp.liveops.core.Mode
import com.navercorp.liveops.remoteconfig.RemoteConfig
import com.nhn.android.calendar.support.util.BuildConfigUtils

object CalendarRemoteConfig {

    private const val FETCH_INTERVAL: Long = 10000

    private const val PERFORMANCE_KEY = "performance_setting"

    private var appVersion: String = ""

    @JvmStatic
    fun fetchRemoteConfig() {
        LiveOps.Companion.get().setFetchInterval(FETCH_INTERVAL)
        // Results arrive only through liveOpsCallback, so callers learn of new values by
        // registering with addListener rather than from a return value.
        LiveOps.Companion.get().fetchAndActive(liveOpsCallback)
    }

    /**
     * Grows with each addListener call and is never cleared, so adding the same listener twice
     * makes it fire twice per fetch.
     */
    private val listeners = mutableListOf<RemoteConfigChangedListener>()
    private val liveOpsCallback = object : LiveOpsCallback {
        override fun onSuccess(type: LiveOpsCallback.Type) {
            listeners.forEach {
                // activated is true only for Type.ACTIVATED; any other success type still notifies
                // listeners, with false.
                it.onChanged(type == LiveOpsCallback.Type.ACTIVATED)
            }
        }

        // Fetch errors are dropped, and listeners are not called.
        override fun onError(e: Throwable) {
            // noop;
        }
    }

    fun addListener(listener: RemoteConfigChangedListener) {
        listeners.add(listener)
    }

    /**
     * LiveOps 서버에서 Boolean 값을 가져옮
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // Any exception thrown by RemoteConfig yields defaultValue.
        return runCatching {
            RemoteConfig.Companion.get().getValue(key, defaultValue, Boolean::class.java)
        }.getOrDefault(defaultValue)
    }

    fun getPerformanceConfig(): PerformanceConfig {
        // An absent key returns the empty default; that and a malformed string both give DEFAULT,
        // with both enable flags true.
        val jsonString = getString2(PERFORMANCE_KEY, "")
        return if (jsonString.isNotEmpty()) {
            try {
                Gson().fromJson(jsonString, PerformanceConfig::class.java)
            } catch (e: Exception) {
                PerformanceConfig.getDefault()
            }
        } else {
            PerformanceConfig.getDefault()
        }
    }

    fun getString2(key: String, defaultValue: String): String {
        // Unlike getBoolean, this catches nothing, so a failure reaches the caller, including
        // getPerformanceConfig, whose try covers only parsing.
        return RemoteConfig.Companion.get().getString(key, defaultValue)
    }

    fun init(application: Application) {
        val mode = if (BuildConfigUtils.isRealRelease()) Mode.Real else Mode.Dev
        LiveOps.Companion.init(
            APP_NAME,
            application,
            LiveOpsHeader(),
            LiveOpsUserIdProvider(),
            mode,
        )

        // Must be set before buildFactors runs below, or App Version would be sent empty; a null
        // versionName also becomes empty.
        appVersion = application.packageManager
            .getPackageInfo(application.packageName, 0).versionName ?: ""
        LiveOps.Companion.get().addFactors(buildFactors())
        fetchRemoteConfig()
    }

    private fun buildFactors(): Map<String, String> {
        return mapOf(
            Factor.OS_VERSION to Build.VERSION.RELEASE,
            Factor.PLATFORM to "android",
            Factor.APP_VERSION to appVersion,
        )
    }

    interface RemoteConfigChangedListener {
        fun onChanged(activated: Boolean)
    }

    /**
     * Key names buildFactors uses when passing OS, platform and app version values to LiveOps.
     */
    object Factor {
        const val OS_VERSION = "OS Version"
        const val PLATFORM = "Platform"

        const val APP_VERSION = "App Version"
    }

    private const val APP_NAME = "naver_calendar_app"
}
