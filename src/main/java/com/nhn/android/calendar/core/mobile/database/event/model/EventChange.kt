/*
 * Models one event change log row with mutable public fields and writes it into ContentValues
 * under the eventChange schema columns. clone gives a shallow field-by-field copy, so a caller can
 * edit the copy without changing the original's fields.
 */
package com.nhn.android.calendar.core.mobile.database.event.model

import android.content.ContentValues

import com.nhn.android.calendar.core.mobile.database.event.schema.EventChangeSchema
import com.nhn.android.calendar.core.model.sync.ChangeStatus
import com.nhn.android.calendar.legacy.model.db.DataModel

class EventChange : DataModel, Cloneable {

    @JvmField
    var beforeCalendarId: Long = 0L
    @JvmField
    var localCalendarId: Long = 0L
    @JvmField
    var localScheduleId: Long = 0L
    @JvmField
    var serverCalendarId: String? = null
    @JvmField
    var exceptionDatetime: String? = null
    @JvmField
    var changeStatus: ChangeStatus? = null
    @JvmField
    var registerDatetime: Long = 0L
    @JvmField
    var modifyDatetime: Long = 0L

    /**
     * Widens Object.clone to public with an EventChange return type. Because the class implements
     * Cloneable, super.clone does not throw here.
     */
    public override fun clone(): EventChange {
        try {
            return super.clone() as EventChange
        } catch (e: CloneNotSupportedException) {
            // unreachable code
            throw AssertionError()
        }
    }

    override fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put(EventChangeSchema.Column.BEFORE_CALENDAR_ID.columnName, beforeCalendarId)
            put(EventChangeSchema.Column.LOCAL_CALENDAR_ID.columnName, localCalendarId)
            put(EventChangeSchema.Column.LOCAL_SCHEDULE_ID.columnName, localScheduleId)
            put(EventChangeSchema.Column.SERVER_CALENDAR_ID.columnName, serverCalendarId)
            put(EventChangeSchema.Column.EXCEPTION_DATETIME.columnName, exceptionDatetime)
            // changeStatus is required. If it is null, a NullPointerException whose message
            // carries localScheduleId is thrown and no ContentValues is returned. The other
            // nullable fields are stored as null.
            put(EventChangeSchema.Column.CHANGE_STATUS.columnName, (changeStatus
                ?: throw NullPointerException("일정 변경 기록 status가 없습니다. eventId=${localScheduleId}")).value)
            put(EventChangeSchema.Column.REGISTER_DATETIME.columnName, registerDatetime)
            put(EventChangeSchema.Column.MODIFY_DATETIME.columnName, modifyDatetime)
        }
    }
}
