/*
 * Reconciles the alarms of one synced event, given as iCalendar VAlarm components, with the
 * notification rows already stored for that event. loadFromModel copies the event, the alarm list,
 * an id and a flag out of the base class's model, and initDaos creates the DAOs, so both must run
 * before update, which reads only those fields. update turns the alarms into notifications, reads
 * the stored ones, brings each schedule time to a comparable form through the alarm type tables,
 * and then inserts unmatched new ones and deletes unmatched stored ones. Every insert or delete
 * also writes a local alarm row whose type depends on the event.
 */
package com.nhn.android.calendar.db.bo.dbupdater;

import android.text.TextUtils;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.bo.dbupdater.exception.NoSyncUpdateModelException;
import com.nhn.android.calendar.db.bo.dbupdater.exception.SyncUpdateFailException;
import com.nhn.android.calendar.db.dao.EventNotiDAO;
import com.nhn.android.calendar.db.dao.LocalAlarmDAO;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.EventNotification;
import com.nhn.android.calendar.db.model.LocalAlarm;
import com.nhn.android.calendar.model.type.AlarmActionType;
import com.nhn.android.calendar.model.type.AlarmAnniversaryType;
import com.nhn.android.calendar.model.type.AlarmCustomType;
import com.nhn.android.calendar.model.type.AlarmGoalType;
import com.nhn.android.calendar.model.type.AlarmScheduleType;
import com.nhn.android.calendar.model.type.AlarmType;
import com.nhn.android.calendar.model.type.AppointmentType;
import com.nhn.android.calendar.model.type.GoalType;
import com.nhn.android.calendar.model.type.ScheduleType;
import com.nhn.android.calendar.ui.notification.model.NotificationMethod;
import com.nhn.android.calendar.ui.notification.model.NotificationType;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import net.fortuna.ical4j.model.ComponentList;
import net.fortuna.ical4j.model.Dur;
import net.fortuna.ical4j.model.component.VAlarm;
import net.fortuna.ical4j.model.property.Trigger;

import timber.log.Timber;

public class NotificationUpdaterOnDB extends BaseUpdaterOnDB {

    /**
     * Taken from the model's exception id; it is stamped on each built notification and used to
     * look up the stored ones.
     */
    private long eventId;
    private ComponentList alarms;
    private EventNotiDAO eventNotiDao;
    private LocalAlarmDAO localAlarmDao;
    private Event event;
    /**
     * Only matters for invitee events: together with isEnded it makes local alarm rows use the
     * APPOINTMENT type.
     */
    private boolean existMe;

