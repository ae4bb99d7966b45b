/*
 * Reads and deletes rows of the localAlarmHistory table through BaseDAO helpers, filtering by
 * event key, type, data or start date-time. Full LocalAlarmHistory objects come from
 * LocalAlarmHistoryConverter. The range query instead maps rows through
 * WearLocalAlarmHistoryConverter into the smaller WearLocalAlarmHistory. Every count-named method
 * removes the rows it matches through deleteRows and returns that result.
 */
package com.nhn.android.calendar.core.mobile.database.alarm.dao

import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.Operator
import com.nhn.android.calendar.core.mobile.database.alarm.model.LocalAlarmHistory
import com.nhn.android.calendar.core.mobile.database.alarm.model.converter.LocalAlarmHistoryConverter
import com.nhn.android.calendar.core.mobile.database.alarm.model.converter.WearLocalAlarmHistoryConverter
import com.nhn.android.calendar.core.mobile.database.alarm.schema.LocalAlarmHistorySchema
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.model.wear.WearLocalAlarmHistory

import java.time.LocalDateTime

class LocalAlarmHistoryDAO(repository: AppDatabase) :
    BaseDAO(repository) {

    override fun getTableName(): String = "localAlarmHistory"

    /**
     * Both equality terms must hold, so a row is returned only when key and type both match.
     */
    fun findByKeyAndType(key: Long, type: Int): ArrayList<LocalAlarmHistory> {
        val conditionBuilder = ConditionVariables.Builder()
            .addWhere(LocalAlarmHistorySchema.Column.KEY, Operator.EQUAL, key.toString())
            .addWhere(LocalAlarmHistorySchema.Column.TYPE, Operator.EQUAL, type.toString())

        return queryForList(
            LocalAlarmHistoryConverter(),
            null,
            conditionBuilder.build()
        )
    }

    /**
     * Deletes the rows that match both key and type and returns the deleteRows result.
     */
    fun countByKeyAndType(key: Long, type: Int): Int {
        val conditionBuilder = ConditionVariables.Builder()
            .whereEqual(LocalAlarmHistorySchema.Column.KEY, key.toString())
            .whereEqual(LocalAlarmHistorySchema.Column.TYPE, type.toString())

        return deleteRows(conditionBuilder.build())
    }

    /**
     * Works like countByKeyAndType, with the data column added as a third equality filter.
     */
    fun countByKeyTypeData(key: Long, type: Int, data: String?): Int {
        val conditionBuilder = ConditionVariables.Builder()
            .whereEqual(LocalAlarmHistorySchema.Column.KEY, key.toString())
            .whereEqual(LocalAlarmHistorySchema.Column.TYPE, type.toString())
            .whereEqual(LocalAlarmHistorySchema.Column.DATA, data)

        return deleteRows(conditionBuilder.build())
    }

    fun countOrphaned(): Int {
        // History entries whose event belongs to a calendar with account id 0
        val conditionVariables = ConditionVariables.Builder()
            .setRawWhere("((select calendar.accountId from calendar, event where event.eventId = localAlarmHistory.key AND calendar.calendarId=event.calendarId) == 0)")
            .build()

        return deleteRows(conditionVariables)
    }

    /**
     * The builder gets no where terms, so the query has no filter of its own.
     */
    fun findAll(): ArrayList<LocalAlarmHistory> {
        return queryForList(
            LocalAlarmHistoryConverter(),
            null,
            ConditionVariables.Builder().build()
        )
    }

    fun findInDateRange(startDateTime: LocalDateTime, endDateTime: LocalDateTime): ArrayList<WearLocalAlarmHistory> {
        // Both bounds are inclusive and are compared against START_DATE_TIME as text formatted
        // with dateWithWeekdayTime, so stored values must use that same format for the range to
        // hold.
        val formatter = DateTimeFormatters.dateWithWeekdayTime
        val conditionBuilder = ConditionVariables.Builder()
            .addWhere(
                LocalAlarmHistorySchema.Column.START_DATE_TIME,
                Operator.GREATER_THAN_OR_EQUAL,
                startDateTime.format(formatter)
            )
            .addWhere(
                LocalAlarmHistorySchema.Column.START_DATE_TIME,
                Operator.LESS_THAN_OR_EQUAL,
                endDateTime.format(formatter)
            )

        // Rows are mapped to WearLocalAlarmHistory, which keeps only seven of the columns.
        return queryForList(
            WearLocalAlarmHistoryConverter(),
            null,
            conditionBuilder.build()
        )
    }

}
