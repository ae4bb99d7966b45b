/*
 * One span whose name is optional and whose start and end stay mutable and nullable.
 */
package com.navercorp.performance.monitor

data class TraceSpan(
    val name: String? = null,
    var start: Long? = null,
    var end: Long? = null,
    val type: SpanType,
)
