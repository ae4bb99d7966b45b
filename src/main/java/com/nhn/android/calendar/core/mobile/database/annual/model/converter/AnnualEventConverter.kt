/*
 * Builds an AnnualEvent from the cursor's current row. A fresh instance is made inside apply and
 * each field is set from its column, looked up by name and not by position, so the query's column
 * order does not matter here. The stored type is an int code and is turned into an AnnualEventType
 * on the way.
 */
package com.nhn.android.calendar.core.mobile.database.annual.model.converter

import android.database.Cursor
import com.nhn.android.calendar.core.mobile.database.Converter
import com.nhn.android.calendar.core.mobile.database.annual.model.AnnualEvent
import com.nhn.android.calendar.core.mobile.database.annual.schema.AnnualEventSchema
import com.nhn.android.calendar.core.mobile.database.getIntByColumn
import com.nhn.android.calendar.core.mobile.database.getLongByColumn
import com.nhn.android.calendar.core.mobile.database.getStringByColumn
import com.nhn.android.calendar.core.model.annual.AnnualEventType

/**
 * Reads one annualEvent row by column name.
 */
class AnnualEventConverter : Converter<AnnualEvent> {
    override fun convert(cursor: Cursor): AnnualEvent = AnnualEvent().apply {
        id = cursor.getLongByColumn(AnnualEventSchema.Column.ANNUAL_EVENT_ID)
        // WearAnnualEventCursorMapper passes this same int through unchanged; only this converter
        // maps it through AnnualEventType.getByCode.
        type = AnnualEventType.getByCode(cursor.getIntByColumn(AnnualEventSchema.Column.ANNUAL_EVENT_TYPE))
        name = cursor.getStringByColumn(AnnualEventSchema.Column.ANNUAL_EVENT_NAME)
        date = cursor.getStringByColumn(AnnualEventSchema.Column.ANNUAL_EVENT_DATE)
        lunarDate = cursor.getStringByColumn(AnnualEventSchema.Column.LUNAR_DATE)
        countryCode = cursor.getStringByColumn(AnnualEventSchema.Column.COUNTRY_CODE)
    }
}
