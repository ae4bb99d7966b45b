/*
 * Reads and writes rows of the "calendarChange" table through the BaseDAO helpers, with
 * CalendarChangeConverter turning each cursor row into a CalendarChange. The single-row lookup,
 * the update and the delete all build their WHERE clause with localCalendarCondition, so for the
 * same id they all target the same rows. The log queries take their SQL from string resources and
 * differ only in the condition: an empty condition, or an equality on the external-account
 * ACCOUNT_ID column. Every method returns what the BaseDAO call returns: a model, a list or a row
 * count.
 */
package com.nhn.android.calendar.core.mobile.database.calendar.dao

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.R
import com.nhn.android.calendar.core.mobile.database.calendar.model.CalendarChange
import com.nhn.android.calendar.core.mobile.database.calendar.model.converter.CalendarChangeConverter
import com.nhn.android.calendar.core.mobile.database.calendar.schema.CalendarChangeSchema
import com.nhn.android.calendar.core.mobile.database.external.ExternalAccountSchema
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase

class CalendarChangeDAO(
    repository: AppDatabase,
) : BaseDAO(repository) {

    override fun getTableName(): String {
        return "calendarChange"
    }

    /**
     * Builds an equality on LOCAL_CALENDAR_ID, with the id passed as its decimal string, for
     * example 42L becomes "42".
     */
    private fun localCalendarCondition(localCalendarId: Long): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(CalendarChangeSchema.Column.LOCAL_CALENDAR_ID, localCalendarId.toString())
            .build()
    }

    /**
     * Asks for all columns (columns = null) and converts the single-row result. The return type is
     * nullable, so callers must handle a missing change record.
     */
    fun findByLocalCalendarId(localCalendarId: Long): CalendarChange? {
        return queryForObject(
            converter = CalendarChangeConverter(),
            columns = null,
            condition = localCalendarCondition(localCalendarId),
        )
    }

    /**
     * Both the SQL and its filtering live in the select_calendar_change_internal_account_log
     * resource. No extra condition is added here.
     */
    fun getInternalAccountLogs(): ArrayList<CalendarChange> {
        return queryForListByStringResId(
            converter = CalendarChangeConverter(),
            sqlResourceId = R.string.select_calendar_change_internal_account_log,
            condition = ConditionVariables.emptyCondition(),
        )
    }

    fun getAllLogs(): ArrayList<CalendarChange> {
        // Runs the log query with no account filter, so logs of every account are returned.
        return queryForListByStringResId(
            converter = CalendarChangeConverter(),
            sqlResourceId = R.string.select_calendar_change_log,
            condition = ConditionVariables.emptyCondition(),
        )
    }

    /**
     * The filter names a column from ExternalAccountSchema, not from CalendarChangeSchema. It only
     * applies if the select_calendar_change_log query exposes that column.
     */
    fun getLogsByAccountId(accountId: Long): ArrayList<CalendarChange> {
        val conditionVariables = ConditionVariables.Builder()
            .whereEqual(ExternalAccountSchema.Column.ACCOUNT_ID, accountId.toString())
            .build()

        return queryForListByStringResId(
            converter = CalendarChangeConverter(),
            sqlResourceId = R.string.select_calendar_change_log,
            condition = conditionVariables,
        )
    }

    /**
     * The target row comes from the model's own localCalendarId, so that field must already be
     * set. The returned Int is the count from updateRows.
     */
    fun updateChange(calendarChange: CalendarChange): Int {
        return updateRows(calendarChange, localCalendarCondition(calendarChange.localCalendarId))
    }

    fun deleteByLocalCalendarId(localCalendarId: Long): Int {
        return deleteRows(localCalendarCondition(localCalendarId))
    }
}
