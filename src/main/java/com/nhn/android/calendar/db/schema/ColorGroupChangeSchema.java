/*
 * Defines the color group change table: its name and five columns, each with a SQL type and
 * optional constraint words. These are exposed through the DatabaseSchema and ColumnDefinition
 * methods. Declaration order matters, because converters read cursor columns by ordinal.
 */
package com.nhn.android.calendar.db.schema;

public class ColorGroupChangeSchema extends DatabaseSchema {

    public static final String TABLE_NAME = "colorGroupChange";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public Column[] getColumns() {
        return Column.values();
    }

    public enum Column implements ColumnDefinition {
        /**
         * No AUTOINCREMENT here: the key is copied from the color group's local ID, not generated.
         */
        LOCAL_COLOR_GROUP_ID("localColorGroupId", Type.INTEGER, "PRIMARY KEY"),
        SERVER_COLOR_GROUP_ID("serverColorGroupId", Type.TEXT),
        /**
         * The enum is named CHANGE_STATUS but the stored column name is "status".
         */
        CHANGE_STATUS("status", Type.INTEGER),
        /**
         * The default applies only when an insert omits the column.
         */
        REGISTER_DATETIME("registerDatetime", Type.NUMERIC, "DEFAULT CURRENT_TIMESTAMP"),
        MODIFY_DATETIME("modifyDatetime", Type.NUMERIC, "DEFAULT CURRENT_TIMESTAMP");

        public final String columnName;
        public final Type dataType;
        /**
         * The varargs array; it is empty when no constraint words are given.
         */
        public final String[] extras;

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
