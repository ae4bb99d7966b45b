/*
 * Keeps alarm history rows in the "localAlarmHistory" table, keyed by alarm key and narrowed
 * further by type and data. Most methods build ConditionVariables and go through the inherited
 * BaseDAO helpers. loadPage is static and reads straight from a given OldUserDatabaseHelper, so it
 * runs without a DAO instance. Both paging methods skip page * pageSize rows and return at most
 * pageSize rows.
 */
package com.nhn.android.calendar.db.dao;

import android.database.Cursor;

import com.nhn.android.calendar.db.OldUserDatabaseHelper;
import com.nhn.android.calendar.db.model.LocalAlarmHistory;
import com.nhn.android.calendar.db.model.converter.LocalAlarmHistoryConverter;
import com.nhn.android.calendar.db.schema.LocalAlarmHistorySchema;

import java.util.ArrayList;

public class LocalAlarmHistoryDAO extends BaseDAO {

    @Override
    protected String getTableName() {
        return "localAlarmHistory";
    }

    private ConditionVariables conditionByKey(long alarmKey) {
        return new ConditionVariables.Builder()
                .whereEqual(LocalAlarmHistorySchema.Column.KEY, String.valueOf(alarmKey)).build();
    }

    /**
     * Reads one page from the database of the supplied helper, not through BaseDAO, and the
     * converter turns each row into a LocalAlarmHistory.
     */
    public static ArrayList<LocalAlarmHistory> loadPage(OldUserDatabaseHelper helper, int page, int pageSize) {
        ArrayList<LocalAlarmHistory> result = new ArrayList<>();

        LocalAlarmHistoryConverter converter = new LocalAlarmHistoryConverter();

        Cursor cursor = null;
        try {
            // SQLite's "limit offset,count" form: page 2 with pageSize 50 gives "limit 100,50",
            // which is rows 101 to 150. There is no order by, so the rows on a page follow
            // whatever order SQLite returns.
            cursor = helper.getReadableDatabase().rawQuery(
                    "select * from localAlarmHistory limit " + page * pageSize + "," + pageSize, null);
            // An empty result returns the empty list early, and the finally block still closes the
            // cursor.
            if (cursor.getCount() == 0) {
                return result;
            }

            while (cursor.moveToNext()) {
                result.add(converter.populate(cursor));
            }

        } finally {
            // The null check covers a failure in getReadableDatabase or rawQuery that happens
            // before the cursor is assigned.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    public int countByKeyAndType(long alarmKey, int alarmType) {
        return delete(new ConditionVariables.Builder()
                .whereEqual(LocalAlarmHistorySchema.Column.KEY, String.valueOf(alarmKey))
                .whereEqual(LocalAlarmHistorySchema.Column.TYPE, String.valueOf(alarmType)).build());
    }

    /**
     * The data value narrows the delete to the matching entries among several rows that share the
     * same key and type.
     */
    public int countByKeyTypeAndData(long alarmKey, int alarmType, String data) {
        return delete(new ConditionVariables.Builder()
                .whereEqual(LocalAlarmHistorySchema.Column.KEY, String.valueOf(alarmKey))
                .whereEqual(LocalAlarmHistorySchema.Column.TYPE, String.valueOf(alarmType))
                .whereEqual(LocalAlarmHistorySchema.Column.DATA, data).build());
    }

    public int countByKey(LocalAlarmHistory localAlarmHistory) {
        return delete(conditionByKey(localAlarmHistory.key));
    }

    /**
     * Uses the same orphan rule as local alarms: rows whose event's calendar has account id 0 are
     * deleted, and rows with no matching event are kept.
     */
    public int countOrphans() {
        return delete(new ConditionVariables.Builder()
                .setRawCondition("((select calendar.accountId from calendar, event where event.eventId = localAlarmHistory.key AND calendar.calendarId=event.calendarId) == 0)")
                .build());
    }

    public ArrayList<LocalAlarmHistory> findByKeyAndType(long alarmKey, int alarmType) {
        // Both conditions must hold, and each value is compared with Operator.EQUAL.
        ConditionVariables conditions = new ConditionVariables.Builder()
                .addWhere(LocalAlarmHistorySchema.Column.KEY, Operator.EQUAL, String.valueOf(alarmKey))
                .addWhere(LocalAlarmHistorySchema.Column.TYPE, Operator.EQUAL, String.valueOf(alarmType))
                .build();
        return selectListWithColumns(new LocalAlarmHistoryConverter(), null, conditions);
    }

    public ArrayList<LocalAlarmHistory> findAll() {
        // An empty builder applies no filter, so every history row is returned.
        ConditionVariables conditions = new ConditionVariables.Builder().build();
        return selectListWithColumns(new LocalAlarmHistoryConverter(), null, conditions);
    }

    public ArrayList<LocalAlarmHistory> findPage(int page, int pageSize) {
        // The offset is page * pageSize, so page 0 starts at the first row. This is the same
        // paging as loadPage, but it goes through the BaseDAO helpers.
        ConditionVariables conditions = new ConditionVariables.Builder()
                .setLimit(pageSize).setOffset(page * pageSize).build();
        return selectListWithColumns(new LocalAlarmHistoryConverter(), null, conditions);
    }

    public ArrayList<LocalAlarmHistory> findByKey(long alarmKey) {
        return selectListWithColumns(new LocalAlarmHistoryConverter(), null, conditionByKey(alarmKey));
    }

    /**
     * Every history row with this key is overwritten with the model's values.
     */
    public int updateByKey(LocalAlarmHistory localAlarmHistory) {
        return updateModel(localAlarmHistory, conditionByKey(localAlarmHistory.key));
    }
}
