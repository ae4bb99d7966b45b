/*
 * Reconciles an event's stored notifications with the VALARM components of its synced iCalendar
 * data. update turns each alarm into an EventNotification through buildNotifications and loads the
 * stored ones. It matches the two sets on the action code plus a normalised schedule-time key,
 * inserting entries that are only new and deleting entries that are only stored. Each insert or
 * delete also goes through insertLocalAlarm, which may record a LocalAlarm change for the event.
 * loadFromModel and initDao must both run before update, and any failure in update becomes
 * SyncUpdateFailException.
 */
package com.nhn.android.calendar.core.mobile.sync.dbupdater;

import android.text.TextUtils;

import com.nhn.android.calendar.core.mobile.database.DatabaseFactory;
import com.nhn.android.calendar.core.mobile.database.alarm.dao.LocalAlarmDAO;
import com.nhn.android.calendar.core.mobile.database.event.dao.EventDAO;
import com.nhn.android.calendar.core.mobile.database.event.dao.EventNotiDAO;
import com.nhn.android.calendar.core.mobile.database.notification.model.EventNotificationEntityKt;
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType;
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType;
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification;
import com.nhn.android.calendar.core.mobile.model.notification.NotificationMethod;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.exception.NoSyncUpdateModelException;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.exception.SyncUpdateFailException;
import com.nhn.android.calendar.core.mobile.sync.dbupdater.model.SyncUpdateModel;
import com.nhn.android.calendar.core.model.appointment.AppointmentType;
import com.nhn.android.calendar.core.model.goal.GoalType;
import com.nhn.android.calendar.core.model.noti.NotificationType;
import com.nhn.android.calendar.core.model.schedule.ScheduleType;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmCustomType;
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmScheduleType;
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmTypeUtils;
import com.nhn.android.calendar.legacy.model.db.event.Event;
import com.nhn.android.calendar.legacy.model.db.localalarm.LocalAlarm;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.fortuna.ical4j.model.ComponentList;
import net.fortuna.ical4j.model.Dur;
import net.fortuna.ical4j.model.component.VAlarm;
import net.fortuna.ical4j.model.property.Trigger;

import timber.log.Timber;

public class NotificationUpdaterOnDB extends BaseUpdaterOnDB {

    private EventNotiDAO eventNotiDAO;
    private EventDAO eventDAO;
    private LocalAlarmDAO localAlarmDAO;

    private long eventId;
    private Event event;
    private ComponentList components;
    /**
     * Comes from the model's exists flag; it decides whether an invitee event can be classed as an
     * appointment notification.
     */
    private boolean notifyAppointment;

    @Override
    public void loadFromModel() {
        SyncUpdateModel model = getModel();
        eventId = model.getScheduleId();
        event = model.getEvent();
        components = model.getAlarms();
        notifyAppointment = model.isExists();
    }

    @Override
    public void initDao() {
        eventNotiDAO = DatabaseFactory.eventNotiDAO();
        eventDAO = DatabaseFactory.eventDAO();
        localAlarmDAO = DatabaseFactory.localAlarmDAO();
    }

