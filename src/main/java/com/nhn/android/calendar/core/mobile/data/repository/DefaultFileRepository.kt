/*
 * Reads the file attachments of an event from the file DAO and turns them into FileResource
 * values. The count and load methods share the DAO's list query, and the batch count is left
 * entirely to the DAO. getFiles walks a raw cursor instead, and it stamps every row with the
 * owning event's schedule path and scheduleId, so each file carries a path that callers can use
 * directly.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.mobile.caldav.common.CalDavPathUtils
import com.nhn.android.calendar.core.mobile.data.mapper.FileCursorMapper
import com.nhn.android.calendar.core.mobile.data.mapper.toFileResource
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO
import com.nhn.android.calendar.core.mobile.database.file.dao.FileDAO
import com.nhn.android.calendar.core.mobile.domain.file.FileRepository
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import javax.inject.Inject

internal class DefaultFileRepository @Inject constructor(
    private val eventDAO: EventDAO,
    private val fileDAO: FileDAO,
) : FileRepository {

    override fun countFiles(eventId: Long): Int {
        // Loads the full file list only to take its size, so the count always matches what
        // loadFiles returns for the same event.
        return fileDAO.getFilesByEventId(eventId).size
    }

    override suspend fun loadFiles(eventId: Long): List<FileResource> {
        return fileDAO.getFilesByEventId(eventId).map { file -> file.toFileResource() }
    }

    override fun getFileCountsByIds(eventIds: List<Long>): Map<Long, Int> {
        return fileDAO.countFilesByEventIds(eventIds)
    }

    override fun getFiles(eventId: Long): List<FileResource> {
        // An unknown event yields an empty list before any cursor is opened, because its
        // schedulePath and scheduleId are needed for every row.
        val event = eventDAO.findEventById(eventId) ?: return emptyList()

        // use closes the cursor even if mapping throws; a null cursor or one with no rows
        // (moveToFirst false) both give an empty list.
        return fileDAO.getFilesCursorByEventId(eventId)?.use { cursor ->
            buildList {
                if (cursor.moveToFirst()) {
                    do {
                        FileCursorMapper.map(cursor)
                            .copy(
                                calendarPath = CalDavPathUtils.buildScheduleFilePath(
                                    event.schedulePath,
                                    event.scheduleId
                                ),
                                scheduleId = event.scheduleId,
                            )
                            ?.let(::add)
                    } while (cursor.moveToNext())
                }
            }
        } ?: emptyList()
    }
}
