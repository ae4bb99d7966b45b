/*
 * Groups the gauge readings for one named screen; the trace key and each reading may be null.
 */
package com.navercorp.performance.monitor

data class GaugeMetric(
        val screenName: String,
        val traceKey: String?,
        val rendering: Render? = null,
        val memory: Memory? = null,
        val cpu: Cpu? = null
)
