/*
 * Holds a record of an uploaded local file, keyed by its URI and UUID along with calendar and
 * owner ids, and turns it into ContentValues for the table described by
 * LocalUploadFileDeleteSchema.
 */
package com.nhn.android.calendar.db.model

import android.content.ContentValues
import com.nhn.android.calendar.db.schema.LocalUploadFileDeleteSchema

data class LocalUploadFile(val fileUri: String,
                           val fileUUID: String,
                           val fileName: String,
                           val calendarId: String,
                           val ownerId: String,
                           val deleted: Boolean = false) : DataModel {

    override fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put(LocalUploadFileDeleteSchema.Column.FILE_URI.columnName, fileUri)
            put(LocalUploadFileDeleteSchema.Column.FILE_UUID.columnName, fileUUID)
            put(LocalUploadFileDeleteSchema.Column.FILE_NAME.columnName, fileName)
            put(LocalUploadFileDeleteSchema.Column.CALENDAR_ID.columnName, calendarId)
            put(LocalUploadFileDeleteSchema.Column.OWNER_ID.columnName, ownerId)
            // deleted defaults to false and is stored through the Boolean overload of
            // ContentValues.put.
            put(LocalUploadFileDeleteSchema.Column.DELETED.columnName, deleted)
        }
    }
}
