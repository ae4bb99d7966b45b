/*
 * Carries one event; value defaults to null and lils to false.
 */
package com.nhn.android.calendar.core.common.app.log

data class EventLog(
    val screen: String,
    val category: String,
    val action: String,
    val value: String? = null,
    val lils: Boolean = false,
)
