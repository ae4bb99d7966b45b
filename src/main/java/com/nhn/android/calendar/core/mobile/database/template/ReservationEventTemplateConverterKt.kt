/*
 * Writes a ReservationEventTemplate into ContentValues keyed by the schema's column names,
 * mirroring what ReservationEventTemplateConverter reads back. The caller supplies the owning
 * event id, and the row is always tagged with the reservation template type.
 */
@file:JvmName("ReservationEventTemplateConverterKt")

package com.nhn.android.calendar.core.mobile.database.template

import android.content.ContentValues

import com.nhn.android.calendar.core.mobile.model.template.EventTemplateType
import com.nhn.android.calendar.core.mobile.model.template.ReservationEventTemplate

fun ReservationEventTemplate.toContentValues(eventId: Long): ContentValues {
    return ContentValues().apply {
        put(ReservationEventTemplateSchema.Column.EVENT_ID.columnName, eventId)
        // The template type is fixed here rather than taken from the model, so every row written
        // through this function carries EventTemplateType.RESERVATION's wireName.
        put(ReservationEventTemplateSchema.Column.TEMPLATE_TYPE.columnName, EventTemplateType.RESERVATION.wireName)
        // Booleans are stored as 1 or 0, which matches the converter's "== 1" check on read.
        put(ReservationEventTemplateSchema.Column.COMPLETED.columnName, if (completed) 1 else 0)
        // Nullable strings are put as they are, so a null field is written as SQL NULL.
        put(ReservationEventTemplateSchema.Column.PLACE_NAME.columnName, placeName)
        put(ReservationEventTemplateSchema.Column.RESERVATION_ID.columnName, reservationId)
        put(ReservationEventTemplateSchema.Column.PRODUCT_NAME.columnName, productName)
        put(ReservationEventTemplateSchema.Column.ALL_DAY.columnName, if (allDay) 1 else 0)
        put(ReservationEventTemplateSchema.Column.START_AT.columnName, startAt)
        put(ReservationEventTemplateSchema.Column.END_AT.columnName, endAt)
        put(ReservationEventTemplateSchema.Column.BOOKING_URL.columnName, bookingUrl)
    }
}
