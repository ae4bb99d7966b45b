/*
 * Describes one exception to a repeating event as a row linking a parent event, an exception date
 * and, optionally, the event id that replaces that date. NONE (-1) marks a missing own event id,
 * while parentEventId defaults to 0. Because eventId has no initializer, every constructor must
 * assign it. getKey groups exceptions by their parent.
 */
package com.nhn.android.calendar.legacy.model.db.repetition

import android.content.ContentValues
import com.nhn.android.calendar.legacy.model.db.DataModel
import java.util.Objects

class RepeatException : DataModel, Cloneable {

    @JvmField
    var parentEventId: Long = 0

    @JvmField
    var eventId: Long

    @JvmField
    var exceptionDate: String? = null

    /**
     * Leaves parentEventId at 0 and marks eventId as NONE.
     */
    constructor() {
        this.eventId = NONE.toLong()
    }

    /**
     * The flag decides which field receives id. For example, (7, date, true) gives eventId 7 and
     * parentEventId 0, while (7, date, false) gives parentEventId 7 and eventId -1.
     */
    constructor(id: Long, exceptionDate: String?, isEventId: Boolean) {
        eventId = NONE.toLong()

        if (isEventId) {
            this.eventId = id
        } else {
            this.parentEventId = id
        }

        this.exceptionDate = exceptionDate
    }

    constructor(parentEventId: Long, eventId: Long, exceptionDate: String?) {
        this.parentEventId = parentEventId
        this.eventId = eventId
        this.exceptionDate = exceptionDate
    }

    @Suppress("CloneDoesntCallSuperClone")
    public override fun clone(): RepeatException {
        return try {
            super.clone() as RepeatException
        } catch (e: CloneNotSupportedException) {
            throw AssertionError()
        }
    }

    override fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put(RepeatExceptionSchema.Column.PARENT_EVENT_ID.columnName, parentEventId)
            put(RepeatExceptionSchema.Column.EXCEPTION_DATE.columnName, exceptionDate)
            put(RepeatExceptionSchema.Column.EVENT_ID.columnName, eventId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RepeatException) return false

        return this.parentEventId == other.parentEventId && this.eventId == other.eventId &&
                this.exceptionDate == other.exceptionDate
    }

    /**
     * The key is the parent id, so every exception of one repeating event shares it.
     */
    fun getKey(): Long {
        return parentEventId
    }

    override fun hashCode(): Int {
        return Objects.hash(parentEventId, exceptionDate, eventId)
    }

    /**
     * For example, parent 5, a null date and eventId -1 print as 5/null/-1.
     */
    override fun toString(): String {
        return "$parentEventId/$exceptionDate/$eventId"
    }

    companion object {
        const val NONE: Int = -1
    }
}
