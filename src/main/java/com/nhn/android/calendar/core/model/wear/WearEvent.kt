/*
 * Immutable event record that keeps dates, timezone and recurrence as raw strings and integer
 * codes rather than parsed types. Its two helper methods turn those codes into booleans, and
 * equality and copying come from the data class.
 */
package com.nhn.android.calendar.core.model.wear

import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.schedule.ScheduleType

data class WearEvent(
    val eventId: Long,
    val calendarId: Long,
    val serverId: String,
    val scheduleType: ScheduleType,
    val startDateTime: String,
    val endDateTime: String,
    val dateType: Int,
    val content: String,
    val completeYN: Int,
    val createDateTime: String,
    val repeatComposition: Int,
    val repeatEndYmd: String,
    val appointmentType: Int,
    val place: String,
    val colorGroupId: Int,
    val startTimezone: String,
    val subjectId: Long,
    val eTag: String,
    val memoContent: String,
    val masterNickname: String,
    val rrule: String,
) {
    /**
     * Compares the stored code with REPEAT's database code, so any other composition value counts
     * as non-repeating.
     */
    fun isRepeat(): Boolean = repeatComposition == RepeatCompositionType.REPEAT.dbCode

    // A subject id of -1 means the event has no subject.
    fun hasSubject(): Boolean = subjectId != -1L
}
