/*
 * Tracks whether less than intervalMs has passed since the last update call, reading time from the
 * injected TimeProvider.
 */
package com.navercorp.liveops.core.utils

import kotlin.math.max

class IntervalManager (
    private val timeProvider: TimeProvider,
    private var intervalMs: Long,
    private var lastActionTimeMs: Long
) {
    /**
     * With interval 10000 and the last action at 1000, time 5000 gives 4000 < 10000, so true;
     * values passed to the constructor skip the 10-second floor.
     */
    val before: Boolean get() = timeProvider.getCurrentTimeMs() - lastActionTimeMs < intervalMs

    fun setInterval(intervalMs: Long) {
        // the interval never goes below 10 seconds
        this.intervalMs = max(10000L, intervalMs)
    }

    fun update() {
        lastActionTimeMs = timeProvider.getCurrentTimeMs()
    }
}
