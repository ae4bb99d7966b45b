/*
 * Describes the externalAccount table for TableHelper. The Column enum lists each column's name,
 * SQLite type and constraint words in table order, and getIndexes adds one unique index on
 * accountName. TableHelper reads getTableName, getColumns and getIndexes to build and run the
 * CREATE TABLE and CREATE INDEX statements.
 */
package com.nhn.android.calendar.db.schema;

import com.nhn.android.calendar.db.dao.SortOrder;

import java.util.ArrayList;
import java.util.List;

public class ExternalAccountSchema extends DatabaseSchema<ExternalAccountSchema.Column> {
    public static final String TABLE_NAME = "externalAccount";

    public enum Column implements ColumnDefinition {
        /**
         * Extras are appended after the type, giving accountId INTEGER PRIMARY KEY AUTOINCREMENT
         * NOT NULL. SQLite accepts AUTOINCREMENT only on an INTEGER PRIMARY KEY, where it stops
         * the rowids of deleted rows from being handed out again.
         */
        ACCOUNT_ID("accountId", Type.INTEGER, "PRIMARY KEY", "AUTOINCREMENT", "NOT NULL"),
        ACCOUNT_NAME("accountName", Type.TEXT),
        ACCOUNT_TYPE("accountType", Type.INTEGER),
        AUTHENTICATIOIN_TYPE("authenticationType", Type.INTEGER),
        ACCESS_TOKEN("accessToken", Type.TEXT),
        REFRESH_TOKEN("refreshToken", Type.TEXT),
        EXPIRE_DATETIME("expireDatetime", Type.TEXT),
        ACCOUNT_HOST("accountHost", Type.INTEGER),
        CREATE_DATETIME("createDatetime", Type.TEXT),
        LAST_SYNC_DATETIME("lastSyncDatetime", Type.TEXT);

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
    List<Index<Column>> getIndexes() {
        List<Index<Column>> results = new ArrayList<Index<Column>>();
        // This becomes CREATE UNIQUE INDEX accountName_uiq ON externalAccount (accountName ASC ),
        // so inserting a second row with the same accountName fails with a constraint error.
        results.add(new Index<Column>("accountName_uiq").addColumn(Column.ACCOUNT_NAME, SortOrder.ASC).setUnique());
        return results;
    }

    @Override
    String getTableName() {
        return TABLE_NAME;
    }
}
