/*
 * Builds an Invitee from the current cursor row, with each column at its schema ordinal. Stored
 * int codes for attendee type and reply status are mapped to their types through ofDB.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.Invitee;
import com.nhn.android.calendar.db.schema.InviteeSchema;
import com.nhn.android.calendar.model.type.AttendeeType;
import com.nhn.android.calendar.model.type.ReplyStatus;

import net.fortuna.ical4j.util.Strings;

public class InviteeConverter implements Converter<Invitee> {

    @Override
    public Invitee populate(Cursor cursor) {
        Invitee invitee = new Invitee();
        invitee.email = cursor.getString(InviteeSchema.Column.EMAIL.ordinal());
        invitee.attendeeType = AttendeeType.ofDB(cursor.getInt(InviteeSchema.Column.ATTENDEE_TYPE.ordinal()));
        // The stored name may carry surrounding double quotes, which Strings.unquote removes
        // before the name is kept.
        invitee.name = Strings.unquote(cursor.getString(InviteeSchema.Column.NAME.ordinal()));
        invitee.replyStatus = ReplyStatus.ofDB(cursor.getInt(InviteeSchema.Column.REPLY_STATUS.ordinal()));
        return invitee;
    }
}
