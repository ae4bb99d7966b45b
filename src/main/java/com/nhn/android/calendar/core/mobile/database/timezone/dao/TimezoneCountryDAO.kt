/*
 * Binds BaseDAO's generic operations to the timezoneCountry table and adds no queries of its own.
 */
package com.nhn.android.calendar.core.mobile.database.timezone.dao

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase

class TimezoneCountryDAO(repository: AppDatabase) : BaseDAO(repository) {
    override fun getTableName(): String = "timezoneCountry"
}
