/*
 * Reads schedules from ScheduleBO's invalid-repeat-event cursor and groups their paths by the
 * calendar path left after removing each path's last segment. The result is one EventMigration per
 * calendar path.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.eventmigration

import android.database.Cursor
import android.net.Uri
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO

open class EventMigrationLoader {
    private val scheduleBO = ScheduleBO()

    /**
     * Expects column 0 to hold the schedule path, column 1 the calendar id and column 2 the
     * calendar type. The id and type from the first row seen for a calendar path are kept for the
     * whole group.
     */
    private fun collectMigration(cursor: Cursor, migrationMap: MutableMap<String, EventMigration>) {
        val schedulePath = cursor.getString(0)
        val calendarId = cursor.getLong(1)
        val calendarType = CalendarType.get(cursor.getInt(2))
        // Rows whose path has no last segment are dropped.
        val calendarPathSegment = extractLastSegment(schedulePath) ?: return

        // Only the last occurrence of the segment is removed, e.g. "/cal/a/e1.ics" becomes
        // "/cal/a/".
        val calendarPath = removeSegment(schedulePath, calendarPathSegment)
        var migration = migrationMap[calendarPath]
        if (migration == null) {
            migration = EventMigration(calendarId, calendarType, calendarPath)
        }

        migration.schedulePaths.add(schedulePath)
        migrationMap[calendarPath] = migration
    }

    private fun queryCursor(): Cursor? = scheduleBO.getInvalidRepeatEventCursor()

    private fun removeSegment(value: String, segment: String): String {
        val index = value.lastIndexOf(segment)
        return if (index < 0) value else value.removeRange(index, index + segment.length)
    }
    private fun extractLastSegment(value: String): String? {
        val uri = Uri.parse(value)
        if (uri.lastPathSegment == null) return null
        // Uses the encoded path with trailing slashes trimmed, so "/cal/a/e1.ics" gives "e1.ics".
        return uri.encodedPath?.trimEnd('/')?.substringAfterLast('/')
    }

    fun loadMigrations(): Collection<EventMigration> {
        val migrationMap = HashMap<String, EventMigration>()

        // A null cursor yields an empty collection, and use closes the cursor when done.
        queryCursor()?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    collectMigration(cursor, migrationMap)
                } while (cursor.moveToNext())
            }
        }

        return migrationMap.values
    }
}
