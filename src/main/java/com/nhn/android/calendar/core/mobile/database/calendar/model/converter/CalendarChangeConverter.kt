/*
 * Builds a CalendarChange from the current cursor row, reading each column at the index equal to
 * its CalendarChangeSchema.Column ordinal. The query's column order must therefore follow that
 * enum's declaration order.
 */
package com.nhn.android.calendar.core.mobile.database.calendar.model.converter

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.calendar.model.CalendarChange
import com.nhn.android.calendar.core.mobile.database.calendar.schema.CalendarChangeSchema
import com.nhn.android.calendar.core.model.sync.ChangeStatus

class CalendarChangeConverter : Converter<CalendarChange> {
    override fun convert(cursor: Cursor): CalendarChange {
        return CalendarChange().apply {
            localCalendarId = cursor.getLong(CalendarChangeSchema.Column.LOCAL_CALENDAR_ID.ordinal)
            serverCalendarId = cursor.getString(CalendarChangeSchema.Column.SERVER_CALENDAR_ID.ordinal)
            // The stored integer is turned back into a ChangeStatus through ChangeStatus.valueOf,
            // while removedMemberList is kept as the raw column string.
            changeStatus = ChangeStatus.valueOf(cursor.getInt(CalendarChangeSchema.Column.CHANGE_STATUS.ordinal))
            registerDateTime = cursor.getLong(CalendarChangeSchema.Column.REGISTER_DATETIME.ordinal)
            modifyDateTime = cursor.getLong(CalendarChangeSchema.Column.MODIFY_DATETIME.ordinal)
            removedMemberList = cursor.getString(CalendarChangeSchema.Column.REMOVED_MEMBER_LIST.ordinal)
        }
    }
}
