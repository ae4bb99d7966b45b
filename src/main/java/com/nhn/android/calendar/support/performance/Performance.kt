package com.nhn.android.calendar.support.performance

import com.navercorp.ntracker.ntrackersdk.NTracker
import com.navercorp.ntracker.ntrackersdk.performance.enablePerformanceMonitor
import com.navercorp.performance.monitor.PerformanceMonitor
import com.navercorp.performance.monitor.network.URLBlocklist
import com.nhn.android.calendar.core.common.performace.MonthlyScheduleLoadInfo
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.config.model.PerformanceConfig
import com.nhn.android.calendar.core.mobile.datastore.DisposablePreferences
import timber.log.Timber

object Performance {
    private const val TYPE_KEY = "type"
    private const val TRACE_VALUE = "trace"

    private fun enableMonitoring(config: PerformanceConfig) {
        // The tracker-side monitor is enabled and the monitor initialised before any collect,
        // blocklist or sampling option is applied.
        NTracker.enablePerformanceMonitor()
        PerformanceMonitor.init()
        applyConfig(config)
    }

    private fun applyUrlBlocklist(config: PerformanceConfig) {
        // Entries are appended, not replaced, so each applyConfig call adds these lists again. A
        // null list is skipped.
        config.blocklistUrlFilterValue?.apply {
            domainList?.forEach { URLBlocklist.appendBlocklistDomain(it) }
            urlPrefixList?.forEach { URLBlocklist.appendBlocklistUrlPrefix(it) }
            urlSuffixList?.forEach { URLBlocklist.appendBlocklistUrlSuffix(it) }
        }
    }

    private fun applyCollectOptions(config: PerformanceConfig) {
        config.collectOptionValue?.apply {
            // A null option leaves that collector in its current state. Only an explicit false
            // turns it off.
            cpuValue?.let { PerformanceMonitor.setCpuTrace(it) }
            launchValue?.let { PerformanceMonitor.setLaunchTime(it) }
            screenValue?.let { PerformanceMonitor.setScreenTime(it) }
            renderingValue?.let { PerformanceMonitor.setRenderingTrace(it) }
            memoryValue?.let { PerformanceMonitor.setMemoryTrace(it) }
            networkValue?.let { PerformanceMonitor.setNetwork(it) }
        }
    }

    private fun applySamplingConfig(config: PerformanceConfig) {
        PerformanceMonitor.applySamplingPercentages(config.samplingPercentageValue)
    }

    // Monitoring is enabled only when both flags are on.
    fun start(performanceConfig: PerformanceConfig) =
        if (!performanceConfig.nTrackerEnableValue) {
        } else if (!performanceConfig.performanceEnableValue) {
        } else {
            // Every branch yields Unit, so start() returns nothing whichever flag is off.
            enableMonitoring(performanceConfig)
        }

    /**
     * Null when the config has no collect options. Callers compare with == true, so null counts as
     * disabled.
     */
    fun getRemoteCollectEnabled(): Boolean? = MobileRemoteConfig.getPerformanceConfig().collectOptionValue?.actionValue

    fun getIsPreferenceEnabled(): Boolean = DisposablePreferences.get().activatedVitalMonthlyScheduleLoadAction

    fun applyConfig(performanceConfig: PerformanceConfig) {
        applyCollectOptions(performanceConfig)
        applyUrlBlocklist(performanceConfig)
        applySamplingConfig(performanceConfig)
    }

    fun trackTrace(actionTrace: ActionTrace) {
        Timber.d("trackEvent : $actionTrace")
        // The copy keeps the ActionTrace's own parameters unchanged while the type entry is added
        // for the event.
        val additionalData = actionTrace.parameters.toMutableMap()
        additionalData[TYPE_KEY] = TRACE_VALUE
        NTracker.trackEvent(additionalData)
    }

    fun trackMonthlyScheduleLoad(monthlyScheduleLoadInfo: MonthlyScheduleLoadInfo) {
        val remoteConfigEnabled = getRemoteCollectEnabled()

        if (remoteConfigEnabled == true && getIsPreferenceEnabled()) {
            trackTrace(monthlyScheduleLoadInfo.monthlyScheduleTrace)
            // One-shot: the preference is cleared after the first reported load, so later loads
            // are not tracked until it is set again.
            DisposablePreferences.get().activatedVitalMonthlyScheduleLoadAction = false
        }
    }

    // Measure time of function block
    fun measureMonthlyScheduleLoad(action: () -> Int) {
        val remoteConfigEnabled = getRemoteCollectEnabled()
        if (remoteConfigEnabled == true && getIsPreferenceEnabled()) {
            MobileRemoteConfig.getPerformanceConfig()

            val start = System.currentTimeMillis()
            // Only the action is inside the timed window. The trace is sent after end is taken, so
            // sending is not counted.
            val resultCount = action()
            val end = System.currentTimeMillis()

            trackTrace(
                MonthlyScheduleLoadAction(start, end, resultCount).toActionTrace(),
            )
            DisposablePreferences.get().activatedVitalMonthlyScheduleLoadAction = false
        } else {
            // The action still runs exactly once when tracking is off, and its count is dropped.
            action()
        }
    }
}
