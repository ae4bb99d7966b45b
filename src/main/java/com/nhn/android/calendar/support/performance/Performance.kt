/*
 * Connects the app's remote performance config to the tracker's performance monitor and reports
 * action traces. start() turns monitoring on only when both config flags allow it. applyConfig()
 * pushes the collect toggles, the URL blocklist and the sampling rates. The monthly schedule load
 * is reported at most once per time a stored one-shot preference is set, and only when the remote
 * collect option is true. Reporting clears that preference again.
 */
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

    /**
     * The tracker's monitor is enabled and initialised before the config is applied, so the
     * per-feature settings act on a monitor that is already set up.
     */
    private fun enableMonitoring(config: PerformanceConfig) {
        NTracker.enablePerformanceMonitor()
        PerformanceMonitor.init()
        applyConfig(config)
    }

    /**
     * A missing filter or a missing list adds nothing. Each listed entry is appended, so calling
     * this again adds the same entries again rather than replacing them.
     */
    private fun applyUrlBlocklist(config: PerformanceConfig) {
        config.blocklistUrlFilter?.apply {
            domain?.forEach { URLBlocklist.appendBlocklistDomain(it) }
            urlPrefix?.forEach { URLBlocklist.appendBlocklistUrlPrefix(it) }
            urlSuffix?.forEach { URLBlocklist.appendBlocklistUrlSuffix(it) }
        }
    }

    /**
     * Only options present in the config are applied. A null option leaves that collector in
     * whatever state the monitor already had.
     */
    private fun applyCollectOptions(config: PerformanceConfig) {
        config.collectOption?.apply {
            cpu?.let { PerformanceMonitor.setCpuTrace(it) }
            launch?.let { PerformanceMonitor.setLaunchTime(it) }
            screen?.let { PerformanceMonitor.setScreenTime(it) }
            rendering?.let { PerformanceMonitor.setRenderingTrace(it) }
            memory?.let { PerformanceMonitor.setMemoryTrace(it) }
            network?.let { PerformanceMonitor.setNetwork(it) }
        }
    }

    private fun applySamplingConfig(config: PerformanceConfig) {
        PerformanceMonitor.applySamplingPercentages(config.samplingPercentage)
    }

    // Monitoring is enabled only when both flags are on.
    fun start(performanceConfig: PerformanceConfig) =
        if (!performanceConfig.nTrackerEnable) {
        } else if (!performanceConfig.performanceEnable) {
        } else {
            // Reached only when both nTrackerEnable and performanceEnable are true. In the other
            // branches the if-expression is empty, and nothing is initialised.
            enableMonitoring(performanceConfig)
        }

    /**
     * The result is null when the config has no collectOption. Callers compare it with true, so a
     * null counts as off.
     */
    fun getRemoteCollectEnabled(): Boolean? = MobileRemoteConfig.performanceConfig.collectOption?.action

    fun getIsPreferenceEnabled(): Boolean = DisposablePreferences.get().getActivatedVitalMonthlyScheduleLoadAction()

    fun applyConfig(performanceConfig: PerformanceConfig) {
        applyCollectOptions(performanceConfig)
        applyUrlBlocklist(performanceConfig)
        applySamplingConfig(performanceConfig)
    }

    fun trackTrace(actionTrace: ActionTrace) {
        Timber.d("trackEvent : $actionTrace")
        // The copy keeps the ActionTrace's own parameters unchanged while the type entry is added
        // for the event. Parameters without a value are left out, as the tracker takes no nulls.
        val additionalData: MutableMap<String, Any> = mutableMapOf()
        actionTrace.parameters.forEach { (key, value) -> if (value != null) additionalData[key] = value }
        // The type entry is written after the copy, so it is always present with the trace value.
        additionalData[TYPE_KEY] = TRACE_VALUE
        NTracker.trackEvent(additionalData)
    }

    fun trackMonthlyScheduleLoad(monthlyScheduleLoadInfo: MonthlyScheduleLoadInfo) {
        val remoteConfigEnabled = getRemoteCollectEnabled()

        // Both the remote option and the local preference must be on. Clearing the preference
        // afterwards means that later loads are not reported until it is set again.
        if (remoteConfigEnabled == true && getIsPreferenceEnabled()) {
            trackTrace(PerformanceKt.monthlyScheduleTrace(monthlyScheduleLoadInfo))
            DisposablePreferences.get().setActivatedVitalMonthlyScheduleLoadAction(false)
        }
    }

    // Measure time of function block
    fun measureMonthlyScheduleLoad(action: () -> Int) {
        val remoteConfigEnabled = getRemoteCollectEnabled()
        if (remoteConfigEnabled == true && getIsPreferenceEnabled()) {
            MobileRemoteConfig.performanceConfig

            // The time is wall-clock milliseconds around the action, so start 5000 and end 5120
            // record a load that took 120 ms, together with the count the action returned.
            val start = System.currentTimeMillis()
            val resultCount = action()
            val end = System.currentTimeMillis()

            trackTrace(
                MonthlyScheduleLoadAction(start, end, resultCount).toActionTrace(),
            )
            DisposablePreferences.get().setActivatedVitalMonthlyScheduleLoadAction(false)
        } else {
            // When tracking is off, the action still runs once, but it is not timed and its count
            // is ignored.
            action()
        }
    }
}
