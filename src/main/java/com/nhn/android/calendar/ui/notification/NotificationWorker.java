package com.nhn.android.calendar.ui.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.db.DatabaseUtils;
import com.nhn.android.calendar.db.OldUserDatabaseHelper;
import com.nhn.android.calendar.db.bo.NotificationBO;
import com.nhn.android.calendar.db.bo.ScheduleBO;
import com.nhn.android.calendar.db.bo.TodoBO;
import com.nhn.android.calendar.db.dao.LocalAlarmHistoryDAO;
import com.nhn.android.calendar.db.model.EventNotification;
import com.nhn.android.calendar.db.model.LocalAlarm;
import com.nhn.android.calendar.db.model.LocalAlarmHistory;
import com.nhn.android.calendar.db.model.TodoData;
import com.nhn.android.calendar.db.model.TodoNotification;
import com.nhn.android.calendar.model.Schedule;
import com.nhn.android.calendar.model.type.AlarmActionType;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.DatetimeRange;
import com.nhn.android.calendar.support.util.CollectionUtils;
import com.nhn.android.calendar.ui.notification.model.NotificationMethod;
import com.nhn.android.calendar.ui.notification.model.NotificationType;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Keeps no state between calls beyond its context, the alarm service and three business objects;
 * alarm rows and history rows are read and written through notificationBO.
 */
public class NotificationWorker {
    /**
     * Size in days of the window, counted from CalendarTime's current start, within which
     * occurrences of a recurring schedule get alarms; later occurrences wait for a CONTINUOUS row
     * to be processed again.
     */
    private static final int lookAheadDays = 7;
    /**
     * Rows read per page when migrateOldDatabase walks the older database.
     */
    private static final int batchSize = 10;

    /**
     * Scheme of each alarm intent's data URI; the scheme-specific part is what tells alarms apart,
     * because extras play no part in matching PendingIntents.
     */
    static final String uriScheme = "calendar";

    private Context context;
    private AlarmManager alarmManager;

    private ScheduleBO scheduleBO;
    private TodoBO todoBO;
    private NotificationBO notificationBO;

    public NotificationWorker(Context context) {
        // The application context is kept so the worker does not hold on to a caller's Activity;
        // the alarm service below is still fetched from the context passed in.
        this.context = context.getApplicationContext();

        this.scheduleBO = new ScheduleBO();
        this.todoBO = new TodoBO();
        this.notificationBO = new NotificationBO();
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Rebuilds an intent that matches, for PendingIntent purposes, the one createAlarmIntent made:
     * the same receiver class and the same calendar URI built from the stored alarmData. Extras
     * are left out because matching ignores them.
     */
    private Intent createReceiverIntent(LocalAlarmHistory alarmHistory) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.setData(Uri.fromParts(NotificationWorker.uriScheme, alarmHistory.alarmData, null));
        return intent;
    }

    /**
     * Packs the alarm fields as extras and sets a data URI of type value, id and trigger time
     * joined by dots. For type value 2, id 42 and triggerAt 1000 it is calendar:2.42.1000. The
     * same string is copied into the alarmData extra so scheduleAlarm can store it in history for
     * later cancelling.
     */
    private Intent createAlarmIntent(long id, NotificationType type, String method, String ticker, String title,
                                     String body, long triggerAt) {
        Intent intent = new Intent();
        intent.putExtra("alarmKey", id);
        intent.putExtra("alarmType", type.getValue());
        intent.putExtra("alarmMethod", method);
        intent.putExtra("alarmTicker", ticker);
        intent.putExtra("alarmTitle", title);
        intent.putExtra("alarmBody", body);

        intent.setClass(context, NotificationReceiver.class);
        intent.setData(Uri.fromParts(uriScheme,
                String.format("%d.%d.%d", type.getValue(), id, triggerAt), null));
        intent.putExtra("alarmData", intent.getData().getSchemeSpecificPart());
        return intent;
    }

    /**
     * Registers alarms for a newly added schedule. The pending rows for this id and type are
     * deleted before any CONTINUOUS row is added, so the new row is not removed with them. That
     * row lets a later pass register the next window of a recurring schedule. A schedule no longer
     * found only has its rows deleted.
     */
    private void handleAddAlarm(LocalAlarm alarm) {
        Schedule schedule = scheduleBO.getSchedule(alarm.id);
        if (schedule == null) {
            notificationBO.deleteAlarmsFor(alarm.id, alarm.type);
            return;
        }
        if (schedule.isNotified()) {
            registerScheduleAlarms(schedule);
        }
        notificationBO.deleteAlarmsFor(alarm.id, alarm.type);

        if (schedule.hasRepetition()) {
            if (schedule.isNotified()) {
                notificationBO.addAlarm(
                        new LocalAlarm(schedule.getLocalId(), alarm.type, NotificationMethod.CONTINUOUS.getValue()));
            }
        }
    }

