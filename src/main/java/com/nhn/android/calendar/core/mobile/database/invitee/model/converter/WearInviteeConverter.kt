/*
 * Builds a WearInvitee from a cursor row by looking up each column by name through the
 * getXByColumn helpers, so the result does not depend on column order. Unlike InviteeConverter, it
 * keeps the reply status as the raw stored int and leaves the name without unquoting.
 */
package com.nhn.android.calendar.core.mobile.database.invitee.model.converter

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.getIntByColumn
import com.nhn.android.calendar.core.mobile.database.getLongByColumn
import com.nhn.android.calendar.core.mobile.database.getStringByColumn
import com.nhn.android.calendar.core.model.wear.WearInvitee
import com.nhn.android.calendar.legacy.model.db.invitee.InviteeSchema

class WearInviteeConverter : Converter<WearInvitee> {
    override fun convert(cursor: Cursor) = cursor.run {
        WearInvitee(
            eventId = getLongByColumn(InviteeSchema.Column.EVENT_ID),
            email = getStringByColumn(InviteeSchema.Column.EMAIL),
            name = getStringByColumn(InviteeSchema.Column.NAME),
            replyStatus = getIntByColumn(InviteeSchema.Column.REPLY_STATUS),
        )
    }
}
