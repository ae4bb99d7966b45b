/*
 * Holds one calendar event for transfer as a Moshi-serializable data class. Every field is
 * non-null, times and dates are strings, and invitees, repeat exceptions and habit exception dates
 * are nested lists.
 */
package com.nhn.android.calendar.core.transfer.model

import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds this class's JSON adapter, with each JSON key matching a property
 * name.
 */
@JsonClass(generateAdapter = true)
data class Event(
    val eventId: Long,
    val calendarId: Long,
    val serverId: String,
    val scheduleType: Int,
    val start: String,
    val end: String,
    val dateType: Int,
    val content: String,
    val isComplete: Int,
    val createDateTime: String,
    val repeatComposition: Int,
    val repeatEnd: String,
    val lastVisibleDateTime: String,
    val appointmentType: Int,
    val place: String,
    val colorGroupId: Int,
    val timezone: String,
    val subjectId: Long,
    val eTag: String,
    val memoContent: String,
    val masterNickname: String,
    val rrule: String,
    val invitees: List<Invitee>,
    val repeatException: List<RepeatException>,
    val habitExDates: List<String>,
    val teacher: String,
)
