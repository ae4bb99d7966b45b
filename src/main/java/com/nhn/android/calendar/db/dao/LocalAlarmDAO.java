/*
 * Keeps local alarm rows in the "localAlarm" table, addressed by alarm key, method or type, and
 * deletes or updates them through ConditionVariables filters passed to BaseDAO. Both insert
 * overrides screen each model before writing. A non-LocalAlarm is refused, and a REMOVE-method
 * alarm is accepted only when a row with its key already exists. An alarm for which isNotPushAlarm
 * returns true is also refused; isNotPushAlarm asks EventDAO whether the alarm's event has an
 * external account. A refusal returns -1 instead of a row id.
 */
package com.nhn.android.calendar.db.dao;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.model.DataModel;
import com.nhn.android.calendar.db.model.LocalAlarm;
import com.nhn.android.calendar.db.model.converter.IntegerConverter;
import com.nhn.android.calendar.db.model.converter.LocalAlarmConverter;
import com.nhn.android.calendar.db.schema.LocalAlarmSchema;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.ui.notification.model.NotificationMethod;
import com.nhn.android.calendar.ui.notification.model.NotificationType;

import java.util.ArrayList;

import timber.log.Timber;

public class LocalAlarmDAO extends BaseDAO {

    @Override
    protected String getTableName() {
        return "localAlarm";
    }

    /**
     * Runs the count query stored in the string resource with the key filter, and returns true
     * when that count is above zero.
     */
    private boolean existsByKey(long alarmKey) {
        return selectOneByResId(
                new IntegerConverter(), R.string.count_local_alarm_by_key, conditionByKey(alarmKey)) > 0;
    }

    private ConditionVariables conditionByKey(long alarmKey) {
        return new ConditionVariables.Builder()
                .whereEqual(LocalAlarmSchema.Column.KEY, String.valueOf(alarmKey)).build();
    }

    private ConditionVariables conditionByMethod(long alarmMethod) {
        return new ConditionVariables.Builder()
                .whereEqual(LocalAlarmSchema.Column.METHOD, String.valueOf(alarmMethod)).build();
    }

    private ConditionVariables conditionByType(long alarmType) {
        return new ConditionVariables.Builder()
                .whereEqual(LocalAlarmSchema.Column.TYPE, String.valueOf(alarmType)).build();
    }

    /**
     * Returns true when the alarm type uses only NPush, or when the event has no external account.
     */
    private boolean isNotPushAlarm(LocalAlarm localAlarm) {
        // The type is mapped to NotificationType first, so the NPush-only case returns without
        // touching the database.
        NotificationType notificationType = NotificationType.valueOf(localAlarm.type);
        if (NotificationType.isUseOnlyNPush(notificationType)) {
            return true;
        }

        boolean hasExternalAccount = false;
        // Any exception from the event lookup leaves hasExternalAccount false, so the alarm is
        // treated as not a push alarm and the inserts refuse it.
        try {
            EventDAO eventDAO = new EventDAO();
            hasExternalAccount = eventDAO.hasExternalAccount(localAlarm.key);
        } catch (Exception e) {
            Timber.d("userNPush() externalAccount is null("
                    + notificationType + ", " + localAlarm.key + ")");
        }

        return !hasExternalAccount;
    }

    public int countByKey(LocalAlarm localAlarm) {
        return delete(conditionByKey(localAlarm.key));
    }

    /**
     * Deletes only the rows that match both key and type, and returns the delete count.
     */
    public int countByKeyAndType(long alarmKey, int alarmType) {
        return delete(new ConditionVariables.Builder()
                .whereEqual(LocalAlarmSchema.Column.KEY, String.valueOf(alarmKey))
                .whereEqual(LocalAlarmSchema.Column.TYPE, String.valueOf(alarmType)).build());
    }

    public int countByMethod(LocalAlarm localAlarm) {
        return delete(conditionByMethod(localAlarm.method));
    }

    public int countByType(LocalAlarm localAlarm) {
        return delete(conditionByType(localAlarm.type));
    }

    /**
     * Deletes alarms whose event belongs to a calendar with account id 0. If the subquery finds no
     * event it yields NULL, the comparison is not true, and the alarm is kept.
     */
    public int countOrphanAlarms() {
        return delete(new ConditionVariables.Builder()
                .setRawCondition("((select calendar.accountId from calendar, event where event.eventId = localAlarm.key AND calendar.calendarId=event.calendarId) == 0)")
                .build());
    }

    public ArrayList<LocalAlarm> findOlderThanDays(int days) {
        // The threshold is the start of today moved back by days, so days = 7 gives the start of
        // the day one week ago, in Datetime's string form.
        String threshold = Datetime.nowLegacy().toStartOfDay().addDays(days * -1).toString();

        // The threshold is passed as the modify-datetime condition of the query kept in the string
        // resource.
        ConditionVariables conditions = new ConditionVariables.Builder()
                .whereEqual(LocalAlarmSchema.Column.MODIFY_DATETIME, threshold)
                .build();

        return selectListByResId(new LocalAlarmConverter(), R.string.sql_localAlarm_select_after_one_week, conditions);
    }

    /**
     * Every row with this key is overwritten with the alarm's values.
     */
    public int updateByKey(LocalAlarm localAlarm) {
        return updateModel(localAlarm, conditionByKey(localAlarm.key));
    }

    public int updateByMethod(LocalAlarm localAlarm) {
        return updateModel(localAlarm, conditionByMethod(localAlarm.method));
    }

    public int updateByType(LocalAlarm localAlarm) {
        return updateModel(localAlarm, conditionByType(localAlarm.type));
    }

    @Override
    public long insertModel(DataModel dataModel) {
        // Only LocalAlarm models can be screened, so anything else is refused with -1.
        if (!(dataModel instanceof LocalAlarm)) {
            return -1L;
        }

        LocalAlarm localAlarm = (LocalAlarm) dataModel;
        // A REMOVE alarm is written only against an existing row for the same key, and without
        // such a row nothing is written.
        if (localAlarm.method == NotificationMethod.REMOVE.getValue() && !existsByKey(localAlarm.key)) {
            return -1L;
        }

        // An NPush-only type, or an event without an external account, returns -1 here even when
        // the model is otherwise complete.
        if (isNotPushAlarm(localAlarm)) {
            return -1L;
        }

        return super.insertModel(dataModel);
    }

    @Override
    public long insertModelOrReplace(DataModel dataModel) {
        if (!(dataModel instanceof LocalAlarm)) {
            return -1L;
        }

        LocalAlarm localAlarm = (LocalAlarm) dataModel;
        if (localAlarm.method == NotificationMethod.REMOVE.getValue()
                && !existsByKey(localAlarm.key)) {
            return -1L;
        }

        // Unlike insertModel, a REMOVE alarm that passed the existence check skips the push test,
        // so it can replace its row even for an event without an external account.
        if (localAlarm.method != NotificationMethod.REMOVE.getValue() && isNotPushAlarm(localAlarm)) {
            return -1L;
        }

        return super.insertModelOrReplace(dataModel);
    }

}
