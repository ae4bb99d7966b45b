/*
 * Gives the monitoring library one static entry point. Most calls pass on/off switches, sampling
 * values, custom launch and screen-time markers and init to MetricInitializerManager or
 * ScreenTimeTraceMetricManager. The object itself owns four callback lists. Collectors report
 * results through the invoke methods, which log the metric with PerformanceLogManager and then
 * hand it to each callback registered for that kind. Launch-time and screen-time results are
 * dropped while their switch in MetricInitializerManager is off, but gauge and network results are
 * delivered without any check here.
 */
package com.navercorp.performance.monitor

import com.navercorp.performance.monitor.log.PerformanceLogManager
import com.navercorp.performance.monitor.screentime.ScreenTimeTraceMetricManager

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.JvmStatic

object PerformanceMonitor {
    private const val TAG = "PerformanceMonitor"

    /**
     * Receives results from invokeLaunchTime in registration order. add does not check membership,
     * so a callback registered twice is called twice for each metric.
     */
    private var launchTimeCallbacks: MutableList<TraceCallback> = mutableListOf()
    private var screenTimeCallbacks: MutableList<TraceCallback> = mutableListOf()
    private val gaugeCallbacks: MutableList<GaugeCallback> = mutableListOf()
    /**
     * A CopyOnWriteArrayList, so invokeNetwork walks a snapshot. A callback that adds or removes
     * network callbacks during delivery does not disturb the running loop, and the change applies
     * from the next metric.
     */
    private val networkCallbacks: MutableList<NetworkCallback> = CopyOnWriteArrayList()

    /**
     * Launch markers go to MetricInitializerManager, not to launchTimeCallbacks. Matching start
     * and end names is handled there.
     */
    @JvmStatic
    fun addLaunchCustomEnd(name: String) {
        MetricInitializerManager.addCustomEnd(name)
    }

    @JvmStatic
    fun addLaunchCustomStart(name: String) {
        MetricInitializerManager.addCustomStart(name)
    }

    /**
     * Screen-time markers are keyed by both the activity name and the marker name, so the same
     * marker name can be used in different activities.
     */
    @JvmStatic
    fun addScreenTimeCustomEnd(activityName: String, name: String) {
        ScreenTimeTraceMetricManager.addCustomEnd(activityName, name)
    }

    @JvmStatic
    fun addScreenTimeCustomStart(activityName: String, name: String) {
        ScreenTimeTraceMetricManager.addCustomStart(activityName, name)
    }

    /**
     * Despite the End in its name, this forwards the activity and name pair to clearCustomName.
     */
    @JvmStatic
    fun clearScreenTimeCustomEnd(activityName: String, name: String) {
        ScreenTimeTraceMetricManager.clearCustomName(activityName, name)
    }

    /**
     * Registration never deduplicates. Removal goes through removeGaugeCallback with the same
     * instance.
     */
    fun addGaugeCallback(callback: GaugeCallback) {
        gaugeCallbacks.add(callback)
    }

    fun addLaunchTimeCallback(callback: TraceCallback) {
        launchTimeCallbacks.add(callback)
    }

    fun addNetworkCallback(callback: NetworkCallback) {
        networkCallbacks.add(callback)
    }

    fun addScreenTimeCallback(callback: TraceCallback) {
        screenTimeCallbacks.add(callback)
    }

    /**
     * setting option for cpu usage trace
     */
    @JvmStatic
    fun cpuTraceOff() {
        MetricInitializerManager.cpuTraceOff()
    }

    /**
     * setting option for cpu usage trace
     */
    @JvmStatic
    fun cpuTraceOn() {
        MetricInitializerManager.cpuTraceOn()
    }

    /**
     * setting for global logger
     */
    @JvmStatic
    fun enableLog(enable: Boolean) {
        PerformanceLogManager.enableLog(enable)
    }

    /**
     * Each sampling getter reads the value stored under its MetricType. Valid ranges and defaults
     * belong to MetricInitializerManager.
     */
    @JvmStatic
    fun getCpuSampling(): Int {
        return MetricInitializerManager.getSampling(MetricType.CPU)
    }

