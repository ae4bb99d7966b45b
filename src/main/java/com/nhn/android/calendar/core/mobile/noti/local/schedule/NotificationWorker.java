package com.nhn.android.calendar.core.mobile.noti.local.schedule;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;

import androidx.annotation.VisibleForTesting;

import com.nhn.android.calendar.core.common.support.util.CollectionUtils;
import com.nhn.android.calendar.core.datetime.AppClock;
import com.nhn.android.calendar.core.datetime.TimeZoneSupport;
import com.nhn.android.calendar.core.datetime.TimezoneUtils;
import com.nhn.android.calendar.core.mobile.auth.Account;
import com.nhn.android.calendar.core.mobile.database.DatabaseUtils;
import com.nhn.android.calendar.core.mobile.database.alarm.model.LocalAlarmHistory;
import com.nhn.android.calendar.core.mobile.database.alarm.model.converter.LocalAlarmHistoryConverter;
import com.nhn.android.calendar.core.mobile.database.sqlite.OldUserDatabaseHelper;
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoData;
import com.nhn.android.calendar.core.mobile.database.todo.model.TodoNotification;
import com.nhn.android.calendar.core.mobile.domain.localalarm.LocalAlarmRepository;
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmActionType;
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification;
import com.nhn.android.calendar.core.mobile.model.notification.NotificationMethod;
import com.nhn.android.calendar.core.mobile.noti.R;
import com.nhn.android.calendar.core.model.noti.NotificationType;
import com.nhn.android.calendar.legacy.database.bo.NotificationBO;
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO;
import com.nhn.android.calendar.legacy.database.bo.TodoBO;
import com.nhn.android.calendar.legacy.database.converter.AlarmConverter;
import com.nhn.android.calendar.legacy.database.model.Schedule;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.datetime.DatetimeRange;
import com.nhn.android.calendar.legacy.model.db.localalarm.LocalAlarm;

