/*
 * Reads and writes timetable rows filtered by CALENDAR_ID. Updates take their key from the model's
 * own calendarId field. findFirstTimetable returns a single row without any filter.
 */
package com.nhn.android.calendar.db.dao;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.Timetable;
import com.nhn.android.calendar.db.model.converter.TimetableConverter;
import com.nhn.android.calendar.db.schema.TimetableSchema;

public class TimetableDAO extends BaseDAO {
    @Override
    protected String getTableName() {
        return "timetable";
    }

    private ConditionVariables conditionForCalendarId(long calendarId) {
        return new ConditionVariables.Builder().equal(TimetableSchema.Column.CALENDAR_ID,
                String.valueOf(calendarId)).build();
    }

    public long insertTimetable(Timetable timetable) {
        return insertModel(timetable);
    }

    public int updateTimetable(Timetable timetable) {
        // Filters on timetable.calendarId, so the model must carry the calendar id of the row it
        // is meant to replace.
        return updateModel(timetable, conditionForCalendarId(timetable.calendarId));
    }

    public Cursor queryByCalendarId(long calendarId) {
        // Whole-row cursor for the calendar, returned open for the caller to close.
        return queryCursor(null, conditionForCalendarId(calendarId));
    }

    public Timetable findByCalendarId(long calendarId) {
        return queryObject(new TimetableConverter(), null, conditionForCalendarId(calendarId));
    }

    public Timetable findFirstTimetable() {
        // limit(1) with no filter or ORDER BY returns whichever row the database yields first, so
        // the query does not fix which timetable that is.
        ConditionVariables conditions = new ConditionVariables.Builder().limit(1).build();
        return queryObject(new TimetableConverter(), null, conditions);
    }

    public int deleteByCalendarId(long calendarId) {
        return delete(conditionForCalendarId(calendarId));
    }

}
