/*
 * Builds an EventNotificationEntity from the current row, reading the event id, the schedule time
 * text, the alarm action type and the direct flag at their EventNotificationSchema ordinals.
 */
package com.nhn.android.calendar.core.mobile.database.event.model.converter

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.event.schema.EventNotificationSchema
import com.nhn.android.calendar.core.mobile.database.notification.model.EventNotificationEntity
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType

internal class EventNotificationConverter : Converter<EventNotificationEntity> {
    override fun convert(cursor: Cursor): EventNotificationEntity {
        return with(cursor) {
            val eventId = getLong(EventNotificationSchema.Column.EVENT_ID.ordinal)
            val scheduleTime = getString(EventNotificationSchema.Column.SCHEDULE_TIME.ordinal)
            // Whenever AlarmActionType.get returns null for the stored string, the action falls
            // back to POPUP.
            val actionType = AlarmActionType.get(getString(EventNotificationSchema.Column.ACTION_TYPE.ordinal)) ?: AlarmActionType.POPUP
            // Only the value 1 counts as direct. Any other integer gives false.
            val directYn = getInt(EventNotificationSchema.Column.DIRECT_YN.ordinal) == 1
            EventNotificationEntity(eventId, scheduleTime, actionType, directYn)
        }
    }
}
