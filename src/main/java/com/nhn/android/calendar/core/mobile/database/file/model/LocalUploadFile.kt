/*
 * Holds one row of the localUploadFileDelete table: a local file's URI, UUID, name, calendar id,
 * owner id and deleted flag. The constructor values stay private and are read through getters with
 * shorter names, and toContentValues maps each to its column for insert and update.
 */
package com.nhn.android.calendar.core.mobile.database.file.model

import android.content.ContentValues
import com.nhn.android.calendar.core.mobile.database.file.schema.LocalUploadFileDeleteSchema
import com.nhn.android.calendar.legacy.model.db.DataModel

data class LocalUploadFile(
    private val fileUri: String,
    private val fileUUID: String,
    private val fileName: String,
    private val calendarId: String,
    private val ownerId: String,
    private val deleted: Boolean = false,
) : DataModel {

    val isDeleted: Boolean
        get() {
            return deleted
        }

    val uri: String
        get() {
            return fileUri
        }

    val uuid: String
        get() {
            return fileUUID
        }

    val calendar: String
        get() {
            return calendarId
        }

    val name: String
        get() {
            return fileName
        }

    val owner: String
        get() {
            return ownerId
        }

    /**
     * Writes all six columns, deleted as a Boolean, so an update replaces every stored value;
     * being a data class, equality and copy also cover all six fields.
     */
    override fun toContentValues(): ContentValues {
        val cv = ContentValues().apply {
            put(LocalUploadFileDeleteSchema.Column.FILE_URI.columnName, fileUri)
            put(LocalUploadFileDeleteSchema.Column.FILE_UUID.columnName, fileUUID)
            put(LocalUploadFileDeleteSchema.Column.FILE_NAME.columnName, fileName)
            put(LocalUploadFileDeleteSchema.Column.CALENDAR_ID.columnName, calendarId)
            put(LocalUploadFileDeleteSchema.Column.OWNER_ID.columnName, ownerId)
            put(LocalUploadFileDeleteSchema.Column.DELETED.columnName, deleted)
        }

        return cv
    }
}
