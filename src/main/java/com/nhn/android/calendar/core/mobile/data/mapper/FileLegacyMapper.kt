/*
 * Copies a FileResource field by field into the mutable legacy File model. The list variant
 * returns a concrete ArrayList for callers that need that type.
 */
package com.nhn.android.calendar.core.mobile.data.mapper

import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.legacy.model.db.file.File

internal fun FileResource.toLegacyFile(): File {
    // The this@toLegacyFile labels are required because File has properties with the same names.
    // An unqualified name inside apply would read the new File's own property instead of the
    // source value.
    return File().apply {
        eventId = this@toLegacyFile.eventId
        fileUrl = this@toLegacyFile.fileUrl
        fileName = this@toLegacyFile.fileName
        fileSize = this@toLegacyFile.fileSize
        fileType = this@toLegacyFile.fileType
        isLocalUpload = this@toLegacyFile.isLocalUploadFile
        calendarPath = this@toLegacyFile.calendarPath
        uriString = this@toLegacyFile.contentUri
        scheduleId = this@toLegacyFile.scheduleId
    }
}

internal fun List<FileResource>.toLegacyFileList(): ArrayList<File> {
    return ArrayList(map { it.toLegacyFile() })
}
