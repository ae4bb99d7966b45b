/*
 * Immutable value linking a parent event id and an exception date string to an event id.
 */
package com.nhn.android.calendar.core.model.wear

data class WearRepeatException(
    val parentEventId: Long,
    val exceptionDate: String,
    val eventId: Long,
)
