/*
 * Holds one calendar's event paths to re-sync, and partitionedSchedulePaths recomputes chunks of
 * 30 from schedulePaths on every read.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.eventmigration

import com.nhn.android.calendar.core.common.support.util.CollectionUtils
import com.nhn.android.calendar.core.model.calendar.CalendarType

data class EventMigration(
    val calendarId: Long,
    val calendarType: CalendarType,
    val calendarPath: String
) {
    val schedulePaths = mutableListOf<String>()

    val partitionedSchedulePaths: List<List<String>>
        get() = CollectionUtils.partition(schedulePaths, 30)
}
