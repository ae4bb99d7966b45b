/*
 * Holds four rendering rates as Doubles, whose scale the builder sets.
 */
package com.navercorp.performance.monitor

data class Render(
    val slowRate: Double,
    val frozenRate: Double,
    val layoutMeasureDurationRate: Double,
    val drawDurationRate: Double,
)
