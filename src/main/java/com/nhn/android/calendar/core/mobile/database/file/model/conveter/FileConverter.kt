/*
 * Maps a cursor row to a File by reading each FileSchema column at its enum ordinal plus an
 * offset, so the query must list those columns in enum order.
 */
package com.nhn.android.calendar.core.mobile.database.file.model.conveter

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.model.file.FileType
import com.nhn.android.calendar.legacy.model.db.file.File
import com.nhn.android.calendar.legacy.model.db.file.FileSchema

internal class FileConverter : Converter<File> {

    override fun convert(cursor: Cursor): File = mapFile(cursor, 0)

    /**
     * With offset 4, a column of ordinal 2 is read from cursor position 6, so the file columns can
     * follow other columns in the same row.
     */
    fun convertAt(cursor: Cursor, offset: Int): File = mapFile(cursor, offset)

    @Suppress("detekt:ComplexMethod")
    private fun mapFile(cursor: Cursor, offset: Int): File {
        return File().apply {
            eventId = cursor.getLong(FileSchema.Column.EVENT_ID.ordinal + offset)
            fileUrl = cursor.getString(FileSchema.Column.FILE_URL.ordinal + offset)
            fileName = cursor.getString(FileSchema.Column.FILE_NAME.ordinal + offset)
            fileSize = cursor.getInt(FileSchema.Column.FILE_SIZE.ordinal + offset)
            fileType = FileType.get(cursor.getInt(FileSchema.Column.FILE_TYPE.ordinal + offset))
        }
    }
}
