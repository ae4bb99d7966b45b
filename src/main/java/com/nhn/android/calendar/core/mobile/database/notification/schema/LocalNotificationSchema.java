/*
 * Describes the localNoti table to the shared DatabaseSchema base: the table name, four columns
 * from the nested enum, and KEY together with TYPE as the unique column set. No column carries
 * constraint text, so the unique set returned here is the only key information this schema
 * supplies.
 */
package com.nhn.android.calendar.core.mobile.database.notification.schema;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

import java.util.EnumSet;

public class LocalNotificationSchema extends DatabaseSchema<LocalNotificationSchema.Column> {

    public static final String TABLE_NAME = "localNoti";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public EnumSet<Column> getUniqueColumns() {
        // EnumSet iterates in enum declaration order, so callers see KEY before TYPE whatever
        // order the arguments are written in.
        return EnumSet.of(Column.KEY, Column.TYPE);
    }

    public enum Column implements ColumnDefinition {
        KEY("key", Type.INTEGER),
        STATUS("status", Type.INTEGER),
        TYPE("type", Type.INTEGER),
        MODIFY_DATETIME("modifyDatetime", Type.TEXT);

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

    @Override
    public Column[] getColumns() {
        return Column.values();
    }
}
