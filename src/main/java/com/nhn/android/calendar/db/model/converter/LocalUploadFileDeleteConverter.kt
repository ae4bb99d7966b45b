/*
 * Turns a row of the localUploadFileDelete table into a LocalUploadFile carrying the file's URI,
 * UUID, name, calendar id, owner id and a deleted flag.
 */
package com.nhn.android.calendar.db.model.converter

import android.database.Cursor
import com.nhn.android.calendar.db.model.LocalUploadFile
import com.nhn.android.calendar.db.schema.LocalUploadFileDeleteSchema
import com.nhn.android.calendar.support.util.DataUtils

internal class LocalUploadFileDeleteConverter : Converter<LocalUploadFile> {

    /**
     * Each read uses the ordinal of LocalUploadFileDeleteSchema.Column as the cursor index, so the
     * query must select all six columns in enum order.
     */
    override fun populate(cursor: Cursor): LocalUploadFile {
        val fileUri = cursor.getString(LocalUploadFileDeleteSchema.Column.FILE_URI.ordinal)
        val fileUUID = cursor.getString(LocalUploadFileDeleteSchema.Column.FILE_UUID.ordinal)
        val fileName = cursor.getString(LocalUploadFileDeleteSchema.Column.FILE_NAME.ordinal)
        val calendarId = cursor.getString(LocalUploadFileDeleteSchema.Column.CALENDAR_ID.ordinal)
        val ownerId = cursor.getString(LocalUploadFileDeleteSchema.Column.OWNER_ID.ordinal)
        // The deleted flag lives in an INTEGER column and is turned into a Boolean by
        // DataUtils.intToBoolean.
        val isDeleted = DataUtils.intToBoolean(cursor.getInt(LocalUploadFileDeleteSchema.Column.DELETED.ordinal))

        return LocalUploadFile(fileUri, fileUUID, fileName, calendarId, ownerId, isDeleted)
    }
}
