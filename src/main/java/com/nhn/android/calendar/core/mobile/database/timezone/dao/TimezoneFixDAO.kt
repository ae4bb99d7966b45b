/*
 * Looks up the replacement timezone id for an input timezone string in the timezoneFix table. It
 * matches the undefined-timezone column and projects only the fixed-timezone column.
 */
package com.nhn.android.calendar.core.mobile.database.timezone.dao

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.StringConverter
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.database.timezone.schema.TimezoneFixSchema

class TimezoneFixDAO(repository: AppDatabase) : BaseDAO(repository) {

    override fun getTableName(): String = "timezoneFix"

    /**
     * input timezone 에 따른 표준 timezone id 를 가져온다.
     */
    fun findFixedTimezone(timezone: String): String? {
        val condition = ConditionVariables.Builder()
            .whereEqual(TimezoneFixSchema.Column.UNDEFINE_TIMEZONE, timezone)
            .build()

        // Returns the single fixed id, or null when no row maps the input timezone.
        return queryForObject(
            converter = StringConverter(),
            columns = arrayOf(TimezoneFixSchema.Column.FIXED_TIMEZONE.columnName),
            condition = condition
        )
    }
}
