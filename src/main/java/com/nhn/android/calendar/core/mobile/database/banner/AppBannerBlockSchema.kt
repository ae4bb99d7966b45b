/*
 * Defines the appBannerBlock table: one row per banner key, with integer banner and block types
 * and an optional skip date.
 */
package com.nhn.android.calendar.core.mobile.database.banner

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema

class AppBannerBlockSchema : DatabaseSchema<AppBannerBlockSchema.Column>() {

    companion object {
        const val TABLE_NAME = "appBannerBlock"
    }

    override val tableName: String get() {
        return TABLE_NAME
    }

    override val columns: Array<Column> get() {
        return Column.values()
    }

    enum class Column(
            val column: String,
            val type: Type,
            vararg val extra: String
    ) : ColumnDefinition {
        /**
         * Key is the primary key, which lets AppBannerBlockDAO upsert by key and keep one row per
         * banner.
         */
        KEY("key", Type.TEXT, "PRIMARY KEY", "NOT NULL"),
        BANNER_TYPE("bannerType", Type.INTEGER, "DEFAULT 0"),
        BLOCK_TYPE("blockType", Type.INTEGER, "DEFAULT 0"),
        /**
         * No constraint, so the column is nullable and rows written without it leave it null.
         */
        SKIP_DATE("skipDate", Type.TEXT);

        override val columnName: String get() {
            return column
        }

        override val dataType: Type get() {
            return type
        }

        override val extras: Array<String> get() {
            return arrayOf(*extra)
        }
    }
}
