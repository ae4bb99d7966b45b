/*
 * Stores and reads per-day completion records of a habit in the habitDetail table, keyed by event
 * id and an ISO date string. updateDetail toggles a day. Completing inserts a row with completeYN
 * 1 unless that date already has a completed row, and un-completing deletes the matching completed
 * rows. The reads differ in scope: selectByHabitId and countDetails see completed rows only, while
 * selectExDates and exists consider every row of the event.
 */
package com.nhn.android.calendar.core.mobile.database.habit.dao

import android.content.ContentValues
import com.nhn.android.calendar.core.common.database.mapNotNullToList
import com.nhn.android.calendar.core.common.database.readIntByColumn
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.StringConverter
import com.nhn.android.calendar.core.mobile.database.habit.HabitDetailSchema
import com.nhn.android.calendar.core.mobile.database.habit.HabitEntityMapper
import com.nhn.android.calendar.core.mobile.database.habit.toContentValues
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.model.habit.HabitDetail
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class HabitDetailDAOImpl(
    repository: AppDatabase,
) : BaseDAO(repository), HabitDetailDAO {

    companion object {
        /**
         * The completeYN value that marks a day as done; it is also written directly into
         * completedLogsSql.
         */
        private const val COMPLETE_YN_VALUE = "1"

        /**
         * The alias in completionCountSql is read back by name in exists, so the two must stay
         * identical.
         */
        private const val completionLogCountAlias = "habitCompletionLogCount"

        private val completionCountSql =
            "SELECT count(uId) as \"$completionLogCountAlias\" FROM habitDetail\n" +
                "WHERE eventId = ?"

        private val completedLogsSql =
            "SELECT * FROM habitDetail\n" +
                "\tWHERE eventId = ? AND completeYN = $COMPLETE_YN_VALUE"
    }

    // 1 when the insert returned a row id, 0 when it failed
    private fun validEventFlag(eventId: Long): Int {
        return if (eventId > -1) 1 else 0
    }

    /**
     * True only for a completed row on that date.
     */
    private fun existsExDate(eventId: Long, date: LocalDate): Boolean {
        return ConditionVariables.Builder()
            .whereEqual(HabitDetailSchema.Column.EVENT_ID, "$eventId")
            .whereEqual(HabitDetailSchema.Column.EX_DATE, date.format(DateTimeFormatter.ISO_DATE))
            .whereEqual(HabitDetailSchema.Column.COMPLETE_YN, COMPLETE_YN_VALUE)
            .build().run {
                // Only the exDate column is fetched; a non-null result means a matching row was
                // found.
                queryForObject(
                    StringConverter(),
                    arrayOf(HabitDetailSchema.Column.EX_DATE.columnName),
                    this
                )
            } != null
    }

    protected override fun getTableName(): String {
        return "habitDetail"
    }

    override fun selectByHabitId(eventId: Long): List<HabitDetail> {
        // The id is matched against the eventId column, and only rows whose completeYN is 1 are
        // mapped.
        return rawQueryWithArgs(completedLogsSql, arrayOf("$eventId")).mapNotNullToList(HabitEntityMapper.habitDetailMapper)
    }

    override fun insert(habitDetail: HabitDetail): Long {
        return insert(habitDetail.toContentValues())
    }

    override fun updateDetail(eventId: Long, exDate: LocalDate, complete: Boolean, uId: String): Int {
        if (complete) {
            // Skips the insert when the date already has a completed row, so repeated completion never
            // duplicates a day.
            if (existsExDate(eventId, exDate)) return 0

            // Builds the row from the arguments rather than from a HabitDetail; the result is 1
            // when a row id came back and 0 otherwise.
            return ContentValues().apply {
                this.put(HabitDetailSchema.Column.EVENT_ID.columnName, eventId)
                this.put(HabitDetailSchema.Column.EX_DATE.columnName, exDate.format(DateTimeFormatter.ISO_DATE))
                this.put(HabitDetailSchema.Column.COMPLETE_YN.columnName, "1")
                this.put(HabitDetailSchema.Column.UID.columnName, uId)
            }.run {
                validEventFlag(insert(this))
            }
        } else {
            // Removes only completed rows for that event and date; the result of deleteRows is
            // returned, which is 0 when nothing matched.
            val whereCondition = "eventId = ? AND exDate = ? AND completeYN = ?"
            val args = arrayOf("$eventId", exDate.format(DateTimeFormatter.ISO_DATE), COMPLETE_YN_VALUE)
            return deleteRows(whereCondition, args)
        }
    }

    /**
     * Includes every row of the event regardless of completeYN; toList copies the ArrayList into a
     * read-only List.
     */
    override fun selectExDates(eventId: Long): List<String> {
        return ConditionVariables.Builder()
            .whereEqual(HabitDetailSchema.Column.EVENT_ID, "$eventId")
            .build().run {
                queryForList(
                    StringConverter(),
                    arrayOf(HabitDetailSchema.Column.EX_DATE.columnName),
                    this
                )
            }.toList()
    }

    /**
     * Loads the completed rows through selectByHabitId and counts them, so uncompleted rows are
     * left out, unlike in exists.
     */
    override fun countDetails(eventId: Long): Int {
        return selectByHabitId(eventId).size
    }

    override fun exists(eventId: Long): Boolean {
        // use closes the cursor; a null cursor or an empty result gives null, which is treated as
        // a count of 0.
        val count = rawQueryWithArgs(completionCountSql, arrayOf("$eventId")).use {
            if (it == null || !it.moveToFirst()) {
                return@use null
            }
            it.readIntByColumn(completionLogCountAlias)
        }

        // SQL count(uId) skips null uIds, so this is true when at least one row of the event has a
        // uId, completed or not.
        return (count ?: 0) >= 1
    }

    /**
     * Deletes every detail row of the event, completed or not.
     */
    override fun deleteByHabitId(eventId: Long): Int {
        return deleteRows(
            "eventId = ?",
            arrayOf("$eventId")
        )
    }
}
