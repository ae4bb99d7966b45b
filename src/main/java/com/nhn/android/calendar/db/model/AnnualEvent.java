/*
 * Holds one yearly event and maps all six of its fields, including the id, onto the annual event
 * table's columns through the DataModel contract.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.nhn.android.calendar.db.schema.AnnualEventSchema;
import com.nhn.android.calendar.model.type.AnnualEventType;

public class AnnualEvent implements DataModel {
    public long annualEventId;
    public AnnualEventType eventType;
    public String name;
    public String date;
    public String lunarDate;
    public String countryCode;

    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put(AnnualEventSchema.Column.ANNUAL_EVENT_ID.getColumnName(), annualEventId);
        // eventType must be non-null here, because its code is read and stored rather than its
        // enum name.
        contentValues.put(AnnualEventSchema.Column.ANNUAL_EVENT_TYPE.getColumnName(), eventType.getCode());
        contentValues.put(AnnualEventSchema.Column.ANNUAL_EVENT_NAME.getColumnName(), name);
        contentValues.put(AnnualEventSchema.Column.ANNUAL_EVENT_DATE.getColumnName(), date);
        contentValues.put(AnnualEventSchema.Column.LUNAR_DATE.getColumnName(), lunarDate);
        contentValues.put(AnnualEventSchema.Column.COUNTRY_CODE.getColumnName(), countryCode);
        return contentValues;
    }
}
