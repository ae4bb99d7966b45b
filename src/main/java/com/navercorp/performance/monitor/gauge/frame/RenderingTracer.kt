/*
 * Tracks rendering quality for each activity between a start call and a stop call. startAggregator
 * registers a frame-metrics aggregator and a display aggregator under one shared weak key with a
 * common start time. stopAggregator removes both, reduces the histograms with gather() and
 * estimates the display rate from the screen samples. It then passes a Render of ratios and a
 * logged summary to the callback. clearMap then drops both entries, so a later start can track the
 * activity again.
 */
package com.navercorp.performance.monitor.gauge.frame

import android.app.Activity

import com.navercorp.performance.monitor.Render
import com.navercorp.performance.monitor.gauge.frame.extension.findKey
import com.navercorp.performance.monitor.gauge.frame.extension.gather
import com.navercorp.performance.monitor.gauge.frame.util.FrameRateHelper
import com.navercorp.performance.monitor.log.PerformanceLogManager

import java.lang.ref.WeakReference

internal class RenderingTracer {
    /**
     * WeakReference compares by identity, so lookups go through findKey instead of get; both maps
     * hold the same key object.
     */
    private val frameTraceMap = HashMap<WeakReference<Activity>, FrameTrace>()
    private val displayAggregatorMap = HashMap<WeakReference<Activity>, DisplayAggregator>()

    private fun clearMap(activity: Activity) {
        frameTraceMap.findKey(activity)?.let { frameTraceMap.remove(it) }
        displayAggregatorMap.findKey(activity)?.let { displayAggregatorMap.remove(it) }
    }

    /**
     * Logs and returns the same text. Jank and frozen counts appear as rates against three
     * denominators: the aggregated totalFrames, the display frame count from info (C-), and
     * playTime divided by the mean of actual and display FPS (A-).
     */
    private fun getStatus(activity: Activity, report: FrameTraceReport, info: DisplayTraceInfo): String {
        val playTime = info.realDuration
        val display = info.displayFrames
        val displayFps = info.displayFps
        val actualFps = info.actualFps
        val expectedFps = (actualFps + displayFps) / 2F
        val faultDuration = report.jankDuration + report.frozenDuration
        val aggregationCount = (playTime / expectedFps).toLong()
        val aggregatorMessage = "Aggregator " + activity.javaClass.simpleName + " ====================\n" +
                "display FPS : $displayFps (actual FPS : $actualFps, total FPS : $expectedFps)\n" +
                "totalFrames : " + report.totalFrames + "\n" +
                "totalDuration : " + report.totalDuration + " (real $playTime)\n" +
                "faultDuration : $faultDuration (jank " + report.jankDuration + ", frozen " + report.frozenDuration + ")\n" +
                "jankFrames : " + report.jankFrames + "\n" +
                "frozenFrames : " + report.frozenFrames + "\n" +
                "slow rate : " + report.jankFrames.toDouble() / report.totalFrames * 100.0 + "\n" +
                "frozen rate : " + report.frozenFrames.toDouble() / report.totalFrames * 100.0 + "\n" +
                "fault duration rate : " + faultDuration.toDouble() / report.totalDuration * 100.0 + "\n" +
                "C-Frames : $display\n" +
                "C-Slow rate : " + report.jankFrames.toDouble() / display * 100.0 + "\n" +
                "C-Frozen rate : " + report.frozenFrames.toDouble() / display * 100.0 + "\n" +
                "A-Frames : $aggregationCount\n" +
                "A-Slow rate : " + report.jankFrames.toDouble() / aggregationCount * 100.0 + "\n" +
                "A-Frozen rate : " + report.frozenFrames.toDouble() / aggregationCount * 100.0 + "\n" +
                "end of  ===================="
        PerformanceLogManager.d(TAG, aggregatorMessage)
        return aggregatorMessage
    }

