/*
 * Immutable record of one alarm entry: key, type code, data string, time and three display texts.
 */
package com.nhn.android.calendar.core.model.wear

data class WearLocalAlarmHistory(
    val key: Long,
    val type: Int,
    val data: String,
    val time: Long,
    val ticker: String,
    val title: String,
    val body: String,
)
