/*
 * Immutable event settings: a strategy, a delay, a count and a pass flag.
 */
package com.navercorp.liveops.core.model

data class EventDetailModel(
    val strategy: EventStrategyModel,
    val delay: Int,
    val count: Int,
    val pass: Boolean
)