    /**
     * Does nothing if the activity is already tracked, so repeated calls keep the first start
     * time.
     */
    fun startAggregator(activity: Activity) {
        if (frameTraceMap.findKey(activity) == null) {
            // start logging
            val startTime = System.currentTimeMillis()
            val key = WeakReference(activity)
            frameTraceMap[key] = FrameTrace(
                startTime,
                // bit flags of the metric indices read by gather()
                FrameMetricsAggregator(1549).apply { add(activity) }
            )
            displayAggregatorMap[key] = DisplayAggregator(startTime).apply { add(activity) }
        }
    }

    /**
     * Returns without calling block if either map lacks the activity; an invalid aggregation gives
     * block(null, "") and a valid one gives a Render plus the getStatus text.
     */
    fun stopAggregator(activity: Activity, block: (Render?, String) -> Unit) {
        val frameTraceKey = frameTraceMap.findKey(activity) ?: return
        val displayKey = displayAggregatorMap.findKey(activity) ?: return
        try {
            val frameTrace = frameTraceMap[frameTraceKey]
            // A null result here skips the callback, but the maps are still cleared below.
            val aggregation = frameTrace?.aggregator?.remove(activity)?.gather()
            if (frameTrace != null && aggregation != null) {
                if (aggregation.isInvalid) {
                    block(null, "")
                } else {
                    val endTime = System.currentTimeMillis()
                    // When the wall-clock difference is zero or negative, the aggregated total
                    // duration is used instead.
                    val playTime = (endTime - frameTrace.startTime).let { if (it <= 0) aggregation.totalDuration else it }
                    var displayFps = FrameRateHelper.getFrameRate(activity)
                    val expectedFrameTime = aggregation.totalDuration.toFloat() / aggregation.totalFrames
                    val displayAggregator = displayAggregatorMap[displayKey]
                    val latestScreen = displayAggregator?.remove(activity)
                    if (latestScreen != null) {
                        // first() throws on an empty collection, and the catch below then reports
                        // null with the stack trace.
                        val firstScreen = latestScreen.first()
                        var prevMetrics = firstScreen
                        var computedPlayTime = 0F
                        val iterator = latestScreen.iterator()
                        // The first sample is already prevMetrics.
                        if (iterator.hasNext()) {
                            iterator.next()
                        }
                        // Each gap between samples is divided by the frame time for the earlier
                        // sample's refresh rate; e.g. a 1000 ms gap with a frame time of 16 adds
                        // 62.5.
                        while (iterator.hasNext()) {
                            val metrics = iterator.next()
                            val timeGap = metrics.timeStamp - prevMetrics.timeStamp
                            computedPlayTime += timeGap / FrameRateHelper.getFrameTimeInMillis(prevMetrics.refreshRate)
                            prevMetrics = metrics
                        }
                        val lastTimeGap = endTime - prevMetrics.timeStamp
                        computedPlayTime += lastTimeGap / FrameRateHelper.getFrameTimeInMillis(prevMetrics.refreshRate)

                        displayFps = playTime / computedPlayTime
                        if (displayFps == 0F) {
                            displayFps = FrameRateHelper.getFrameRate(activity)
                        }
                    }
                    // Truncated to a whole count, which becomes the denominator of the jank and
                    // frozen ratios.
                    val displayFrames = (playTime / displayFps).toLong()

                    // These are Double divisions, so a zero denominator yields Infinity or NaN
                    // rather than throwing.
                    block(
                        aggregation.run {
                            Render(jankFrames.toDouble() / displayFrames, frozenFrames.toDouble() / displayFrames,
                                layoutMeasureDuration.toDouble() / totalDuration, drawDuration.toDouble() / totalDuration)
                        },
                        getStatus(activity, aggregation, DisplayTraceInfo(playTime, expectedFrameTime, displayFps, displayFrames))
                    )
                }
            }
            clearMap(activity)
        } catch (e: Throwable) {
            e.printStackTrace()
            block(null, e.stackTraceToString())
        }
    }

    companion object {
        private const val TAG = "RenderingTracer"
    }
}
