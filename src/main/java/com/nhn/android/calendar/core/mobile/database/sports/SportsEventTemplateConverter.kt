/*
 * Reads the template type and payload from the current cursor row into a
 * SportsEventTemplateRecord, looking each column up by name so column order does not matter.
 */
package com.nhn.android.calendar.core.mobile.database.sports

import android.database.Cursor

import com.nhn.android.calendar.core.mobile.database.Converter

object SportsEventTemplateConverter : Converter<SportsEventTemplateRecord> {
    override fun convert(cursor: Cursor): SportsEventTemplateRecord {
        // getColumnIndexOrThrow throws IllegalArgumentException if either column is absent from
        // the cursor's projection.
        val templateTypeIndex = cursor.getColumnIndexOrThrow(SportsEventTemplateSchema.Column.TEMPLATE_TYPE.columnName)
        val payloadIndex = cursor.getColumnIndexOrThrow(SportsEventTemplateSchema.Column.PAYLOAD.columnName)

        return SportsEventTemplateRecord(
            templateType = cursor.getString(templateTypeIndex),
            payload = if (cursor.isNull(payloadIndex)) null else cursor.getString(payloadIndex),
        )
    }
}
