/*
 * Stores an event's recurrence rule as a raw string, converts it to an ical4j RRule on demand, and
 * gives a ContentValues form for the repetition table.
 */
package com.nhn.android.calendar.db.model

import android.content.ContentValues
import com.nhn.android.calendar.db.schema.RepetitionSchema
import com.nhn.android.calendar.support.ical.toRRule
import net.fortuna.ical4j.model.property.RRule

open class Repetition : DataModel, Cloneable {

    var eventId: Long = 0
    var rrule: String? = ""

    /**
     * Null, empty and whitespace-only rrule values all count as no repetition.
     */
    fun hasRrule(): Boolean = !rrule.isNullOrBlank()

    public override fun clone(): Repetition {
        try {
            // Object.clone copies both fields shallowly, which suffices because they are a Long
            // and an immutable String.
            return super.clone() as Repetition
        } catch (pE: CloneNotSupportedException) {
            throw AssertionError()
        }
    }

    override fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put(RepetitionSchema.Column.EVENT_ID.columnName, eventId)
            put(RepetitionSchema.Column.RRULE.columnName, rrule)
        }
    }

    fun toRRule(): RRule? {
        if (!hasRrule()) return null
        return rrule!!.toRRule()
    }

    override fun toString(): String {
        return "$eventId=$rrule"
    }
}
