/*
 * Holds one event notification row as a mutable data class and turns it into ContentValues keyed
 * by EventNotificationSchema column names.
 */
package com.nhn.android.calendar.core.mobile.database.notification.model

import android.content.ContentValues
import androidx.core.content.contentValuesOf
import com.nhn.android.calendar.core.mobile.database.event.schema.EventNotificationSchema
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType
import com.nhn.android.calendar.legacy.model.db.DataModel

data class EventNotificationEntity(var eventId: Long = 0,
                                   var scheduleTime: String = "",
                                   var actionType: AlarmActionType = AlarmActionType.POPUP,
                                   var isDirect: Boolean = false) : DataModel {

    /**
     * The action type is stored as its dbCode, not as the enum itself, and isDirect is put in as a
     * Boolean. Fields left at their defaults (eventId 0, empty scheduleTime, POPUP, false) are
     * written unchanged.
     */
    override fun toContentValues(): ContentValues {
        return contentValuesOf(
                EventNotificationSchema.Column.EVENT_ID.columnName to eventId,
                EventNotificationSchema.Column.SCHEDULE_TIME.columnName to scheduleTime,
                EventNotificationSchema.Column.ACTION_TYPE.columnName to actionType.dbCode,
                EventNotificationSchema.Column.DIRECT_YN.columnName to isDirect)
    }
}
