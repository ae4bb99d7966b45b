/*
 * Pairs an event id with its recurrence rule text and writes both into the repetition table. rrule
 * starts as "" but may be set to null. The class is open, and equals accepts any Repetition
 * subtype.
 */
package com.nhn.android.calendar.legacy.model.db.repetition

import android.content.ContentValues
import com.nhn.android.calendar.legacy.model.db.DataModel
import java.util.Objects

open class Repetition : DataModel, Cloneable {

    var eventId: Long = 0

    @JvmField
    var rrule: String? = ""

    @Suppress("CloneDoesntCallSuperClone")
    public override fun clone(): Repetition {
        return try {
            super.clone() as Repetition
        } catch (e: CloneNotSupportedException) {
            throw AssertionError()
        }
    }

    override fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put(RepetitionSchema.Column.EVENT_ID.columnName, eventId)
            put(RepetitionSchema.Column.RRULE.columnName, rrule)
        }
    }

    fun getRrule(): String? {
        return rrule
    }

    fun setRrule(rrule: String?) {
        this.rrule = rrule
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Repetition) {
            return false
        }

        // An instance of a subclass with the same id and rule compares equal to the base class.
        return eventId == other.eventId && rrule == other.rrule
    }

    override fun hashCode(): Int {
        return Objects.hash(eventId, rrule)
    }

    override fun toString(): String {
        // For example, id 3 with rule FREQ=DAILY prints as 3=FREQ=DAILY.
        return "$eventId=$rrule"
    }
}
