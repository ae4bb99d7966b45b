/*
 * Builds a TimeZoneViewInfo from a row that joins city and country columns. It picks the city and
 * country names in the language detected when the converter was created, and falls back to
 * English. City columns are read at their own ordinals, and country columns at their ordinals
 * shifted past all city columns.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.common.LocaleInfo;
import com.nhn.android.calendar.db.schema.TimezoneCitySchema;
import com.nhn.android.calendar.db.schema.TimezoneCountrySchema;
import com.nhn.android.calendar.ui.write.TimeZoneViewInfo;

public class TimeZoneViewInfoConverter implements Converter<TimeZoneViewInfo> {

    // Country columns follow the city columns in the joined row.
    private static final int cityColumnCount = TimezoneCitySchema.Column.values().length;

    /**
     * The locale checks run once, when the instance is created. A converter keeps the language it
     * started with even if the device locale changes later.
     */
    private boolean isKorean = LocaleInfo.isKorean();

    private boolean isJapanese = LocaleInfo.isJapanese();

    private boolean isChineseHans = LocaleInfo.isChinese();

    @Override
    public TimeZoneViewInfo populate(Cursor cursor) {

        TimeZoneViewInfo info = new TimeZoneViewInfo();

        info.timezone = cursor.getString(TimezoneCitySchema.Column.TIMEZONE.ordinal());

        // Languages are checked in a fixed order: Korean, then Japanese, then Simplified Chinese,
        // then English for any other locale.
        if (isKorean) {
            info.city = cursor.getString(TimezoneCitySchema.Column.CITY_KO.ordinal());
            // If the city schema has 6 columns, the country column with ordinal 2 is read from
            // index 6 + 2 = 8.
            info.country = cursor.getString(TimezoneCountrySchema.Column.COUNTRY_KO.ordinal()
                    + cityColumnCount);
        } else if (isJapanese) {
            info.city = cursor.getString(TimezoneCitySchema.Column.CITY_JA.ordinal());
            info.country = cursor.getString(TimezoneCountrySchema.Column.COUNTRY_JA.ordinal()
                    + cityColumnCount);
        } else if (isChineseHans) {
            info.city = cursor.getString(TimezoneCitySchema.Column.CITY_ZHHANS.ordinal());
            info.country = cursor.getString(TimezoneCountrySchema.Column.COUNTRY_ZHHANS.ordinal()
                    + cityColumnCount);
        } else {
            info.city = cursor.getString(TimezoneCitySchema.Column.CITY_EN.ordinal());
            info.country = cursor.getString(TimezoneCountrySchema.Column.COUNTRY_EN.ordinal()
                    + cityColumnCount);
        }

        return info;
    }

}