    private void handleAppointmentAlarm(LocalAlarm alarm) {
        // Only ADD shows a notification; rows of every method are deleted.
        if (alarm.method == NotificationMethod.ADD.getValue()) {
            Schedule schedule = scheduleBO.getSchedule(alarm.id);
            if (schedule != null) {
                showAppointmentNotification(schedule);
            }
        }
        notificationBO.deleteAlarmsFor(alarm.id, NotificationType.APPOINTMENT.getValue());
    }

    /**
     * Runs registration again for a recurring schedule. It cancels the alarms set earlier, calls
     * deleteNotificationsFor and registers the current window. It then passes the same row back to
     * insertAlarm for a later pass.
     */
    private void handleContinuousAlarm(LocalAlarm alarm) {
        Schedule schedule = scheduleBO.getSchedule(alarm.id);
        if (schedule == null) {
            notificationBO.deleteAlarmsFor(alarm.id, alarm.type);
            return;
        }
        cancelHistoryAlarms(alarm.id, alarm.type);
        notificationBO.deleteNotificationsFor(alarm.id, alarm.type);
        if (schedule.isNotified()) {
            registerScheduleAlarms(schedule);
        }
        notificationBO.insertAlarm(alarm);
    }

    /**
     * Works like handleAddAlarm, except that alarms already set for this id and type are cancelled
     * first, so changed times do not leave the old broadcasts behind.
     */
    private void handleModifyAlarm(LocalAlarm alarm) {
        Schedule schedule = scheduleBO.getSchedule(alarm.id);
        if (schedule == null) {
            notificationBO.deleteAlarmsFor(alarm.id, alarm.type);
            return;
        }
        cancelHistoryAlarms(alarm.id, alarm.type);
        if (schedule.isNotified()) {
            registerScheduleAlarms(schedule);
        }
        notificationBO.deleteAlarmsFor(alarm.id, alarm.type);

        if (schedule.hasRepetition()) {
            if (schedule.isNotified()) {
                notificationBO.addAlarm(
                        new LocalAlarm(schedule.getLocalId(), alarm.type, NotificationMethod.CONTINUOUS.getValue()));
            }
        }
    }

    /**
     * Cancels the broadcasts already set through their history rows, then drops the pending rows;
     * the schedule itself is not read, so this works after it is gone.
     */
    private void handleRemoveAlarm(LocalAlarm alarm) {
        cancelHistoryAlarms(alarm.id, alarm.type);
        notificationBO.deleteAlarmsFor(alarm.id, alarm.type);
    }

    /**
     * This method leaves alone any row whose method matches none of the four values.
     */
    private void dispatchScheduleAlarm(LocalAlarm alarm) {
        if (alarm.method == NotificationMethod.ADD.getValue()) {
            handleAddAlarm(alarm);
        } else if (alarm.method == NotificationMethod.MODIFY.getValue()) {
            handleModifyAlarm(alarm);
        } else if (alarm.method == NotificationMethod.REMOVE.getValue()) {
            handleRemoveAlarm(alarm);
        } else if (alarm.method == NotificationMethod.CONTINUOUS.getValue()) {
            handleContinuousAlarm(alarm);
        }
    }

    private void handleTodoAlarm(LocalAlarm alarm) {
        TodoData todoData = todoBO.getTodoData(alarm.id);
        if (alarm.method == NotificationMethod.ADD.getValue()) {
            // Dispatch New Alarm
            if (todoData != null && todoData.getNotification().actionType == AlarmActionType.POPUP) {
                showTodoNotification(todoData, alarm);
            }
        } else if (alarm.method == NotificationMethod.MODIFY.getValue()) {
            // Dispatch Update Alarm
            if (todoData != null) {
                cancelHistoryAlarms(alarm.id, alarm.type);
                if (true == todoData.hasNotification() && todoData.getNotification().actionType == AlarmActionType.POPUP) {
                    showTodoNotification(todoData, alarm);
                }
            }
        } else if (alarm.method == NotificationMethod.REMOVE.getValue()) {
            // Dispatch Remove Alarm
            cancelHistoryAlarms(alarm.id, alarm.type);
        }
        notificationBO.deleteAlarmsFor(alarm.id, alarm.type);
    }

