/*
 * Produces the notification list for an imported event. The list is empty unless the import has an
 * alarm and the target calendar has both an alarm and a notification time. In that case one
 * notification is added, timed by the calendar's anniversary time for all-day events or its
 * schedule time otherwise.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic.importevent

import com.nhn.android.calendar.core.mobile.model.notification.EventNotification
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import java.util.ArrayList

internal class EventNotificationGenerator {

    fun createNotifications(
        importEvent: ImportEvent,
        targetCalendar: Calendar,
    ): ArrayList<EventNotification> {
        val eventNotifications = arrayListOf<EventNotification>()

        if (importEvent.hasAlarm &&
            targetCalendar.hasAlarm() &&
            targetCalendar.hasNotiTime()
        ) {
            eventNotifications += EventNotification().apply {
                scheduleTime = if (importEvent.isAllDay) {
                    targetCalendar.anniversaryNotiTime.orEmpty()
                } else {
                    targetCalendar.scheduleNotiTime.orEmpty()
                }
            }
        }

        return eventNotifications
    }
}
