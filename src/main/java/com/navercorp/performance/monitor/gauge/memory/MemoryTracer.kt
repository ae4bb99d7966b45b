/*
 * startTracing ends any running trace, then every 100 ms on one background thread reads the Java
 * runtime's total and free heap through the provider. stopTracing turns each sample into used
 * kilobytes and stores their average and peak under the trace name. getTraceReport removes and
 * returns that report, so each report can be read once.
 */
package com.navercorp.performance.monitor.gauge.memory

import com.navercorp.performance.monitor.Memory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Samples the heap in use while a screen is traced, and keeps the average and peak of each
 * finished trace until it is read.
 */
internal class MemoryTracer private constructor(private val provider: MemoryProvider) {
    private val executor = Executors.newSingleThreadScheduledExecutor()
    private val reports = ConcurrentHashMap<String, Memory>()
    private var future: ScheduledFuture<*>? = null
    private var traceName: String? = null
    private val samples = mutableListOf<MemoryMetric>()

    @Synchronized
    fun startTracing(name: String) {
        // Finishing the previous trace first stores it under its own name, so samples of two
        // traces never mix.
        stopTracing()
        traceName = name
        future = executor.scheduleWithFixedDelay({
            val metric = MemoryMetric(provider.totalMemory, provider.freeMemory)
            synchronized(samples) { samples.add(metric) }
        }, 0, SAMPLE_INTERVAL_MS, TimeUnit.MILLISECONDS)
    }

    @Synchronized
    fun stopTracing() {
        future?.cancel(false)
        future = null
        val name = traceName ?: return
        traceName = null
        val usedKb = synchronized(samples) {
            // Used memory is total minus free, in bytes divided by 1024: a total of 67,108,864 and
            // free of 16,777,216 give 49,152.
            samples.map { ((it.totalMemory - it.freeMemory) / 1024).toInt() }.also { samples.clear() }
        }
        // One sample is enough for a report; with none, no report is stored and getTraceReport
        // returns null.
        if (usedKb.isNotEmpty()) reports[name] = Memory(usedKb.average().toInt(), usedKb.max())
    }

    fun getTraceReport(name: String): Memory? = reports.remove(name)

    companion object {
        private const val SAMPLE_INTERVAL_MS = 100L
        private val shared by lazy {
            MemoryTracer(object : MemoryProvider {
                // These Runtime figures cover only the Java heap, not native memory.
                override fun getFreeMemory(): Long = Runtime.getRuntime().freeMemory()
                override fun getTotalMemory(): Long = Runtime.getRuntime().totalMemory()
            })
        }

        fun getInstance(): MemoryTracer = shared
    }
}