    /**
     * Needs an intent from createAlarmIntent, since it reads alarmKey, alarmType and alarmData
     * back from its extras. The history row is written before the alarm is set, so the alarm can
     * later be cancelled or restored. Request code 0 is shared by all alarms, so two intents with
     * the same data URI map to one PendingIntent, and FLAG_UPDATE_CURRENT makes the later call
     * replace its extras.
     */
    private void scheduleAlarm(Intent intent, String ticker, String title, String body, long triggerAt) {
        Bundle extraInfo = intent.getExtras();
        notificationBO.addAlarmHistory(extraInfo.getLong("alarmKey"),
                extraInfo.getInt("alarmType"), extraInfo.getString("alarmData"), triggerAt, ticker, title, body);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // RTC_WAKEUP reads triggerAt as wall-clock milliseconds and wakes the device when the
        // alarm fires.
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
    }

    /**
     * The data key uses the clock time, which keeps repeated invitations for one schedule apart,
     * while the trigger comes from CalendarTime; the body shows only the date for all-day
     * schedules.
     */
    private void showAppointmentNotification(Schedule schedule) {
        String ticker = "[초대] " + schedule.getGroupName();
        String body = schedule.isAllDay() ?
                schedule.getStartDatetime().formatFullDate() : schedule.getStartDatetime().formatDateTimeFull();
        String title = ticker;
        long currentTime = System.currentTimeMillis();
        Intent intent = createAlarmIntent(schedule.getLocalId(), NotificationType.APPOINTMENT,
                NotificationMethod.ADD.toString(), ticker, title, body, currentTime);
        scheduleAlarm(intent, ticker, title, body, CalendarTime.getInstance().getCurrentDatetimeStart().getMillis());
    }

    private void showGoalNotification(Schedule schedule, Datetime fireTime, String timeText) {
        String ticker = schedule.getGroupName();
        // The title appends a localized question to the schedule name, and the schedule's note
        // becomes the body.
        String title = schedule.getGroupName() + context.getString(R.string.did_you_do_it);
        String body = schedule.getNote();
        Intent intent = createAlarmIntent(schedule.getLocalId(), NotificationType.GOAL, NotificationMethod.ADD.toString(),
                ticker, title, body, fireTime.getMillis());
        scheduleAlarm(intent, ticker, title, body, fireTime.getMillis());
    }

    /**
     * All-day schedules show only the date of the occurrence start, while timed ones add the alarm
     * text to the ticker and show date and time. startTime is the occurrence, not the schedule's
     * first start, so each repetition shows its own day.
     */
    private void showScheduleNotification(Schedule schedule, Datetime fireTime, String timeText, Datetime startTime) {
        String ticker;
        String title;
        String body;
        if (schedule.isAllDay()) {
            ticker = schedule.getGroupName();
            title = schedule.getGroupName();
            body = startTime.formatFullDate();
        } else {
            ticker = schedule.getGroupName() + " (" + timeText + ")";
            title = schedule.getGroupName();
            body = startTime.formatDateTimeFull();
        }
        Intent intent = createAlarmIntent(schedule.getLocalId(), NotificationType.SCHEDULE,
                NotificationMethod.ADD.toString(), ticker, title, body, fireTime.getMillis());
        scheduleAlarm(intent, ticker, title, body, fireTime.getMillis());
    }

    // Schedule or Goal
    private void registerScheduleAlarms(Schedule schedule) {
        // A schedule with no notification list is treated as having an empty one, which registers
        // nothing.
        ArrayList<EventNotification> notifications = schedule.getData().getNotifications();
        if (notifications == null) {
            notifications = new ArrayList<EventNotification>();
        }

        if (schedule.hasRepetition()) {
            // Only register occurrences up to a week ahead
            Datetime endDate = CalendarTime.getInstance().getCurrentDatetimeStart().plusDays(lookAheadDays).toEndOfDay();
            for (DatetimeRange occurrence : schedule.getRecurrence().getMatchList(
                    new DatetimeRange(CalendarTime.getInstance().getCurrentDatetimeStart(), endDate))) {
                scheduleNotificationList(notifications, schedule, occurrence.getStart());
            }
        } else {
            scheduleNotificationList(notifications, schedule, schedule.getStartDatetime());
        }
    }

