/*
 * Describes the repeatException table, which links a parentEventId and an exceptionDate to an
 * eventId. All three columns are NOT NULL and together form the composite primary key.
 */
package com.nhn.android.calendar.db.schema;

import java.util.EnumSet;

public class RepeatExceptionSchema extends DatabaseSchema<RepeatExceptionSchema.Column> {
    public static final String TABLE_NAME = "repeatException";

    public enum Column implements ColumnDefinition {
        PARENT_EVENT_ID("parentEventId", Type.INTEGER, "NOT NULL"),
        EXCEPTION_DATE("exceptionDate", Type.TEXT, "NOT NULL"),
        EVENT_ID("eventId", Type.INTEGER, "NOT NULL");

        final String columnName;
        final DatabaseSchema.Type dataType;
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
        // TableHelper emits PRIMARY KEY (parentEventId,exceptionDate,eventId). The same parent and
        // date may therefore map to several event ids, but an identical triple is rejected.
        return EnumSet.of(Column.PARENT_EVENT_ID, Column.EXCEPTION_DATE, Column.EVENT_ID);
    }

    @Override
    String getTableName() {
        return TABLE_NAME;
    }
}
