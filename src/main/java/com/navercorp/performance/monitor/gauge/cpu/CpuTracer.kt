/*
 * Measures how much CPU this process uses during a named trace. startTracing ends any running
 * trace, then samples every 100 ms on one background thread, reading the process's user and system
 * CPU time together with the timer's clock. stopTracing turns neighbouring samples into load
 * percentages and stores their average and peak under the trace name, and getTraceReport takes
 * that report out.
 */
package com.navercorp.performance.monitor.gauge.cpu

import android.system.Os
import android.system.OsConstants
import com.navercorp.performance.monitor.Cpu
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Samples the CPU time of this process while a screen is traced, and keeps the average and peak
 * load of each finished trace until it is read.
 */
internal class CpuTracer private constructor() {
    private val executor = Executors.newSingleThreadScheduledExecutor()
    private val reports = ConcurrentHashMap<String, Cpu>()
    private var future: ScheduledFuture<*>? = null
    private var traceName: String? = null
    private val samples = mutableListOf<CpuMetric>()

    @Synchronized
    fun startTracing(name: String, timer: Timer) {
        // Finishing the previous trace first stores its report under the old name and empties
        // samples, so two traces never mix.
        stopTracing()
        traceName = name
        future = executor.scheduleWithFixedDelay({ sample(timer) }, 0, SAMPLE_INTERVAL_MS, TimeUnit.MILLISECONDS)
    }

    @Synchronized
    fun stopTracing() {
        future?.cancel(false)
        future = null
        val name = traceName ?: return
        traceName = null
        val loads = synchronized(samples) {
            // Each pair of neighbouring samples gives one load, CPU time over wall time in
            // percent: 25,000 µs of CPU over 100,000 µs gives 25. It can pass 100 when several
            // threads run at once. A single sample forms no pair, so no report is stored.
            samples.zipWithNext { a, b ->
                val wall = b.clientTimeUs - a.clientTimeUs
                if (wall <= 0) 0 else ((b.systemTimeUs + b.userTimeUs - a.systemTimeUs - a.userTimeUs) * 100 / wall).toInt()
            }.also { samples.clear() }
        }
        if (loads.isNotEmpty()) reports[name] = Cpu(loads.average().toInt(), loads.max())
    }

    /**
     * Removing means each report can be read once; null before stop, after a too-short trace or on
     * a second read.
     */
    fun getTraceReport(name: String): Cpu? = reports.remove(name)

    private fun sample(timer: Timer) {
        // A failed read skips this tick instead of throwing, which would end the schedule.
        val metric = readProcStat(timer.currentTimestampMicros) ?: return
        synchronized(samples) { samples.add(metric) }
    }

    /**
     * utime and stime are the 14th and 15th fields of /proc/self/stat, in clock ticks.
     */
    private fun readProcStat(now: Long): CpuMetric? = runCatching {
        // The command name in parentheses may hold spaces, so cutting at the last ')' makes the
        // state field index 0; field 14 then sits at index 11 and field 15 at index 12.
        val fields = File("/proc/self/stat").readText().substringAfterLast(')').trim().split(" ")
        val ticksPerSecond = Os.sysconf(OsConstants._SC_CLK_TCK)
        // At 100 ticks per second, for example, 250 ticks become 2,500,000 µs.
        val toMicros = { ticks: String -> ticks.toLong() * 1_000_000L / ticksPerSecond }
        CpuMetric(now, toMicros(fields[12]), toMicros(fields[11]))
    }.getOrNull()

    companion object {
        private const val SAMPLE_INTERVAL_MS = 100L
        private val shared by lazy { CpuTracer() }

        fun getInstance(): CpuTracer = shared
    }
}
