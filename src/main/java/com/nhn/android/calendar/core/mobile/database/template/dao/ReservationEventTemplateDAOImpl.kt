/*
 * Stores, reads and removes the reservation template attached to an event in the
 * reservationEventTemplate table. Writes go through toContentValues and reads through
 * ReservationEventTemplateConverter. Insert, select and delete each identify the row by the
 * EVENT_ID column.
 */
package com.nhn.android.calendar.core.mobile.database.template.dao

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.database.template.ReservationEventTemplateConverter
import com.nhn.android.calendar.core.mobile.database.template.ReservationEventTemplateSchema
import com.nhn.android.calendar.core.mobile.database.template.toContentValues
import com.nhn.android.calendar.core.mobile.model.template.ReservationEventTemplate

class ReservationEventTemplateDAOImpl(
    repository: AppDatabase
) : BaseDAO(repository), ReservationEventTemplateDAO {

    override fun getTableName(): String {
        return "reservationEventTemplate"
    }

    /**
     * Returns whatever insertWithOnConflict2 reports for the values built from the template plus
     * eventId.
     */
    override fun insert(eventId: Long, template: ReservationEventTemplate): Long {
        return database.insertWithOnConflict2(
            getTableName(),
            template.toContentValues(eventId)
        )
    }

    /**
     * The event id is compared as its decimal string, for example 42 becomes "42". The nullable
     * result comes straight from queryForObject.
     */
    override fun select(eventId: Long): ReservationEventTemplate? {
        return queryForObject(
            ReservationEventTemplateConverter,
            null,
            ConditionVariables.Builder()
                .whereEqual(ReservationEventTemplateSchema.Column.EVENT_ID, eventId.toString())
                .build()
        )
    }

    /**
     * Deletes with a bound "?" argument instead of a ConditionVariables filter, and returns
     * deleteRows' Int result.
     */
    override fun delete(eventId: Long): Int {
        return deleteRows(
            "${ReservationEventTemplateSchema.Column.EVENT_ID.columnName} = ?",
            arrayOf(eventId.toString())
        )
    }
}
