/*
 * Holds one calendar's data for migration: its id, type and path, plus the schedule paths gathered
 * for it, which are handed to CollectionUtils.partition with the CalDAV multi-get size.
 */
package com.nhn.android.calendar.sync.flow.schedule.event

import com.nhn.android.calendar.common.config.BaseConfig
import com.nhn.android.calendar.model.type.CalendarType
import com.nhn.android.calendar.support.util.CollectionUtils

/**
 * Event 마이그레이션 처리를 위한 VO class
 */
data class EventMigration(val calendarId: Long, val calendarType: CalendarType, val calendarPath: String) {
    /**
     * Starts empty and is filled by EventMigrationLoader, one entry per cursor row that maps to
     * this calendar path.
     */
    val schedulePaths: MutableList<String> = ArrayList()

    fun getPartitionedSchedulePaths(): List<List<String>> {
        return CollectionUtils.partition(schedulePaths, BaseConfig.CALDAV_MULTI_GET_SIZE)
    }

}
