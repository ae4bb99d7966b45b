/*
 * A plain value that pairs an event id with one exDate string.
 */
package com.nhn.android.calendar.core.transfer.model

data class HabitDetail(
    val eventId: Long,
    val exDate: String,
)
