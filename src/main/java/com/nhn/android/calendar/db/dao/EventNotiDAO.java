/*
 * Manages alarm rows in the eventNoti table, each identified by event id, action type and
 * scheduled time. Three condition builders give three match widths: all alarms of an event, alarms
 * of one event and action type, or one exact event, action and time row. Deletes and updates pick
 * the width they need, so updateNotification touches every alarm of the event, while
 * updateNotificationByAction limits the change to one action type.
 */
package com.nhn.android.calendar.db.dao;

import com.nhn.android.calendar.db.model.EventNotification;
import com.nhn.android.calendar.db.model.converter.EventNotificationConverter;
import com.nhn.android.calendar.db.model.converter.StringConverter;
import com.nhn.android.calendar.db.schema.EventNotificationSchema;
import com.nhn.android.calendar.model.type.AlarmActionType;

import java.util.ArrayList;

public class EventNotiDAO extends BaseDAO {

    /**
     * Narrowest match, one alarm of an event for a given action type and time; deleteNotification
     * uses it so the event's other alarms survive.
     */
    private ConditionVariables conditionByEventActionTime(long eventId, AlarmActionType actionType, String scheduleTime) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventNotificationSchema.Column.EVENT_ID, String.valueOf(eventId))
                .whereEqual(EventNotificationSchema.Column.ACTION_TYPE, actionType.getDbCode())
                .whereEqual(EventNotificationSchema.Column.SCHEDULE_TIME, scheduleTime)
                .build();

        return conditionVariables;
    }

    /**
     * Matches every alarm of the event with this action type, whatever its time.
     */
    private ConditionVariables conditionByEventAction(long eventId, AlarmActionType actionType) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventNotificationSchema.Column.EVENT_ID, String.valueOf(eventId))
                .whereEqual(EventNotificationSchema.Column.ACTION_TYPE, actionType.getDbCode())
                .build();

        return conditionVariables;
    }

    private ConditionVariables eventIdCondition(long eventId) {
        ConditionVariables conditionVariables = new ConditionVariables.Builder()
                .whereEqual(EventNotificationSchema.Column.EVENT_ID, String.valueOf(eventId))
                .build();
        return conditionVariables;
    }

    public int deleteByEventId(long eventId) {
        return delete(eventIdCondition(eventId));
    }

    /**
     * Removes only the row matching the notification's own event id, action type and schedule
     * time.
     */
    public int deleteNotification(EventNotification eventNotification) {
        final ConditionVariables conditionVariables = conditionByEventActionTime(eventNotification.eventId, eventNotification.actionType, eventNotification.scheduleTime);

        return delete(conditionVariables);
    }

    public long insertNotification(EventNotification notification) {
        return insertModel(notification);
    }

    /**
     * Returns every alarm row of the event, converted with EventNotificationConverter.
     */
    public ArrayList<EventNotification> getNotifications(long eventId) {
        EventNotificationConverter converter = new EventNotificationConverter();
        final ConditionVariables conditionVariables = eventIdCondition(eventId);
        return this.selectListWithColumns(converter, null, conditionVariables);
    }

    /**
     * Reads only the scheduleTime column as strings; for example, an event with two alarms gives a
     * list of two times.
     */
    public ArrayList<String> getScheduleTimesByEventId(long eventId) {
        final ConditionVariables conditionVariables = eventIdCondition(eventId);
        StringConverter stringConverter = new StringConverter();

        return this.selectListWithColumns(stringConverter,
                new String[]{EventNotificationSchema.Column.SCHEDULE_TIME.getColumnName()},
                conditionVariables);
    }

    /**
     * Matches on eventId alone, so the notification's values are written onto every alarm row of
     * that event.
     */
    public long updateNotification(EventNotification notification) {
        return updateModel(notification, eventIdCondition(notification.eventId));
    }

    /**
     * The actionType argument, not the model's own actionType field, decides which of the event's
     * rows change.
     */
    public long updateNotificationByAction(EventNotification notification, AlarmActionType actionType) {

        return updateModel(notification, conditionByEventAction(notification.eventId, actionType));
    }

    @Override
    protected String getTableName() {
        return "eventNoti";
    }
}
