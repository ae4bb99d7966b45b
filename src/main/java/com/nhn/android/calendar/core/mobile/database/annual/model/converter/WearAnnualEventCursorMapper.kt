/*
 * Builds the smaller WearAnnualEvent from the cursor's current row, reading four annualEvent
 * columns by name. It leaves out lunarDate and countryCode, which AnnualEventConverter also reads.
 */
package com.nhn.android.calendar.core.mobile.database.annual.model.converter

import android.database.Cursor
import com.nhn.android.calendar.core.common.database.CursorMapper
import com.nhn.android.calendar.core.mobile.database.annual.schema.AnnualEventSchema
import com.nhn.android.calendar.core.mobile.database.getIntByColumn
import com.nhn.android.calendar.core.mobile.database.getLongByColumn
import com.nhn.android.calendar.core.mobile.database.getStringByColumn
import com.nhn.android.calendar.core.model.wear.WearAnnualEvent

/**
 * Maps one annualEvent row to what the watch receives: id, type code, name and ISO date.
 */
class WearAnnualEventCursorMapper : CursorMapper<WearAnnualEvent> {
    /**
     * The type stays the raw int code from the column and is not turned into AnnualEventType, and
     * date is passed on as the stored string without parsing.
     */
    override fun map(cursor: Cursor): WearAnnualEvent = WearAnnualEvent(
        id = cursor.getLongByColumn(AnnualEventSchema.Column.ANNUAL_EVENT_ID),
        type = cursor.getIntByColumn(AnnualEventSchema.Column.ANNUAL_EVENT_TYPE),
        name = cursor.getStringByColumn(AnnualEventSchema.Column.ANNUAL_EVENT_NAME),
        date = cursor.getStringByColumn(AnnualEventSchema.Column.ANNUAL_EVENT_DATE),
    )
}
