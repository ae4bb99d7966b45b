/*
 * Builds sample notifications on demand and shows them through NotificationController: one for a
 * schedule alarm and one for a push message. notifySchedule uses the most recently stored event
 * from EventDAO, or fixed sample values when there is none. notifyFcmPush builds a push payload
 * map and lets NotiData.fromPushData parse it in the device's default time zone. Each call builds
 * a new controller, and the calls share no state.
 */
package com.nhn.android.calendar.fcm

import android.content.Context
import com.nhn.android.calendar.db.dao.EventDAO
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.ui.notification.model.NotificationType
import java.util.TimeZone
import kotlin.jvm.JvmStatic

object NotiDeveloperSupport {

    @JvmStatic
    fun notifySchedule(context: Context) {
        NotificationController(context)
                .showNotification(createScheduleNotiData())
    }

    @JvmStatic
    fun notifyFcmPush(context: Context) {
        NotificationController(context)
                .showNotification(createFcmNotiData())
    }

    private fun createFcmNotiData() : NotiData {
        return NotiData.fromPushData(
                createFcmPayload(),
                NotificationType.FCM_PUSH,
                TimeZone.getDefault()
        )
    }

    private fun createFcmPayload(): Map<String, String> {
        val currentTime = Datetime.current()
        // The uid is the current epoch milliseconds as text, so calls made in different
        // milliseconds get different uids; dtMillis comes from Datetime.current() instead.
        val currentTimeToString = System.currentTimeMillis().toString()

        return mutableMapOf(
                "summary" to "일정장소알림",
                "uid" to currentTimeToString,
                "insStDate" to "2020-04-24",
                "dtMillis" to currentTime.millis.toString(),
                "tz" to "Asia/Seoul",
                "nType" to "sr",
                "exDate" to "ex-date"
        )
    }

    private fun createScheduleNotiData() : NotiData {
        val notificationType = NotificationType.SCHEDULE

        // lastEvent may be null, for example when no event is stored; a null place on a found
        // event is passed on as an empty string.
        val simpleEvent = EventDAO().lastEvent

        // Use the latest stored event if there is one, otherwise sample data
        if (simpleEvent != null) {
            return NotiData.fromEvent(
                    simpleEvent.eventId,
                    simpleEvent.content,
                    simpleEvent.startDatetime.simpleStringDate,
                    "구글알림 (5분 전)",
                    simpleEvent.place ?: "",
                    notificationType
            )
        }

        return NotiData.fromEvent(
                61L,
                "구글알림",
                "2020.04.24(금) 오후 04:45",
                "구글알림 (5분 전)",
                "동아백화점 수성점",
                notificationType
        )
    }
}
