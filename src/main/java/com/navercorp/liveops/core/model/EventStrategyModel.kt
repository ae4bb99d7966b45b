/*
 * Pairs a strategy name with its data, both kept as plain strings.
 */
package com.navercorp.liveops.core.model

data class EventStrategyModel(
    val name: String,
    val data: String
)
