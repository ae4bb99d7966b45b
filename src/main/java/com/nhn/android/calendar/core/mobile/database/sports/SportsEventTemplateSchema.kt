/*
 * Declares the sportsEventTemplate table: an eventId key, a template type and a payload. It uses
 * the same enum pattern as ReservationEventTemplateSchema.
 */
package com.nhn.android.calendar.core.mobile.database.sports

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema

/**
 * Sports template of an event, one row per eventId; the payload is the template as JSON.
 */
class SportsEventTemplateSchema : DatabaseSchema<SportsEventTemplateSchema.Column>() {

    enum class Column(
        val column: String,
        val type: Type,
        vararg extra: String
    ) : ColumnDefinition {
        /**
         * As an INTEGER PRIMARY KEY, eventId is the rowid alias, so saving a second template for
         * the same event conflicts unless the write replaces the row.
         */
        EVENT_ID("eventId", Type.INTEGER, "PRIMARY KEY", "NOT NULL"),
        TEMPLATE_TYPE("templateType", Type.TEXT),
        PAYLOAD("payload", Type.TEXT);

        private val extra: Array<out String>

        init {
            this.extra = extra
        }

        override val columnName: String get() = column
        override val dataType: Type get() = type
        override val extras: Array<String> get() = arrayOf(*extra)
    }

    override val tableName: String get() {
        return TABLE_NAME
    }

    override val columns: Array<Column> get() {
        // entries yields the constants in declaration order, and toTypedArray builds a new array
        // on each read.
        return Column.entries.toTypedArray()
    }

    companion object {
        const val TABLE_NAME = "sportsEventTemplate"
    }
}
