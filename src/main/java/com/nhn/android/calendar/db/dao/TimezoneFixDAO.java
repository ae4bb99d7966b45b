/*
 * Maps a time zone id stored in UNDEFINE_TIMEZONE of the shared timezoneFix table to the
 * FIXED_TIMEZONE value in the same row, reading only that column.
 */
package com.nhn.android.calendar.db.dao;

import com.nhn.android.calendar.db.ContentRepository;
import com.nhn.android.calendar.db.model.converter.StringConverter;
import com.nhn.android.calendar.db.schema.TimezoneFixSchema;

public class TimezoneFixDAO extends BaseDAO {
    public TimezoneFixDAO() {
        super(ContentRepository.DbType.SHARE);
    }

    @Override
    protected String getTableName() {
        return "timezoneFix";
    }

    /**
     * The input must equal the stored UNDEFINE_TIMEZONE string exactly; an id absent from the
     * table gets no replacement from this lookup.
     */
    public String findFixedTimezone(String undefinedTimezone) {
        ConditionVariables.Builder builder = new ConditionVariables.Builder().equal(
                TimezoneFixSchema.Column.UNDEFINE_TIMEZONE, undefinedTimezone);

        return queryObject(new StringConverter(), new String[] { TimezoneFixSchema.Column.FIXED_TIMEZONE
                .getColumnName() }, builder.build());
    }
}
