/*
 * Describes the widgetTheme table to the DatabaseSchema base. The Column enum lists seventeen
 * columns, with per-language name and artist texts, display dates, version, modification time and
 * IP fields. The schema hands back the table name and every entry, in declaration order, as its
 * columns.
 */
package com.nhn.android.calendar.core.mobile.database.widget.schema

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema

/**
 * Widget themes, one row per themeId, with the same columns as the app theme table.
 */
class WidgetThemeSchema : DatabaseSchema<WidgetThemeSchema.Column>() {

    enum class Column(
        val column: String,
        val type: Type,
        vararg extra: String
    ) : ColumnDefinition {
        /**
         * PRIMARY KEY on themeId allows at most one row per theme; inserting an existing themeId
         * violates the constraint.
         */
        THEME_ID("themeId", Type.TEXT, "PRIMARY KEY", "NOT NULL"),
        NAME_KO("nameKo", Type.TEXT),
        NAME_EN("nameEn", Type.TEXT),
        NAME_JA("nameJa", Type.TEXT),
        NAME_ZH_RCN("nameZhRcn", Type.TEXT),
        NAME_ZH_RTW("nameZhRtw", Type.TEXT),
        ARTIST_KO("artistKo", Type.TEXT),
        ARTIST_EN("artistEn", Type.TEXT),
        ARTIST_JA("artistJa", Type.TEXT),
        ARTIST_ZH_RCN("artistZhRcn", Type.TEXT),
        ARTIST_ZH_RTW("artistZhRtw", Type.TEXT),
        DISPLAY_START_AT("displayStartAt", Type.TEXT),
        DISPLAY_END_AT("displayEndAt", Type.TEXT),
        /**
         * version and isIpResource are INTEGER with DEFAULT 0, so a row inserted without them
         * reads 0, not null. The other columns have no default and stay null when omitted.
         */
        VERSION("version", Type.INTEGER, "DEFAULT 0"),
        MODIFIED_AT("modifiedAt", Type.TEXT),
        IS_IP_RESOURCE("isIpResource", Type.INTEGER, "DEFAULT 0"),
        IP_CODE("ipCode", Type.TEXT);

        private val extra: Array<out String>

        init {
            this.extra = extra
        }

        override val columnName: String get() = column
        override val dataType: Type get() = type
        /**
         * Returns a fresh copy of the extras on every read. For THEME_ID that is the two clauses
         * in the order given.
         */
        override val extras: Array<String> get() = arrayOf(*extra)
    }

    override val tableName: String get() {
        return TABLE_NAME
    }

    override val columns: Array<Column> get() {
        // Entry order is column order; add new columns at the end to keep the existing order.
        return Column.entries.toTypedArray()
    }

    companion object {
        const val TABLE_NAME = "widgetTheme"
    }
}
