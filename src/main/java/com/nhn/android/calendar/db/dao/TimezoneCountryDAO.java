/*
 * Reads country names by COUNTRY_ID from the database selected by DbType.SHARE. findCountryNameKo
 * always reads COUNTRY_KO. The other two methods take the column name from the caller, so the
 * caller chooses which name column is read. The result is either a single String or an open cursor
 * over that one column.
 */
package com.nhn.android.calendar.db.dao;

import android.database.Cursor;

import com.nhn.android.calendar.db.ContentRepository;
import com.nhn.android.calendar.db.model.converter.StringConverter;
import com.nhn.android.calendar.db.schema.TimezoneCountrySchema;

public class TimezoneCountryDAO extends BaseDAO {

    public TimezoneCountryDAO() {
        super(ContentRepository.DbType.SHARE);
    }

    @Override
    protected String getTableName() {
        return "timezoneCountry";
    }

    public String findCountryNameKo(int countryId) {
        ConditionVariables.Builder builder = new ConditionVariables.Builder().equal(
                TimezoneCountrySchema.Column.COUNTRY_ID, String.valueOf(countryId));

        String columnName = TimezoneCountrySchema.Column.COUNTRY_KO.getColumnName();
        return queryObject(new StringConverter(), new String[] { columnName }, builder.build());
    }


    /**
     * columnName is used as the projection exactly as given, so it must name a column of
     * timezoneCountry.
     */
    public String findCountryName(String columnName, int countryId) {
        ConditionVariables.Builder builder = new ConditionVariables.Builder().equal(
                TimezoneCountrySchema.Column.COUNTRY_ID, String.valueOf(countryId));

        return queryObject(new StringConverter(), new String[] { columnName }, builder.build());
    }

    public Cursor queryCountryName(String columnName, int countryId) {
        ConditionVariables.Builder builder = new ConditionVariables.Builder().equal(
                TimezoneCountrySchema.Column.COUNTRY_ID, String.valueOf(countryId));

        // Cursor over just the requested column, returned open; the caller must close it.
        return queryCursor(new String[] { columnName }, builder.build());
    }
}
