/*
 * Reads and writes the timetable table, where rows are identified by calendar id. Lookups, updates
 * and deletes all share one calendar-id condition, and finds map rows through TimetableConverter.
 * observeById wraps findById in a Flow built by BaseDAO.
 */
package com.nhn.android.calendar.core.mobile.database.timetable

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import kotlinx.coroutines.flow.Flow

class TimetableDAO(repository: AppDatabase) : BaseDAO(repository) {

    override fun getTableName(): String = "timetable"

    fun insert(timetable: Timetable): Long {
        return super.insert(timetable)
    }

    /**
     * Matches on the calendar id column, passing the id as its decimal string, so 42L is bound as
     * "42".
     */
    private fun conditionByCalendarId(calendarId: Long) = ConditionVariables.Builder()
        .whereEqual(TimetableSchema.Column.CALENDAR_ID, calendarId.toString())
        .build()

    /**
     * The id here is matched against the calendar id column, so callers pass a calendar id; the
     * result is null-typed for the no-match case.
     */
    fun findById(id: Long): Timetable? {
        return queryForObject(
            converter = TimetableConverter(),
            columns = null,
            condition = conditionByCalendarId(id),
        )
    }

    fun observeById(id: Long): Flow<Timetable?> {
        // Each value the Flow emits comes from calling findById, so it reflects the row as read at
        // that moment.
        return createFlow {
            findById(id)
        }
    }

    fun count(): Int {
        val sql = "SELECT COUNT(*) FROM ${getTableName()}"
        // use closes the cursor even on the early return inside it; an empty result set makes
        // moveToFirst false and the count 0.
        rawQuery(sql, null).use { cursor ->
            return if (cursor.moveToFirst()) cursor.getInt(0) else 0
        }
    }

    fun findFirst(): Timetable? {
        // No where clause is set, only a count of 1, so which timetable comes back depends on the
        // table's row order.
        val condition = ConditionVariables.Builder()
            .setCount(1)
            .build()

        return queryForObject(
            converter = TimetableConverter(),
            columns = null,
            condition = condition,
        )
    }

    fun update(timetable: Timetable): Int {
        // The target row is chosen by the entity's own calendarId, so changing calendarId before
        // calling update points it at a different row.
        return updateRows(timetable, conditionByCalendarId(timetable.calendarId))
    }

    fun deleteById(id: Long): Int {
        return deleteRows(conditionByCalendarId(id))
    }
}
