package com.nhn.android.calendar.core.mobile.noti.local.schedule

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.nhn.android.calendar.common.receiver.CalendarBootReceiver
import com.nhn.android.calendar.core.mobile.model.notification.NotificationMethod
import com.nhn.android.calendar.core.mobile.noti.NotificationClearReceiver
import com.nhn.android.calendar.core.mobile.noti.NotificationHelper
import com.nhn.android.calendar.core.mobile.noti.NotificationIntentActivity
import com.nhn.android.calendar.core.model.noti.NotificationType
import com.nhn.android.calendar.legacy.database.bo.NotificationBO
import com.nhn.android.calendar.legacy.datetime.Datetime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationReceiverTest {

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    private val notificationManager get() = app.getSystemService(NotificationManager::class.java)

    private fun firedAlarm(key: Long, title: String, time: String, method: NotificationMethod = NotificationMethod.ADD): Intent =
        NotificationWorker(app).createNotificationIntent(
            key, NotificationType.SCHEDULE, method.toString(), "$title ($time)", title, time, 1_800_000_000_000L + key,
        )

    @Test
    fun aFiredReminderPostsTheEventsTitleAndTimeAndATapOpensTheEvent() {
        NotificationReceiver().onReceive(app, firedAlarm(42L, "Dentist", "2027.01.15 10:00"))

        val posted = shadowOf(notificationManager).allNotifications.single()
        assertEquals("Dentist", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertTrue(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("2027.01.15 10:00"))

        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(NotificationIntentActivity::class.java.name, tap.component!!.className)
        assertEquals("${NotificationType.SCHEDULE.value}###42", tap.dataString)
    }

    @Test
    fun onlyAnAddAlarmWithNotificationsAllowedIsShown() {
        NotificationReceiver().onReceive(app, firedAlarm(42L, "Dentist", "2027.01.15 10:00", NotificationMethod.REMOVE))
        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())

        shadowOf(notificationManager).setNotificationsEnabled(false)
        NotificationReceiver().onReceive(app, firedAlarm(43L, "Gym", "2027.01.15 18:00"))
        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
    }

    @Test
    fun dismissingClearsTheShownReminders() {
        NotificationReceiver().onReceive(app, firedAlarm(42L, "Dentist", "2027.01.15 10:00"))
        NotificationReceiver().onReceive(app, firedAlarm(43L, "Gym", "2027.01.15 18:00"))
        val posted = shadowOf(notificationManager).allNotifications
        assertEquals(2, posted.size)

        val clear = shadowOf(posted.first().deleteIntent).savedIntent
        assertEquals(NotificationClearReceiver::class.java.name, clear.component!!.className)
        NotificationClearReceiver().onReceive(app, clear)

        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
    }

    @Test
    fun aReminderOffsetCountsFromTheStartAndFromMidnightForAllDayEvents() {
        val start = Datetime(2027, 0, 15, 10, 0)

        val timed = NotificationWorker.parseAlarmTime(false, start, "-PT10M")
        assertEquals(Datetime(2027, 0, 15, 9, 50).epochMillis, timed.epochMillis)

        val allDay = NotificationWorker.parseAlarmTime(true, start, "-P1D")
        assertEquals(Datetime(2027, 0, 14, 0, 0).epochMillis, allDay.epochMillis)

        val absolute = NotificationWorker.parseAlarmTime(false, start, "20270115T003000Z")
        assertEquals(EPOCH_2027_01_15_0030_UTC, absolute.epochMillis)
    }

    @Test
    fun afterARebootTheFutureRemindersAreSetAgainAndPastOnesDropped() {
        val future = System.currentTimeMillis() + 3_600_000L
        val past = System.currentTimeMillis() - 3_600_000L
        val bo = NotificationBO()
        bo.insertAlarmHistory(7L, NotificationType.SCHEDULE.value, "${NotificationType.SCHEDULE.value}.7.$future", future, "t", "Future", "b", "", "")
        bo.insertAlarmHistory(8L, NotificationType.SCHEDULE.value, "${NotificationType.SCHEDULE.value}.8.$past", past, "t", "Past", "b", "", "")

        NotificationHelper.setChangedResetLocalNotiAlarm(app, false) // reset once already, at the last login
        CalendarBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        val deadline = System.currentTimeMillis() + 10_000
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        while (alarms.scheduledAlarms.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        val set = alarms.scheduledAlarms.single()
        assertEquals(future, set.triggerAtTime)
        assertEquals(NotificationReceiver::class.java.name, shadowOf(set.operation).savedIntent.component!!.className)
        assertTrue(bo.getAlarmHistories(8L, NotificationType.SCHEDULE.value).isEmpty())
    }

    private companion object {
        const val EPOCH_2027_01_15_0030_UTC = 1_799_973_000_000L
    }
}
