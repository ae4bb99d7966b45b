/*
 * Builds the insert values for one template row, pairing the record with its event id; a null
 * payload is put as a null value, so it is stored as SQL NULL.
 */
package com.nhn.android.calendar.core.mobile.database.sports

import android.content.ContentValues

fun SportsEventTemplateRecord.toContentValues(eventId: Long): ContentValues {
    return ContentValues().apply {
        put(SportsEventTemplateSchema.Column.EVENT_ID.columnName, eventId)
        put(SportsEventTemplateSchema.Column.TEMPLATE_TYPE.columnName, templateType)
        put(SportsEventTemplateSchema.Column.PAYLOAD.columnName, payload)
    }
}
