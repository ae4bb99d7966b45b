/*
 * Manages calendarChange rows in the default USER repository. Delete, lookup and update are keyed
 * by the local calendar id through one shared condition, and the log lists come from SQL kept in
 * string resources. For those resource queries, only the where arguments of the conditions are
 * bound to placeholders in the stored SQL.
 */
package com.nhn.android.calendar.db.dao;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.CalendarChange;
import com.nhn.android.calendar.db.model.converter.CalendarChangeConverter;
import com.nhn.android.calendar.db.schema.CalendarChangeSchema;
import com.nhn.android.calendar.db.schema.ExternalAccountSchema;

import java.util.ArrayList;

public class CalendarChangeDAO extends BaseDAO {

    @Override
    protected String getTableName() {
        return "calendarChange";
    }

    /**
     * Shared by delete, lookup and update so that all three match rows by local calendar id.
     */
    private ConditionVariables conditionForCalendar(long calendarId) {
        return new ConditionVariables.Builder().whereEqual(CalendarChangeSchema.Column.LOCAL_CALENDAR_ID, String.valueOf(calendarId)).build();
    }

    public int deleteByCalendarId(long calendarId) {
        return delete(conditionForCalendar(calendarId));
    }

    /**
     * Returns null when no row matches or the query fails, and the first row when several match.
     */
    public CalendarChange getByCalendarId(long calendarId) {
        return queryObject(new CalendarChangeConverter(), null, conditionForCalendar(calendarId));
    }

    public ArrayList<CalendarChange> getInternalAccountLogs() {
        CalendarChangeConverter converter = new CalendarChangeConverter();
        return selectListByResId(converter, R.string.select_calendar_change_internal_account_log, ConditionVariables.create());
    }

    /**
     * Runs the log query with no account filter, so logs of every account are returned.
     */
    public ArrayList<CalendarChange> getAll() {
        return selectListByResId(new CalendarChangeConverter(), R.string.select_calendar_change_log, ConditionVariables.create());
    }

    public ArrayList<CalendarChange> getByAccountId(long accountId) {
        CalendarChangeConverter converter = new CalendarChangeConverter();

        // Only the account id value reaches select_calendar_change_log, as its bound argument,
        // because the resource path ignores the where clause. The same SQL run by getAll with no
        // arguments is unfiltered.
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(ExternalAccountSchema.Column.ACCOUNT_ID, String.valueOf(accountId))
                .build();

        return selectListByResId(converter, R.string.select_calendar_change_log, conditionVariables);
    }

    /**
     * Matches by the model's localCalendarId and returns the number of updated rows, which is 0
     * when no row has that id.
     */
    public int updateCalendarChange(CalendarChange calendarChange) {
        return updateModel(calendarChange, conditionForCalendar(calendarChange.localCalendarId));
    }
}
