/*
 * Identifies a source calendar by id, owner and name; it counts as a system calendar by default.
 */
package com.nhn.android.calendar.ui.setting.account.importevent

data class ImportCalendar(
    val calendarId: Long,
    val ownerAccount: String,
    val displayName: String,
    val isSystemCalendar: Boolean = true
)
