/*
 * Builds a File record from a cursor row. populate reads columns from index 0, and populateAt
 * shifts every index by cursorOffset for rows where other columns come first.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.File;
import com.nhn.android.calendar.db.schema.FileSchema;
import com.nhn.android.calendar.model.type.FileType;

public class FileConverter implements Converter<File> {

    /**
     * The index is the ordinal plus cursorOffset. With offset 5, a column of ordinal 2 is read
     * from index 5 + 2 = 7.
     */
    private File buildFile(Cursor cursor, int cursorOffset) {
        File file = new File();
        file.eventId = cursor.getLong(FileSchema.Column.EVENT_ID.ordinal() + cursorOffset);
        file.fileUrl = cursor.getString(FileSchema.Column.FILE_URL.ordinal() + cursorOffset);
        file.fileName = cursor.getString(FileSchema.Column.FILE_NAME.ordinal() + cursorOffset);
        file.fileSize = cursor.getInt(FileSchema.Column.FILE_SIZE.ordinal() + cursorOffset);
        // The file type is stored as an int code and resolved through FileType.get.
        file.fileType = FileType.get(cursor.getInt(FileSchema.Column.FILE_TYPE.ordinal() + cursorOffset));
        return file;
    }

    @Override
    public File populate(Cursor cursor) {
        return buildFile(cursor, 0);
    }

    public File populateAt(Cursor cursor, int cursorOffset) {
        return buildFile(cursor, cursorOffset);
    }

}
