/*
 * Carries per-event album data: invitee and privacy flags, writer UUID and optional map
 * coordinates.
 */
package com.nhn.android.calendar.core.mobile.database.event.model

data class AlbumEventEntity(
    val eventId: Long,
    val isInvitee: Boolean,
    val isPrivate: Boolean,
    val writerUuid: String,
    val mapLatitude: Double?,
    val mapLongitude: Double?,
)
