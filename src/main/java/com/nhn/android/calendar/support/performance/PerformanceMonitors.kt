/*
 * Adds extension functions on the tracker's PerformanceMonitor that map a Boolean or a nullable
 * rate onto the monitor's separate on/off and sampling calls. The setters for each collector
 * branch to the matching On or Off method. One combined setter applies the same state to CPU,
 * memory and rendering. applySamplingPercentages pushes each sampling rate that is present and
 * leaves the others unchanged.
 */
package com.nhn.android.calendar.support.performance

import com.navercorp.performance.monitor.PerformanceMonitor
import com.nhn.android.calendar.core.mobile.config.model.SamplingPercentage

fun PerformanceMonitor.setMemoryTrace(enabled: Boolean) {
    if (enabled) {
        memoryTraceOn()
    } else {
        memoryTraceOff()
    }
}

// Start/stop CPU trace collection.
fun PerformanceMonitor.setCpuTrace(enabled: Boolean) {
    if (enabled) {
        cpuTraceOn()
    } else {
        cpuTraceOff()
    }
}

/**
 * The same flag goes to the CPU, memory and rendering collectors, in that order. It does not touch
 * launch time, screen time or network.
 */
fun PerformanceMonitor.setCpuMemoryAndRenderingTrace(enabled: Boolean) {
    setCpuTrace(enabled)
    setMemoryTrace(enabled)
    setRenderingTrace(enabled)
}
// Start/stop launching time collection.
fun PerformanceMonitor.setLaunchTime(enabled: Boolean) {
    if (enabled) {
        launchTimeOn()
    } else {
        launchTimeOff()
    }
}

// Start/stop screen time collection.
fun PerformanceMonitor.setScreenTime(enabled: Boolean) {
    if (enabled) {
        screenTimeOn()
    } else {
        screenTimeOff()
    }
}

// Start/stop rendering trace collection.
fun PerformanceMonitor.setRenderingTrace(enabled: Boolean) {
    if (enabled) {
        renderingTraceOn()
    } else {
        renderingTraceOff()
    }
}

// Start/stop network collection.
fun PerformanceMonitor.setNetwork(enabled: Boolean) {
    if (enabled) {
        networkOn()
    } else {
        networkOff()
    }
}

/**
 * Apply sampling configuration, skipping values that are not set.
 */
fun PerformanceMonitor.applySamplingPercentages(samplingPercentage: SamplingPercentage?) {
    // A null samplingPercentage makes every block below do nothing. Within each block, only a
    // non-null rate is passed on, so an absent rate keeps the monitor's current sampling for that
    // collector.
    samplingPercentage?.let {
        it.cpu?.let { PerformanceMonitor.setCpuSampling(it) }
    }
    samplingPercentage?.let {
        it.launch?.let { PerformanceMonitor.setLaunchTimeSampling(it) }
    }
    samplingPercentage?.let {
        it.memory?.let { PerformanceMonitor.setMemorySampling(it) }
    }
    samplingPercentage?.let {
        it.network?.let { PerformanceMonitor.setNetworkSampling(it) }
    }
    samplingPercentage?.let {
        it.rendering?.let { PerformanceMonitor.setRenderingSampling(it) }
    }
    samplingPercentage?.let {
        it.screen?.let { PerformanceMonitor.setScreenTimeSampling(it) }
    }
}
