/*
 * Describes the externalAccount table to the DatabaseSchema base class. It declares thirteen
 * columns for an account's identity, tokens, expiry and sync times. It also declares one unique
 * index on the account name. The nested Column enum supplies each column's stored name, type and
 * constraint text, and getColumns returns them in declaration order.
 */
package com.nhn.android.calendar.core.mobile.database.external;

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema;
import com.nhn.android.calendar.legacy.model.db.Index;
import com.nhn.android.calendar.legacy.model.db.SortOrder;

import java.util.ArrayList;
import java.util.List;

public class ExternalAccountSchema extends DatabaseSchema<ExternalAccountSchema.Column> {

    public static final String EXTERNAL_ACCOUNT_TABLE_NAME = "externalAccount";

    @Override
    public String getTableName() {
        return EXTERNAL_ACCOUNT_TABLE_NAME;
    }

    @Override
    public Column[] getColumns() {
        return Column.values();
    }

    @Override
    public List<Index<Column>> getIndexes() {
        List<Index<Column>> list = new ArrayList<>();
        // .unique() marks the accountName_uiq index, ascending on ACCOUNT_NAME, as unique; the
        // list is built anew on each call.
        list.add(new Index<Column>("accountName_uiq").addColumn(Column.ACCOUNT_NAME, SortOrder.ASC).unique());
        return list;
    }

    /**
     * Only ACCOUNT_ID passes extras: PRIMARY KEY, AUTOINCREMENT and NOT NULL, in that order. The
     * account name and both tokens each have a plain and an encrypted column. The expiry, creation
     * and sync times are stored as TEXT rather than NUMERIC.
     */
    public enum Column implements ColumnDefinition {
        // 계정 ID
        ACCOUNT_ID("accountId", Type.INTEGER, "PRIMARY KEY", "AUTOINCREMENT", "NOT NULL"),
        // 계정 이름
        ACCOUNT_NAME("accountName", Type.TEXT),
        // 암호화된 계정 이름
        ENCRYPTED_ACCOUNT_NAME("encryptedAccountName", Type.TEXT),
        // 계정 타입
        ACCOUNT_TYPE("accountType", Type.INTEGER),
        // 인증 타입
        AUTHENTICATIOIN_TYPE("authenticationType", Type.INTEGER),
        // Access Token
        ACCESS_TOKEN("accessToken", Type.TEXT),
        // Refresh Token
        REFRESH_TOKEN("refreshToken", Type.TEXT),
        // 암호화된 Access Token
        ENCRYPTED_ACCESS_TOKEN("encryptedAccessToken", Type.TEXT),
        // 암호화된 Refresh Token
        ENCRYPTED_REFRESH_TOKEN("encryptedRefreshToken", Type.TEXT),
        // Access Token 만료 시간
        EXPIRE_DATETIME("expireDatetime", Type.TEXT),
        // 계정 서버
        ACCOUNT_HOST("accountHost", Type.INTEGER),
        // 계정 등록 시간
        CREATE_DATETIME("createDatetime", Type.TEXT),
        // 계정 동기화 시간
        LAST_SYNC_DATETIME("lastSyncDatetime", Type.TEXT),
        /**
         * The lone semicolon after the trailing comma closes the constant list, so new columns can
         * be added above it without touching this line.
         */
        ;

        final String columnName;
        final Type dataType;
        final String[] extras;

        /**
         * When a constant passes no constraint text, the varargs parameter yields an empty array,
         * so getExtras never returns null here.
         */
        Column(String columnName, Type dataType, String... extras) {
            this.columnName = columnName;
            this.dataType = dataType;
            this.extras = extras;
        }

        @Override
        public String getColumnName() {
            return this.columnName;
        }

        @Override
        public Type getDataType() {
            return this.dataType;
        }

        @Override
        public String[] getExtras() {
            return this.extras;
        }
    }

}
