package com.nhn.android.calendar.core.transfer.model

/**
 * 반복 일정과 관련된 정보
 *
 * @param eventId 반복 일정의 Id
 * @param rrule RRULE 정보
 */
data class Repetition(
    @get:JvmName("eventIdValue")
    val eventId: Long,

    @get:JvmName("rruleValue")
    val rrule: String
)
