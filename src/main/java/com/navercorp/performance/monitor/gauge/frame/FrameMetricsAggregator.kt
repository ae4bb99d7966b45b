/*
 * Each frame's metrics arrive on one shared background thread and are counted in
 * rounded-millisecond buckets, one table per selected index. Every activity added feeds the same
 * tables. add(activity) sets the jank limit and starts listening. remove stops listening for that
 * activity and returns all eleven tables, with empty ones where nothing was counted or the index
 * is not selected.
 */
package com.navercorp.performance.monitor.gauge.frame

import android.app.Activity
import android.os.Handler
import android.os.HandlerThread
import android.util.SparseIntArray
import android.view.FrameMetrics
import android.view.Window
import com.navercorp.performance.monitor.gauge.frame.extension.getDrawDuration
import com.navercorp.performance.monitor.gauge.frame.extension.getLayoutMeasureDuration
import com.navercorp.performance.monitor.gauge.frame.extension.getTotalDuration
import com.navercorp.performance.monitor.gauge.frame.util.FrameRateHelper
import java.lang.ref.WeakReference

/**
 * Counts an activity's frames by duration in milliseconds, one table for each metric that
 * metricTypeFlags selects (bit i for index i): TOTAL 0, LAYOUT_MEASURE 2, DRAW 3, JANK 9 (frames
 * over the display's frame time) and FROZEN 10 (frames over the frozen limit).
 */
internal class FrameMetricsAggregator(private val metricTypeFlags: Int) {
    private val metrics = arrayOfNulls<SparseIntArray>(METRIC_COUNT)
    private val activities = mutableListOf<WeakReference<Activity>>()
    /**
     * The most recently added activity sets this, so jank is judged against that activity's frame
     * time.
     */
    private var frameTimeNanos = 0L

    private val listener = Window.OnFrameMetricsAvailableListener { _, frameMetrics, _ ->
        val total = frameMetrics.getTotalDuration()
        add(TOTAL_INDEX, total)
        add(LAYOUT_MEASURE_INDEX, frameMetrics.getLayoutMeasureDuration())
        add(DRAW_INDEX, frameMetrics.getDrawDuration())
        // Frozen is tested first, so a frame counts as frozen or as jank, never both. With a frame
        // time of 16,666,667 ns, a 20 ms frame under the frozen limit counts as jank.
        if (total > FrameRateHelper.getFrozenFrameTimeInNanos()) {
            add(FROZEN_INDEX, total)
        } else if (total > frameTimeNanos) {
            add(JANK_INDEX, total)
        }
    }

    @Synchronized
    private fun add(index: Int, durationNanos: Long) {
        // Flags 513 (bits 0 and 9), for example, keep only TOTAL and JANK.
        if (metricTypeFlags and (1 shl index) == 0) return
        val table = metrics[index] ?: SparseIntArray().also { metrics[index] = it }
        // Rounds half up to whole milliseconds: 1,499,999 ns gives 1, and 1,500,000 ns gives 2.
        val millis = ((durationNanos + NANOS_ROUNDING) / NANOS_PER_MS).toInt()
        // get returns 0 for a missing key, so a duration's first frame stores 1.
        table.put(millis, table.get(millis) + 1)
    }

    fun add(activity: Activity) {
        frameTimeNanos = FrameRateHelper.getFrameTimeInNanos(activity)
        activity.window.addOnFrameMetricsAvailableListener(listener, handler)
        activities.add(WeakReference(activity))
    }

    /**
     * Stops counting the activity's frames and hands back the tables, each empty if nothing was
     * counted.
     */
    @Synchronized
    fun remove(activity: Activity): Array<SparseIntArray>? {
        // Matched by identity; an activity that was never added, or was already removed, gives
        // null.
        val ref = activities.firstOrNull { it.get() === activity } ?: return null
        activities.remove(ref)
        // A failed removal is ignored, so the tables are still returned.
        runCatching { activity.window.removeOnFrameMetricsAvailableListener(listener) }
        return Array(METRIC_COUNT) { metrics[it] ?: SparseIntArray() }
    }

    companion object {
        const val TOTAL_INDEX = 0
        const val LAYOUT_MEASURE_INDEX = 2
        const val DRAW_INDEX = 3
        const val JANK_INDEX = 9
        const val FROZEN_INDEX = 10
        private const val METRIC_COUNT = 11
        private const val NANOS_PER_MS = 1_000_000L
        private const val NANOS_ROUNDING = 500_000L

        /**
         * Created and started on first use; the frame callbacks of all aggregators run on this one
         * thread, off the main thread.
         */
        private val handler: Handler by lazy {
            Handler(HandlerThread("FrameMetricsAggregator").apply { start() }.looper)
        }
    }
}
