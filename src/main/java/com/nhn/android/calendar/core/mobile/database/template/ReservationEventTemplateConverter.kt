/*
 * Builds a ReservationEventTemplate from the current cursor row, looking up every column by its
 * schema name through two private Cursor extensions. Integer flag columns become booleans by
 * comparing with 1, and text columns keep SQL NULL as Kotlin null.
 */
package com.nhn.android.calendar.core.mobile.database.template

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.model.template.ReservationEventTemplate

object ReservationEventTemplateConverter : Converter<ReservationEventTemplate> {

    /**
     * The index is resolved by name on every call, so column order in the query does not matter,
     * but a column missing from the projection makes getColumnIndexOrThrow throw
     * IllegalArgumentException.
     */
    private fun Cursor.getIntColumn(column: ReservationEventTemplateSchema.Column): Int {
        return getInt(getColumnIndexOrThrow(column.columnName))
    }

    private fun Cursor.getNullableString(column: ReservationEventTemplateSchema.Column): String? {
        val index = getColumnIndexOrThrow(column.columnName)

        // isNull is checked first so that a NULL column always yields null.
        return if (isNull(index)) {
            null
        } else {
            getString(index)
        }
    }

    override fun convert(cursor: Cursor): ReservationEventTemplate {
        // Only a stored value of exactly 1 becomes true for completed and allDay; any other value,
        // such as 0 or 2, gives false.
        return ReservationEventTemplate(
            completed = cursor.getIntColumn(ReservationEventTemplateSchema.Column.COMPLETED) == 1,
            placeName = cursor.getNullableString(ReservationEventTemplateSchema.Column.PLACE_NAME),
            reservationId = cursor.getNullableString(ReservationEventTemplateSchema.Column.RESERVATION_ID),
            productName = cursor.getNullableString(ReservationEventTemplateSchema.Column.PRODUCT_NAME),
            allDay = cursor.getIntColumn(ReservationEventTemplateSchema.Column.ALL_DAY) == 1,
            startAt = cursor.getNullableString(ReservationEventTemplateSchema.Column.START_AT),
            endAt = cursor.getNullableString(ReservationEventTemplateSchema.Column.END_AT),
            bookingUrl = cursor.getNullableString(ReservationEventTemplateSchema.Column.BOOKING_URL)
        )
    }
}
