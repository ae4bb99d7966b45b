/*
 * Keeps one optional free-text reason per event in the rejectReason table, keyed by event id.
 * saveReason writes it, getReason reads it back and deleteByEventId removes it, all matching on
 * EVENT_ID.
 */
package com.nhn.android.calendar.core.mobile.database.reject.dao

import android.content.ContentValues

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.StringConverter
import com.nhn.android.calendar.core.mobile.database.reject.schema.RejectReasonSchema
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase

class RejectReasonDAO(repository: AppDatabase) : BaseDAO(repository) {

    /**
     * The id is compared as its decimal string, so eventId 42 becomes "42".
     */
    private fun eventIdCondition(eventId: Long): ConditionVariables =
        ConditionVariables.Builder()
            .whereEqual(RejectReasonSchema.Column.EVENT_ID, eventId.toString())
            .build()

    /**
     * This is a plain insert with no match on existing rows. EVENT_ID is the primary key in
     * RejectReasonSchema, so the table holds at most one row per event. The insert result is
     * narrowed to Int.
     */
    fun saveReason(eventId: Long, reason: String?): Int =
        insert {
            ContentValues().apply {
                put(RejectReasonSchema.Column.EVENT_ID.columnName, eventId)
                put(RejectReasonSchema.Column.REASON.columnName, reason)
            }
        }.toInt()

    fun getReason(eventId: Long): String? {
        val condition = ConditionVariables.Builder()
            .whereEqual(RejectReasonSchema.Column.EVENT_ID, eventId.toString())
            .build()

        // Only the REASON column is selected, so StringConverter turns that single column into the
        // returned string, which may be null.
        return queryForObject(
            converter = StringConverter(),
            columns = arrayOf(RejectReasonSchema.Column.REASON.columnName),
            condition = condition
        )
    }

    fun deleteByEventId(eventId: Long): Int = deleteRows(eventIdCondition(eventId))

    override fun getTableName(): String = RejectReasonSchema.TABLE_NAME
}
