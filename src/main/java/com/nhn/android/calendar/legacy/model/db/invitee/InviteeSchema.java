/*
 * Describes the "invitee" table as five typed columns for the DatabaseSchema base. Each enum
 * constant holds its column name, SQL type and extra constraint words. The schema reports the
 * table name, all columns in declaration order, and EVENT_ID with EMAIL as its unique columns.
 */
package com.nhn.android.calendar.legacy.model.db.invitee;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;

import java.util.EnumSet;

public class InviteeSchema extends DatabaseSchema<InviteeSchema.Column> {

    public static final String TABLE_NAME = "invitee";

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public EnumSet<Column> getUniqueColumns() {
        return EnumSet.of(
                Column.EVENT_ID,
                Column.EMAIL);
    }

    @Override
    public Column[] getColumns() {
        return Column.values();
    }

    public enum Column implements ColumnDefinition {

        /**
         * EVENT_ID is the only column with an extra ("NOT NULL"); every other constant gets an
         * empty extras array.
         */
        EVENT_ID("eventId", Type.INTEGER, "NOT NULL"),
        EMAIL("email", Type.TEXT),
        ATTENDEE_TYPE("attendeeType", Type.INTEGER),
        NAME("name", Type.TEXT),
        REPLY_STATUS("replyStatus", Type.INTEGER);

        final String columnName;
        final Type dataType;
        final String[] extras;

        /**
         * The varargs array is stored as passed and getExtras returns that same array, so writing
         * into the result changes the constant's extras for every later caller.
         */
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
