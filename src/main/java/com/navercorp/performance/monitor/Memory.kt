/*
 * Pairs an average and a peak memory reading, both in whole kilobytes.
 */
package com.navercorp.performance.monitor

data class Memory(
        val averageMemoryKb: Int,
        val peakMemoryKb: Int
)
