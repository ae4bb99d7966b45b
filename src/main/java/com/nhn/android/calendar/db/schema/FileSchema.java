/*
 * Describes the file table, whose rows carry an eventId, url, name, size and type. getKeyColumns
 * makes eventId plus fileUrl a composite primary key, which TableHelper writes after the column
 * list.
 */
package com.nhn.android.calendar.db.schema;

import java.util.EnumSet;

public class FileSchema extends DatabaseSchema<FileSchema.Column> {
    public static final String TABLE_NAME = "file";

    public enum Column implements ColumnDefinition {
        EVENT_ID("eventId", Type.INTEGER, "NOT NULL"),
        FILE_URL("fileUrl", Type.TEXT),
        FILE_NAME("fileName", Type.TEXT), 
        FILE_SIZE("fileSize", Type.INTEGER),
        FILE_TYPE("fileType", Type.INTEGER);

        final String columnName;
        final DatabaseSchema.Type dataType;
        /**
         * A constant that passes no constraint words gets an empty extras array from varargs, so
         * TableHelper appends nothing after its type.
         */
        final String[] extras;

        private Column(String columnName, Type dataType,
                String... extras) {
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

    @Override
    Column[] getColumns() {
        return Column.values();
    }

    @Override
    EnumSet<Column> getKeyColumns() {
        // EnumSet iterates in declaration order, so TableHelper emits PRIMARY KEY
        // (eventId,fileUrl). One eventId can have many rows, but a repeated fileUrl under the same
        // eventId is rejected.
        return EnumSet.of(Column.EVENT_ID, Column.FILE_URL);
    }

    @Override
    String getTableName() {
        return TABLE_NAME;
    }
}
