/*
 * Thin wrappers that each read one FrameMetrics duration, in nanoseconds; FrameMetrics exists only
 * from API 24, hence @TargetApi(24).
 */
package com.navercorp.performance.monitor.gauge.frame.extension

import android.annotation.TargetApi
import android.view.FrameMetrics

@TargetApi(24)
internal fun FrameMetrics.getLayoutMeasureDuration(): Long = getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION)

@TargetApi(24)
internal fun FrameMetrics.getDrawDuration(): Long = getMetric(FrameMetrics.DRAW_DURATION)

@TargetApi(24)
internal fun FrameMetrics.getTotalDuration(): Long = getMetric(FrameMetrics.TOTAL_DURATION)

@TargetApi(24)
internal fun FrameMetrics.getGPUCommandIssueDuration(): Long = getMetric(FrameMetrics.COMMAND_ISSUE_DURATION)
