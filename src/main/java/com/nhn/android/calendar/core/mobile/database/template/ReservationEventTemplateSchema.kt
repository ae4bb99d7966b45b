/*
 * Declares the reservationEventTemplate table: ten columns keyed by eventId. They hold a booking's
 * place, product, times and link beside its completed and all-day flags.
 */
package com.nhn.android.calendar.core.mobile.database.template

import com.nhn.android.calendar.legacy.model.db.DatabaseSchema

/**
 * Reservation template of an event, one row per eventId. Booleans are stored as 1 or 0.
 */
class ReservationEventTemplateSchema : DatabaseSchema<ReservationEventTemplateSchema.Column>() {

    enum class Column(
        val column: String,
        val type: Type,
        vararg extra: String
    ) : ColumnDefinition {
        /**
         * eventId aliases the rowid, so each event holds at most one reservation template row.
         */
        EVENT_ID("eventId", Type.INTEGER, "PRIMARY KEY", "NOT NULL"),
        TEMPLATE_TYPE("templateType", Type.TEXT),
        /**
         * Both flag columns, completed and allDay, default to 0, so an insert that leaves them out
         * stores false.
         */
        COMPLETED("completed", Type.INTEGER, "DEFAULT 0"),
        PLACE_NAME("placeName", Type.TEXT),
        RESERVATION_ID("reservationId", Type.TEXT),
        PRODUCT_NAME("productName", Type.TEXT),
        ALL_DAY("allDay", Type.INTEGER, "DEFAULT 0"),
        /**
         * startAt and endAt are stored as text with no default, so any SQL ordering or comparison
         * on them is string ordering.
         */
        START_AT("startAt", Type.TEXT),
        END_AT("endAt", Type.TEXT),
        BOOKING_URL("bookingUrl", Type.TEXT);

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
        return Column.entries.toTypedArray()
    }

    companion object {
        const val TABLE_NAME = "reservationEventTemplate"
    }
}
