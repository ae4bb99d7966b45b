/*
 * Describes the "file" table as five typed columns for the DatabaseSchema base. The enum gives
 * each column's name, SQL type and extra constraint words. The schema class reports the table
 * name, every column in declaration order, and EVENT_ID with FILE_URL as its unique columns.
 */
package com.nhn.android.calendar.legacy.model.db.file;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

import java.util.EnumSet;

public class FileSchema extends DatabaseSchema<FileSchema.Column> {

    public static final String TABLE_NAME = "file";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public EnumSet<Column> getUniqueColumns() {
        // EnumSet iterates in declaration order, so this set always yields EVENT_ID before
        // FILE_URL, whatever order the arguments are listed in.
        return EnumSet.of(
                Column.EVENT_ID,
                Column.FILE_URL);
    }

    @Override
    public Column[] getColumns() {
        return Column.values();
    }

    public enum Column implements ColumnDefinition {

        /**
         * Only EVENT_ID carries the "NOT NULL" extra; the other constants pass no extras and so
         * hold an empty array.
         */
        EVENT_ID("eventId", Type.INTEGER, "NOT NULL"),
        FILE_URL("fileUrl", Type.TEXT),
        FILE_NAME("fileName", Type.TEXT),
        FILE_SIZE("fileSize", Type.INTEGER),
        FILE_TYPE("fileType", Type.INTEGER);

        final String columnName;
        final Type dataType;
        final String[] extras;

        Column(String columnName, Type dataType, String... extras) {
            this.columnName = columnName;
            this.dataType = dataType;
            this.extras = extras;
        }

        @Override
        public String getColumnName() {
            return columnName;
        }

        @Override
        public Type getDataType() {
            return dataType;
        }

        @Override
        public String[] getExtras() {
            return extras;
        }
    }
}
