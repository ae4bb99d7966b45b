/*
 * Inserts, reads and deletes rows of the sportsEventTemplate table keyed by event id, through
 * BaseDAO helpers. Writes flatten the record with toContentValues plus the event id. Reads map
 * rows back with SportsEventTemplateConverter. The event id is not part of the record, so callers
 * supply it on every call.
 */
package com.nhn.android.calendar.core.mobile.database.sports.dao

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.sports.SportsEventTemplateConverter
import com.nhn.android.calendar.core.mobile.database.sports.SportsEventTemplateRecord
import com.nhn.android.calendar.core.mobile.database.sports.SportsEventTemplateSchema
import com.nhn.android.calendar.core.mobile.database.sports.toContentValues
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase

class SportsEventTemplateDAOImpl(
    repository: AppDatabase,
) : BaseDAO(repository), SportsEventTemplateDAO {

    override fun getTableName(): String = "sportsEventTemplate"

    /**
     * Returns whatever BaseDAO.insert returns for the new row.
     */
    override fun insertTemplate(eventId: Long, record: SportsEventTemplateRecord): Long {
        return insert(record.toContentValues(eventId))
    }

    /**
     * Filters on EVENT_ID equal to the id as a string; since the converter finds columns by name,
     * the projection's column order does not matter to it.
     */
    override fun select(eventId: Long): SportsEventTemplateRecord? {
        return queryForObject(
            converter = SportsEventTemplateConverter,
            columns = null,
            condition = ConditionVariables.Builder()
                .whereEqual(SportsEventTemplateSchema.Column.EVENT_ID, eventId.toString())
                .build(),
        )
    }

    /**
     * The id is bound as a ? argument rather than written into the SQL text; the returned Int
     * comes straight from deleteRows.
     */
    override fun deleteTemplate(eventId: Long): Int {
        return deleteRows(
            "${SportsEventTemplateSchema.Column.EVENT_ID.columnName} = ?",
            arrayOf(eventId.toString()),
        )
    }
}
