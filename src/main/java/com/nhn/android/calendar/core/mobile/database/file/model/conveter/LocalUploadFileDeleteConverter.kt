/*
 * Turns one cursor row into a LocalUploadFile, reading each column at the ordinal of its
 * LocalUploadFileDeleteSchema.Column entry with no offset, so the query must return the columns in
 * that enum's order starting at position zero.
 */
package com.nhn.android.calendar.core.mobile.database.file.model.conveter

import android.database.Cursor
import com.nhn.android.calendar.core.common.support.util.DataUtils
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.file.model.LocalUploadFile
import com.nhn.android.calendar.core.mobile.database.file.schema.LocalUploadFileDeleteSchema

internal class LocalUploadFileDeleteConverter : Converter<LocalUploadFile> {
    override fun convert(cursor: Cursor): LocalUploadFile {
        val fileUri = cursor.getString(LocalUploadFileDeleteSchema.Column.FILE_URI.ordinal)
        val fileUuid = cursor.getString(LocalUploadFileDeleteSchema.Column.FILE_UUID.ordinal)
        val fileName = cursor.getString(LocalUploadFileDeleteSchema.Column.FILE_NAME.ordinal)
        val calendarId = cursor.getString(LocalUploadFileDeleteSchema.Column.CALENDAR_ID.ordinal)
        val ownerId = cursor.getString(LocalUploadFileDeleteSchema.Column.OWNER_ID.ordinal)
        // The flag is read with getInt and goes through DataUtils.getArgumentBoolean before
        // becoming the deleted value, while every other field is passed on exactly as getString
        // returns it.
        val deleted = DataUtils.getArgumentBoolean(cursor.getInt(LocalUploadFileDeleteSchema.Column.DELETED.ordinal))
        return LocalUploadFile(
            fileUri = fileUri,
            fileUUID = fileUuid,
            fileName = fileName,
            calendarId = calendarId,
            ownerId = ownerId,
            deleted = deleted,
        )
    }
}
