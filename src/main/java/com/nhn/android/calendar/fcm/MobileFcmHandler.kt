/*
 * Turns the data map of an FCM message into a shown notification. handleMessage reads the FcmType,
 * may start a sync through NotificationChecker, then asks the injected FcmNotificationFactory for
 * the builder that matches the type and passes the result to showNotification. A payload without a
 * readable type is only logged.
 */
package com.nhn.android.calendar.fcm

import android.content.Context
import com.nhn.android.calendar.core.common.locale.LocaleInfo
import com.nhn.android.calendar.core.mobile.noti.fcm.schedule.MobileScheduleNotiData
import com.nhn.android.calendar.core.noti.CalendarNotification
import com.nhn.android.calendar.core.noti.fcm.FcmDataUtils
import com.nhn.android.calendar.core.noti.fcm.FcmHandler
import com.nhn.android.calendar.core.noti.fcm.FcmNotificationFactory
import com.nhn.android.calendar.core.noti.fcm.model.FcmType
import com.nhn.android.calendar.core.noti.fcm.model.isAppointmentType
import com.nhn.android.calendar.core.noti.fcm.model.isShareCalendarEventChange
import com.nhn.android.calendar.legacy.database.bo.NPushBO
import com.nhn.android.calendar.work.mobile.sync.SyncManager
import timber.log.Timber
import javax.inject.Inject

class MobileFcmHandler @Inject constructor(
    private val fcmNotificationFactory: FcmNotificationFactory,
) : FcmHandler {

    companion object {

        private fun createNotificationChecker() = NotificationChecker(NPushBO())
    }

    /**
     * Lazy, so NPushBO is created only when the first message with a readable type arrives, not at
     * injection.
     */
    private val notificationChecker by lazy { createNotificationChecker() }

    private fun createNotification(context: Context, map: Map<String, String>, type: FcmType): CalendarNotification {
        // Exact type checks come first, then the appointment and share-event-change groups; any
        // other type gets a schedule notification built from MobileScheduleNotiData with the
        // context's locale.
        return when {
            type == FcmType.CUSTOM -> {
                fcmNotificationFactory.createCalendarNotification(context, map)
            }
            type == FcmType.HABIT_ENCOURAGE -> {
                fcmNotificationFactory.createInviteNotification(context, map)
            }
            type == FcmType.SHARE_CALENDAR_MEMBER_ACCEPTED -> {
                fcmNotificationFactory.createNotification(context, map)
            }
            type == FcmType.SHARE_CALENDAR_MEMBER_REJECTED -> {
                fcmNotificationFactory.createReminderNotification(context, map)
            }
            type.isAppointmentType() -> {
                fcmNotificationFactory.createCalendarNotificationWithType(context, type, map)
            }
            type.isShareCalendarEventChange() -> {
                fcmNotificationFactory.createNotificationWithType(context, type, map)
            }
            type == FcmType.WEBVIEW_LANDING_URL -> {
                fcmNotificationFactory.createShareNotification(context, map)
            }
            else -> {
                fcmNotificationFactory.createNaverScheduleNotification(
                    context,
                    type,
                    map,
                    MobileScheduleNotiData.createFromData(map, LocaleInfo.getLocale(context)),
                )
            }
        }
    }

    // 알림을 보여야 하는 푸시라면 외부 캘린더를 제외하고 동기화한다.
    private fun syncIfNeeded(map: Map<String, String>, type: FcmType) {
        // A missing uid becomes an empty server id for the lookup.
        val uid = map["uid"] ?: ""
        val exceptionDate = FcmDataUtils.getExceptionDate(map)
        // Only the sync depends on this check; handleMessage builds and shows the notification
        // whatever it returns.
        if (notificationChecker.shouldNotify(type, uid, exceptionDate)) {
            SyncManager.executeSyncExceptExternal()
        }
    }

    override fun handleMessage(context: Context, data: Map<String, String>) {
        // A null type skips both the sync and the notification and falls through to the warning.
        FcmDataUtils.getFcmType(data)?.let { type ->
            syncIfNeeded(data, type)
            // createNotification runs only after syncIfNeeded has returned.
            showNotification(
                context = context,
                calendarNotification = createNotification(context, data, type)
            )
        } ?: Timber.w("FCM 알림생성 실패: FCM TYPE should not be NULL")
    }
}
