/*
 * Handles reads and writes for the localAlarm table through BaseDAO helpers, with filters built by
 * ConditionVariables.Builder. Each row's key column holds an event id, which keyCondition and the
 * raw subqueries compare against. The insert and update paths return -1 for any model that is not
 * a LocalAlarm, without touching the table. The count-named methods remove the rows they match
 * through deleteRows and return that result.
 */
package com.nhn.android.calendar.core.mobile.database.alarm.dao

import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.IntegerConverter
import com.nhn.android.calendar.core.mobile.database.Operator
import com.nhn.android.calendar.core.mobile.database.R
import com.nhn.android.calendar.core.mobile.database.localalarm.LocalAlarmConverter
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.legacy.model.db.DataModel
import com.nhn.android.calendar.legacy.model.db.localalarm.LocalAlarm
import com.nhn.android.calendar.legacy.model.db.localalarm.LocalAlarmSchema.Column

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

class LocalAlarmDAO(repository: AppDatabase) : BaseDAO(repository) {

    override fun getTableName(): String {
        return "localAlarm"
    }

    override fun insert(model: DataModel): Long {
        if (model !is LocalAlarm) {
            return -1L
        }

        return super.insert(model)
    }

    /**
     * This goes through insertWithOnConflict rather than an update statement, so how an existing
     * row is handled depends on the base class.
     */
    fun update(model: DataModel): Long {
        if (model !is LocalAlarm) {
            return -1L
        }

        return super.insertWithOnConflict(model)
    }

    fun deleteAlarm(localAlarm: LocalAlarm): Int {
        return updateRows(localAlarm, keyCondition(localAlarm.key))
    }

    /**
     * The raw subquery looks up the account of the event's calendar for each alarm, and every
     * matching row is passed to deleteRows for removal.
     */
    fun countOrphaned(): Int {
        // Alarms whose event belongs to a calendar with account id 0
        val conditionVariables = ConditionVariables.Builder()
            .setRawWhere("((select calendar.accountId from calendar, event where event.eventId = localAlarm.key AND calendar.calendarId=event.calendarId) == 0)")
            .build()

        return deleteRows(conditionVariables)
    }

    fun hasLocalAlarm(eventId: Long): Boolean {
        // A null result from the count query is treated as zero, which yields false.
        val count = queryForObjectBySqlResourceId(IntegerConverter(), R.string.count_local_alarm_by_key, keyCondition(eventId)) ?: 0
        return count > 0
    }

    /**
     * Removes every row that matches both key and type and returns the deleteRows result.
     */
    fun countByKeyAndType(key: Long, type: Int): Int {
        val conditionVariables = ConditionVariables.Builder()
            .whereEqual(Column.KEY, key.toString())
            .whereEqual(Column.TYPE, type.toString())
            .build()

        return deleteRows(conditionVariables)
    }

    fun findModifiedAfter(days: Int): ArrayList<LocalAlarm> {
        val conditionVariables = ConditionVariables.Builder()
            .addWhere(Column.MODIFY_DATETIME, Operator.GREATER_THAN_OR_EQUAL, getModifyDate(days))
            .build()

        return queryForListByStringResId(LocalAlarmConverter(), R.string.sql_localAlarm_select_after_one_week, conditionVariables)
    }

    companion object {
        // Start of the day that lies the given number of days before today
        @JvmStatic
        fun getModifyDate(dateBefore: Int): String {
            return LocalDateTime.of(
                LocalDate.now().minusDays(dateBefore.toLong()),
                LocalTime.MIN
            ).format(DateTimeFormatters.isoDateTime)
        }
    }

    private fun keyCondition(eventId: Long): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(Column.KEY, eventId.toString())
            .build()
    }
}
