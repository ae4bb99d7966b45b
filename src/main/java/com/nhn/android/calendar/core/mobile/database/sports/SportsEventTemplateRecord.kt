/*
 * One template row: a required template type and an optional payload.
 */
package com.nhn.android.calendar.core.mobile.database.sports

data class SportsEventTemplateRecord(
    val templateType: String,
    val payload: String?,
)