import dagger.hilt.EntryPoints;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class NotificationWorker {

    /**
     * Number of history rows read per query when walking the old per-user database in
     * clearOldDatabaseAlarms.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Joins the start and end parts of the wear body in notifySchedule.
     */
    private static final String TITLE_SEPARATOR = " - ";

    private final Context context;

    private final ScheduleBO scheduleBO;

    private final TodoBO todoBO;

    private final NotificationBO notificationBO;

    private final AlarmManager alarmManager;

    private final LocalAlarmRepository localAlarmRepository;

    /**
     * The application context is kept so that this object does not hold an activity. The
     * repository comes from the Hilt entry point because this constructor receives only a Context.
     */
    public NotificationWorker(Context context) {
        this.context = context.getApplicationContext();
        this.scheduleBO = new ScheduleBO();
        this.todoBO = new TodoBO();
        this.notificationBO = new NotificationBO();
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        this.localAlarmRepository = EntryPoints.get(context, NotificationWorkerEntryPoint.class).getLocalAlarmRepository();
    }

    /**
     * All alarms share request code 0, so FLAG_UPDATE_CURRENT replaces the extras of an existing
     * PendingIntent with the same data URI rather than creating a second one. Android 12 and later
     * require an explicit mutability flag, hence FLAG_IMMUTABLE. RTC_WAKEUP treats alarmTime as
     * wall-clock epoch millis and wakes the device.
     */
    @SuppressLint("MissingPermission")
    private void setExactAlarm(Intent intent, Long alarmTime) {
        int pendingIntentFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, pendingIntentFlags);
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime, sender);
    }

    private static ArrayList<LocalAlarmHistory> loadHistoryPage(
            OldUserDatabaseHelper dbHelper, int page, int pageSize
    ) {
        ArrayList<LocalAlarmHistory> items = new ArrayList<>();
        LocalAlarmHistoryConverter converter = new LocalAlarmHistoryConverter();
        Cursor cursor = null;
        try {
            // The offset is page times pageSize; for example, page 2 with size 10 gives "limit
            // 20,10", which is rows 21 to 30.
            String query = "select * from localAlarmHistory limit " + page * pageSize + "," + pageSize;
            cursor = dbHelper.getReadableDatabase().rawQuery(query, null);
            // An empty page returns an empty list, which is how clearOldDatabaseAlarms knows to
            // stop paging.
            if (cursor.getCount() == 0) {
                return items;
            }
            while (cursor.moveToNext()) {
                items.add(converter.convert(cursor));
            }
            return items;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * AlarmConverter.getMinute returns a minute offset, or null when alarmTime holds an absolute
     * time instead. In the null case, all-day alarms are parsed with the default Datetime format
     * and timed alarms as UTC "yyyyMMdd'T'HHmmss'Z'". Otherwise the offset is added to the start
     * of that day for all-day events, or to the event start itself; for example, a timed start of
     * 10:00 with minute 30 gives 10:30. The clone ensures that, if setStartOfDay or addMinutes
     * change the object in place, the caller's datetime is left as it was.
     */
    @VisibleForTesting
    public static Datetime parseAlarmTime(
            boolean isAllDay,
            Datetime datetime,
            String alarmTime
    ) {
        Integer minute = AlarmConverter.getMinute(alarmTime);
        Datetime alarmDatetime = datetime.clone();

        if (minute == null) {
            return isAllDay ? new Datetime(alarmTime) : new Datetime(alarmTime, "yyyyMMdd'T'HHmmss'Z'", TimeZoneSupport.TIME_ZONE_GMT);
        }

        return isAllDay ? alarmDatetime.setStartOfDay().addMinutes(minute) : alarmDatetime.addMinutes(minute);
    }

    /**
     * Rebuilds an intent that matches the registered one, using the same receiver class and the
     * same "calendar" URI built from the stored data. Extras are left out because PendingIntent
     * matching ignores them.
     */
    private Intent createAlarmIntent(LocalAlarmHistory alarmHistory) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.setData(Uri.fromParts("calendar", alarmHistory.data, null));
        return intent;
    }

    /**
     * If the schedule no longer exists, the row is simply deleted. Otherwise popups are set up
     * when notifications are on. Unlike handleScheduleModify, it does not clear earlier history
     * first.
     */
    private void handleScheduleAdd(LocalAlarm alarm) {
        Schedule schedule = scheduleBO.getSchedule(alarm.key);
        if (schedule == null) {
            notificationBO.deleteAlarms(alarm.key, alarm.alarmType);
            return;
        }

        if (schedule.getEvent().notificationYn) {
            scheduleAlarms(schedule);
        }
        notificationBO.deleteAlarms(alarm.key, alarm.alarmType);

        // Recurring schedules are only expanded seven days ahead, so a CONTINUOUS row is queued to
        // refresh that window on a later run. It is inserted after deleteAlarms so that the delete
        // cannot remove it.
        if (schedule.isRecurring() && schedule.getEvent().notificationYn) {
            LocalAlarm continuousAlarm = new LocalAlarm(schedule.getEventId(), alarm.alarmType, NotificationMethod.CONTINUOUS.getValue());
            localAlarmRepository.insertAlarm(continuousAlarm);
        }
    }

    /**
     * Only ADD rows notify; rows of every method are deleted.
     */
    private void handleAppointmentAdd(LocalAlarm alarm) {
        if (alarm.method == NotificationMethod.ADD.getValue()) {
            Schedule schedule = scheduleBO.getSchedule(alarm.key);
            if (schedule != null) {
                notifyAppointment(schedule);
            }
        }
        // The type is passed as APPOINTMENT directly, which equals alarm.alarmType because
        // processDueAlarms only routes appointment rows here.
        notificationBO.deleteAlarms(alarm.key, NotificationType.APPOINTMENT.getValue());
    }

    /**
     * Refreshes a recurring schedule's window. It cancels and forgets the old alarms, deletes the
     * stored notifications for the key and type, and schedules the occurrences again. saveAlarm
     * then keeps the CONTINUOUS row so that the next processDueAlarms run repeats this refresh.
     */
    private void handleContinuousAlarm(LocalAlarm alarm) {
        Schedule schedule = scheduleBO.getSchedule(alarm.key);
        if (schedule == null) {
            notificationBO.deleteAlarms(alarm.key, alarm.alarmType);
        } else {
            clearHistory(alarm.key, alarm.alarmType);
            notificationBO.deleteNotifications(alarm.key, alarm.alarmType);
            if (schedule.getEvent().notificationYn) {
                scheduleAlarms(schedule);
            }
            notificationBO.saveAlarm(alarm);
        }
    }

    /**
     * Same flow as handleScheduleAdd, except that clearHistory first cancels alarms set for the
     * old times, so an edited reminder does not also fire at its previous time.
     */
    private void handleScheduleModify(LocalAlarm alarm) {
        Schedule schedule = this.scheduleBO.getSchedule(alarm.key);
        if (schedule == null) {
            notificationBO.deleteAlarms(alarm.key, alarm.alarmType);
            return;
        }
        clearHistory(alarm.key, alarm.alarmType);
        if (schedule.getEvent().notificationYn) {
            scheduleAlarms(schedule);
        }
        notificationBO.deleteAlarms(alarm.key, alarm.alarmType);
        if (schedule.isRecurring() && schedule.getEvent().notificationYn) {
            LocalAlarm continuousAlarm = new LocalAlarm(schedule.getEventId(), alarm.alarmType, NotificationMethod.CONTINUOUS.getValue());
            localAlarmRepository.insertAlarm(continuousAlarm);
        }
    }

    private void handleScheduleRemove(LocalAlarm alarm) {
        clearHistory(alarm.key, alarm.alarmType);
        notificationBO.deleteAlarms(alarm.key, alarm.alarmType);
    }

    /**
     * A method value that matches none of the four branches leaves the row untouched, so it stays
     * in the table for later runs.
     */
    private void dispatchScheduleAlarm(LocalAlarm alarm) {
        if (alarm.method == NotificationMethod.ADD.getValue()) {
            handleScheduleAdd(alarm);
        } else if (alarm.method == NotificationMethod.MODIFY.getValue()) {
            handleScheduleModify(alarm);
        } else if (alarm.method == NotificationMethod.REMOVE.getValue()) {
            handleScheduleRemove(alarm);
        } else if (alarm.method == NotificationMethod.CONTINUOUS.getValue()) {
            handleContinuousAlarm(alarm);
        }
    }

    private void handleTodoAlarm(LocalAlarm alarm) {
        TodoData todo = todoBO.getTodoData(alarm.key);
        if (alarm.method == NotificationMethod.ADD.getValue()) {
            if (todo != null && todo.getNotification().actionType == AlarmActionType.POPUP) {
                notifyTodo(todo, alarm);
            }
        } else if (alarm.method == NotificationMethod.MODIFY.getValue()) {
            if (todo != null) {
                clearHistory(alarm.key, alarm.alarmType);
                if (todo.hasNotification() && todo.getNotification().actionType == AlarmActionType.POPUP) {
                    notifyTodo(todo, alarm);
                }
            }
        } else if (alarm.method == NotificationMethod.REMOVE.getValue()) {
            clearHistory(alarm.key, alarm.alarmType);
        }
        notificationBO.deleteAlarms(alarm.key, alarm.alarmType);
    }

    /**
     * The intent must come from createNotificationIntent, because the history row takes its key,
     * type and data from those extras. The wear body and start fields are stored empty. The
     * history row is written before the alarm is registered, so clearHistory and restoreAlarms can
     * always find it.
     */
    private void showNotification(
            Intent intent,
            String alarmTicker,
            String alarmTitle,
            String alarmBody,
            long notificationDbTime
    ) {
        BaseBundle extras = intent.getExtras();

        notificationBO.insertAlarmHistory(
                extras.getLong("alarmKey"),
                extras.getInt("alarmType"),
                extras.getString("alarmData"),
                notificationDbTime,
                alarmTicker,
                alarmTitle,
                alarmBody,
                "",
                ""
        );

        setExactAlarm(intent, notificationDbTime);
    }

    /**
     * 일정 알림을 DB에 기록하고 AlarmManager를 등록한다.
     */
    private void showScheduleNotification(
            Intent intent,
            String alarmTicker,
            String alarmTitle,
            String alarmBody,
            long notificationDbTime,
            String wearBody,
            Datetime startDateTime
    ) {
        BaseBundle extras = intent.getExtras();

        notificationBO.insertAlarmHistory(
                extras.getLong("alarmKey"),
                extras.getInt("alarmType"),
                extras.getString("alarmData"),
                notificationDbTime,
                alarmTicker,
                alarmTitle,
                alarmBody,
                wearBody,
                startDateTime.formatDotWithTime()
        );

        setExactAlarm(intent, notificationDbTime);
    }

    /**
     * The URI time is the current millis, so each invitation gets a distinct PendingIntent, while
     * the alarm itself is set to Datetime.today(). All-day invitations show the date with weekday;
     * others show date and time.
     */
    private void notifyAppointment(Schedule schedule) {
        String alarmTitle = "[초대] " + schedule.getTitle();
        String alarmBody = schedule.isAllDay()
                ? schedule.getStartDatetime().formatDotWithWeekday()
                : schedule.getStartDatetime().formatDotWithTime();
        Intent intent = createNotificationIntent(
                schedule.getEventId(),
                NotificationType.APPOINTMENT,
                NotificationMethod.ADD.toString(),
                alarmTitle,
                alarmTitle,
                alarmBody,
                System.currentTimeMillis()
        );
        showNotification(
                intent,
                alarmTitle,
                alarmTitle,
                alarmBody,
                Datetime.today().getEpochMillis()
        );
    }

    /**
     * The ticker is the plain title, the title adds the "did you do it" resource string, and the
     * body is the schedule's location.
     */
    private void notifyGoal(Schedule schedule, Datetime datetime, String alarmResString) {
        String alarmTicker = schedule.getTitle();
        String alarmTitle = schedule.getTitle() + context.getString(R.string.did_you_do_it);
        String description = schedule.getLocation();
        Intent intent = createNotificationIntent(
                schedule.getEventId(),
                NotificationType.GOAL,
                NotificationMethod.ADD.toString(),
                alarmTicker,
                alarmTitle,
                description,
                datetime.getEpochMillis()
        );
        showNotification(
                intent,
                alarmTicker,
                alarmTitle,
                description,
                datetime.getEpochMillis()
        );
    }

    /**
     * isMultiDay compares local dates only, so an event that ends later on the same day is not
     * multi-day. For a same-day timed event the wear body is "<start date and time> - <end as
     * 12-hour time>". A multi-day event shows both ends in full: with weekday when all-day, with
     * time otherwise. A non-empty location is added on a new line after truncatePlace shortens it.
     */
    private void notifySchedule(
            Schedule schedule,
            Datetime alarmDateTime,
            String alarmResString,
            Datetime startDateTime,
            Datetime endDateTime
    ) {
        String alarmTicker;
        String alarmBody;
        String wearBody;
        boolean isMultiDay = startDateTime.toLocalDate().isBefore(endDateTime.toLocalDate());
        if (schedule.isAllDay()) {
            alarmTicker = schedule.getTitle();
            alarmBody = startDateTime.formatDotWithWeekday();
            wearBody = isMultiDay
                    ? startDateTime.formatDotWithWeekday() + TITLE_SEPARATOR + endDateTime.formatDotWithWeekday()
                    : startDateTime.formatDotWithWeekday();
        } else {
            alarmTicker = schedule.getTitle() + " (" + alarmResString + ")";
            alarmBody = startDateTime.formatDotWithTime();
            wearBody = isMultiDay
                    ? startDateTime.formatDotWithTime() + TITLE_SEPARATOR + endDateTime.formatDotWithTime()
                    : startDateTime.formatDotWithTime() + TITLE_SEPARATOR + endDateTime.formatTime12Ampm();
        }
        String location = schedule.getLocation();
        if (location != null && !location.isEmpty()) {
            wearBody += "\n" + LocalNotiConstraint.INSTANCE.truncatePlace(location);
        }
        String alarmTitle = schedule.getTitle();
        Intent intent = createNotificationIntent(
                schedule.getEventId(),
                NotificationType.SCHEDULE,
                NotificationMethod.ADD.toString(),
                alarmTicker,
                alarmTitle,
                alarmBody,
                alarmDateTime.getEpochMillis()
        );
        // Timed starts are converted to UTC before being stored as the history start time; all-day
        // starts are stored unchanged.
        Datetime odsayTime = schedule.isAllDay()
                ? startDateTime
                : startDateTime.clone().withTimeZone(TimezoneUtils.getUTC());
        showScheduleNotification(
                intent,
                alarmTicker,
                alarmTitle,
                alarmBody,
                alarmDateTime.getEpochMillis(),
                wearBody,
                odsayTime
        );
    }

    /**
     * A null notification list is treated as empty, so nothing is scheduled. Recurring schedules
     * are expanded only for occurrences from today to the end of the day seven days ahead, and
     * each occurrence's own start and end serve as the base. A one-off schedule uses its single
     * start and end.
     */
    private void scheduleAlarms(Schedule schedule) {
        List<EventNotification> alarms = schedule.getNotifications();
        if (alarms == null) {
            alarms = new ArrayList<>();
        }
        if (schedule.isRecurring()) {
            Datetime toDateTime = Datetime.today().plusDays(7).setEndOfDay();
            for (DatetimeRange range : schedule.getRecurrence().getRanges(new DatetimeRange(Datetime.today(), toDateTime))) {
                notifyPopupAlarms(alarms, schedule, range.getStart(), range.getEnd());
            }
        } else {
            notifyPopupAlarms(alarms, schedule, schedule.getStartDatetime(), schedule.getEndDatetime());
        }
    }

    private void notifyPopupAlarms(
            List<EventNotification> alarms,
            Schedule schedule,
            Datetime startDateTime,
            Datetime endDateTime
    ) {
        // Only POPUP entries produce alarms. Anniversaries are parsed as all-day for the trigger
        // time, although the label passed to replaceAlarmTimeWithKor uses isAllDay alone. Times
        // that are not after now are skipped, so no alarm is set in the past.
        for (EventNotification alarm : alarms) {
            if (alarm.getActionType() != AlarmActionType.POPUP) {
                continue;
            }
            Datetime alarmDateTime = parseAlarmTime(schedule.isAllDay() || schedule.getEvent().scheduleType.isAnniversary(), startDateTime, alarm.getScheduleTime());
            String alarmResString = AlarmConverter.replaceAlarmTimeWithKor(alarm.getScheduleTime(), schedule.isAllDay());
            if (alarmDateTime.isAfter(new Datetime())) {
                if (schedule.isGoal()) {
                    notifyGoal(schedule, alarmDateTime, alarmResString);
                } else {
                    notifySchedule(schedule, alarmDateTime, alarmResString, startDateTime, endDateTime);
                }
            }
        }
    }

    private void notifyTodo(TodoData todo, LocalAlarm alarm) {
        TodoNotification alarmInfo = todo.getNotification();
        NotificationType type = NotificationType.valueOf(alarm.alarmType);
        Datetime alarmTime = new Datetime(alarmInfo.scheduleTime, TimeZoneSupport.TIME_ZONE_GMT).withTimeZone(AppClock.getTimeZone());
        if (alarmTime.isAfter(new Datetime())) {
            String alarmTicker = todo.getTodo().todoContent + " (" + alarmTime.formatDotWithTime() + ")";
            String alarmTitle = todo.getTodo().todoContent;
            String alarmBody = alarmTime.formatDotWithTime();
            Intent intent = createNotificationIntent(
                    todo.getTodoId(),
                    type,
                    NotificationMethod.ADD.toString(),
                    alarmTicker,
                    alarmTitle,
                    alarmBody,
                    alarmTime.getEpochMillis()
            );

            showNotification(
                    intent,
                    alarmTicker,
                    alarmTitle,
                    alarmBody,
                    alarmTime.getEpochMillis());
        }
    }

    /**
     * AlarmManager.cancel removes any alarm whose intent matches this one by action, data and
     * component, so this only works if history data equals the URI part used when the alarm was
     * registered.
     */
    private void cancelAlarm(LocalAlarmHistory alarmHistory) {
        int pendingIntentFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? PendingIntent.FLAG_MUTABLE
                : 0;
        PendingIntent sender = PendingIntent.getBroadcast(
                context,
                0,
                createAlarmIntent(alarmHistory),
                pendingIntentFlags
        );
        alarmManager.cancel(sender);
    }

    /**
     * Every history row for the key and type has its alarm cancelled, and then the rows are
     * deleted. The return value is the number of rows found, which is 0 when there is no history.
     */
    private int clearHistory(long key, int type) {
        ArrayList<LocalAlarmHistory> alarmHistories = notificationBO.getAlarmHistories(key, type);
        for (LocalAlarmHistory alarmHistory : alarmHistories) {
            cancelAlarm(alarmHistory);
            notificationBO.deleteAlarmHistories(key, type);
        }
        return alarmHistories.size();
    }

    /**
     * Alarms listed in the old per-user database are cancelled first; then both current tables are
     * emptied.
     */
    public void resetAlarms(String userId) {
        clearOldDatabaseAlarms(userId);
        clearHistoryTables();
    }

    /**
     * The data URI is "calendar:" followed by type.key.time; for example, type 1, key 42 and time
     * 5000 give "calendar:1.42.5000". Its scheme-specific part is also kept as alarmData and
     * stored as history data, which lets createAlarmIntent rebuild the same URI later. Two
     * notifications with the same type, key and time share one PendingIntent.
     */
    public Intent createNotificationIntent(
            long key,
            NotificationType type,
            String method,
            String alarmTicker,
            String alarmTitle,
            String alarmBody,
            long notificationTime
    ) {
        Intent intent = new Intent();
        intent.putExtra("alarmKey", key);
        intent.putExtra("alarmType", type.getValue());
        intent.putExtra("alarmMethod", method);

        intent.putExtra("alarmTicker", alarmTicker);
        intent.putExtra("alarmTitle", alarmTitle);
        intent.putExtra("alarmBody", alarmBody);
        intent.setClass(context, NotificationReceiver.class);
        intent.setData(Uri.fromParts("calendar", String.format("%d.%d.%d", type.getValue(), key, notificationTime), null));
        intent.putExtra("alarmData", intent.getData().getSchemeSpecificPart());

        return intent;
    }

    /**
     * Runs only while a user is logged in; otherwise it returns without touching the tables.
     */
    public void processDueAlarms() {
        // Rows are handled in the order getAlarms returns them. Row types outside the listed ones
        // are left in the table.
        Account account = EntryPoints.get(context, NotificationWorkerEntryPoint.class).getAccount();

        if (!account.isLoggedIn()) {
            return;
        }

        ArrayList<LocalAlarm> alarms = notificationBO.getAlarms(7);

        if (CollectionUtils.isEmpty(alarms)) {
            return;
        }

        LocalAlarm prevAlarm = null;
        for (LocalAlarm currentAlarm : alarms) {
            try {
                if (currentAlarm.alarmType == NotificationType.SCHEDULE.getValue() || currentAlarm.alarmType == NotificationType.GOAL.getValue()) {
                    dispatchScheduleAlarm(currentAlarm);
                } else if (currentAlarm.alarmType == NotificationType.TODO.getValue() ||
                        currentAlarm.alarmType == NotificationType.TODO_WORKS_DONE.getValue() ||
                        currentAlarm.alarmType == NotificationType.TODO_WORKS_MODIFY.getValue()) {
                    handleTodoAlarm(currentAlarm);
                } else if (currentAlarm.alarmType == NotificationType.APPOINTMENT.getValue()) {
                    handleAppointmentAdd(currentAlarm);
                }
            } catch (Exception e) {
                notificationBO.deleteAlarms(currentAlarm.key, currentAlarm.alarmType);
            }

            // Alarm 테이블에 같은 key/타입이 연속으로 중복되어 있으면 삭제한다.
            if (currentAlarm.equals(prevAlarm)) {
                notificationBO.deleteAlarms(currentAlarm.key, currentAlarm.alarmType);
            }
            prevAlarm = currentAlarm;
        }
    }

    @SuppressLint("MissingPermission")
    public int restoreAlarms() {
        Intent intent;
        int alarmCount = 0;
        ArrayList<LocalAlarmHistory> histories4Delete = new ArrayList<>();

        try {
            List<LocalAlarmHistory> histories = notificationBO.getAllAlarmHistories();
            long alarmTime = System.currentTimeMillis();

            for (LocalAlarmHistory history : histories) {
                if (history.time > alarmTime) {
                    intent = createNotificationIntent(
                            history.id,
                            NotificationType.valueOf(history.type),
                            NotificationMethod.ADD.toString(),
                            history.ticker,
                            history.title,
                            history.body,
                            history.time
                    );

                    int pendingIntentFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                            ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                            : PendingIntent.FLAG_UPDATE_CURRENT;
                    PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, pendingIntentFlags);
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, history.time, sender);
                    alarmCount++;
                } else {
                    histories4Delete.add(history);
                }
            }
        } catch (Exception e) {
            Timber.d(e, "notiDAO.selectHistoryList failed");
        }

        for (LocalAlarmHistory history : histories4Delete) {
            notificationBO.deleteAlarmHistoryByKey(history.id, history.type, history.data);
        }

        return alarmCount;
    }

    /**
     * Opens the older database named from the user id and reads its history 10 rows at a time
     * until a page comes back empty, cancelling each alarm. Rows in that database are not deleted.
     * Any error, such as failing to open it, is logged and ends the scan. The helper is closed in
     * finally, including after the return inside the loop.
     */
    public void clearOldDatabaseAlarms(String userId) {
        OldUserDatabaseHelper oldUserDatabaseHelper = null;
        try {
            oldUserDatabaseHelper = new OldUserDatabaseHelper(context, DatabaseUtils.makeDbName(userId));

            int page = 0;
            while (true) {
                List<LocalAlarmHistory> items = loadHistoryPage(oldUserDatabaseHelper, page++, PAGE_SIZE);
                if (items.isEmpty()) {
                    return;
                }

                for (LocalAlarmHistory alarmHistory : items) {
                    cancelAlarm(alarmHistory);
                }
            }
        } catch (Exception e) {
            Timber.d(e, "Error Open Previous DB");
        } finally {
            if (oldUserDatabaseHelper != null) {
                oldUserDatabaseHelper.close();
            }
        }
    }

    /**
     * Deletes rows only; alarms already registered with AlarmManager are not cancelled here.
     */
    public void clearHistoryTables() {
        notificationBO.deleteAllAlarms();
        notificationBO.deleteAllAlarmHistories();
    }
}
