/*
 * Represents one invitee of an event and turns it into a row for the invitee table. Names are
 * stripped of one pair of surrounding double quotes before they are stored, and nickname and memo
 * are never written to the row. equals is lenient: email and name are compared only when both
 * sides have them. hashCode uses only the fields that equals always compares.
 */
package com.nhn.android.calendar.legacy.model.db.invitee

import android.content.ContentValues
import com.nhn.android.calendar.core.model.attendee.AttendeeType
import com.nhn.android.calendar.core.model.invitee.ReplyStatus
import com.nhn.android.calendar.legacy.model.db.DataModel
import java.io.Serializable
import java.util.Objects

class Invitee(
    @JvmField var name: String? = null,
    @JvmField var email: String? = null,
    @JvmField var nickname: String? = null,
    @JvmField var memo: String? = null
) : DataModel,
    Cloneable,
    Serializable {

    /**
     * UNSET_ID (-1) stays in place until the invitee is tied to an event.
     */
    @JvmField
    var eventId: Long = UNSET_ID

    @JvmField
    var attendeeType: AttendeeType = AttendeeType.REQUIRED

    @JvmField
    var replyStatus: ReplyStatus = ReplyStatus.WAIT

    constructor(name: String?, email: String?) : this(name, email, null, null)

    @Suppress("CloneDoesntCallSuperClone")
    public override fun clone(): Invitee {
        return try {
            super.clone() as Invitee
        } catch (e: CloneNotSupportedException) {
            throw AssertionError()
        }
    }

    override fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put(InviteeSchema.Column.EVENT_ID.columnName, eventId)
            put(InviteeSchema.Column.EMAIL.columnName, email)
            put(InviteeSchema.Column.ATTENDEE_TYPE.columnName, attendeeType.dbCode)
            // For example, a name written as "ab" with its surrounding quotes is stored as ab.
            put(InviteeSchema.Column.NAME.columnName, unquote(name))
            put(InviteeSchema.Column.REPLY_STATUS.columnName, replyStatus.dbValue)
        }
    }

    /**
     * MASTER counts as accepted in the same way as ACCEPT.
     */
    fun isAccepted(): Boolean {
        return (replyStatus == ReplyStatus.ACCEPT) || (replyStatus == ReplyStatus.MASTER)
    }

    /**
     * A null email or name on either side skips that check, so an invitee with no email matches
     * one with any email if the other fields agree.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Invitee) {
            return false
        }

        if (eventId != other.eventId) {
            return false
        }

        if (email != null && other.email != null) {
            if (email != other.email) {
                return false
            }
        }

        if (name != null && other.name != null) {
            if (name != other.name) {
                return false
            }
        }

        if (attendeeType != other.attendeeType) {
            return false
        }
        return replyStatus == other.replyStatus
    }

    /**
     * Email and name are left out because equals may ignore them, which keeps equal objects
     * hashing alike.
     */
    override fun hashCode(): Int {
        return Objects.hash(eventId, attendeeType, replyStatus)
    }

    companion object {
        const val UNSET_ID: Long = -1
        private const val QUOTE = "\""
        private const val LIMIT: Long = 190

        private fun unquote(s: String?): String? {
            if (null != s && s.length >= 2 && (s.startsWith(QUOTE) && s.endsWith(QUOTE))) {
                // Drops the last character and then the first. A value of two quote characters
                // becomes "", and a single quote character (length 1) is returned unchanged.
                return s.substring(0, s.length - 1).substring(1)
            }

            return s
        }
    }
}
