/*
 * Joins DbQuery fields with single spaces into SQL text, so each clause string must carry its own
 * keyword.
 */
@file:JvmName("DbQueryKt")

package com.nhn.android.calendar.core.mobile.database

fun DbQuery.buildCountQuery() = "SELECT COUNT(*) FROM $table $where"

fun DbQuery.buildSelectQuery() = "SELECT $columns FROM $table $where $orderBy $limit"
