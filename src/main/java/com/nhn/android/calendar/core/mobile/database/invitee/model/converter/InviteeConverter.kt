/*
 * Maps a cursor row to an Invitee by reading each column at the position of its
 * InviteeSchema.Column ordinal. The query's columns must therefore come back in the enum's order,
 * and the DAO's queries pass a null projection.
 */
package com.nhn.android.calendar.core.mobile.database.invitee.model.converter

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.model.attendee.AttendeeType
import com.nhn.android.calendar.core.model.invitee.ReplyStatus
import com.nhn.android.calendar.legacy.model.db.invitee.Invitee
import com.nhn.android.calendar.legacy.model.db.invitee.InviteeSchema
import net.fortuna.ical4j.util.Strings

class InviteeConverter : Converter<Invitee> {
    override fun convert(cursor: Cursor) = Invitee().apply {
        eventId = cursor.getLong(InviteeSchema.Column.EVENT_ID.ordinal)
        email = cursor.getString(InviteeSchema.Column.EMAIL.ordinal)
        attendeeType = AttendeeType.ofDB(cursor.getInt(InviteeSchema.Column.ATTENDEE_TYPE.ordinal))
        // Strings.unquote strips surrounding double quotes, so a stored "Team A" in quotes comes
        // back as Team A.
        name = Strings.unquote(cursor.getString(InviteeSchema.Column.NAME.ordinal))
        replyStatus = ReplyStatus.ofDB(cursor.getInt(InviteeSchema.Column.REPLY_STATUS.ordinal))
    }
}
