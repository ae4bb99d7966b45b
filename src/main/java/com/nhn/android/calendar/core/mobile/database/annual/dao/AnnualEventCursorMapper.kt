/*
 * Turns one row of an annual event cursor into an AnnualEventEntity, reading each column by its
 * schema name. AnnualEventDAO passes this object to mapToList to build lists of entities.
 */
package com.nhn.android.calendar.core.mobile.database.annual.dao

import android.database.Cursor

import com.nhn.android.calendar.core.common.database.CursorMapper
import com.nhn.android.calendar.core.datetime.extension.parseOrNull
import com.nhn.android.calendar.core.mobile.database.getIntByColumn
import com.nhn.android.calendar.core.mobile.database.getLongByColumn
import com.nhn.android.calendar.core.mobile.database.getStringByColumn
import com.nhn.android.calendar.core.mobile.database.annual.model.AnnualEventEntity
import com.nhn.android.calendar.core.mobile.database.annual.schema.AnnualEventSchema
import com.nhn.android.calendar.core.model.annual.AnnualEventType

import java.time.LocalDate

internal object AnnualEventCursorMapper : CursorMapper<AnnualEventEntity> {
    override fun map(cursor: Cursor): AnnualEventEntity {
        // The event date goes through LocalDate.parse, which throws on text it cannot read as an
        // ISO date. The lunar date goes through parseOrNull, so the entity may hold null for it.
        return AnnualEventEntity(
            annualEventId = cursor.getLongByColumn(AnnualEventSchema.Column.ANNUAL_EVENT_ID),
            annualEventType = AnnualEventType.getByCode(cursor.getIntByColumn(AnnualEventSchema.Column.ANNUAL_EVENT_TYPE)),
            annualEventName = cursor.getStringByColumn(AnnualEventSchema.Column.ANNUAL_EVENT_NAME),
            annualEventDate = LocalDate.parse(cursor.getStringByColumn(AnnualEventSchema.Column.ANNUAL_EVENT_DATE)),
            lunarDate = cursor.getStringByColumn(AnnualEventSchema.Column.LUNAR_DATE).parseOrNull(),
            countryCode = cursor.getStringByColumn(AnnualEventSchema.Column.COUNTRY_CODE),
        )
    }
}
