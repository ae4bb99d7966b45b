/*
 * Reduces an array of SparseIntArray histograms to a FrameTraceReport. For durations, each key is
 * multiplied by its value and the products are summed. Frame counts sum only the values, so {16:
 * 3, 33: 1} gives a duration of 81 and 4 frames. Slot 0 feeds the totals, 2 layout/measure, 3
 * draw, 9 jank and 10 frozen, so the array needs at least 11 entries or indexing throws.
 */
package com.navercorp.performance.monitor.gauge.frame.extension

import android.util.SparseIntArray

import com.navercorp.performance.monitor.gauge.frame.FrameTraceReport

/**
 * An empty histogram in any read slot yields zero for both its duration and its count.
 */
internal fun Array<SparseIntArray>.gather(): FrameTraceReport {
    // durations: sum of (frame time * frame count) per metric index
    val totalDuration = this[0].let {
        var sum = 0L
        for (i in 0 until it.size()) {
            val index = it.keyAt(i)
            val frameTime = it.valueAt(i)
            sum += index * frameTime
        }
        sum
    }

    val jankDuration = this[9].let {
        var sum = 0L
        for (i in 0 until it.size()) {
            val index = it.keyAt(i)
            val frameTime = it.valueAt(i)
            sum += index * frameTime
        }
        sum
    }

    val frozenDuration = this[10].let {
        var sum = 0L
        for (i in 0 until it.size()) {
            val index = it.keyAt(i)
            val frameTime = it.valueAt(i)
            sum += index * frameTime
        }
        sum
    }

    val layoutMeasureDuration = this[2].let {
        var sum = 0L
        for (i in 0 until it.size()) {
            val index = it.keyAt(i)
            val frameTime = it.valueAt(i)
            sum += index * frameTime
        }
        sum
    }

    val drawDuration = this[3].let {
        var sum = 0L
        for (i in 0 until it.size()) {
            val index = it.keyAt(i)
            val frameTime = it.valueAt(i)
            sum += index * frameTime
        }
        sum
    }

    // frame counts per metric index
    val totalFrames = this[0].let {
        var sum = 0L
        for (i in 0 until it.size()) {
            sum += it.valueAt(i)
        }
        sum
    }

    val jankFrames = this[9].let {
        var sum = 0L
        for (i in 0 until it.size()) {
            sum += it.valueAt(i)
        }
        sum
    }

    val frozenFrames = this[10].let {
        var sum = 0L
        for (i in 0 until it.size()) {
            sum += it.valueAt(i)
        }
        sum
    }

    // Arguments follow the FrameTraceReport constructor order: the five durations first, then the
    // three frame counts.
    return FrameTraceReport(totalDuration, layoutMeasureDuration, drawDuration, jankDuration, frozenDuration, totalFrames, jankFrames, frozenFrames)
}
