/*
 * Immutable value holding an annual event's id, type code, name and date string.
 */
package com.nhn.android.calendar.core.model.wear

data class WearAnnualEvent(
    val id: Long,
    val type: Int,
    val name: String,
    val date: String,
)
