/*
 * Holds one event's creation time, name, type, network and nested detail.
 */
package com.navercorp.liveops.core.model

data class EventModel(
    val createdAt: Long,
    val name: String,
    val type: String,
    val network: String,
    val detail: EventDetailModel
)
