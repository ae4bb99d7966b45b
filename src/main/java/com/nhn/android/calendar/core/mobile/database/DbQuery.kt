/*
 * Holds the pieces of one SQL query as raw strings, exposing Java-friendly getter names for each
 * field.
 */
package com.nhn.android.calendar.core.mobile.database

data class DbQuery(
    @get:JvmName("getSelectColumns")
    val columns: String = "*",
    @get:JvmName("getTableName")
    val table: String,
    @get:JvmName("getWhereClause")
    val where: String,
    @get:JvmName("getOrderByClause")
    val orderBy: String,
    @get:JvmName("getLimitClause")
    val limit: String = ""
)
