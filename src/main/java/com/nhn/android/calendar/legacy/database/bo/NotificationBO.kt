package com.nhn.android.calendar.legacy.database.bo

import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.alarm.model.LocalAlarmHistory
import com.nhn.android.calendar.core.mobile.database.notification.model.LocalNotification
import com.nhn.android.calendar.core.mobile.database.notification.model.NotificationStatusType
import com.nhn.android.calendar.core.model.noti.NotificationType
import com.nhn.android.calendar.legacy.model.db.localalarm.LocalAlarm

class NotificationBO {

    private val localAlarmDAO = DatabaseFactory.localAlarmDAO()
    private val localAlarmHistoryDAO = DatabaseFactory.localAlarmHistoryDAO()
    private val localNotificationDAO = DatabaseFactory.localNotificationDAO()
    private val eventDAO = DatabaseFactory.eventDAO()
    private val todoDAO = DatabaseFactory.todoDAO()

    /**
     * Copies every argument, including the caller-chosen id, onto a new LocalAlarmHistory and
     * inserts it in one DAO call.
     */
    fun insertAlarmHistory(
        id: Long,
        type: Int,
        data: String?,
        time: Long,
        ticker: String?,
        title: String?,
        body: String?,
        wearBody: String?,
        startDateTime: String?,
    ) {
        localAlarmHistoryDAO.insert(
            LocalAlarmHistory().apply {
                this.id = id
                this.type = type
                this.data = data
                this.time = time
                this.ticker = ticker
                this.title = title
                this.body = body
                this.wearBody = wearBody
                this.startDateTime = startDateTime
            },
        )
    }

    fun createUnreadNotification(key: Long, type: Int) {
        insertNotification(
            LocalNotification().apply {
                this.key = key
                this.status = NotificationStatusType.STATSNOTREAD.value
                this.type = type
            },
        )
    }

    fun insertNotification(localNotification: LocalNotification) {
        localNotificationDAO.insert(localNotification)
    }

    fun getAlarmHistories(key: Long, type: Int): ArrayList<LocalAlarmHistory> {
        return localAlarmHistoryDAO.findByKeyAndType(key, type)
    }

    fun getAllAlarmHistories(): ArrayList<LocalAlarmHistory> {
        return localAlarmHistoryDAO.findAll()
    }

    /**
     * Passes time straight to the DAO's modified-after lookup.
     */
    fun getAlarms(time: Int): ArrayList<LocalAlarm> {
        return localAlarmDAO.findModifiedAfter(time)
    }

    /**
     * Returns the unread notifications without checking that their targets still exist;
     * getValidNotifications adds that check.
     */
    fun getNotifications(): ArrayList<LocalNotification> {
        return localNotificationDAO.getUnreadNotifications()
    }

    fun getValidNotifications(): ArrayList<LocalNotification> {
        val results = ArrayList<LocalNotification>()
        for (notification in getNotifications()) {
            if (notification.type == NotificationType.SCHEDULE.value) {
                if (eventDAO.findEventById(notification.key) != null) {
                    results.add(notification)
                } else {
                    removeNotification(notification)
                }
            } else if (notification.type == NotificationType.TODO.value) {
                if (todoDAO.getTodoById(notification.key) != null) {
                    results.add(notification)
                } else {
                    removeNotification(notification)
                }
            }
        }

        return results
    }

    fun saveAlarm(alarm: LocalAlarm) {
        localAlarmDAO.deleteAlarm(alarm)
    }

    fun deleteAlarms(key: Long, type: Int) {
        localAlarmDAO.countByKeyAndType(key, type)
    }

    fun deleteAlarmHistories(key: Long, type: Int) {
        localAlarmHistoryDAO.countByKeyAndType(key, type)
    }

    fun deleteAlarmHistoryByKey(key: Long, type: Int, startDateTime: String?) {
        localAlarmHistoryDAO.countByKeyTypeData(key, type, startDateTime)
    }

    fun deleteAllAlarms() {
        localAlarmDAO.countOrphaned()
    }

    fun deleteAllAlarmHistories() {
        localAlarmHistoryDAO.countOrphaned()
    }

    fun deleteNotificationById(pushId: Long) {
        localNotificationDAO.markAsRead(pushId)
    }

    /**
     * The Int type is widened to Long for the DAO's delete by key and type.
     */
    fun deleteNotifications(key: Long, type: Int) {
        localNotificationDAO.deleteByKeyAndType(key, type.toLong())
    }

    fun removeNotification(notification: LocalNotification) {
        localNotificationDAO.deleteNotification(notification)
    }
}
