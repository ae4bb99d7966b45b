/*
 * A BaseDAO tied to no table, its name empty, that runs raw SQL statements on the app database
 * through execSQL.
 */
package com.nhn.android.calendar.core.mobile.database

import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase

open class SimpleDAO(repository: AppDatabase) : BaseDAO(repository) {

    override fun getTableName(): String {
        return ""
    }

    fun executeSql(sql: String) {
        // execSQL runs a single statement and returns nothing, so it does not return query
        // results.
        sqliteDatabase().execSQL(sql)
    }
}