    @Override
    public void update() throws NoSyncUpdateModelException, SyncUpdateFailException {
        try {
            ScheduleType scheduleType = event.scheduleType;

            List<EventNotification> addList = new ArrayList<>();
            List<EventNotification> deleteList = new ArrayList<>();
            // Both keys live across loop passes. Where a branch below does not assign scheduleTime,
            // the comparison uses the value left from an earlier pass.
            String scheduleTime = "";
            String scheduleTimeValue = "";
            
            // Stored entities are mapped into the same EventNotification shape as the alarm-built
            // entries, so both sides are compared through the same getters.
            List<EventNotification> newNotificationList = buildNotifications(eventId, components, event);
            List<EventNotification> oldNotificationList = eventNotiDAO.findByEvent(eventId).stream()
                    .map(EventNotificationEntityKt::toEventNotification)
                    .collect(Collectors.toUnmodifiableList());

            // First pass: a new entry goes to addList unless some stored entry has an equal
            // schedule key and the same action db code. The key is a preset alarm type's db code,
            // looked up in the goal, anniversary or schedule table depending on all-day and goal
            // type, or the raw schedule time for custom types.
            for (EventNotification newNotification : newNotificationList) {
                if (scheduleType.isAllDaySchedule()) {
                    if (GoalType.NONE != event.goalType) {
                        AlarmType alarmType = AlarmTypeUtils.getAlarmGoalType(newNotification.getScheduleTime());
                        if (alarmType != null) {
                            scheduleTime = alarmType.getDbCode();
                        }
                    } else {
                        AlarmType anniversaryType = AlarmTypeUtils.getAlarmAnniversaryType(newNotification.getScheduleTime());
                        scheduleTime = resolveDbCode(anniversaryType, newNotification);
                    }
                } else {
                    AlarmType scheduleType1 = AlarmTypeUtils.getAlarmScheduleType(newNotification.getScheduleTime());
                    scheduleTime = resolveDbCode(scheduleType1, newNotification);
                }

                boolean isExist = false;
                for (EventNotification oldNotification : oldNotificationList) {
                    // Reset for each stored entry, so a stored entry with an empty schedule time
                    // keeps a null key and cannot match a new entry whose key is non-null.
                    scheduleTimeValue = null;
                    if (scheduleType.isAllDaySchedule()) {
                        if (!TextUtils.isEmpty(oldNotification.getScheduleTime())) {
                            if (GoalType.NONE != event.goalType) {
                                scheduleTimeValue = AlarmTypeUtils.getAlarmGoalType(oldNotification.getScheduleTime()).getDbCode();
                            } else {
                                AlarmType anniversaryType = AlarmTypeUtils.getAlarmAnniversaryType(oldNotification.getScheduleTime());
                                scheduleTimeValue = resolveDbCode(anniversaryType, oldNotification);
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(oldNotification.getScheduleTime())) {
                            AlarmType scheduleType1 = AlarmTypeUtils.getAlarmScheduleType(oldNotification.getScheduleTime());
                            scheduleTimeValue = resolveDbCode(scheduleType1, oldNotification);
                        }
                    }

                    if ((TextUtils.equals(scheduleTime, scheduleTimeValue)) &&
                            (TextUtils.equals(newNotification.getActionType().getDbCode()
                                    , oldNotification.getActionType().getDbCode()))) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    addList.add(newNotification);
                }
            }

            // Second pass, mirrored: a stored entry with no matching new entry goes to deleteList.
            // Here both keys are recomputed for every pair, and stored entries are not checked for
            // empty schedule times first.
            for (EventNotification oldNotification : oldNotificationList) {
                boolean isExist = false;
                for (EventNotification newNotification : newNotificationList) {
                    if (scheduleType.isAllDaySchedule()) {
                        if (GoalType.NONE != event.goalType) {
                            scheduleTime = AlarmTypeUtils.getAlarmGoalType(newNotification.getScheduleTime()).getDbCode();
                            scheduleTimeValue = AlarmTypeUtils.getAlarmGoalType(oldNotification.getScheduleTime()).getDbCode();
                        } else {
                            AlarmType anniversaryType = AlarmTypeUtils.getAlarmAnniversaryType(newNotification.getScheduleTime());
                            AlarmType anniversaryTypeValue = AlarmTypeUtils.getAlarmAnniversaryType(oldNotification.getScheduleTime());
                            scheduleTime = resolveDbCode(anniversaryType, newNotification);
                            scheduleTimeValue = resolveDbCode(anniversaryTypeValue, oldNotification);
                        }
                    } else {
                        AlarmType scheduleType1 = AlarmTypeUtils.getAlarmScheduleType(newNotification.getScheduleTime());
                        AlarmType scheduleTypeValue = AlarmTypeUtils.getAlarmScheduleType(oldNotification.getScheduleTime());
                        scheduleTime = resolveDbCode(scheduleType1, newNotification);
                        scheduleTimeValue = resolveDbCode(scheduleTypeValue, oldNotification);
                    }

                    if ((TextUtils.equals(newNotification.getActionType().getDbCode(), oldNotification.getActionType().getDbCode())) &&
                            (TextUtils.equals(scheduleTime, scheduleTimeValue))) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    deleteList.add(oldNotification);
                }
            }

            // Adds are written before deletes. Each write is paired with a local alarm for the
            // event, ADD for inserts and MODIFY for removals.
            for (EventNotification addNoti : addList) {
                eventNotiDAO.insertNotification(EventNotificationEntityKt.toEventNotificationEntity(addNoti));
                insertLocalAlarm(addNoti.getEventId(), event, NotificationMethod.ADD, notifyAppointment);
            }

            for (EventNotification deleteNoti : deleteList) {
                eventNotiDAO.deleteByNotification(EventNotificationEntityKt.toEventNotificationEntity(deleteNoti));
                insertLocalAlarm(deleteNoti.getEventId(), event, NotificationMethod.MODIFY, notifyAppointment);
            }
        } catch (Exception e) {
            throw new SyncUpdateFailException("NotificationUpdaterOnDB update failed", e);
        }
    }

    /**
     * Custom alarm types have no fixed code, so the notification's own schedule time becomes the
     * key; a preset type yields its db code instead. The same helper serves both new and stored
     * entries, whatever the parameter name says.
     */
    private String resolveDbCode(AlarmType alarmType, EventNotification oldNotification) {
        if (alarmType instanceof AlarmCustomType) {
            return oldNotification.getScheduleTime();
        }
        return alarmType.getDbCode();
    }

    private ArrayList<EventNotification> buildNotifications(Long eventId,
                                                            ComponentList components,
                                                            Event event) {
        ArrayList<EventNotification> newNotificationList = new ArrayList<>();

        // Every component is cast to VAlarm. An EMAIL action maps to MAIL, and any other action
        // maps to POPUP.
        for (Object component : components) {
            VAlarm valarm = (VAlarm) component;

            EventNotification notification = new EventNotification();
            notification.setEventId(eventId);
            if (valarm.getAction().getValue().equals("EMAIL")) {
                notification.setActionType(AlarmActionType.MAIL);
            } else {
                notification.setActionType(AlarmActionType.POPUP);
            }

            Trigger trigger = valarm.getTrigger();
            // Alarms without a trigger are logged and skipped, so they never reach either
            // comparison.
            if (trigger == null) {
                Timber.d("alarm trigger is null, schedulePath = " + event.schedulePath);
                continue;
            }

            // ical4j 3 hands the duration out as a TemporalAmount; its value is the same ISO text.
            Dur dur = trigger.getDuration() != null ? new Dur(trigger.getValue()) : null;
            if (dur != null) {
                //일단 기준을 PT0S기준으로..
                Dur baseDur = new Dur("PT0S");
                // The zero base takes the trigger's sign so the sum keeps that sign. For example,
                // -PT0S plus -PT30M stays -PT30M.
                if (dur.isNegative()) {
                    baseDur = new Dur("-PT0S");
                }

                Dur computed = baseDur.add(dur);

                // A seven-day lead written in days is replaced by the Dur parsed from BEFORE_1W's
                // db code, so the preset lookup below sees that form.
                if (computed.toString().equals("-P7D")) {
                    computed = new Dur(AlarmScheduleType.BEFORE_1W.getDbCode());
                }

                // Preset alarms and habit schedules keep the relative ISO duration as their
                // schedule time. Any other alarm becomes an absolute time counted from the event
                // start.
                if (isPresetAlarm(computed, event) || event.scheduleType.isHabit()) {
                    notification.setScheduleTime(computed.toString());
                } else {
                    // Example for an all-day event with a -PT15H trigger that is not a preset:
                    // seconds is 54000, so the time is the start date's midnight minus 54000
                    // seconds, which is 09:00 on the previous day. Timed events offset the full
                    // start instead and are formatted as yyyyMMdd'T'HHmmss'Z'.
                    int seconds = durationToSeconds(computed);
                    if (event.scheduleType.isAllDaySchedule()) {
                        Datetime tempDatetime = event.getStart().clone().setHour(0).setMinute(0).setSecond(00);
                        if (computed.isNegative()) {
                            notification.setScheduleTime(tempDatetime.addSeconds((-1 * seconds)).toString());
                        } else {
                            notification.setScheduleTime(tempDatetime.addSeconds(seconds).toString());
                        }
                    } else {
                        notification.setScheduleTime(event.getStart().plusSeconds(((computed.isNegative() ? -1 : 1) * seconds)).toString("yyyyMMdd'T'HHmmss'Z'"));
                    }
                }
            } else {
                // A trigger with no duration is a date-time trigger, and its value text is stored
                // as given.
                notification.setScheduleTime(trigger.getValue());
            }

            newNotificationList.add(notification);
        }

        return newNotificationList;
    }

    /**
     * The sign is ignored here because callers apply it. Fields are folded in nested form: P1DT2H
     * gives ((0*7+1)*24+2)*60*60 = 93600 seconds.
     */
    private int durationToSeconds(Dur dur) {
        int seconds = dur.getWeeks() * 7;
        seconds += dur.getDays();
        seconds *= 24;
        seconds += dur.getHours();
        seconds *= 60;
        seconds += dur.getMinutes();
        seconds *= 60;
        seconds += dur.getSeconds();
        return seconds;
    }

    /**
     * True when a repeating event's end, or a single event's start, is not before today.
     */
    private boolean isBeforeNow(Event event) {
        if (event.isRepeat()) {
            return event.getEnd().isNotBefore(Datetime.today(), true);
        } else {
            return event.getStart().isNotBefore(Datetime.today(), true);
        }
    }

    /**
     * Decides whether a duration matches a predefined alarm. For all-day events, a null or EMPTY
     * anniversary lookup means custom. For other events only EMPTY means custom, so a null
     * schedule lookup counts as preset.
     */
    private boolean isPresetAlarm(Dur alarmDur, Event event) {
        if (event.scheduleType.isAllDaySchedule()) {
            AlarmType alarmType = AlarmTypeUtils.getAlarmAnniversaryType(alarmDur.toString());
            return alarmType != null && alarmType != AlarmCustomType.EMPTY;
        }

        AlarmType scheduleType = AlarmTypeUtils.getAlarmScheduleType(alarmDur.toString());
        return scheduleType != AlarmCustomType.EMPTY;
    }

    private void insertLocalAlarm(long calId, Event event, NotificationMethod method, Boolean notifyAppointment) {
        NotificationType notiType = NotificationType.SCHEDULE;
        if (ScheduleType.TODO.getCode() == event.scheduleType.getCode()) {
            notiType = NotificationType.TODO;
        } else if (event.appointmentType == AppointmentType.INVITEE) {
            final boolean isBeforeNoti = isBeforeNow(event) && notifyAppointment;
            if (isBeforeNoti) {
                notiType = NotificationType.APPOINTMENT;
            } else {
                notiType = NotificationType.SCHEDULE;
            }
        }

        boolean isNPush = isNotNPushUser(notiType, calId);

        if (!isNPush) {
            LocalAlarm localAlarmModel = new LocalAlarm(calId, notiType.getValue(), method.getValue());
            localAlarmDAO.update(localAlarmModel);
        }
    }

    /**
     * Returns true, which suppresses the local alarm, for types that use only NPush. For other
     * types it returns true unless the event has an external account. A failed lookup leaves
     * externalAccount false and so also returns true.
     */
    private boolean isNotNPushUser(NotificationType alarmType, long calId) {
        if (NotificationType.isUseOnlyNPush(alarmType)) {
            return true;
        }

        boolean externalAccount = false;

        try {
            externalAccount = eventDAO.hasExternalAccount(calId);
        } catch (Exception e) {
            Timber.d("userNPush() externalAccount is null(" + alarmType + ", " + calId + ")");
        }

        return !externalAccount;
    }
}
