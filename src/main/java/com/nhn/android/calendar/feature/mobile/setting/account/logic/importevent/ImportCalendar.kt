package com.nhn.android.calendar.feature.mobile.setting.account.logic.importevent

/**
 * Describes a source calendar for import, treated as a system calendar by default.
 */
data class ImportCalendar(
    val calendarId: Long,
    val ownerAccount: String,
    val displayName: String,
    val isSystemCalendar: Boolean = true,
)
