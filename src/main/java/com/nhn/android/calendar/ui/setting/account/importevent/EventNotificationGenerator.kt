/*
 * Builds the notification list for an imported event. It holds one entry only when the event has
 * an alarm and the target calendar has both an alarm and a notification time; otherwise it is
 * empty. The entry's time comes from the calendar: the anniversary time for all-day events, the
 * schedule time otherwise.
 */
package com.nhn.android.calendar.ui.setting.account.importevent

import com.nhn.android.calendar.db.model.Calendar
import com.nhn.android.calendar.db.model.EventNotification

class EventNotificationGenerator {
    fun createNotifications(
        importEvent: ImportEvent,
        targetCalendar: Calendar
    ): ArrayList<EventNotification> {

        val notifications = ArrayList<EventNotification>()

        if (importEvent.hasAlarm &&
            targetCalendar.hasAlarm() &&
            targetCalendar.hasNotiTime()
        ) {
            val notification = EventNotification().apply {
                scheduleTime = if (importEvent.isAllDay)
                    targetCalendar.anniversaryNotiTime
                else
                    targetCalendar.scheduleNotiTime
            }
            notifications.add(notification)
        }

        return notifications
    }
}