    /**
     * Maps each VAlarm to one EventNotification, with EMAIL actions becoming MAIL and any other
     * action POPUP, and skips alarms without a trigger. A duration trigger keeps its duration
     * string when it matches an alarm code and otherwise becomes an absolute time; a trigger
     * without a duration keeps its raw value.
     */
    private ArrayList<EventNotification> buildNotifications(Long eventId,
            ComponentList alarms, Event event) {
        ArrayList<EventNotification> result = new ArrayList<EventNotification>();

        for (Object object : alarms) {
            // Each component is cast to VAlarm, so any other component type throws here, and
            // update then wraps the failure in SyncUpdateFailException.
            VAlarm alarm = (VAlarm) object;
            EventNotification notification = new EventNotification();
            notification.eventId = eventId;

            if (true == alarm.getAction().getValue().equals("EMAIL")) {
                notification.actionType = AlarmActionType.MAIL;
            } else {
                notification.actionType = AlarmActionType.POPUP;
            }

            final Trigger trigger = alarm.getTrigger();
            if (trigger == null) {
                Timber.d("alarm trigger is null, schedulePath = " + event.schedulePath);
                continue;
            }

            // In ical4j a trigger carries either a relative duration or an absolute date-time, so
            // a null duration means the date-time form.
            Dur duration = trigger.getDuration();
            if (duration != null) {
                // The zero base takes the sign of the duration because ical4j's Dur.add combines
                // only durations of the same sign; the sum is then matched by its string form.
                Dur base = new Dur("PT0S");
                if (duration.isNegative()) {
                    base = new Dur("-PT0S");
                }
                Dur newduration = base.add(duration);

                // a seven-day duration is stored as one week
                if (true == newduration.toString().equals("-P7D")) {
                    newduration = new Dur(AlarmScheduleType.BEFORE_1W.getDbCode());
                }

                // An offset with no alarm code is turned into an absolute time by adding it, with
                // its sign, to the start. For example, -PT90M gives 5400 seconds, so a 10:00 start
                // yields 08:30.
                if (false == isKnownAlarm(newduration, event)) {
                    // The count is a magnitude with no sign; the sign is applied separately on the
                    // next lines from newduration.isNegative().
                    int triggerDurationSec = durationToSeconds(newduration);

                    if (event.scheduleType == ScheduleType.ALLDAY) {
                        // all-day alarms count from midnight of the start day, written in GMT
                        notification.scheduleTime = event.getStartDatetime().clone()
                                .setHour(0).setMinute(0).setSecond(0)
                                .addSeconds(triggerDurationSec * (newduration.isNegative() ? -1 : 1))
                                .setTimeZone(TimeZone.getTimeZone("GMT")).toString("yyyyMMdd'T'HHmmss'Z'");
                    } else {
                        // Timed events shift the exact start datetime by the signed offset, with
                        // no reset to midnight.
                        notification.scheduleTime = event.getStartDatetime()
                                .plusSeconds(triggerDurationSec * (newduration.isNegative() ? -1 : 1)).toString("yyyyMMdd'T'HHmmss'Z'");
                    }
                } else {
                    // A recognised offset is stored as its duration text, for example the week
                    // code that replaced -P7D above.
                    notification.scheduleTime = newduration.toString();
                }
            } else {
                // Absolute triggers keep the trigger's own value text unchanged.
                notification.scheduleTime = trigger.getValue();
            }

            result.add(notification);
        }

        return result;
    }

    /**
     * Folds the fields into total seconds and ignores the sign; each local holds the next smaller
     * unit, despite its name. For P1W2DT3H: 1*7+2 = 9 days, 9*24+3 = 219 hours, 219*60 = 13140
     * minutes, 13140*60 = 788400 seconds.
     */
    private int durationToSeconds(Dur duration) {
        int hours = duration.getWeeks() * 7 + duration.getDays();
        int minutes = hours * 24 + duration.getHours();
        int seconds = minutes * 60 + duration.getMinutes();
        return seconds * 60 + duration.getSeconds();
    }

    /**
     * Repeating events test their end datetime and all others their start, against the start of
     * the current day through isNotBeforeMode with its flag set to true.
     */
    private boolean isEnded(Event event) {
        boolean result;

        if (event.isRepeat()) {
            result = event.getEndDatetime().isNotBeforeMode(
                    CalendarTime.getInstance().getCurrentDatetimeStart(), true);
        } else {
            result = event.getStartDatetime().isNotBeforeMode(
                    CalendarTime.getInstance().getCurrentDatetimeStart(), true);
        }

        return result;
    }

