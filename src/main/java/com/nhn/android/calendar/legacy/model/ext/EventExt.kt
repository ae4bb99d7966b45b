/*
 * Extension helpers on Event: toDatetime turns a non-empty createDate into a Datetime, or gives
 * null, and an event counts as repeating only when isRepeat is set and its repetition carries a
 * non-blank rrule.
 */
package com.nhn.android.calendar.legacy.model.ext

import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.event.Event

fun Event.toDatetime(): Datetime? {
    this.createDate?.takeIf { it.isNotEmpty() }?.let { createDate ->
        return Datetime(createDate)
    }
    return null
}

val Event.isNotRepeated: Boolean
    get() = this.hasRepetitionRule.not()

val Event.hasRepetitionRule: Boolean
    get() = when {
        this.isRepeat.not() -> false
        this.repetition == null -> false
        this.repetition?.rrule.isNullOrBlank().not() -> true
        else -> false
    }
