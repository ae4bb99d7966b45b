/*
 * Reads and inserts rows of the annualEvent table in the SHARE repository, filtered by country
 * code and by event date. One method matches a single day, and the others match an inclusive date
 * range, optionally narrowed to a set of event types. Dates go into the query as
 * Datetime.toString() text. Each condition is assembled with ConditionVariables.Builder and handed
 * to the BaseDAO query helpers.
 */
package com.nhn.android.calendar.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.nhn.android.calendar.db.ContentRepository;
import com.nhn.android.calendar.db.model.AnnualEvent;
import com.nhn.android.calendar.db.model.converter.AnnualEventConverter;
import com.nhn.android.calendar.db.schema.AnnualEventSchema;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.CollectionUtils;

import java.util.ArrayList;

public class AnnualEventDAO extends BaseDAO {

    /**
     * Selects the SHARE database instead of the USER database that BaseDAO uses by default.
     */
    public AnnualEventDAO() {
        super(ContentRepository.DbType.SHARE);
    }

    public Cursor getByCountryAndDate(String country, Datetime datetime) {
        // toStartOfDay is applied to datetime.clone() rather than to datetime itself, and the
        // equality test only hits rows whose stored date text equals that start-of-day string
        // exactly.
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(AnnualEventSchema.Column.COUNTRY_CODE, country)
                .whereEqual(AnnualEventSchema.Column.ANNUAL_EVENT_DATE, datetime.clone().toStartOfDay().toString())
                .build();

        return queryCursor(null, conditionVariables);
    }

    /**
     * The bounds are inclusive on both ends and are compared as text, so the range holds only if
     * the stored format sorts in date order. Unlike getByCountryAndDate, neither bound is moved to
     * the start of the day. Query errors are logged and yield an empty list.
     */
    public ArrayList<AnnualEvent> getByCountryAndDateRange(String country, Datetime fromDate, Datetime toDate) {
        ConditionVariables.Builder builder = new ConditionVariables.Builder();
        builder.whereEqual(AnnualEventSchema.Column.COUNTRY_CODE, country)
                .addWhere(AnnualEventSchema.Column.ANNUAL_EVENT_DATE, Operator.GREATER_THAN_OR_EQUAL, fromDate.toString())
                .addWhere(AnnualEventSchema.Column.ANNUAL_EVENT_DATE, Operator.LESS_THAN_OR_EQUAL, toDate.toString());

        return selectListWithColumns(new AnnualEventConverter(), null, builder.build());
    }

    /**
     * Same inclusive text range as getByCountryAndDateRange, but the open cursor is returned and
     * the caller must close it.
     */
    public Cursor queryByCountryAndDateRange(String country, Datetime fromDate, Datetime toDate) {
        ConditionVariables.Builder builder = new ConditionVariables.Builder();
        builder.whereEqual(AnnualEventSchema.Column.COUNTRY_CODE, country)
                .addWhere(AnnualEventSchema.Column.ANNUAL_EVENT_DATE, Operator.GREATER_THAN_OR_EQUAL, fromDate.toString())
                .addWhere(AnnualEventSchema.Column.ANNUAL_EVENT_DATE, Operator.LESS_THAN_OR_EQUAL, toDate.toString());

        return queryCursor(null, builder.build());
    }

    public Cursor queryByCountryDateRangeAndTypes(String countryCode, Datetime fromDatetime, Datetime toDatetime,
                                                  ArrayList<Integer> eventTypes) {

        ConditionVariables.Builder builder = new ConditionVariables.Builder();
        builder
            .whereEqual(AnnualEventSchema.Column.COUNTRY_CODE, countryCode)
            .addWhere(AnnualEventSchema.Column.ANNUAL_EVENT_DATE, Operator.GREATER_THAN_OR_EQUAL, fromDatetime.toString())
            .addWhere(AnnualEventSchema.Column.ANNUAL_EVENT_DATE, Operator.LESS_THAN_OR_EQUAL, toDatetime.toString());

        // When eventTypes is empty by CollectionUtils.isNotEmpty, no type filter is added, so
        // events of every type in the range match rather than none.
        if (CollectionUtils.isNotEmpty(eventTypes)) {
            builder.whereIn(AnnualEventSchema.Column.ANNUAL_EVENT_TYPE, eventTypes);
        }

        return queryCursor(null, builder.build());
    }

    @Override
    public long insert(ContentValues values) {
        return repository.insert(getTableName(), values);
    }

    @Override
    protected String getTableName() {
        return "annualEvent";
    }
}
