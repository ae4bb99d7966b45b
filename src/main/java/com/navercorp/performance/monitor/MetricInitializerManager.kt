/*
 * Owns one instance of each of six metric initializers and routes on/off flags, sampling rates and
 * target checks to them by MetricType. The rendering, CPU and memory initializers share one
 * single-thread executor, so any tasks they submit to it run one at a time in submission order.
 * All six are put into contentProviderCallBacks when the object is first accessed, before any
 * caller can read the list. Launch-time calls for custom start, custom end, init and cold-start
 * custom forward straight to the launch-time initializer.
 */
package com.navercorp.performance.monitor

import com.navercorp.performance.monitor.gauge.CpuMetricInitializer
import com.navercorp.performance.monitor.gauge.MemoryMetricInitializer
import com.navercorp.performance.monitor.gauge.RenderingMetricInitializer
import com.navercorp.performance.monitor.launchtime.LaunchTimeMetricInitializer
import com.navercorp.performance.monitor.network.NetworkMetricInitializer
import com.navercorp.performance.monitor.screentime.ScreenTraceMetricInitializer
import java.util.concurrent.Executors

object MetricInitializerManager {
    /**
     * Shared by three initializers, so a long task from one of them delays the tasks the other two
     * have queued.
     */
    private val reportExecutor = Executors.newSingleThreadExecutor()
    private val launchTimeInitializer = LaunchTimeMetricInitializer()
    private val screenTimeInitializer = ScreenTraceMetricInitializer()
    private val networkInitializer = NetworkMetricInitializer()
    private val renderingInitializer = RenderingMetricInitializer(reportExecutor)
    private val cpuInitializer = CpuMetricInitializer(reportExecutor)
    private val memoryInitializer = MemoryMetricInitializer(reportExecutor)

    /**
     * This is a public var, so outside code can replace the list or add to it after the init block
     * has filled it.
     */
    var contentProviderCallBacks: MutableList<PerformanceContentProvider.Initializer> = mutableListOf()

    /**
     * Runs once, after the property initializers above, so all six fields are already built when
     * they are added. The order is launch, screen, network, rendering, CPU, then memory.
     */
    init {
        contentProviderCallBacks.run {
            add(launchTimeInitializer)
            add(screenTimeInitializer)
            add(networkInitializer)
            add(renderingInitializer)
            add(cpuInitializer)
            add(memoryInitializer)
        }
    }

    /**
     * Each on/off pair only writes the isOn flag of one initializer. No other state changes here,
     * and the matching is...On getter below reads the same flag back.
     */
    fun launchTimeOff() {
        launchTimeInitializer.isOn = false
    }

    fun launchTimeOn() {
        launchTimeInitializer.isOn = true
    }

    fun screenTimeOff() {
        screenTimeInitializer.isOn = false
    }

    fun screenTimeOn() {
        screenTimeInitializer.isOn = true
    }

    fun networkOn() {
        networkInitializer.isOn = true
    }

    fun networkOff() {
        networkInitializer.isOn = false
    }

    fun renderingTraceOn() {
        renderingInitializer.isOn = true
    }

    fun renderingTraceOff() {
        renderingInitializer.isOn = false
    }

    fun cpuTraceOn() {
        cpuInitializer.isOn = true
    }

    fun cpuTraceOff() {
        cpuInitializer.isOn = false
    }

    fun memoryTraceOn() {
        memoryInitializer.isOn = true
    }

    fun memoryTraceOff() {
        memoryInitializer.isOn = false
    }

    fun isLaunchTimeOn(): Boolean {
        return launchTimeInitializer.isOn
    }

    fun isScreenTimeOn(): Boolean {
        return screenTimeInitializer.isOn
    }

    fun isNetworkOn(): Boolean {
        return networkInitializer.isOn
    }

    fun isRenderingTraceOn(): Boolean {
        return renderingInitializer.isOn
    }

    fun isCpuTraceOn(): Boolean {
        return cpuInitializer.isOn
    }

    fun isMemoryTraceOn(): Boolean {
        return memoryInitializer.isOn
    }

    /*
    Sampling
    */
    fun setSampling(metricType: MetricType, rate: Int) {
        // The rate is stored as given, with no range check. For example,
        // setSampling(MetricType.CPU, 50) sets cpuInitializer.sampling to 50, and
        // getSampling(MetricType.CPU) then returns 50.
        when (metricType) {
            MetricType.LAUNCH -> launchTimeInitializer.sampling = rate
            MetricType.SCREEN -> screenTimeInitializer.sampling = rate
            MetricType.NETWORK -> networkInitializer.sampling = rate
            MetricType.RENDERING -> renderingInitializer.sampling = rate
            MetricType.CPU -> cpuInitializer.sampling = rate
            MetricType.MEMORY -> memoryInitializer.sampling = rate
        }
    }

    fun getSampling(metricType: MetricType): Int {
        // This when is used as an expression, so it must cover every MetricType value; a new enum
        // value will not compile until it is mapped here.
        return when (metricType) {
            MetricType.LAUNCH -> launchTimeInitializer.sampling
            MetricType.SCREEN -> screenTimeInitializer.sampling
            MetricType.NETWORK -> networkInitializer.sampling
            MetricType.RENDERING -> renderingInitializer.sampling
            MetricType.CPU -> cpuInitializer.sampling
            MetricType.MEMORY -> memoryInitializer.sampling
        }
    }

    fun isTarget(metricType: MetricType): Boolean {
        // Returns each initializer's own isTarget value unchanged; nothing here derives it from
        // the sampling rate.
        return when (metricType) {
            MetricType.LAUNCH -> launchTimeInitializer.isTarget
            MetricType.SCREEN -> screenTimeInitializer.isTarget
            MetricType.NETWORK -> networkInitializer.isTarget
            MetricType.RENDERING -> renderingInitializer.isTarget
            MetricType.CPU -> cpuInitializer.isTarget
            MetricType.MEMORY -> memoryInitializer.isTarget
        }
    }

    /*
    LaunchTime Initializer
    */
    fun addCustomStart(name: String) {
        // This and the calls below pass the name to launchTimeInitializer unchanged.
        launchTimeInitializer.addCustomStart(name)
    }

    fun addCustomEnd(name: String) {
        launchTimeInitializer.addCustomEnd(name)
    }

    fun init() {
        // Only touches the launch-time initializer's statusManager; the other five initializers
        // are not involved in this call.
        launchTimeInitializer.statusManager.onInit()
    }

    fun sendColdStartCustom(name: String) {
        launchTimeInitializer.sendColdStartCustom(name)
    }
}
