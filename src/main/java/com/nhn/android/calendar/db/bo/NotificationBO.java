package com.nhn.android.calendar.db.bo;

import com.nhn.android.calendar.db.dao.LocalAlarmDAO;
import com.nhn.android.calendar.db.dao.LocalAlarmHistoryDAO;
import com.nhn.android.calendar.db.dao.LocalNotificationDAO;
import com.nhn.android.calendar.db.model.LocalAlarm;
import com.nhn.android.calendar.db.model.LocalAlarmHistory;
import com.nhn.android.calendar.db.model.LocalNotification;
import com.nhn.android.calendar.ui.notification.model.NotificationStatusType;
import com.nhn.android.calendar.ui.notification.model.NotificationType;

import java.util.ArrayList;

public class NotificationBO {

    private LocalAlarmDAO localAlarmDAO;
    private LocalAlarmHistoryDAO localAlarmHistoryDAO;
    private LocalNotificationDAO localNotificationDAO;

    public NotificationBO() {
        localAlarmDAO = new LocalAlarmDAO();
        localAlarmHistoryDAO = new LocalAlarmHistoryDAO();
        localNotificationDAO = new LocalNotificationDAO();
    }

    public ArrayList<LocalNotification> getUnsentAlarms() {
        return localNotificationDAO.findUnreadAppointments();
    }

    /**
     * Searches unread notifications only, so a notification that has been read is not returned.
     */
    public LocalNotification getNotification(int nLocalNotiID) {
        return localNotificationDAO.findUnreadByKey(nLocalNotiID);
    }

    public ArrayList<LocalNotification> getAllNotifications() {
        return localNotificationDAO.findAllUnread();
    }

    public ArrayList<LocalNotification> getNotifications(long referenceId) {
        return localNotificationDAO.findByKey(referenceId);
    }

    public ArrayList<LocalNotification> getNotificationsWithType(long referenceId) {
        return localNotificationDAO.findByType(referenceId);
    }

    /**
     * This and the next two methods update a LocalAlarm by key, by method and by type
     * respectively, and return the DAO's int result.
     */
    public int createAlarm(LocalAlarm localAlarm) {
        return localAlarmDAO.updateByKey(localAlarm);
    }

    public int createWithoutNotification(LocalAlarm localAlarm) {
        return localAlarmDAO.updateByMethod(localAlarm);
    }

    public int createWithoutAlarmHistory(LocalAlarm localAlarm) {
        return localAlarmDAO.updateByType(localAlarm);
    }

    public int deleteAlarm(LocalAlarmHistory localAlarmHistory) {
        return localAlarmHistoryDAO.updateByKey(localAlarmHistory);
    }

    /**
     * Marks the notifications for uid as read through markRead and returns the DAO's result.
     */
    public int createWithoutLocalNotification(long uid) {
        return localNotificationDAO.markRead(uid);
    }

    public int insertAlarmHistory(LocalNotification localNotification) {
        return localNotificationDAO.updateByKey(localNotification);
    }

    public int withoutUnreadAppointments(LocalNotification localNotification) {
        return localNotificationDAO.updateByType(localNotification);
    }

    /**
     * Returns the alarm DAO's count for the reference id and type.
     */
    public int withoutNotificationHistory(long referenceId, int referenceType) {
        return localAlarmDAO.countByKeyAndType(referenceId, referenceType);
    }

    /**
     * Runs the count for the reference and discards its result, then marks the notifications keyed
     * by referenceId as read.
     */
    public void withoutAlarmHistory(long referenceId, int referenceType) {
        withoutNotificationHistory(referenceId, referenceType);
        createWithoutLocalNotification(referenceId);
    }

    public int withoutSentAlarms(LocalAlarm localAlarm) {
        return localAlarmDAO.countByKey(localAlarm);
    }

    public int withoutUpdatedAlarms(LocalAlarm localAlarm) {
        return localAlarmDAO.countByMethod(localAlarm);
    }

    public int withoutUnsentAlarms(LocalAlarm localAlarm) {
        return localAlarmDAO.countByType(localAlarm);
    }

    /**
     * Both return counts from alarm history; the second also filters by the key string as data.
     */
    public int deleteWithoutNotifications(long nLocalNotiID, int nAlarmType) {
        return localAlarmHistoryDAO.countByKeyAndType(nLocalNotiID, nAlarmType);
    }

    public int deleteWithoutAppointments(long nLocalNotiID, int nAlarmType, String key) {
        return localAlarmHistoryDAO.countByKeyTypeAndData(nLocalNotiID, nAlarmType, key);
    }

