/*
 * Reads schedule rows from ScheduleBO.invalidRepeatEventPaths and groups them by calendar path
 * into EventMigration objects. Each row's schedule path has its last path segment (the ics name)
 * removed, and the rest becomes the grouping key. loadMigrations walks the cursor from first to
 * last row and closes it when done.
 */
package com.nhn.android.calendar.sync.flow.schedule.event

import android.database.Cursor
import android.net.Uri

import com.nhn.android.calendar.db.bo.ScheduleBO
import com.nhn.android.calendar.model.type.CalendarType

open class EventMigrationLoader {
    private val scheduleBO = ScheduleBO()

    private fun addToMigrationList(cursor: Cursor, migrationList: HashMap<String, EventMigration>) {
        // Column order is fixed: 0 is the schedule path, 1 the calendar id, 2 the calendar type
        // code.
        val schedulePath = cursor.getString(0)
        val calendarId = cursor.getLong(1)
        val calendarType = CalendarType.get(cursor.getInt(2))

        // Rows whose path has no last segment are skipped. Example: "/cal/home/abc.ics" gives ics
        // name "abc.ics" and calendar path "/cal/home/".
        getIcsName(schedulePath)?.let { icsName ->
            val calendarPath = stripIcsName(schedulePath, icsName)

            var migration = migrationList[calendarPath]
            // The first row seen for a calendar path sets the id and type. Later rows with the
            // same path only add their schedule path.
            if (migration == null) {
                migration = EventMigration(calendarId, calendarType, calendarPath)
            }
            migration.schedulePaths.add(schedulePath)
            // The put is needed so a newly created entry gets into the map. For an existing entry
            // it just stores the same object again.
            migrationList[calendarPath] = migration
        }
    }

    private fun getInvalidRepeatEventCursor(): Cursor {
        return scheduleBO.invalidRepeatEventPaths
    }

    private fun stripIcsName(schedulePath: String, icsName: String): String {
        // Removes the last occurrence of the name, so an earlier repeat of the same text in the
        // path stays. If the name is not found, the path comes back unchanged.
        val index = schedulePath.lastIndexOf(icsName)
        return if (index < 0) schedulePath else schedulePath.removeRange(index, index + icsName.length)
    }

    private fun getIcsName(schedulePath: String): String? {
        val uri = Uri.parse(schedulePath)
        if (uri.lastPathSegment == null) return null
        // Uses the encoded path, so percent-escapes stay as written. Trailing slashes are trimmed
        // before taking the last segment.
        return uri.encodedPath?.trimEnd('/')?.substringAfterLast('/')
    }

    fun loadMigrations(): Collection<EventMigration> {
        val migrationList: HashMap<String, EventMigration> = HashMap()
        getInvalidRepeatEventCursor().use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    addToMigrationList(cursor, migrationList)
                } while (cursor.moveToNext())
            }
        }
        // Returns the map's values. With no rows, the result is empty.
        return migrationList.values
    }
}
