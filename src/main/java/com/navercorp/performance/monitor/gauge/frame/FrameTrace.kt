package com.navercorp.performance.monitor.gauge.frame

/**
 * One screen's rendering trace: when it started and the aggregator collecting its frames.
 */
internal data class FrameTrace(val startTime: Long, val aggregator: FrameMetricsAggregator)

/**
 * Frame counts and summed durations (ms) of a trace; jank frames missed the display's frame time,
 * frozen ones took longer than the frozen limit.
 */
internal data class FrameTraceReport(
    val totalDuration: Long,
    val layoutMeasureDuration: Long,
    val drawDuration: Long,
    val jankDuration: Long,
    val frozenDuration: Long,
    val totalFrames: Long,
    val jankFrames: Long,
    val frozenFrames: Long,
) {
    val isInvalid: Boolean
        get() = totalFrames <= 0 || totalDuration <= 0
}

/**
 * The display side of a trace: real play time (ms), the expected frame time, the display's frame
 * rate and the frames it could show in that time.
 */
internal data class DisplayTraceInfo(
    val realDuration: Long,
    val expectedFrameTime: Float,
    val displayFps: Float,
    val displayFrames: Long,
) {
    val actualFps: Float
        get() = if (expectedFrameTime > 0) 1000F / expectedFrameTime else 0F
}
