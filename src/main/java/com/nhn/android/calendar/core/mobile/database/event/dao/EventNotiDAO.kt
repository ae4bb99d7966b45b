/*
 * Stores and removes notification rows of the eventNoti table. Each public method builds a
 * ConditionVariables filter from event ID, action type and schedule time, then passes it to the
 * inherited BaseDAO insert, list query or delete. Action types are matched by their dbCode.
 */
package com.nhn.android.calendar.core.mobile.database.event.dao

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.event.model.converter.EventNotificationConverter
import com.nhn.android.calendar.core.mobile.database.event.schema.EventNotificationSchema
import com.nhn.android.calendar.core.mobile.database.notification.model.EventNotificationEntity
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType

class EventNotiDAO(
    repository: AppDatabase,
) : BaseDAO(repository) {

    fun insertNotification(eventNoti: EventNotificationEntity): Long {
        return insert(eventNoti)
    }

    /**
     * Returns every notification of the event, copied into a new ArrayList.
     */
    fun findByEvent(eventId: Long): ArrayList<EventNotificationEntity> {
        return queryForList(EventNotificationConverter(), null, eventCondition(eventId)).toCollection(ArrayList())
    }

    /**
     * Deletes only rows whose event ID, action type dbCode and schedule time string all match
     * exactly. The same time written in another text format matches nothing. Returns the row count
     * from deleteRows.
     */
    fun deleteByNotification(eventNoti: EventNotificationEntity): Int {
        val whereVariable = conditionByEventTypeTime(eventNoti.eventId, eventNoti.actionType, eventNoti.scheduleTime)

        return deleteRows(whereVariable)
    }

    private fun conditionByEventTypeTime(eventId: Long, alarmType: AlarmActionType, scheduleTime: String): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(EventNotificationSchema.Column.EVENT_ID, "$eventId")
            .whereEqual(EventNotificationSchema.Column.ACTION_TYPE, "${alarmType.dbCode}")
            .whereEqual(EventNotificationSchema.Column.SCHEDULE_TIME, scheduleTime)
            .build()
    }

    private fun conditionByEventType(eventId: Long, alarmType: AlarmActionType): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(EventNotificationSchema.Column.EVENT_ID, eventId.toString())
            .whereEqual(EventNotificationSchema.Column.ACTION_TYPE, "${alarmType.dbCode}")
            .build()
    }

    private fun eventCondition(eventId: Long): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(EventNotificationSchema.Column.EVENT_ID, eventId.toString())
            .build()
    }

    /**
     * Drops every notification of the event, whatever its action type or schedule time.
     */
    fun deleteByEvent(eventId: Long): Int {
        return deleteRows(eventCondition(eventId))
    }

    override fun getTableName(): String {
        return "eventNoti"
    }
}
