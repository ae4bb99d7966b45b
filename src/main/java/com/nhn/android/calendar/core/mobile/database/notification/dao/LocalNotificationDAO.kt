/*
 * Manages rows of the "localNoti" table: deleting by key or by key and type, marking a row as
 * read, and listing unread rows newest first. Rows are matched on the key and type columns of
 * LocalAlarmHistorySchema, while status and time use LocalNotificationSchema columns. Marking a
 * row as read goes through upsert, with values that carry the key, the read status and the current
 * time.
 */
package com.nhn.android.calendar.core.mobile.database.notification.dao

import android.content.ContentValues
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.alarm.schema.LocalAlarmHistorySchema
import com.nhn.android.calendar.core.mobile.database.notification.model.LocalNotification
import com.nhn.android.calendar.core.mobile.database.notification.model.NotificationStatusType
import com.nhn.android.calendar.core.mobile.database.notification.model.converter.LocalNotificationConverter
import com.nhn.android.calendar.core.mobile.database.notification.schema.LocalNotificationSchema
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.legacy.model.db.SortOrder

class LocalNotificationDAO(
    repository: AppDatabase,
) : BaseDAO(repository) {

    override fun getTableName() = "localNoti"

    fun deleteNotification(localNotification: LocalNotification): Int {
        // Only the key is matched, so every row with that key is removed whatever its type.
        return deleteRows(conditionForKey(localNotification.key))
    }

    fun markAsRead(key: Long): Int {
        // The written values include the key as well as the read status and time, so they identify
        // the row on their own; upsert receives a lambda instead of a model object.
        return upsert(
            { createReadValues(key) },
            conditionForKey(key),
        )
    }

    fun deleteByKeyAndType(key: Long, type: Long): Int {
        return deleteRows(conditionForKeyAndType(key, type))
    }

    fun getUnreadNotifications(): ArrayList<LocalNotification> {
        // Status is compared as the string form of the not-read value. Sorting the modify time in
        // descending order puts the latest first, and this follows time order for rows whose times
        // share the ISO text format written by markAsRead.
        val condition = ConditionVariables.Builder()
            .whereEqual(LocalNotificationSchema.Column.STATUS, NotificationStatusType.STATSNOTREAD.value.toString())
            .orderBy(LocalNotificationSchema.Column.MODIFY_DATETIME, SortOrder.DESC)
            .build()
        return queryForList(LocalNotificationConverter(), null, condition)
    }

    private fun conditionForKey(key: Long): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(LocalAlarmHistorySchema.Column.KEY, key.toString())
            .build()
    }

    private fun conditionForKeyAndType(key: Long, type: Long): ConditionVariables {
        // Both key and type must match. Type is a Long turned into its decimal string, for example
        // 3L becomes "3".
        return ConditionVariables.Builder()
            .whereEqual(LocalAlarmHistorySchema.Column.KEY, key.toString())
            .whereEqual(LocalAlarmHistorySchema.Column.TYPE, type.toString())
            .build()
    }

    private fun createReadValues(key: Long): ContentValues {
        return ContentValues().apply {
            put(LocalAlarmHistorySchema.Column.KEY.columnName, key)
            put(LocalNotificationSchema.Column.STATUS.columnName, NotificationStatusType.STATSREAD.value)
            // The time is stored as text in DateTimeFormatters.isoDateTime format, taken from
            // LocalDateTimeSupport.now() when these values are built.
            put(LocalNotificationSchema.Column.MODIFY_DATETIME.columnName, LocalDateTimeSupport.now().format(DateTimeFormatters.isoDateTime))
        }
    }
}