    @JvmStatic
    fun getLaunchTimeSampling(): Int {
        return MetricInitializerManager.getSampling(MetricType.LAUNCH)
    }

    @JvmStatic
    fun getMemorySampling(): Int {
        return MetricInitializerManager.getSampling(MetricType.MEMORY)
    }

    @JvmStatic
    fun getNetworkSampling(): Int {
        return MetricInitializerManager.getSampling(MetricType.NETWORK)
    }

    @JvmStatic
    fun getRenderingSampling(): Int {
        return MetricInitializerManager.getSampling(MetricType.RENDERING)
    }

    @JvmStatic
    fun getScreenTimeSampling(): Int {
        return MetricInitializerManager.getSampling(MetricType.SCREEN)
    }

    /**
     * map is used only to call each callback, and the resulting list is thrown away. There is no
     * on/off check here, so any gating is left to the caller.
     */
    fun invokeGauge(gaugeMetric: GaugeMetric) {
        PerformanceLogManager.d(TAG, "[Gauge] $gaugeMetric")
        gaugeCallbacks.map {
            it.onResult(gaugeMetric)
        }
    }

    fun invokeLaunchTime(launchTimeTraceMetric: TraceMetric) {
        // The switch is checked before logging, so a disabled launch trace is neither logged nor
        // delivered.
        if (!isLaunchTimeOn()) {
            return
        }
        PerformanceLogManager.d(TAG, "[LaunchTime] $launchTimeTraceMetric")
        launchTimeCallbacks.map {
            it.onResult(launchTimeTraceMetric)
        }
    }

    /**
     * Unlike launch and screen time, delivery is not gated here. Callers can consult isNetworkOff
     * first.
     */
    fun invokeNetwork(networkMetric: NetworkMetric) {
        PerformanceLogManager.d(TAG, "[Network] $networkMetric")
        networkCallbacks.map {
            it.onResult(networkMetric)
        }
    }

    /**
     * This follows the same order as invokeLaunchTime: check the switch, then log, then notify
     * each callback in registration order.
     */
    fun invokeScreenTime(screenTimeTraceMetric: TraceMetric) {
        if (!isScreenTimeOn()) {
            return
        }
        PerformanceLogManager.d(TAG, "[ScreenTime] $screenTimeTraceMetric")
        screenTimeCallbacks.map {
            it.onResult(screenTimeTraceMetric)
        }
    }

    /**
     * Target queries ask isTarget with a MetricType, while the Trace On queries read a separate
     * switch. A metric type can therefore be a target while its trace is off.
     */
    fun isCpuTarget(): Boolean {
        return MetricInitializerManager.isTarget(MetricType.CPU)
    }

    fun isCpuTraceOn(): Boolean {
        return MetricInitializerManager.isCpuTraceOn()
    }

    fun isLaunchTarget(): Boolean {
        return MetricInitializerManager.isTarget(MetricType.LAUNCH)
    }

    fun isLaunchTimeOn(): Boolean {
        return MetricInitializerManager.isLaunchTimeOn()
    }

    fun isMemoryTarget(): Boolean {
        return MetricInitializerManager.isTarget(MetricType.MEMORY)
    }

    fun isMemoryTraceOn(): Boolean {
        return MetricInitializerManager.isMemoryTraceOn()
    }

    /**
     * This is the only query that negates the manager's answer. It returns true exactly when
     * isNetworkOn returns false.
     */
    fun isNetworkOff(): Boolean {
        return !MetricInitializerManager.isNetworkOn()
    }

    fun isNetworkTarget(): Boolean {
        return MetricInitializerManager.isTarget(MetricType.NETWORK)
    }

    fun isRenderingTarget(): Boolean {
        return MetricInitializerManager.isTarget(MetricType.RENDERING)
    }

    fun isRenderingTraceOn(): Boolean {
        return MetricInitializerManager.isRenderingTraceOn()
    }

    fun isScreenTarget(): Boolean {
        return MetricInitializerManager.isTarget(MetricType.SCREEN)
    }

