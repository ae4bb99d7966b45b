/*
 * Holds an event's id together with its memo text and master nickname.
 */
package com.nhn.android.calendar.core.transfer.model

data class EventDetail(
    val eventId: Long,
    val memoContent: String,
    val masterNickname: String
)
