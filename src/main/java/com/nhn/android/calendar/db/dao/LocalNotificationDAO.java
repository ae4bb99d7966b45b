/*
 * Manages local notification rows in the "localNoti" table: lookups by key and type, unread
 * queries, read marking and deletes. Key and type filters use the key and type columns from
 * LocalAlarmHistorySchema, while status and modify time come from LocalNotificationSchema. Unread
 * means a status equal to STATSNOTREAD, and markRead switches matching rows to STATSREAD and
 * stamps the modify time. deleteAndMarkRead first runs a key-and-type delete and then marks all
 * rows with that key as read.
 */
package com.nhn.android.calendar.db.dao;

import android.content.ContentValues;

import com.nhn.android.calendar.db.model.DataModel;
import com.nhn.android.calendar.db.model.LocalNotification;
import com.nhn.android.calendar.db.model.converter.IntegerConverter;
import com.nhn.android.calendar.db.model.converter.LocalNotificationConverter;
import com.nhn.android.calendar.db.schema.LocalAlarmHistorySchema;
import com.nhn.android.calendar.db.schema.LocalNotificationSchema;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.ui.notification.model.NotificationStatusType;
import com.nhn.android.calendar.ui.notification.model.NotificationType;

import java.util.ArrayList;

public class LocalNotificationDAO extends BaseDAO {

    @Override
    protected String getTableName() {
        return "localNoti";
    }

    /**
     * Key-only filter, used by the key lookup, the key update, markRead and the key delete.
     */
    private ConditionVariables conditionByKey(long key) {
        return new ConditionVariables.Builder()
                .whereEqual(LocalAlarmHistorySchema.Column.KEY, String.valueOf(key)).build();
    }

    private ConditionVariables conditionByKeyAndType(long key, long type) {
        return new ConditionVariables.Builder()
                .whereEqual(LocalAlarmHistorySchema.Column.KEY, String.valueOf(key))
                .whereEqual(LocalAlarmHistorySchema.Column.TYPE, String.valueOf(type)).build();
    }

    private ConditionVariables conditionByType(long type) {
        return new ConditionVariables.Builder()
                .whereEqual(LocalAlarmHistorySchema.Column.TYPE, String.valueOf(type)).build();
    }

    /**
     * Returns the delete count, unlike deleteByKeyAndType, which takes int arguments and discards
     * the count.
     */
    public int countByKeyAndType(long key, long type) {
        return delete(conditionByKeyAndType(key, type));
    }

    public int countByKey(LocalNotification localNotification) {
        return delete(conditionByKey(localNotification.key));
    }

    public int countByType(LocalNotification localNotification) {
        return delete(conditionByType(localNotification.type));
    }

    public void deleteByKeyAndType(int key, int type) {
        delete(new ConditionVariables.Builder()
                .whereEqual(LocalAlarmHistorySchema.Column.KEY, String.valueOf(key))
                .whereEqual(LocalAlarmHistorySchema.Column.TYPE, String.valueOf(type))
                .build());
    }

    /**
     * Uses the inherited countProjection with IntegerConverter, so the single value read is the
     * number of unread rows, and the ordering does not change that number.
     */
    public int countUnread() {
        ConditionVariables conditions = new ConditionVariables.Builder()
                .whereEqual(LocalNotificationSchema.Column.STATUS, String.valueOf(NotificationStatusType.STATSNOTREAD.getValue()))
                .addOrderBy(LocalNotificationSchema.Column.MODIFY_DATETIME, SortOrder.DESC)
                .build();
        return queryObject(new IntegerConverter(), countProjection, conditions);
    }

    public LocalNotification findLatestUnread() {
        // Descending modify time with a limit of 1 selects the most recently changed unread
        // notification.
        ConditionVariables conditions = new ConditionVariables.Builder()
                .whereEqual(LocalNotificationSchema.Column.STATUS,
                        String.valueOf(NotificationStatusType.STATSNOTREAD.getValue()))
                .addOrderBy(LocalNotificationSchema.Column.MODIFY_DATETIME, SortOrder.DESC)
                .setLimit(1)
                .build();

        return queryObject(new LocalNotificationConverter(), null, conditions);
    }

    public ArrayList<LocalNotification> findByKey(long key) {
        return selectListWithColumns(new LocalNotificationConverter(), null, conditionByKey(key));
    }

    public ArrayList<LocalNotification> findByType(long type) {
        return selectListWithColumns(new LocalNotificationConverter(), null, conditionByType(type));
    }

    public ArrayList<LocalNotification> findUnreadAppointments() {
        // A row must be both unread and of type APPOINTMENT to match, and results come newest
        // first.
        ConditionVariables conditions = new ConditionVariables.Builder()
                .whereEqual(LocalNotificationSchema.Column.STATUS, String.valueOf(NotificationStatusType.STATSNOTREAD.getValue()))
                .whereEqual(LocalAlarmHistorySchema.Column.TYPE, String.valueOf(NotificationType.APPOINTMENT.getValue()))
                .addOrderBy(LocalNotificationSchema.Column.MODIFY_DATETIME, SortOrder.DESC)
                .build();
        return selectListWithColumns(new LocalNotificationConverter(), null, conditions);
    }

    public LocalNotification findUnreadByKey(int key) {
        // No ordering is set, so if several unread rows share the key, this code does not fix
        // which one queryObject picks.
        ConditionVariables conditions = new ConditionVariables.Builder()
                .whereEqual(LocalAlarmHistorySchema.Column.KEY, String.valueOf(key))
                .whereEqual(LocalNotificationSchema.Column.STATUS, String.valueOf(NotificationStatusType.STATSNOTREAD.getValue()))
                .build();
        return queryObject(new LocalNotificationConverter(), null, conditions);
    }

    public ArrayList<LocalNotification> findAllUnread() {
        ConditionVariables conditions = new ConditionVariables.Builder()
                .whereEqual(LocalNotificationSchema.Column.STATUS,
                        String.valueOf(NotificationStatusType.STATSNOTREAD.getValue()))
                .addOrderBy(LocalNotificationSchema.Column.MODIFY_DATETIME, SortOrder.DESC)
                .build();
        return selectListWithColumns(new LocalNotificationConverter(), null, conditions);
    }

    public int markRead(final long key) {
        // Every row with this key gets status STATSREAD and the current time as modify time,
        // whatever its current status, and the key column is written back with the same value.
        return updateModel(new DataModel() {
            @Override
            public ContentValues toContentValues() {
                ContentValues cv = new ContentValues();
                cv.put(LocalAlarmHistorySchema.Column.KEY.getColumnName(), key);
                cv.put(LocalNotificationSchema.Column.STATUS.getColumnName(), NotificationStatusType.STATSREAD.getValue());
                cv.put(LocalNotificationSchema.Column.MODIFY_DATETIME.getColumnName(), new Datetime().toString());
                return cv;
            }
        }, conditionByKey(key));
    }

    public int updateByKey(LocalNotification item) {
        return updateModel(item, conditionByKey(item.key));
    }

    public int updateByType(LocalNotification item) {
        return updateModel(item, conditionByType(item.type));
    }

    /**
     * The delete runs first, so the key-and-type row is removed rather than marked read, while
     * rows with the same key but another type remain and are then marked read.
     */
    public void deleteAndMarkRead(int noti_key, int noti_type) {
        deleteByKeyAndType(noti_key, noti_type);
        markRead(noti_key);
    }
}