    /**
     * Works out a fire time per notification. A value AlarmConverter cannot read as minutes is
     * taken as the absolute time it gives. All-day and anniversary schedules count minutes from
     * the occurrence's start of day, and others from the occurrence start. Only POPUP
     * notifications whose fire time is still in the future are set.
     */
    private void scheduleNotificationList(List<EventNotification> notifications, Schedule schedule, Datetime occurrenceStart) {
        for (EventNotification notification : notifications) {
            if (notification.actionType != AlarmActionType.POPUP) {
                continue;
            }
            Integer minutes = AlarmConverter.parseAlarmMinutes(notification.alarmValue);
            Datetime fireTime = occurrenceStart.clone();
            if (minutes == null) {
                // absolute alarm time in yyyyMMdd'T'HHmmss'Z' format
                fireTime = new Datetime(notification.alarmValue, "yyyyMMdd'T'HHmmss'Z'", CalendarTime.GMT_TIME_ZONE);
            } else if (schedule.isAllDay() || schedule.isAnniversary()) {
                // A value of 540 minutes for an all-day occurrence gives 09:00 on that day,
                // whatever time the occurrence start carries.
                fireTime = fireTime.toStartOfDay().addMinutes(minutes);
            } else {
                // With a value that parses to -15, a 10:00 start gives 09:45.
                fireTime = fireTime.addMinutes(minutes);
            }

            String timeText = AlarmConverter.getAlarmText(notification.alarmValue, schedule.isAllDay());
            // Past fire times are skipped, so registering a window again never sets alarms for
            // moments already gone.
            if (fireTime.isAfter(new Datetime())) {
                if (schedule.isGoal()) {
                    showGoalNotification(schedule, fireTime, timeText);
                } else {
                    showScheduleNotification(schedule, fireTime, timeText, occurrenceStart);
                }
            }
        }
    }

    private void showTodoNotification(TodoData todoData, LocalAlarm alarm) {
        TodoNotification notification = todoData.getNotification();
        NotificationType notiType = NotificationType.valueOf(alarm.type);
        // The stored alarm time is read as GMT and moved to the calendar's time zone, so both the
        // future check and the displayed text use local time.
        Datetime alarmDatetime = new Datetime(notification.alarmTime, CalendarTime.GMT_TIME_ZONE)
                .setTimeZone(CalendarTime.getInstance().getTimeZone());
        if (alarmDatetime.isAfter(new Datetime())) {
            String ticker = todoData.getTodo().getContent() + " (" + alarmDatetime.formatDateTimeFull() + ")";
            String body = todoData.getTodo().getContent();
            String title = alarmDatetime.formatDateTimeFull();

            Intent intent = createAlarmIntent(todoData.getTodoId(), notiType,
                    NotificationMethod.ADD.toString(), ticker, body, title, alarmDatetime.getMillis());
            scheduleAlarm(intent, ticker, body, title, alarmDatetime.getMillis());
        }
    }

    /**
     * Flags 0 returns the PendingIntent that matches this intent, or makes one, and cancel removes
     * any alarm set with a matching intent; the history row itself is not touched here.
     */
    private void cancelHistoryAlarm(LocalAlarmHistory entry) {
        Intent intent = createReceiverIntent(entry);
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        alarmManager.cancel(pIntent);
    }

    /**
     * Returns how many history rows were found and cancelled for the key and type; when there are
     * none, nothing is deleted and 0 comes back.
     */
    private int cancelHistoryAlarms(long alarmKey, int alarmType) {
        int cancelledAlarmCount = 0;
        List<LocalAlarmHistory> alarms = notificationBO.getAlarmHistoryFor(alarmKey, alarmType);
        for (LocalAlarmHistory alarm : alarms) {
            cancelHistoryAlarm(alarm);
            cancelledAlarmCount++;

            notificationBO.deleteHistoryByEvent(alarmKey, alarmType);
        }
        return cancelledAlarmCount;
    }

    // cancel alarms left in the previous database, then clear local notification data
    public void resetNotifications(String iCalUserId) {
        // previous db support
        migrateOldDatabase(iCalUserId);
        // Runs after migrateOldDatabase, which logs its own failures, so a broken old database
        // does not stop this step.
        clearNotificationData();
    }

