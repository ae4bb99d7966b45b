package com.navercorp.ntracker.ntrackersdk.util

/**
 * Delays for retrying: the first is initialMillis, each next one multiplier times longer, never
 * above maxMillis, until reset.
 */
internal class ExponentialBackoffCounter(
    private val initialMillis: Long,
    private val multiplier: Float,
    private val maxMillis: Long,
) {
    private var current = initialMillis

    @Synchronized
    fun nextBackoff(): Long {
        val backoff = current
        current = minOf((current * multiplier).toLong(), maxMillis)
        return backoff
    }

    @Synchronized
    fun reset() {
        current = initialMillis
    }
}
