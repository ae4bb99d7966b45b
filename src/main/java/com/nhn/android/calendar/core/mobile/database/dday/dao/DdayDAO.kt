/*
 * Reads and writes the "dday" table of the injected AppDatabase through BaseDAO's query helpers,
 * mapping rows with DdayConverter. Every lookup by event id shares one equality condition, which
 * compares the id in its decimal string form.
 */
package com.nhn.android.calendar.core.mobile.database.dday.dao

import com.nhn.android.calendar.core.mobile.database.IntegerConverter
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.dday.model.converter.DdayConverter
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.legacy.model.db.SortOrder
import com.nhn.android.calendar.legacy.model.db.dday.Dday
import com.nhn.android.calendar.legacy.model.db.dday.DdaySchema

class DdayDAO(repository: AppDatabase) : BaseDAO(repository) {

    companion object {
        /**
         * Returned by getLatestEventId when the query finds no row, even though that method
         * returns an event id rather than a dday id.
         */
        private const val NO_DDAY_ID: Long = -1L
    }

    private fun eventIdCondition(eventId: Long): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(DdaySchema.Column.EVENT_ID, eventId.toString())
            .build()
    }

    /**
     * Selects only the event id column, ordered by dday id descending, so the first row belongs to
     * the highest dday id. `use` closes the cursor on both branches, including when moveToFirst
     * finds no row.
     */
    fun getLatestEventId(): Long = query(
        arrayOf(DdaySchema.Column.EVENT_ID.columnName),
        null,
        null,
        DdaySchema.Column.DDAY_ID.columnName + " DESC",
    ).use { cursor ->
        if (cursor.moveToFirst()) cursor.getLong(0) else NO_DDAY_ID
    }

    fun insert(dDay: Dday): Long {
        return super.insert(dDay)
    }

    override fun getTableName(): String = "dday"

    fun getByEventId(eventId: Long): Dday? {
        return queryForObject(DdayConverter(), null, eventIdCondition(eventId))
    }

    /**
     * Orders rows by dday id descending, so the highest id comes first; the null projection is the
     * same one getByEventId passes.
     */
    fun getAll(): ArrayList<Dday> {
        val builder = ConditionVariables.Builder()
        builder.orderBy(DdaySchema.Column.DDAY_ID, SortOrder.DESC)
        return queryForList(
            DdayConverter(),
            null,
            builder.build()
        )
    }

    /**
     * If the count query yields null, the elvis turns it into 0, so callers always get a number.
     */
    fun countByEventId(eventId: Long): Int {
        return queryForObject(IntegerConverter(), COUNT_PROJECTION, eventIdCondition(eventId)) ?: 0
    }

}
