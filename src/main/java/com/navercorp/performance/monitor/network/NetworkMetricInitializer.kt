/*
 * Plugs network metric collection into the shared AbstractInitializer framework by naming the
 * preference key that turns it on or off and the metric type it reports as. Every lifecycle
 * callback is empty, so background changes, trace keys, attach and target toggles do nothing here.
 */
package com.navercorp.performance.monitor.network

import android.app.Activity
import com.navercorp.performance.monitor.AbstractInitializer
import com.navercorp.performance.monitor.MetricType
import com.navercorp.performance.monitor.preference.PerformancePreferenceKey

class NetworkMetricInitializer : AbstractInitializer() {

    override val onOffSharedPreferenceKey: PerformancePreferenceKey
        get() = PerformancePreferenceKey.PREF_KEY_NETWORK_ON_OFF

    override val metricType: MetricType
        get() = MetricType.NETWORK

    override fun onBgStateChanged(isEnterBackground: Boolean) {

    }

    override fun onTracekKey(activity: Activity, traceKey: String) {
    }

    override fun attachInfo() {
    }

    override fun onChangedTarget(isEnabled: Boolean) {
    }
}
