/*
 * Drives AnniversaryActivity under Robolectric against the app's own database. One test seeds a
 * signed-in account, a last sync time, a default calendar and a yearly anniversary, then reads the
 * list row and checks the intent the write button starts. The other test checks that the cancel
 * control finishes the screen. The list fills after setup returns, so idleUntil keeps draining the
 * main looper until the adapter reports rows. The After hook clears the WorkManager delegate
 * between tests.
 */
package com.nhn.android.calendar.feature.anniversary.ui

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.auth.LoginSupportEntryPoint
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivity
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import com.nhn.android.calendar.tap
import dagger.hilt.EntryPoints
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnniversaryActivityTest {

    /**
     * Clears the process-wide WorkManager set up during the test, so the next test starts without
     * it.
     */
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    /**
     * Drains the main looper up to 100 times and returns as soon as done holds. Between rounds it
     * sleeps 30 ms so that work on other threads can post its results. If done never holds, it
     * returns after about 3 seconds of sleeping without failing, and the assertions that follow
     * report what is missing.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(30)
        }
    }

    @Test
    fun listShowsAYearlyAnniversaryWithItsDdayAndAddOpensTheAnniversaryEditor() {
        // The state a first sync leaves: a signed-in account, a last sync time, the default calendar.
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The logged-in flag is set on the account preference reached through the Hilt entry point
        // on the application.
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        Settings.getInstance().putSetting(SettingType.LastSyncTime, Datetime().toString())
        // saveNewCalendar returns the id under which the anniversary below is filed.
        val calendarId = CalendarBO().saveNewCalendar(Calendar().apply {
            name = "My calendar"
            path = "/calendar/1"
            isDefault = true
        })
        // A wedding day three years ago, ten days from now: next anniversary in 10 days, the 3rd.
        val start = Datetime.today().plusDays(10).addYears(-3)
        // The event and its detail start empty and are filled field by field. The same Repetition
        // is set both on the EventData and on its event.
        val eventData = EventData().apply {
            event = Event()
            eventDetail = EventDetail()
            event.calendarId = calendarId
            event.content = "Wedding"
            event.scheduleType = ScheduleType.ANNIVERSARY
            event.start = start
            event.end = start.clone()
            event.repeatCompositionType = RepeatCompositionType.REPEAT
            repetition = Repetition().apply {
                rrule = "RRULE:FREQ=YEARLY;INTERVAL=1;BYMONTH=${start.month + 1};BYMONTHDAY=${start.dayOfMonth}"
            }
            event.repetition = repetition
        }
        ScheduleBO().insertEventData(eventData)

        val activity = Robolectric.buildActivity(AnniversaryActivity::class.java).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.anniversary_list)
        // Waits for rows rather than only for an adapter, since the list fills after setup has
        // returned.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Without this measure and layout pass at 1080 by 1920, the list would have no child views
        // for getChildAt to return.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        assertEquals(1, list.adapter!!.itemCount)
        val row = list.getChildAt(0)
        assertEquals("Wedding", row.requireViewById<TextView>(R.id.anniversary_view_list_row_title).text.toString())
        // The d-day text carries the sign: ten days ahead reads -10.
        assertEquals("-10", row.requireViewById<TextView>(R.id.anniversary_view_list_row_remain_dday).text.toString())
        // A yearly repeat reads as its year count on the coming date, not as a day count.
        assertEquals(
            app.getString(R.string.anniversary_repeat_yearly, 3, start.formatMonthDayDot()),
            row.requireViewById<TextView>(R.id.anniversary_view_list_row_date).text.toString(),
        )

        activity.requireViewById<android.view.View>(R.id.floating_write_button).performClick()
        // Robolectric records the started intent instead of starting the editor.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ScheduleDetailActivity::class.java.name, started.component!!.className)
        // The write button opens the general schedule editor with the isAnniversary extra set to
        // true.
        assertTrue(started.getBooleanExtra("isAnniversary", false))
    }

    @Test
    fun backOnTheListClosesTheScreen() {
        val activity = Robolectric.buildActivity(AnniversaryActivity::class.java).setup().get()
        // Lets the screen's start-up work run first, to show that it has not finished on its own
        // before the tap.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        tap(activity.requireViewById(R.id.cancel))

        assertTrue(activity.isFinishing)
    }
}