    /**
     * Does nothing unless a user is logged in and pending rows come back. Each row is handled in
     * its own try block, so a failure drops only that row's pending entries and the loop goes on.
     */
    public void processPendingAlarms() {
        if (!AppComponents.getInstance().isLoggedIn()) {
            return;
        }
        ArrayList<LocalAlarm> alarmList = notificationBO.getAlarmsByStatus(7);

        if (CollectionUtils.isNullOrEmpty(alarmList)) {
            return;
        }

        LocalAlarm prevAlarm = null;

        for (LocalAlarm alarm : alarmList) {
            try {
                if (alarm.type == NotificationType.SCHEDULE.getValue() ||
                        alarm.type == NotificationType.GOAL.getValue()) {
                    dispatchScheduleAlarm(alarm);
                } else if (alarm.type == NotificationType.TODO.getValue() ||
                        alarm.type == NotificationType.TODO_WORKS_DONE.getValue() ||
                        alarm.type == NotificationType.TODO_WORKS_MODIFY.getValue()) {
                    handleTodoAlarm(alarm);
                } else if (alarm.type == NotificationType.APPOINTMENT.getValue()) {
                    handleAppointmentAlarm(alarm);
                }
            } catch (Exception e) {
                // Clear Stale Alarms
                notificationBO.deleteAlarmsFor(alarm.id, alarm.type);
            }

            // prevent repeating
            if (alarm.equals(prevAlarm)) {
                // Only a row equal to the one just before it is caught; equal rows further apart
                // in the list are each handled.
                notificationBO.deleteAlarmsFor(alarm.id, alarm.type);
            }
            prevAlarm = alarm;
        }
    }

    // Re-registers future alarms from history and deletes entries already past
    public int restoreHistoryAlarms() {
        // Past entries are collected and deleted after the loop, so if reading fails part way, the
        // entries already found are still deleted.
        ArrayList<LocalAlarmHistory> staleHistory = new ArrayList<LocalAlarmHistory>();
        int ignoredCount = 0;

        try {
            List<LocalAlarmHistory> alarmHistory = notificationBO.getAllAlarmHistory();
            long currentTime = System.currentTimeMillis();

            for (LocalAlarmHistory history : alarmHistory) {
                if (history.alarmTime > currentTime) {
                    Intent intent = createAlarmIntent(history.alarmKey, NotificationType.valueOf(history.alarmType),
                            NotificationMethod.ADD.toString(), history.ticker, history.title, history.body,
                            history.alarmTime);
                    // Unlike scheduleAlarm, this writes no new history row, because the entry
                    // being restored is already that row.
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
                    alarmManager.set(AlarmManager.RTC_WAKEUP, history.alarmTime, pendingIntent);
                    // ignoredCount counts the alarms set again and is what the method returns.
                    ignoredCount++;
                } else {
                    staleHistory.add(history);
                }
            }
        } catch (Exception e) {
            Timber.d(e, "notiDAO.selectHistoryList failed");
        }

        for (LocalAlarmHistory entry : staleHistory) {
            notificationBO.deleteHistoryFor(entry.alarmKey, entry.alarmType, entry.alarmData);
        }
        return ignoredCount;
    }

    /**
     * Opens the older per-user database, reads its history page by page in batches of batchSize
     * rows and cancels each entry's broadcast; an empty page ends the loop. Any failure is logged,
     * and the helper is closed in finally whether or not it was read.
     */
    public void migrateOldDatabase(String iCalUserId) {
        OldUserDatabaseHelper helper = null;
        try {
            helper = new OldUserDatabaseHelper(context, DatabaseUtils.getDbFileName(iCalUserId));
            int page = 0;
            while (true) {
                List<LocalAlarmHistory> result = LocalAlarmHistoryDAO.loadPage(helper, page, batchSize);
                // If loadPage returns up to batchSize rows per page, 23 rows give pages 0, 1 and 2
                // with 10, 10 and 3 rows, and page 3 comes back empty.
                if (result.isEmpty()) {
                    break;
                }
                for (LocalAlarmHistory alarmHistory : result) {
                    cancelHistoryAlarm(alarmHistory);
                }
                page++;
            }
        } catch (Exception e) {
            Timber.d(e, "Error Open Previous DB");
        } finally {
            if (helper != null) {
                helper.close();
            }
        }
    }

    public void clearNotificationData() {
        notificationBO.countAlarms();
        notificationBO.countAlarmHistory();
    }
}