    /**
     * All-day and anniversary events are looked up in the anniversary table and all others in the
     * schedule table; goal type is not consulted here. Both a null lookup and
     * AlarmCustomType.UNKNOWN count as unknown, which sends the offset down the absolute-time
     * path.
     */
    private boolean isKnownAlarm(Dur duration, Event event) {
        boolean result = false;

        AlarmType alarmType;
        final ScheduleType scheduleType = event.scheduleType;
        if (scheduleType == ScheduleType.ALLDAY || scheduleType == ScheduleType.ANNIVERSARY) {
            alarmType = AlarmAnniversaryType.getByCode(duration.toString());
            if (alarmType == null || alarmType == AlarmCustomType.UNKNOWN) {
                result = false;
            } else {
                result = true;
            }
        } else {
            alarmType = AlarmScheduleType.getByCode(duration.toString());
            if (alarmType == null || alarmType == AlarmCustomType.UNKNOWN) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    /**
     * Named alarm types compare by their db code, while a missing or custom type falls back to the
     * raw text, so both sides of a comparison are put in the same form.
     */
    private String toCompareTime(AlarmType alarm, String scheduleTime) {
        return alarm == null || alarm instanceof AlarmCustomType ? scheduleTime : alarm.getDbCode();
    }

    private void insertLocalAlarm(long eventId, Event event, NotificationMethod method,
            Boolean existMe) {
        NotificationType type = NotificationType.SCHEDULE;
        if (ScheduleType.TODO.getCode() == event.scheduleType.getCode()) {
            type = NotificationType.TODO;
        } else if (event.appointmentType == AppointmentType.INVITEE) {
            if (isEnded(event) && existMe) {
                type = NotificationType.APPOINTMENT;
            }
        }
        localAlarmDao.insertModelOrReplace(new LocalAlarm(eventId, type.getValue(), method.getValue()));
    }

    @Override
    void loadFromModel() {
        // Unlike RepeatExceptionUpdaterOnDB, the id used here is the model's exception id, not its
        // event id.
        SyncUpdateModel model = getModel();
        eventId = model.getExceptionId();
        event = model.getEvent();
        alarms = model.getAlarms();
        existMe = model.isExistMe();
    }

    @Override
    void initDaos() {
        eventNotiDao = new EventNotiDAO();
        localAlarmDao = new LocalAlarmDAO();
    }

    /**
     * Any exception thrown inside, including a null event or a bad alarm cast, is rethrown as
     * SyncUpdateFailException with the cause attached.
     */
    @Override
    public void update() throws NoSyncUpdateModelException, SyncUpdateFailException {
        try {
            ScheduleType eventType = event.scheduleType;

            List<EventNotification> addList = new ArrayList<EventNotification>();
            List<EventNotification> deleteList = new ArrayList<EventNotification>();

            // Local is built from the incoming alarms; remote is what the database already holds
            // for eventId.
            List<EventNotification> localData = buildNotifications(eventId, alarms, event);
            List<EventNotification> remoteData = eventNotiDao.findByEventId(eventId);

            // These are declared outside the loops and reset to the raw scheduleTime on each
            // iteration, so an unknown code or an empty time is compared as given.
            String localScheduleTime = "";
            String remoteScheduleTime = "";

            // First pass: a new notification goes to addList unless some stored one has the same
            // normalised time and the same action db code.
            for (EventNotification localNoti : localData) {
                boolean localExists = false;
                localScheduleTime = localNoti.scheduleTime;

                // normalize scheduleTime to its alarm db code
                if (ScheduleType.ALLDAY.getCode() != eventType.getCode() && ScheduleType.ANNIVERSARY.getCode() != eventType.getCode()) {
                    // A null lookup leaves the raw time in place; custom types also keep it.
                    AlarmType alarm = AlarmScheduleType.getByCode(localNoti.scheduleTime);
                    if (alarm != null) {
                        localScheduleTime = alarm instanceof AlarmCustomType ? localNoti.scheduleTime : alarm.getDbCode();
                    }
                } else {
                    if (GoalType.NONE != event.goalType) {
                        // Goal events take the goal table's db code whenever a type is found, with
                        // no custom-type exception.
                        AlarmType alarm = AlarmGoalType.getByCode(localNoti.scheduleTime);
                        if (alarm != null) {
                            localScheduleTime = alarm.getDbCode();
                        }
                    } else {
                        AlarmType alarm = AlarmAnniversaryType.getByCode(localNoti.scheduleTime);
                        if (alarm != null) {
                            localScheduleTime = alarm instanceof AlarmCustomType ? localNoti.scheduleTime : alarm.getDbCode();
                        }
                    }
                }

                for (EventNotification remoteNoti : remoteData) {
                    remoteScheduleTime = remoteNoti.scheduleTime;
                    if (ScheduleType.ALLDAY.getCode() != eventType.getCode() && ScheduleType.ANNIVERSARY.getCode() != eventType.getCode()) {
                        // An empty stored time skips normalisation and can only match an empty
                        // local time.
                        if (!TextUtils.isEmpty(remoteNoti.scheduleTime)) {
                            AlarmType alarm = AlarmScheduleType.getByCode(remoteNoti.scheduleTime);
                            remoteScheduleTime = toCompareTime(alarm, remoteNoti.scheduleTime);
                        }
                    } else {
                        if (!TextUtils.isEmpty(remoteNoti.scheduleTime)) {
                            if (GoalType.NONE != event.goalType) {
                                remoteScheduleTime = AlarmGoalType.getByCode(remoteNoti.scheduleTime).getDbCode();
                            } else {
                                AlarmType alarm = AlarmAnniversaryType.getByCode(remoteNoti.scheduleTime);
                                remoteScheduleTime = alarm instanceof AlarmCustomType ? remoteNoti.scheduleTime : alarm.getDbCode();
                            }
                        }
                    }

                    // Both the time and the action must match, so the same offset stored as MAIL
                    // does not satisfy a POPUP alarm.
                    if (true == TextUtils.equals(localScheduleTime, remoteScheduleTime)) {
                        if (true == TextUtils.equals(localNoti.actionType.getDbCode(), remoteNoti.actionType.getDbCode())) {
                            localExists = true;
                            break;
                        }
                    }
                }

                if (localExists == false) {
                    addList.add(localNoti);
                }
            }

            // Second pass mirrors the first: a stored notification with no new counterpart goes to
            // deleteList. Here empty times are also passed through the lookup, and goal lookups
            // fall back to the raw time when no type is found.
            for (EventNotification remoteNoti : remoteData) {
                boolean remoteExists = false;
                for (EventNotification localNoti : localData) {

                    // normalize scheduleTime to its alarm db code
                    if (ScheduleType.ALLDAY.getCode() != eventType.getCode() && ScheduleType.ANNIVERSARY.getCode() != eventType.getCode()) {
                        localScheduleTime = toCompareTime(AlarmScheduleType.getByCode(localNoti.scheduleTime), localNoti.scheduleTime);
                        remoteScheduleTime = toCompareTime(AlarmScheduleType.getByCode(remoteNoti.scheduleTime), remoteNoti.scheduleTime);
                    } else {
                        if (GoalType.NONE != event.goalType) {
                            AlarmType localAlarm = AlarmGoalType.getByCode(localNoti.scheduleTime);
                            AlarmType remoteAlarm = AlarmGoalType.getByCode(remoteNoti.scheduleTime);
                            localScheduleTime = localAlarm == null ? localNoti.scheduleTime : localAlarm.getDbCode();
                            remoteScheduleTime = remoteAlarm == null ? remoteNoti.scheduleTime : remoteAlarm.getDbCode();
                        } else {
                            localScheduleTime = toCompareTime(AlarmAnniversaryType.getByCode(
                                    localNoti.scheduleTime), localNoti.scheduleTime);
                            remoteScheduleTime = toCompareTime(AlarmAnniversaryType.getByCode(
                                    remoteNoti.scheduleTime), remoteNoti.scheduleTime);
                        }
                    }

                    // The checks run in the reverse order of the first pass, but a match still
                    // needs both time and action to agree.
                    if (true == TextUtils.equals(localNoti.actionType.getDbCode(), remoteNoti.actionType.getDbCode())) {
                        if (true == TextUtils.equals(localScheduleTime, remoteScheduleTime)) {
                            remoteExists = true;
                            break;
                        }
                    }
                }
                if (remoteExists == false) {
                    deleteList.add(remoteNoti);
                }
            }

            // Example: a new -PT10M POPUP against a stored -PT10M MAIL matches in neither pass.
            // The new one is inserted with an ADD local alarm, and the old one is deleted below
            // with a MODIFY local alarm.
            for (EventNotification notification : addList) {
                eventNotiDao.insertNotification(notification);
                insertLocalAlarm(notification.eventId, event, NotificationMethod.ADD, existMe);
            }

            for (EventNotification notification : deleteList) {
                eventNotiDao.deleteNotification(notification);
                insertLocalAlarm(notification.eventId, event, NotificationMethod.MODIFY, existMe);
            }
        } catch (Exception e) {
            throw new SyncUpdateFailException("NotificationUpdaterOnDB update failed", e);
        }
    }

}
