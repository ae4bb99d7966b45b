/*
 * Builds one EventChange from the cursor's current row by reading each field at the ordinal of its
 * EventChangeSchema column, so the query must return columns in the same order the enum declares
 * them.
 */
package com.nhn.android.calendar.core.mobile.database.event.model.converter

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.event.model.EventChange
import com.nhn.android.calendar.core.mobile.database.event.schema.EventChangeSchema.Column.*
import com.nhn.android.calendar.core.model.sync.ChangeStatus

internal class EventChangeConverter : Converter<EventChange> {
    override fun convert(cursor: Cursor): EventChange {
        return with(cursor) {
            EventChange().apply {
                beforeCalendarId = getLong(BEFORE_CALENDAR_ID.ordinal)
                localCalendarId = getLong(LOCAL_CALENDAR_ID.ordinal)
                localScheduleId = getLong(LOCAL_SCHEDULE_ID.ordinal)
                serverCalendarId = getString(SERVER_CALENDAR_ID.ordinal)
                exceptionDatetime = getString(EXCEPTION_DATETIME.ordinal)
                // The change status is stored as an integer and turned into a ChangeStatus with
                // the integer overload of ChangeStatus.valueOf.
                changeStatus = ChangeStatus.valueOf(getInt(CHANGE_STATUS.ordinal))
                registerDatetime = getLong(REGISTER_DATETIME.ordinal)
                modifyDatetime = getLong(MODIFY_DATETIME.ordinal)
            }
        }
    }
}
