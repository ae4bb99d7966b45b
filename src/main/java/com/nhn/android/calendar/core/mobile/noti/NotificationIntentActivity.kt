/*
 * Receives a notification tap, sends the user to a screen through CalendarNavigator and finishes
 * right away, without showing anything of its own. The intent's data string is split on the
 * separator. The first field picks the notification type, and the second holds the value that the
 * target screen is given. For schedule and to-do taps, openNotified also deletes the stored
 * notification before the item opens.
 */
package com.nhn.android.calendar.core.mobile.noti

import android.os.Bundle
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.model.noti.NotificationType
import com.nhn.android.calendar.legacy.database.bo.NotificationBO
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Notification 탭시 전달되는 Intent 데이터를 처리하는 컴포넌트입니다.
 *
 * The data is "type" or "type###field###..." as built by NotificationHelper, DiaryNotification and
 * MobileIntentKeyGenerator.
 */
@AndroidEntryPoint
class NotificationIntentActivity : Hilt_NotificationIntentActivity() {

    @Inject
    lateinit var calendarNavigator: CalendarNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AuthHelper.getAuth().isLoggedIn()) {
            handleNotificationIntent()
        } else {
            // When no one is logged in, every tap leads to the main screen, whatever the data
            // holds.
            calendarNavigator.startMain(this)
        }
        // finish runs on every path, including the early returns that navigate nowhere.
        finish()
    }

    private fun handleNotificationIntent() {
        // With no data, nothing opens and the activity still finishes.
        val fields = intent.dataString?.split(SEPARATOR_TOKEN) ?: return
        // A first field that is not a number gives null, which no branch matches, so the main
        // screen opens.
        val type = fields[0].toIntOrNull()
        // With only one field, or nothing after the separator, field is empty; for schedules and
        // to-dos it then fails to parse and the main screen opens.
        val field = fields.getOrNull(1).orEmpty()

        when (type) {
            NotificationType.FCM_PUSH.value -> when {
                // uid###fcmType###exceptionDate###insStDate: an event of a shared calendar
                fields.size > 2 -> calendarNavigator.startMainAndNavigateToScheduleDetail(
                    this,
                    contentId = field,
                    writeType = fields[2],
                    type = NotificationType.FCM_PUSH.value,
                )
                field.isNotEmpty() -> calendarNavigator.startMainAndNavigateToCalendarDetail(this, field, mid = 0)
                else -> calendarNavigator.startMain(this)
            }
            NotificationType.PROMOTION.value -> calendarNavigator.startInAppBrowser(this, field)
            // The diary list opens the same way whatever the field holds.
            NotificationType.DIARY.value -> calendarNavigator.startDiaryList(this, 0)
            NotificationType.SCHEDULE.value -> openNotified(type, field) {
                calendarNavigator.startScheduleDetail(this, it, 0)
            }
            NotificationType.TODO.value,
            NotificationType.TODO_WORKS_DONE.value,
            NotificationType.TODO_WORKS_MODIFY.value -> openNotified(type, field) {
                calendarNavigator.startTodoEdit(this, it)
            }
            else -> calendarNavigator.startMain(this)
        }
    }

    /** Opens the notified item and drops its stored notification; a malformed id opens the main screen. */
    private fun openNotified(type: Int, field: String, open: (Long) -> Unit) {
        // For example, "abc" gives null: the main screen opens and no stored notification is
        // deleted.
        val id = field.toLongOrNull() ?: return calendarNavigator.startMain(this)
        // The stored notification is deleted before the screen opens, matched by both id and type.
        NotificationBO().deleteNotifications(id, type)
        open(id)
    }

    companion object {
        /**
         * Must match the separator that NotificationHelper and the other builders join the data
         * with.
         */
        private const val SEPARATOR_TOKEN = "###"
    }
}
