/*
 * Immutable value holding one event's id, start time, text, place and map coordinates.
 */
package com.nhn.android.calendar.core.model.briefing

data class BriefingEventResource(
    val eventId: Long,
    val startTime: String,
    val content: String,
    val place: String,
    val longitude: Double,
    val latitude: Double
)