    public int getUnsentAlarmsById(LocalAlarmHistory localNotification) {
        return localAlarmHistoryDAO.countByKey(localNotification);
    }

    public int deleteAppointmentNotifications(long uid, int type) {
        return localNotificationDAO.countByKeyAndType(uid, type);
    }

    public int withoutLocalAlarms(LocalNotification localNotification) {
        return localNotificationDAO.countByKey(localNotification);
    }

    public int getAllSentAlarms(LocalNotification localNotification) {
        return localNotificationDAO.countByType(localNotification);
    }

    /**
     * Returns the number of alarm rows that the alarm DAO counts as orphans.
     */
    public int getAlarmsCount() {
        return localAlarmDAO.countOrphanAlarms();
    }

    public int getNotificationHistoryCount() {
        return localAlarmHistoryDAO.countOrphans();
    }

    public ArrayList<LocalNotification> getSafeAlarms() {
        ArrayList<LocalNotification> safeAlarms = new ArrayList<>();
        ArrayList<LocalNotification> allAlarms = getAllNotifications();

        ScheduleBO scheduleBO = new ScheduleBO();
        TodoBO todoBO = new TodoBO();
        for (LocalNotification alarm : allAlarms) {
            if (alarm.type == NotificationType.SCHEDULE.getValue()) {
                if (null != scheduleBO.getSchedule(alarm.referenceId)) {
                    safeAlarms.add(alarm);
                } else {
                    withoutLocalAlarms(alarm);
                }
            } else if (alarm.type == NotificationType.TODO.getValue()) {
                if (null != todoBO.getTodo(alarm.referenceId)) {
                    safeAlarms.add(alarm);
                } else {
                    withoutLocalAlarms(alarm);
                }
            }
        }

        return safeAlarms;
    }

    public void insertWithoutArgs(LocalAlarm localAlarm) {
        localAlarmDAO.insert(localAlarm);
    }

    /**
     * Builds a history row from the arguments and inserts it; notiTime is passed as a string while
     * setTime is a long.
     */
    public void saveWithAllValues(long uId, int nLocalNotiType, String notiTime, long setTime, String notiTitle, String notiSummary, String recurrentId) {
        LocalAlarmHistory localAlarmHistory = new LocalAlarmHistory();

        localAlarmHistory.uid = uId;
        localAlarmHistory.notiType = nLocalNotiType;
        localAlarmHistory.notiTime = notiTime;
        localAlarmHistory.setTime = setTime;
        localAlarmHistory.notiTitle = notiTitle;
        localAlarmHistory.notiSummary = notiSummary;
        localAlarmHistory.recurrentId = recurrentId;

        localAlarmHistoryDAO.insert(localAlarmHistory);
    }

    public void insertWithoutNoti(LocalAlarmHistory localAlarmHistory) {
        localAlarmHistoryDAO.insert(localAlarmHistory);
    }

    /**
     * Creates a notification that points at localAlarmID with the given type, marks it as not
     * read, and saves it.
     */
    public void insertUnreadNotification(long localAlarmID, int notiType) {
        LocalNotification localNotification = new LocalNotification();

        localNotification.referenceId = localAlarmID;
        localNotification.status = NotificationStatusType.STATSNOTREAD.getValue();
        localNotification.type = notiType;

        saveNotification(localNotification);
    }

    public void saveNotification(LocalNotification localNotification) {
        localNotificationDAO.save(localNotification);
    }

    public boolean isLastNotificationToDoType() {
        LocalNotification lastNotification = getLessOneNotification();
        return (null != lastNotification && lastNotification.type == NotificationType.TODO.getValue());
    }

    public ArrayList<LocalAlarmHistory> getUnSentAlarmsWithAppointmentsById(long referenceId, int referenceType) {
        return localAlarmHistoryDAO.findByReference(referenceId, referenceType);
    }

    public ArrayList<LocalAlarmHistory> getNotificationHistory() {
        return localAlarmHistoryDAO.findAll();
    }

    /**
     * The page and count go straight to the DAO, which decides where page numbering starts.
     */
    public ArrayList<LocalAlarmHistory> getNotificationHistoryPage(int page, int alarmCount) {
        return localAlarmHistoryDAO.findPage(page, alarmCount);
    }

    public int getUnreadNotificationsCount() {
        return localNotificationDAO.countUnread();
    }

    public LocalNotification getLessOneNotification() {
        return localNotificationDAO.findLatestUnread();
    }

    /**
     * Returns the alarms that the DAO treats as older than inDay days.
     */
    public ArrayList<LocalAlarm> getOldAlarms(int inDay) {
        return localAlarmDAO.findOlderThanDays(inDay);
    }
}
