/*
 * Looks up city and country data for time zone ids in the database selected by DbType.SHARE. The
 * simple lookups filter on the TIMEZONE column and read one column. The view-info lookups run SQL
 * stored in string resources and set positional selectionArgs directly on ConditionVariables.
 * findViewInfoByTimezoneId falls back to java.util.TimeZone when the table has no match, so it
 * always returns an object.
 */
package com.nhn.android.calendar.db.dao;

import android.database.Cursor;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.LocaleInfo;
import com.nhn.android.calendar.db.ContentRepository;
import com.nhn.android.calendar.db.model.converter.IntegerConverter;
import com.nhn.android.calendar.db.model.converter.StringConverter;
import com.nhn.android.calendar.db.model.converter.TimeZoneViewInfoConverter;
import com.nhn.android.calendar.db.schema.TimezoneCitySchema;
import com.nhn.android.calendar.ui.write.TimeZoneViewInfo;

import java.util.ArrayList;
import java.util.TimeZone;

public class TimezoneCityDAO extends BaseDAO {

    public TimezoneCityDAO() {
        super(ContentRepository.DbType.SHARE);
    }

    @Override
    protected String getTableName() {
        return "timezoneCity";
    }

    /**
     * Picks the city column by locale, checked in order: Chinese reads CITY_ZHHANT, Japanese reads
     * CITY_JA and Korean reads CITY_KO. Any other locale keeps CITY_EN.
     */
    public String findCityName(String timezone) {
        ConditionVariables conditions = new ConditionVariables.Builder().equal(
                TimezoneCitySchema.Column.TIMEZONE, timezone).build();

        String columnName = TimezoneCitySchema.Column.CITY_EN.getColumnName();
        if (LocaleInfo.isChinese()) {
            columnName = TimezoneCitySchema.Column.CITY_ZHHANT.getColumnName();
        } else if (LocaleInfo.isJapanese()) {
            columnName = TimezoneCitySchema.Column.CITY_JA.getColumnName();
        } else if (LocaleInfo.isKorean()) {
            columnName = TimezoneCitySchema.Column.CITY_KO.getColumnName();
        }

        return queryObject(new StringConverter(), new String[] { columnName }, conditions);
    }

    public int findCountryId(String timezone) {
        ConditionVariables conditions = new ConditionVariables.Builder().equal(
                TimezoneCitySchema.Column.TIMEZONE, timezone).build();

        Integer countryId = queryObject(new IntegerConverter(), new String[] { TimezoneCitySchema.Column.COUNTRY_ID.getColumnName() }, conditions);

        // A missing row becomes -1 so the method can return a primitive int; a stored country id
        // of -1 would look the same.
        return (countryId == null) ? -1 : countryId;
    }

    public Cursor queryCountryId(String timezone) {
        ConditionVariables conditions = new ConditionVariables.Builder().equal(
                TimezoneCitySchema.Column.TIMEZONE, timezone).build();

        // Cursor over only COUNTRY_ID for the zone, returned open for the caller to close.
        return queryCursor(new String[] { TimezoneCitySchema.Column.COUNTRY_ID.getColumnName() }, conditions);
    }

    public TimeZoneViewInfo findViewInfoByTimezoneId(String timezoneId) {
        ConditionVariables conditions = ConditionVariables.create();
        // The resource SQL takes its value positionally, so the id is bound through selectionArgs
        // rather than through builder equality conditions.
        conditions.selectionArgs = new String[] { timezoneId };

        TimeZoneViewInfo viewInfo = selectOneByResId(new TimeZoneViewInfoConverter(),
                R.string.select_timezone_info_by_timezone_id, conditions);
        // No row in the table: the view info is built from the JDK's own time zone data instead.
        if (viewInfo == null) {

            viewInfo = new TimeZoneViewInfo();
            // TimeZone.getTimeZone returns GMT for an id it does not recognise, so the fallback
            // then describes GMT.
            TimeZone timeZone = TimeZone.getTimeZone(timezoneId);
            if (timeZone == null)
                timeZone = CalendarTime.getInstance().getTimeZone();
            viewInfo.timeZoneId = timeZone.getID();
            viewInfo.displayName = timeZone.getDisplayName();
            // No city is known for a zone built this way, so the name is an empty string rather
            // than null.
            viewInfo.cityName = "";
        }

        return viewInfo;
    }

    public ArrayList<TimeZoneViewInfo> findViewInfosByName(String name) {
        ConditionVariables conditions = ConditionVariables.create();
        // The same search text fills all ten selectionArgs, which the resource query binds by
        // position.
        String[] searchWords = new String[10];
        for (int i = 0; i < searchWords.length; i++)
            searchWords[i] = name;

        conditions.selectionArgs = searchWords;

        return selectListByResId(new TimeZoneViewInfoConverter(), R.string.select_timezone_info_like_name, conditions);
    }
}
