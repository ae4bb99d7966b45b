/*
 * Maps the cursor's current row onto a new AnnualEvent. Each column is read at its
 * AnnualEventSchema.Column ordinal, so the query must select columns in exactly that enum order,
 * starting at index 0.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.AnnualEvent;
import com.nhn.android.calendar.db.schema.AnnualEventSchema;
import com.nhn.android.calendar.model.type.AnnualEventType;

public class AnnualEventConverter implements Converter<AnnualEvent> {

    @Override
    public AnnualEvent populate(Cursor cursor) {
        AnnualEvent annualEvent = new AnnualEvent();
        annualEvent.annualEventId = cursor.getLong(AnnualEventSchema.Column.ANNUAL_EVENT_ID.ordinal());
        // The stored integer code is turned into an enum value by AnnualEventType.getByCode.
        annualEvent.eventType = AnnualEventType.getByCode(cursor.getInt(AnnualEventSchema.Column.ANNUAL_EVENT_TYPE
                .ordinal()));
        annualEvent.name = cursor.getString(AnnualEventSchema.Column.ANNUAL_EVENT_NAME.ordinal());
        annualEvent.date = cursor.getString(AnnualEventSchema.Column.ANNUAL_EVENT_DATE.ordinal());
        annualEvent.lunarDate = cursor.getString(AnnualEventSchema.Column.LUNAR_DATE.ordinal());
        annualEvent.countryCode = cursor.getString(AnnualEventSchema.Column.COUNTRY_CODE.ordinal());
        return annualEvent;
    }
}
