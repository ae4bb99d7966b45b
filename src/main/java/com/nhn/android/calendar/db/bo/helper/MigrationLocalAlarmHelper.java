package com.nhn.android.calendar.db.bo.helper;

import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.auth.AuthHelper;
import com.nhn.android.calendar.db.dao.InviteeDAO;
import com.nhn.android.calendar.db.dao.LocalAlarmDAO;
import com.nhn.android.calendar.db.dao.TodoNotiDAO;
import com.nhn.android.calendar.db.model.DataModel;
import com.nhn.android.calendar.db.model.Event;
import com.nhn.android.calendar.db.model.LocalAlarm;
import com.nhn.android.calendar.db.model.Todo;
import com.nhn.android.calendar.db.model.TodoNotification;
import com.nhn.android.calendar.model.type.AppointmentType;
import com.nhn.android.calendar.model.type.GoalType;
import com.nhn.android.calendar.model.type.RepeatCompositionType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.ui.notification.model.NotificationMethod;
import com.nhn.android.calendar.ui.notification.model.NotificationType;

import java.util.ArrayList;

public class MigrationLocalAlarmHelper {
    private LocalAlarmDAO localAlarmDao;
    private InviteeDAO inviteeDao;
    private TodoNotiDAO todoNotiDao;
    private ArrayList<Long> appointmentEventIds = new ArrayList<Long>();
    private ArrayList<Long> todoIds = new ArrayList<Long>();
    private ArrayList<String> inviteeEmails = new ArrayList<String>();

    public MigrationLocalAlarmHelper() {
        localAlarmDao = new LocalAlarmDAO();
        inviteeDao = new InviteeDAO();
        todoNotiDao = new TodoNotiDAO();
        // Snapshots taken once here. Later contains checks run against these lists, not the
        // database.
        appointmentEventIds = inviteeDao.selectEventIds();
        todoIds = todoNotiDao.selectTodoIds();
    }

    public void migrateEvent(Event event) {
        if (!event.hasAlarm) {
            return;
        }

        Datetime currentTime = new Datetime();
        Datetime dateTime = new Datetime(event.getStartDatetime());
        // A start after the current time gets an ADD alarm. A start at or before now gets one only
        // if the event belongs to a repeat.
        if (dateTime.isAfter(currentTime)) {
            addAlarm(event, NotificationMethod.ADD);
        } else {
            RepeatCompositionType repeatCompsitionType = event.repeatCompositionType;
            // For a past start, a non-repeating event is skipped. An exception instance that is
            // not an achievement goal gets MODIFY, a repeating event gets ADD, and any other
            // composition type gets nothing.
            if (repeatCompsitionType == RepeatCompositionType.NONE) {
                return;
            } else if (repeatCompsitionType == RepeatCompositionType.EXCEPT
                    && event.goalType != GoalType.ACHIEVEMENT) {
                addAlarm(event, NotificationMethod.MODIFY);
            } else if (repeatCompsitionType == RepeatCompositionType.REPEAT) {
                addAlarm(event, NotificationMethod.ADD);
            }
        }
    }

    public void migrateTodo(Todo todo) {
        if (todoIds.contains(todo.id)) {
            ArrayList<TodoNotification> todoNotis = todoNotiDao.selectByTodoId(todo.id);
            Datetime currentTime = new Datetime();
            Datetime dateTime = null;
            if (CollectionUtils.isNotEmpty(todoNotis)) {
                // The stored time is read in the default time zone and converted to the current
                // calendar time zone before comparing with now. A time at or before now adds
                // nothing.
                dateTime = new Datetime(todoNotis.get(0).notifyTime, CalendarTime.DEFAULT_TIME_ZONE);
                dateTime = dateTime.withTimeZone(CalendarTime.getInstance().getTimeZone());
                if (dateTime.isAfter(currentTime)) {
                    LocalAlarm localAlarm = new LocalAlarm(todo.id, NotificationType.TODO.getValue(),
                            NotificationMethod.ADD.getValue());
                    localAlarmDao.insert((DataModel) localAlarm);
                }
            }
        }
    }

    private void addAlarm(Event event, NotificationMethod method) {
        NotificationType notificationType = NotificationType.SCHEDULE;
        // GOAL is checked first. Otherwise an invitee-type event with stored invitees becomes
        // APPOINTMENT only when the signed-in account's email is among them. Everything else stays
        // SCHEDULE.
        if (event.goalType == GoalType.GOAL) {
            notificationType = NotificationType.GOAL;
        } else if (event.appointmentType == AppointmentType.INVITEE
                && appointmentEventIds.contains(event.id)) {
            String userEmail = AuthHelper.getAccount().getEmail();
            // The field is overwritten with this event's emails on each call.
            inviteeEmails = inviteeDao.selectEmails(event.id);
            if (inviteeEmails.contains(userEmail)) {
                notificationType = NotificationType.APPOINTMENT;
            }
        }

        LocalAlarm localAlarm = new LocalAlarm(event.id, notificationType.getValue(), method.getValue());
        localAlarmDao.insert((DataModel) localAlarm);
    }
}
