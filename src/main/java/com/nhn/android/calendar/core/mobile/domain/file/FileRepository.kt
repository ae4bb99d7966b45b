/*
 * Contract for event files: per-event files and counts read by suspend or blocking calls, plus
 * batch counts keyed by event id.
 */
package com.nhn.android.calendar.core.mobile.domain.file

import com.nhn.android.calendar.core.mobile.model.file.FileResource

interface FileRepository {
    suspend fun loadFiles(eventId: Long): List<FileResource>

    fun getFileCountsByIds(eventIds: List<Long>): Map<Long, Int>

    fun countFiles(eventId: Long): Int

    fun getFiles(eventId: Long): List<FileResource>
}
