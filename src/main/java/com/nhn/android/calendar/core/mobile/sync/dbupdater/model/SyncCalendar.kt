package com.nhn.android.calendar.core.mobile.sync.dbupdater.model

import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import kotlin.jvm.JvmOverloads

data class SyncCalendar @JvmOverloads constructor(
    val calendar: Calendar,
    val needToFullSync: Boolean = false,
)
