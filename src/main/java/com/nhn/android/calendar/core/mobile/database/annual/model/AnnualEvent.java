/*
 * Mutable holder for one annual event, filled through its setters and turned into column values
 * for the annual event table by toContentValues. The type is the only field the conversion
 * requires. The other fields may be null and are then stored as NULL. The type is written as the
 * value returned by getCode rather than as the object.
 */
package com.nhn.android.calendar.core.mobile.database.annual.model;

import android.content.ContentValues;

import com.nhn.android.calendar.core.mobile.database.annual.schema.AnnualEventSchema;
import com.nhn.android.calendar.core.model.annual.AnnualEventType;
import com.nhn.android.calendar.legacy.model.db.DataModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnnualEvent implements DataModel {

    /**
     * Defaults to 0 and is always written to ANNUAL_EVENT_ID.
     */
    private long id;

    @Nullable
    private String name;

    /**
     * Nullable in the field and the setter, yet toContentValues fails if it is still null when
     * called.
     */
    @Nullable
    private AnnualEventType type;

    @Nullable
    private String countryCode;

    @Nullable
    private String date;

    @Nullable
    private String lunarDate;

    @Override
    @NotNull
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();

        values.put(AnnualEventSchema.Column.ANNUAL_EVENT_ID.getColumnName(), this.getId());
        // Checked after the id is put but before any other column. On null, the partly filled
        // ContentValues is dropped and a NullPointerException with the message annualEventType
        // reaches the caller, so callers must set the type before converting.
        AnnualEventType type = this.getType();
        if (type == null) {
            throw new NullPointerException("annualEventType");
        }
        values.put(AnnualEventSchema.Column.ANNUAL_EVENT_TYPE.getColumnName(), type.getCode());
        // Read through the getters, so the stored values are exactly what getName, getDate,
        // getLunarDate and getCountryCode return.
        values.put(AnnualEventSchema.Column.ANNUAL_EVENT_NAME.getColumnName(), this.getName());
        values.put(AnnualEventSchema.Column.ANNUAL_EVENT_DATE.getColumnName(), this.getDate());
        values.put(AnnualEventSchema.Column.LUNAR_DATE.getColumnName(), this.getLunarDate());
        values.put(AnnualEventSchema.Column.COUNTRY_CODE.getColumnName(), this.getCountryCode());

        return values;
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long param) {
        this.id = param;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String param) {
        this.name = param;
    }

    @Nullable
    public final AnnualEventType getType() {
        return this.type;
    }

    public final void setType(@Nullable AnnualEventType param) {
        this.type = param;
    }

    @Nullable
    public final String getCountryCode() {
        return this.countryCode;
    }

    public final void setCountryCode(@Nullable String param) {
        this.countryCode = param;
    }

    @Nullable
    public final String getDate() {
        return this.date;
    }

    public final void setDate(@Nullable String param) {
        this.date = param;
    }

    @Nullable
    public final String getLunarDate() {
        return this.lunarDate;
    }

    public final void setLunarDate(@Nullable String param) {
        this.lunarDate = param;
    }
}
