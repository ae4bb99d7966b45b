/*
 * Describes the invitee table, holding eventId, email, attendee type, name and reply status.
 * eventId and email form the composite primary key that TableHelper appends after the columns.
 */
package com.nhn.android.calendar.db.schema;

import java.util.EnumSet;

public class InviteeSchema extends DatabaseSchema<InviteeSchema.Column> {
    public static final String TABLE_NAME = "invitee";

    public enum Column implements ColumnDefinition {
        EVENT_ID("eventId", Type.INTEGER, "NOT NULL"),
        EMAIL("email", Type.TEXT),
        ATTENDEE_TYPE("attendeeType", Type.INTEGER),
        NAME("name", Type.TEXT),
        REPLY_STATUS("replyStatus", Type.INTEGER);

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
        // TableHelper writes PRIMARY KEY (eventId,email) in declaration order, so a given email
        // can appear only once per eventId, while the same email may appear under many events.
        return EnumSet.of(Column.EVENT_ID, Column.EMAIL);
    }

    @Override
    String getTableName() {
        return TABLE_NAME;
    }
}
