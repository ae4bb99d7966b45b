/*
 * Pairs a calendar with whether it needs a full sync; Java callers get named getters and a
 * constructor whose flag defaults to false.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater.model

import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import kotlin.jvm.JvmOverloads

data class SyncCalendar @JvmOverloads constructor(
    @get:JvmName("getCalendarRef") val calendar: Calendar,
    @get:JvmName("isNeedToFullSync") val needToFullSync: Boolean = false,
)
