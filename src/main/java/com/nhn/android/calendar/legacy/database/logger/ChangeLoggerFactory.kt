/*
 * Registry that maps each SyncModelType to one shared ChangeLogger instance, all created when the
 * object initializes. Callers look a logger up by a SyncModel's type or by the type directly. A
 * type without an entry throws CalendarException with INVALID_KEY. Because the instances are
 * shared, their synchronized methods block callers of the same logger across the whole app.
 */
package com.nhn.android.calendar.legacy.database.logger

import com.nhn.android.calendar.core.model.sync.SyncModel
import com.nhn.android.calendar.core.model.sync.SyncModelType
import com.nhn.android.calendar.legacy.exception.CalendarException
import com.nhn.android.calendar.legacy.exception.ErrorCode

import kotlin.jvm.JvmStatic

object ChangeLoggerFactory {

    /**
     * Gives Java callers the same single object that Kotlin code reaches by name.
     */
    @JvmStatic
    fun getInstance() = ChangeLoggerFactory

    private val changeLoggers = mapOf(
        SyncModelType.CALENDAR to CalendarChangeLogger(),
        SyncModelType.EVENT to EventChangeLogger(),
        SyncModelType.CATEGORY_COLOR to CategoryColorChangeLogger(),
        SyncModelType.TODO_GROUP to TodoGroupChangeLogger(),
        SyncModelType.TODO to TodoChangeLogger(),
        SyncModelType.TODO_CALENDAR to TodoCalendarChangeLogger(),
    )

    fun getChangeLogger(`object`: SyncModel): ChangeLogger {
        return getChangeLoggerByType(`object`.type)
    }

    /**
     * The cast to T is unchecked. Asking for the wrong logger subclass fails with
     * ClassCastException where the caller uses the result, not inside this method.
     */
    fun <T : ChangeLogger> getChangeLoggerByType(type: SyncModelType): T {
        if (!changeLoggers.containsKey(type)) {
            throw CalendarException(ErrorCode.INVALID_KEY, "invalid change logger: $type")
        }
        @Suppress("UNCHECKED_CAST")
        return changeLoggers[type] as T
    }
}
