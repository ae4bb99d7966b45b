/*
 * Resolves time zone labels and lookups for the UI from two DAOs. City data supplies names,
 * country rows and TimeZoneViewInfo lists. The fixed-zone table is consulted only when no city
 * name exists. Country lookups run a query named by a string resource with one bound argument.
 */
package com.nhn.android.calendar.db.bo;

import android.database.Cursor;
import android.text.TextUtils;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.annualevent.AnnualEventUtils;
import com.nhn.android.calendar.db.dao.TimezoneCityDAO;
import com.nhn.android.calendar.db.dao.TimezoneFixDAO;
import com.nhn.android.calendar.support.util.TimezoneUtils;
import com.nhn.android.calendar.ui.write.TimeZoneViewInfo;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class TimezoneBO {
    private TimezoneCityDAO cityDAO = new TimezoneCityDAO();
    private TimezoneFixDAO fixDAO = new TimezoneFixDAO();

    private String joinTimezoneName(String prefix, String id) {
        return prefix + TimezoneUtils.formatGmtLabel(id);
    }

    /**
     * Try-with-resources closes the cursor on every path. The result is the first column of the
     * first row, or null when the query returns no rows.
     */
    @Nullable
    private String queryFirstCountryValue(String key) {
        try (Cursor cursor = selectCountryCursor(key)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(0);
        }
    }

    /**
     * When the city lookup gives an empty name, the id is swapped for the fixed-zone value before
     * it is formatted as a GMT label. The result is the city name followed by that label.
     */
    public String getTimezoneName(String id) {
        String cityName = this.cityDAO.findCityName(id);
        if (TextUtils.isEmpty(cityName)) {
            id = this.fixDAO.findFixedTimezone(id);
        }
        return joinTimezoneName(cityName, id);
    }

    @Nullable
    public String getTimezoneDisplayName(String id) {
        return AnnualEventUtils.toCountryCode(queryFirstCountryValue(id));
    }

    public Cursor getCityCursor(String timezone) {
        return this.cityDAO.queryCountryId(timezone);
    }

    /**
     * The SQL comes from the select_timezone_country_name resource, and the key is bound as its
     * only argument.
     */
    public Cursor selectCountryCursor(String key) {
        return this.cityDAO.queryByResIdArgs(R.string.select_timezone_country_name, new String[]{key});
    }

    public ArrayList<TimeZoneViewInfo> getTimezoneList(String countryId) {
        return this.cityDAO.findViewInfosByName(countryId);
    }

    public TimeZoneViewInfo getTimezone(String timezoneId) {
        return this.cityDAO.findViewInfoByTimezoneId(timezoneId);
    }
}
