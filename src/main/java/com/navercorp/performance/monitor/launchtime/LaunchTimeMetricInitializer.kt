/*
 * Wires launch-time measurement into the monitor framework. As an AbstractInitializer it reports
 * MetricType.LAUNCH and the launch-time on/off preference key. As a first-activity lifecycle
 * listener it forwards each event to one LaunchTimeStatusManager, which this class creates and
 * owns. attachInfo marks process start, while first-activity, first-drawn-view, background-change
 * and activity-cleared events are passed straight through.
 */
package com.navercorp.performance.monitor.launchtime

import android.app.Activity
import com.navercorp.performance.monitor.AbstractInitializer
import com.navercorp.performance.monitor.FirstActivityLifeCycleCallbacksImpl
import com.navercorp.performance.monitor.MetricType
import com.navercorp.performance.monitor.preference.PerformancePreferenceKey

class LaunchTimeMetricInitializer : AbstractInitializer(), FirstActivityLifeCycleCallbacksImpl.Listener {
    private val TAG = LaunchTimeMetricInitializer::class.java.simpleName
    override val metricType: MetricType
        get() = MetricType.LAUNCH
    override val onOffSharedPreferenceKey: PerformancePreferenceKey
        get() = PerformancePreferenceKey.PREF_KEY_LAUNCHTIME_ON_OFF
    /**
     * Single manager instance that receives every forwarded event and custom mark, so all
     * launch-time state lives there.
     */
    val statusManager = LaunchTimeStatusManager()

    fun addCustomEnd(name: String) {
        statusManager.addCustomEnd(name)
    }

    fun addCustomStart(name: String) {
        statusManager.addCustomStart(name)
    }


    override fun attachInfo() {
        statusManager.onProcessStart()
    }

    override fun onActivityCleared() {
        statusManager.onActivityCleared()
    }

    override fun onBgStateChanged(isBackground: Boolean) {
        statusManager.onBgStateChanged(isBackground)
    }

    /**
     * A change in the on/off setting becomes an explicit sendOn or sendOff call on the manager.
     */
    override fun onChangedTarget(isOn: Boolean) {
        if (isOn) {
            statusManager.sendOn()
        } else {
            statusManager.sendOff()
        }
    }

    override fun onFirstActivity(cold: Boolean, bgState: Int) {
        statusManager.onFirstActivity(cold, bgState)
    }

    /**
     * Only the fact that a frame was drawn is forwarded; the activity argument is not passed on.
     */
    override fun onFirstViewDrawn(activity: Activity) {
        statusManager.onFirstFrameDrawn()
    }

    override fun onTracekKey(activity: Activity, traceKey: String) {

    }

    fun sendColdStartCustom(name: String) {
        statusManager.sendColdStartCustom(name)
    }

}
