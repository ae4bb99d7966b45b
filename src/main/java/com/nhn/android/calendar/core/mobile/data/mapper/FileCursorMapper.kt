/*
 * Turns the current row of a file-table cursor into a FileResource with event id, URL, name and
 * size. It sets the file type to IMAGE or DOCUMENT from the file name's MIME type.
 */
package com.nhn.android.calendar.core.mobile.data.mapper

import android.database.Cursor
import com.nhn.android.calendar.core.common.database.CursorMapper
import com.nhn.android.calendar.core.common.support.util.MimeUtils
import com.nhn.android.calendar.core.mobile.database.getIntByColumn
import com.nhn.android.calendar.core.mobile.database.getLongByColumn
import com.nhn.android.calendar.core.mobile.database.getStringByColumn
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.model.file.FileType
import com.nhn.android.calendar.legacy.model.db.file.FileSchema

internal object FileCursorMapper : CursorMapper<FileResource> {
    override fun map(cursor: Cursor): FileResource {
        val eventId = cursor.getLongByColumn(FileSchema.Column.EVENT_ID)
        val fileUrl = cursor.getStringByColumn(FileSchema.Column.FILE_URL)
        val fileName = cursor.getStringByColumn(FileSchema.Column.FILE_NAME)
        val fileSize = cursor.getIntByColumn(FileSchema.Column.FILE_SIZE)
        // Classification looks at fileName, not fileUrl. Any name that MimeUtils does not report
        // as an image becomes DOCUMENT.
        val fileType = if (MimeUtils.isImageMimeType(fileName)) {
            FileType.IMAGE
        } else {
            FileType.DOCUMENT
        }

        // calendarPath, scheduleId, contentUri and the local-upload flag are not passed here, so
        // they take whatever defaults FileResource declares.
        return FileResource(
            eventId = eventId,
            fileUrl = fileUrl,
            fileName = fileName,
            fileSize = fileSize,
            fileType = fileType
        )
    }
}
