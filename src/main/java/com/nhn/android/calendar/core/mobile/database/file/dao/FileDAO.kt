/*
 * Reads and deletes rows of the file table, each tied to an event by its event id and carrying a
 * file URL and type. Rows are found through ConditionVariables, a SQL string resource or raw SQL,
 * and turned into File objects by FileConverter; cursors are closed here except the one
 * getFilesCursorByEventId returns.
 */
package com.nhn.android.calendar.core.mobile.database.file.dao

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.R
import com.nhn.android.calendar.core.mobile.database.SqlQueryUtils
import com.nhn.android.calendar.core.mobile.database.file.model.conveter.FileConverter
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.model.file.FileType
import com.nhn.android.calendar.legacy.model.db.file.File
import com.nhn.android.calendar.legacy.model.db.file.FileSchema
import java.util.ArrayList
import java.util.HashMap

class FileDAO(repository: AppDatabase) : BaseDAO(repository) {

    override fun getTableName(): String = "file"

    /**
     * Matches every file of the event, so both delete methods remove non-image files too.
     */
    private fun buildEventIdConditions(eventId: Long): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(FileSchema.Column.EVENT_ID, eventId.toString())
            .build()
    }

    private fun buildEventIdAndUrlConditions(eventId: Long, fileUrl: String): ConditionVariables {
        return ConditionVariables.Builder()
            .whereEqual(FileSchema.Column.EVENT_ID, eventId.toString())
            .whereEqual(FileSchema.Column.FILE_URL, fileUrl)
            .build()
    }

    fun deleteImagesByEventId(eventId: Long): Long {
        // Deletes all files of the event, but only if the event has at least one image file.
        val conditions = ConditionVariables.Builder()
            .whereEqual(FileSchema.Column.EVENT_ID, eventId.toString())
            .whereEqual(FileSchema.Column.FILE_TYPE, FileType.IMAGE.code.toString())
            .build()

        val files = queryForList(FileConverter(), null, conditions)

        // -1 marks that no delete was run because the event has no image file.
        return if (files.isNotEmpty()) {
            deleteRows(buildEventIdConditions(eventId)).toLong()
        } else {
            -1L
        }
    }

    /**
     * The cursor is returned open; the caller must close it.
     */
    fun getFilesCursorByEventId(eventId: Long): Cursor {
        return queryByResource(R.string.select_files_by_event_id, arrayOf(eventId.toString()))
    }

    /**
     * Matches the value against fileUrl through an escaped LIKE condition and converts only the
     * first hit, or returns null when nothing matches.
     */
    fun findFileByUrl(fileUuid: String?): File? {
        if (fileUuid == null) {
            throw NullPointerException("fileUuid")
        }
        // first is the SQL fragment placed after the column name, second its bound arguments.
        val conditions = SqlQueryUtils.likeEscape(fileUuid)

        return rawQuery("SELECT * FROM file WHERE fileUrl ${conditions.first}", conditions.second).use { cursor ->
            if (cursor.moveToFirst()) {
                FileConverter().convert(cursor)
            } else {
                null
            }
        }
    }

    /**
     * Event ids without files are left out of the map, not mapped to 0: ids [3, 7] with two files
     * on event 3 give {3=2}.
     */
    fun countFilesByEventIds(eventIds: List<Long>): Map<Long, Int> {
        val result = HashMap<Long, Int>()

        if (eventIds.isEmpty()) {
            return result
        }

        // Ids are inlined as numbers, e.g. [3, 7] becomes "3,7"; the empty-list return above keeps
        // the IN list from being empty.
        val eventIdParams = eventIds.joinToString(",")
        val columnName = FileSchema.Column.EVENT_ID.columnName

        rawQuery(
            "SELECT $columnName, COUNT(*) FROM file WHERE $columnName IN ($eventIdParams) GROUP BY $columnName",
            null
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val key = cursor.getLong(0)
                val value = cursor.getInt(1)
                result[key] = value
            }
        }

        return result
    }

    fun getFilesByEventId(eventId: Long): ArrayList<File> {
        return collectListClosing(
            FileConverter(),
            queryByResource(
                R.string.select_files_by_event_id,
                arrayOf(eventId.toString())
            )
        )
    }

    fun deleteByEventId(eventId: Long): Int {
        return deleteRows(buildEventIdConditions(eventId))
    }
}
