/*
 * Covers the local reminder path on Robolectric. ScheduleBO saves an event, and
 * NotificationWorker.processDueAlarms sets its alarms on the shadow AlarmManager. Sending an
 * alarm's PendingIntent makes NotificationReceiver post a notification and store it in
 * NotificationBO; a tap or a dismissal removes the stored copy. Other cases cover weekly repeats,
 * how reminder offsets are read, the receiver's REMOVE and disabled-notification cases, and the
 * restoring of alarms after a boot. Cases that save events log in first. The scheduled alarms list
 * can still hold alarms from earlier cases, so checks pick alarms by key or use any.
 */
package com.nhn.android.calendar.core.mobile.noti.local.schedule

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.navercorp.nid.login.cookie.NidCookieHandler
import com.navercorp.nid.preference.NidLoginPreferenceManager
import com.nhn.android.calendar.common.receiver.CalendarBootReceiver
import com.nhn.android.calendar.core.mobile.datastore.AccountPreference
import com.nhn.android.calendar.core.mobile.model.notification.EventNotification
import com.nhn.android.calendar.core.mobile.model.notification.NotificationMethod
import com.nhn.android.calendar.core.mobile.noti.NotificationHelper
import com.nhn.android.calendar.core.mobile.noti.NotificationIntentActivity
import com.nhn.android.calendar.core.model.noti.NotificationType
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivity
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.NotificationBO
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import java.util.TimeZone
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationReceiverTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Getters, so each use reads the current test's application and its services.
     */
    private val notificationManager get() = app.getSystemService(NotificationManager::class.java)
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    /**
     * WorkManager's process-wide instance is dropped after each case, so the next app start can
     * set it up again.
     */
    @After
    fun tearDown() = WorkManagerImpl.setDelegate(null)

    /** A session the login SDK keeps on the device. */
    private fun logIn() {
        NidCookieHandler.handleSetCookieHeader(listOf("NID_AUT=aut-tester", "NID_SES=ses-tester"))
        NidLoginPreferenceManager.setAccountInfoEffectiveId("tester")
        AccountPreference(app).setLoggedIn(true)
    }

    @Test
    fun anEventsReminderSetsAnAlarmThatPostsItsTitleAndTimeAndATapOpensTheEvent() {
        logIn()
        // Reminders of a linked (external) account's calendar are the device's own alarms.
        val calendarId = CalendarBO().saveNewCalendar(Calendar().apply { name = "Work"; path = "/calendar/work/"; accountId = 1 })
        // One day ahead, so both the ten-minute reminder and the on-time reminder still lie in the
        // future.
        val start = Datetime().plusDays(1)
        // Read before the save, which sets the start's own zone to UTC to store it.
        val startText = start.formatDotWithTime()
        // The returned event id is the alarmKey extra that the alarms carry.
        val eventId = ScheduleBO().insertEventData(EventData().apply {
            event = Event()
            eventDetail = EventDetail()
            event.calendarId = calendarId
            event.content = "Dentist"
            event.start = start
            event.end = start.plusHours(1)
            event.notificationYn = true
            // ISO 8601 durations relative to the start: ten minutes before, and exactly at the
            // start.
            eventNotifications = arrayListOf(EventNotification(scheduleTime = "-PT10M"), EventNotification(scheduleTime = "PT0M"))
        })

        NotificationWorker(app).processDueAlarms() // as each sync does at its end
        // An earlier case's event keeps its own alarms; this event's are those with its key.
        val (alarm, onTime) = alarms.scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.getLongExtra("alarmKey", -1) == eventId }
            .sortedBy { it.triggerAtTime }
        // Sorted by trigger time, so the first alarm is the ten-minute one: start minus 600,000
        // ms.
        assertEquals(start.plusMinutes(-10).epochMillis, alarm.triggerAtTime)
        assertEquals(start.epochMillis, onTime.triggerAtTime)

        // Sending the PendingIntent delivers the alarm to its receiver. Idling the main looper
        // lets the posting finish before the checks.
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(notificationManager).allNotifications.single()
        assertEquals("Dentist", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The text begins with the start as read before the save.
        assertTrue(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith(startText))
        // A posted reminder is also kept in NotificationBO.
        assertEquals(1, NotificationBO().getNotifications().size)

        // The tap goes first to NotificationIntentActivity, which opens ScheduleDetailActivity
        // with the event id.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(NotificationIntentActivity::class.java.name, tap.component!!.className)
        val trampoline = Robolectric.buildActivity(NotificationIntentActivity::class.java, tap).setup().get()
        val detail = shadowOf(trampoline).nextStartedActivity
        assertEquals(ScheduleDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(eventId, detail.getLongExtra("eventId", -1))
        // Opening the event through the tap clears the stored reminder.
        assertTrue(NotificationBO().getNotifications().isEmpty())

        onTime.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        // last(), because the reminder posted earlier can still be showing.
        val onTimeText = shadowOf(notificationManager).allNotifications.last().extras.getCharSequence(Notification.EXTRA_TEXT)
        assertTrue(onTimeText.toString().startsWith(startText))
    }

    @Test
    fun aWeeklyEventFromWeeksAgoGetsItsReminderForTomorrowsOccurrence() {
        logIn()
        val calendarId = CalendarBO().saveNewCalendar(Calendar().apply { name = "Work"; path = "/calendar/work/"; accountId = 1 })
        // Tomorrow at 10:00, the occurrence whose reminder is expected at 09:50.
        val tomorrow = Datetime.today().plusDays(1).plusHours(10)
        // Every Sunday and tomorrow's weekday at 10:00, since a Sunday four weeks back.
        val first = Datetime.today().plusDays(-27 - Datetime.today().dayOfWeek).plusHours(10)
        // dayOfWeek counts from 1 for Sunday, so index dayOfWeek - 1 picks the code. If tomorrow
        // is a Wednesday (4) the days are "SU,WE"; if it is a Sunday the set keeps one "SU".
        val days = setOf("SU", listOf("SU", "MO", "TU", "WE", "TH", "FR", "SA")[tomorrow.dayOfWeek - 1]).joinToString(",")
        ScheduleBO().insertEventData(EventData().apply {
            event = Event().apply {
                this.calendarId = calendarId
                content = "Yoga"
                start = first
                end = first.plusHours(1)
                repeatCompositionType = RepeatCompositionType.REPEAT
                notificationYn = true
            }
            eventDetail = EventDetail()
            repetition = Repetition().apply { rrule = "RRULE:FREQ=WEEKLY;INTERVAL=1;BYDAY=$days" }
            // The event and its EventData hold the same Repetition.
            event.repetition = repetition
            eventNotifications = arrayListOf(EventNotification(scheduleTime = "-PT10M"))
        })

        NotificationWorker(app).processDueAlarms()
        // The alarm belongs to tomorrow's occurrence, although the series began weeks ago.
        assertTrue(alarms.scheduledAlarms.any { it.triggerAtTime == tomorrow.plusMinutes(-10).epochMillis })
    }

    @Test
    fun dismissingClearsTheStoredRemindersAndOnlyAnAllowedAddAlarmIsShown() {
        logIn()
        val worker = NotificationWorker(app)
        // Builds the same intent the worker puts in an alarm, for key and method, and hands it
        // straight to the receiver. The method defaults to ADD.
        fun fire(key: Long, method: NotificationMethod = NotificationMethod.ADD) = NotificationReceiver().onReceive(
            app, worker.createNotificationIntent(key, NotificationType.SCHEDULE, method.toString(), "t", "Gym", "2027.01.15 18:00", 0L),
        )
        // A REMOVE intent posts nothing.
        fire(7L, NotificationMethod.REMOVE)
        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())

        fire(8L)
        val posted = shadowOf(notificationManager).allNotifications.single()
        assertEquals(1, NotificationBO().getNotifications().size)
        // The delete intent, sent when the user swipes the notification away, removes the stored
        // reminder.
        posted.deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(NotificationBO().getNotifications().isEmpty())

        shadowOf(notificationManager).setNotificationsEnabled(false)
        fire(9L)
        // With notifications turned off the count stays at the earlier 1, so key 9's reminder is
        // not posted.
        assertEquals(1, shadowOf(notificationManager).allNotifications.size)
    }

    @Test
    fun aReminderOfAnHourAndAHalfAsASyncedEventCarriesItFiresNinetyMinutesBeforeTheStart() {
        logIn()
        val calendarId = CalendarBO().saveNewCalendar(Calendar().apply { name = "Work"; path = "/calendar/work/"; accountId = 1 })
        val start = Datetime().plusDays(1)
        ScheduleBO().insertEventData(EventData().apply {
            event = Event()
            eventDetail = EventDetail()
            event.calendarId = calendarId
            event.content = "Dentist"
            event.start = start
            event.end = start.plusHours(1)
            event.notificationYn = true
            // Hours and minutes in one duration: 1 h 30 min is 90 minutes.
            eventNotifications = arrayListOf(EventNotification(scheduleTime = "-PT1H30M"))
        })

        NotificationWorker(app).processDueAlarms()
        // Minutes before the start of each alarm set (an earlier case's event keeps its own).
        val minutesBefore = alarms.scheduledAlarms.map { (start.epochMillis - it.triggerAtTime) / 60_000 }
        assertTrue(minutesBefore.toString(), 90L in minutesBefore)
    }

    @Test
    fun aReminderOffsetCountsFromTheStartAndFromMidnightForAllDayEvents() {
        // Month 0 here is January: the ten-minute result below falls at 09:50 on the same day.
        val start = Datetime(2027, 0, 15, 10, 0)

        val timed = NotificationWorker.parseAlarmTime(false, start, "-PT10M")
        assertEquals(Datetime(2027, 0, 15, 9, 50).epochMillis, timed.epochMillis)

        // For an all-day event the offset counts from midnight of the start day, so "-P1D" from
        // the 15th gives 00:00 on the 14th, whatever the start's time of day.
        val allDay = NotificationWorker.parseAlarmTime(true, start, "-P1D")
        assertEquals(Datetime(2027, 0, 14, 0, 0).epochMillis, allDay.epochMillis)

        // A "Z" time is absolute UTC. 00:30 UTC on the 15th is 09:30 in the Seoul zone the class
        // runs in.
        val absolute = NotificationWorker.parseAlarmTime(false, start, "20270115T003000Z")
        assertEquals(EPOCH_2027_01_15_0030_UTC, absolute.epochMillis)
    }

    @Test
    fun afterARebootTheFutureRemindersAreSetAgainAndPastOnesDropped() {
        // One history an hour ahead and one an hour past. Each key is "type.id.triggerTime".
        val future = System.currentTimeMillis() + 3_600_000L
        val past = System.currentTimeMillis() - 3_600_000L
        val bo = NotificationBO()
        bo.insertAlarmHistory(7L, NotificationType.SCHEDULE.value, "${NotificationType.SCHEDULE.value}.7.$future", future, "t", "Future", "b", "", "")
        bo.insertAlarmHistory(8L, NotificationType.SCHEDULE.value, "${NotificationType.SCHEDULE.value}.8.$past", past, "t", "Past", "b", "", "")

        NotificationHelper.setChangedResetLocalNotiAlarm(app, false) // reset once already, at the last login
        // The boot broadcast is handed straight to the receiver. Its work finishes later, so the
        // loop below polls for up to ten seconds.
        CalendarBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        val deadline = System.currentTimeMillis() + 10_000
        // The future alarm is set before the past history is dropped (restoreAlarms), so the wait is for both.
        while ((alarms.scheduledAlarms.isEmpty() || bo.getAlarmHistories(8L, NotificationType.SCHEDULE.value).isNotEmpty()) &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        // Only the future history is set again, at its stored time, aimed at NotificationReceiver.
        val set = alarms.scheduledAlarms.single()
        assertEquals(future, set.triggerAtTime)
        assertEquals(NotificationReceiver::class.java.name, shadowOf(set.operation).savedIntent.component!!.className)
        // The past history is removed from storage as well.
        assertTrue(bo.getAlarmHistories(8L, NotificationType.SCHEDULE.value).isEmpty())
    }

    companion object {
        /**
         * 1,799,973,000 seconds after the epoch: 1,798,761,600 for 2027-01-01 00:00 UTC, plus 14
         * days (1,209,600 s), plus 30 minutes (1,800 s).
         */
        private const val EPOCH_2027_01_15_0030_UTC = 1_799_973_000_000L
        /**
         * Read when the companion is first initialized, which happens before inKorea changes the
         * zone. restoreZone puts this zone back.
         */
        private val deviceZone = TimeZone.getDefault()

        /** A device in Korea from the app's start: each reminder reads the event's start in the device's zone. */
        @BeforeClass
        @JvmStatic
        fun inKorea() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"))

        /**
         * Puts the earlier zone back after the class, so later test classes do not run in Seoul
         * time.
         */
        @AfterClass
        @JvmStatic
        fun restoreZone() = TimeZone.setDefault(deviceZone)
    }
}
