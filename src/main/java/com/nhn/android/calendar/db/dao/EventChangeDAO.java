/*
 * Stores and reads the eventChange table, where rows are addressed by local schedule id, local
 * calendar id, or both together. The same three condition helpers drive the get, delete and update
 * methods. A lookup and a delete called with the same arguments therefore match the same rows.
 */
package com.nhn.android.calendar.db.dao;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.EventChange;
import com.nhn.android.calendar.db.model.converter.EventChangeConverter;
import com.nhn.android.calendar.db.schema.EventChangeSchema;
import com.nhn.android.calendar.db.schema.ExternalAccountSchema;

import java.util.ArrayList;

public class EventChangeDAO extends BaseDAO {

    private ConditionVariables localCalendarCondition(long localCalendarId) {
        return new ConditionVariables.Builder()
                .whereEqual(EventChangeSchema.Column.LOCAL_CALENDAR_ID, String.valueOf(localCalendarId))
                .build();
    }

    private ConditionVariables localScheduleCondition(long localScheduleId) {
        return new ConditionVariables.Builder()
                .whereEqual(EventChangeSchema.Column.LOCAL_SCHEDULE_ID, String.valueOf(localScheduleId))
                .build();
    }

    /**
     * Joins both ids with AND and binds the schedule id first. updateEventChange uses this same
     * pair to find its row.
     */
    private ConditionVariables localScheduleAndCalendarCondition(long localScheduleId, long localCalendarId) {
        return new ConditionVariables.Builder()
                .whereEqual(EventChangeSchema.Column.LOCAL_SCHEDULE_ID, String.valueOf(localScheduleId))
                .whereEqual(EventChangeSchema.Column.LOCAL_CALENDAR_ID, String.valueOf(localCalendarId))
                .build();
    }


    public int deleteByLocalSchedule(long localId) {
        return delete(localScheduleCondition(localId));
    }

    public int deleteByLocalScheduleAndCalendar(long localScheduleId, long localCalendarId) {
        return delete(localScheduleAndCalendarCondition(localScheduleId, localCalendarId));
    }

    public int deleteByLocalCalendar(long localId) {
        return delete(localCalendarCondition(localId));
    }

    public EventChange getByLocalSchedule(long localId) {
        return queryObject(new EventChangeConverter(), null, localScheduleCondition(localId));
    }

    public EventChange getByLocalScheduleAndCalendar(long localScheduleId, long localCalendarId) {
        return queryObject(new EventChangeConverter(), null, localScheduleAndCalendarCondition(localScheduleId, localCalendarId));
    }

    public EventChange getByLocalCalendar(long localId) {
        return queryObject(new EventChangeConverter(), null, localCalendarCondition(localId));
    }

    /**
     * Delegates with account id 0.
     */
    public ArrayList<EventChange> getAllEventChanges() {
        return getEventChangesByAccount(0);
    }

    /**
     * Runs the SQL text from the select_event_change_log resource, supplying a bound equality on
     * the external-account ACCOUNT_ID column as its condition.
     */
    public ArrayList<EventChange> getEventChangesByAccount(long accountId) {
        ConditionVariables variables = new ConditionVariables.Builder()
                .whereEqual(ExternalAccountSchema.Column.ACCOUNT_ID, String.valueOf(accountId))
                .build();

        return selectListByResId(new EventChangeConverter(), R.string.select_event_change_log, variables);
    }

    /**
     * Matches on the change's localScheduleId and localCalendarId pair and returns the updated-row
     * count.
     */
    public int updateEventChange(EventChange eventChange) {
        return updateModel(eventChange, localScheduleAndCalendarCondition(eventChange.localScheduleId, eventChange.localCalendarId));
    }

    /**
     * String으로 등록된 table name을 반환한다.
     */
    @Override
    protected String getTableName() {
        return "eventChange";
    }
}