    fun isScreenTimeOn(): Boolean {
        return MetricInitializerManager.isScreenTimeOn()
    }

    /**
     * setting option for launch time trace
     */
    @JvmStatic
    fun launchTimeOff() {
        MetricInitializerManager.launchTimeOff()
    }

    /**
     * setting option for launch time trace
     */
    @JvmStatic
    fun launchTimeOn() {
        MetricInitializerManager.launchTimeOn()
    }

    /**
     * setting option for memory
     */
    @JvmStatic
    fun memoryTraceOff() {
        MetricInitializerManager.memoryTraceOff()
    }

    /**
     * setting option for memory
     */
    @JvmStatic
    fun memoryTraceOn() {
        MetricInitializerManager.memoryTraceOn()
    }

    /**
     * setting option for network usage trace
     */
    @JvmStatic
    fun networkOff() {
        MetricInitializerManager.networkOff()
    }

    /**
     * setting option for network usage trace
     */
    @JvmStatic
    fun networkOn() {
        MetricInitializerManager.networkOn()
    }

    /**
     * setting option for rendering trace
     */
    @JvmStatic
    fun renderingTraceOff() {
        MetricInitializerManager.renderingTraceOff()
    }

    /**
     * setting option for rendering trace
     */
    @JvmStatic
    fun renderingTraceOn() {
        MetricInitializerManager.renderingTraceOn()
    }

    /**
     * Initialization is delegated entirely to MetricInitializerManager.
     */
    @JvmStatic
    fun init() {
        MetricInitializerManager.init()
    }

    /**
     * setting option for screen time trace
     */
    @JvmStatic
    fun screenTimeOff() {
        MetricInitializerManager.screenTimeOff()
    }

    /**
     * setting option for screen time trace
     */
    @JvmStatic
    fun screenTimeOn() {
        MetricInitializerManager.screenTimeOn()
    }

    /**
     * send cold start custom event
     */
    @JvmStatic
    fun sendColdStartCustom(name: String) {
        // The cold-start custom event name is passed to MetricInitializerManager unchanged.
        MetricInitializerManager.sendColdStartCustom(name)
    }

    /**
     * Each setter stores its value under one MetricType, and the matching getter reads it back.
     */
    @JvmStatic
    fun setCpuSampling(sampling: Int) {
        MetricInitializerManager.setSampling(MetricType.CPU, sampling)
    }

    @JvmStatic
    fun setLaunchTimeSampling(sampling: Int) {
        MetricInitializerManager.setSampling(MetricType.LAUNCH, sampling)
    }

    @JvmStatic
    fun setMemorySampling(sampling: Int) {
        MetricInitializerManager.setSampling(MetricType.MEMORY, sampling)
    }

    @JvmStatic
    fun setNetworkSampling(sampling: Int) {
        MetricInitializerManager.setSampling(MetricType.NETWORK, sampling)
    }

    @JvmStatic
    fun setRenderingSampling(sampling: Int) {
        MetricInitializerManager.setSampling(MetricType.RENDERING, sampling)
    }

    @JvmStatic
    fun setScreenTimeSampling(sampling: Int) {
        MetricInitializerManager.setSampling(MetricType.SCREEN, sampling)
    }

    /**
     * MutableList.remove deletes only the first matching entry. A callback added twice stays
     * registered after one call, and the Boolean result is discarded.
     */
    fun removeGaugeCallback(callback: GaugeCallback) {
        gaugeCallbacks.remove(callback)
    }

    /**
     * The expression body returns the Boolean from MutableList.remove, which is true only if an
     * entry was removed. One call removes one occurrence.
     */
    fun removeLaunchTimeCallback(callback: TraceCallback) =
        launchTimeCallbacks.remove(callback)

    fun removeNetworkCallback(callback: NetworkCallback) {
        networkCallbacks.remove(callback)
    }

    /**
     * This behaves the same way as removeLaunchTimeCallback, applied to the screen-time list.
     */
    fun removeScreenTimeCallback(callback: TraceCallback) =
        screenTimeCallbacks.remove(callback)
}
