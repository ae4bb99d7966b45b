/*
 * Drives CalendarDelegatorActivity under Robolectric with the app's URL-scheme links, launcher
 * shortcut extras and an add-event intent, then checks which extras reach the MainActivity intent
 * it starts. Most cases first set a login and a last sync time, because without a login a link
 * only returns to the start. The open helper builds the delegator, pumps the main looper until it
 * finishes, and returns the next started intent once it has asserted that the intent targets
 * MainActivity. The remote config's hosts come from ServicesStandIn, which runs once for the whole
 * class, and tearDown releases the process-wide WorkManager after each test.
 */
package com.nhn.android.calendar.common.urlscheme

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.ServicesStandIn
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.datastore.AccountPreference
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivity
import com.nhn.android.calendar.feature.main.base.ui.MainActivity
import com.nhn.android.calendar.feature.mobile.update.ui.AppUpdateDialogActivity
import com.nhn.android.calendar.feature.write.ui.WriteSubjectActivity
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
import com.nhn.android.calendar.logInAs
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalendarDelegatorActivityTest {

    companion object {
        /** The remote config's openwebpage hosts, fetched at the app's start; the start's other hosts are this machine. */
        @BeforeClass @JvmStatic
        fun startServices() = ServicesStandIn.start("""{"setting_openwebpage_allowed_hosts":"{\"hosts\":[\"m.calendar.example\"]}"}""")

        @AfterClass @JvmStatic
        fun stopServices() = ServicesStandIn.stop()
    }

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Clears WorkManagerImpl's process-wide instance after each test, so the next test's
     * application start can initialize it again.
     */
    @After
    fun tearDown() = WorkManagerImpl.setDelegate(null)

    /** The app's own URL scheme, as the manifest declares it for this activity. */
    private val scheme: String
        get() = shadowOf(app.packageManager)
            .getIntentFiltersForActivity(ComponentName(app, CalendarDelegatorActivity::class.java))
            .first { it.hasAction(Intent.ACTION_VIEW) }
            .getDataScheme(0)

    private fun link(hostAndRest: String) = Intent(Intent.ACTION_VIEW, Uri.parse("$scheme://$hostAndRest"))

    /** Starts the delegator as the system would and returns the screen it hands on to. */
    private fun open(intent: Intent): Intent {
        // setClass changes the caller's intent and returns it with an explicit component, so
        // shortcut and insert intents, which carry no URI, still reach the delegator.
        val delegator = Robolectric.buildActivity(
            CalendarDelegatorActivity::class.java,
            intent.setClass(app, CalendarDelegatorActivity::class.java),
        ).setup().get()
        // scheduleDetail looks its event up on a worker first.
        for (round in 1..100) { shadowOf(Looper.getMainLooper()).idle(); if (delegator.isFinishing) break; Thread.sleep(30) }
        // The loop above gives the delegator at most 100 idle rounds of 30 ms, about 3 seconds, to
        // finish. A delegator still running after that fails here.
        assertTrue(delegator.isFinishing)
        // nextStartedActivity takes the first recorded start. Every intent passed to open,
        // rejected or unknown links included, must hand on to MainActivity, with the target
        // carried in extras.
        return shadowOf(delegator).nextStartedActivity.also { assertEquals(MainActivity::class.java.name, it.component!!.className) }
    }

    @Test
    fun eachLinkShortcutAndAddEventIntentOpensTheScreenTheCodeNames() {
        // The logged-in flag and an offline account are the only login this case sets up. No login
        // SDK session is created.
        AccountPreference(app).setLoggedIn(true)
        AuthHelper.setOfflineAccount()
        Settings.getInstance().putSetting(SettingType.LastSyncTime, "2026-12-01 00:00:00")

        // Each host and query maps to the targetNavigatorType that the MainActivity intent should
        // carry, and the host is the assertion message. For example, diary?type=write gives DIARY
        // while a plain diary gives DIARY_HOME.
        mapOf(
            "settings" to "SETTING", "timetable" to "TIMETABLE", "tasks" to "TODO_HOME", "anniversary" to "ANNIVERSARY",
            "habit?type=write" to "HABIT_WRITE", "diary" to "DIARY_HOME", "diary?type=write" to "DIARY",
            "quickentry?mode=voice" to "AI_WRITE", "schedules?type=write" to "SCHEDULE_WRITE",
        )
            .forEach { (host, screen) -> assertEquals(host, screen, open(link(host)).getStringExtra("targetNavigatorType")) }

        // A synced repeating event, as the links from shared pages and notices name it by its uid.
        val eventId = ScheduleBO().insertEventData(EventData().apply {
            val start = Datetime.today()
            event = Event().apply {
                // saveNewCalendar's return value becomes the event's calendarId, so the event
                // belongs to a stored default calendar.
                calendarId = CalendarBO().saveNewCalendar(Calendar().apply { name = "Mine"; path = "/calendar/mine/"; isDefault = true })
                // scheduleId is the uid the links below name. The scheduleDetail link resolves it
                // to the local id that insertEventData returns.
                scheduleId = "uid-1"
                content = "Weekly review"
                this.start = start
                end = start.plusHours(1)
                repeatCompositionType = RepeatCompositionType.REPEAT
            }
            eventDetail = EventDetail()
            repetition = Repetition().apply { rrule = "RRULE:FREQ=WEEKLY;INTERVAL=1" }
            // The Event and the EventData point at the same Repetition, which holds the weekly
            // rrule.
            event.repetition = repetition
        })
        // The uid is resolved to eventId on the worker that open waits for. selectedDate passes
        // through unchanged.
        val detail = open(link("scheduleDetail?uid=uid-1&selectedDate=2026-12-15"))
        assertEquals("SCHEDULE_DETAIL", detail.getStringExtra("targetNavigatorType"))
        assertEquals(eventId, detail.getLongExtra("eventId", -1))
        assertEquals("2026-12-15", detail.getStringExtra("selectedDate"))
        // A schedules link with a uid and no type=write goes by executeDelegateTarget PLAN and
        // keeps the uid as is, with no targetNavigatorType.
        val viewed = open(link("schedules?uid=uid-1"))
        assertEquals("PLAN", viewed.getStringExtra("executeDelegateTarget"))
        assertEquals("uid-1", viewed.getStringExtra("uid"))
        val newCalendar = open(link("calendar?title=Family"))
        assertEquals("CALENDAR", newCalendar.getStringExtra("executeDelegateTarget"))
        assertEquals("Family", newCalendar.getStringExtra("title"))

        // A launcher shortcut carries no URI. With shortcut_mode TARGET_EXECUTE, the delegator
        // passes the given targetNavigatorType straight on.
        val shortcut = Intent(Intent.ACTION_VIEW).putExtra("shortcut_mode", "TARGET_EXECUTE").putExtra("targetNavigatorType", "TODO_WRITE")
        assertEquals("TODO_WRITE", open(shortcut).getStringExtra("targetNavigatorType"))

        // The system's add-event intent, matched by MIME type. Its title extra survives into the
        // PLAN target.
        val insert = Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.item/event").putExtra("title", "Dentist")
        val editor = open(insert)
        assertEquals("PLAN", editor.getStringExtra("executeDelegateTarget"))
        assertEquals("Dentist", editor.getStringExtra("title"))
        // With the main screen running, the system hands the intent on by MainActivity's launch mode: a standard
        // activity under CLEAR_TOP alone is created anew, else the running one gets it as a new intent.
        val running = Robolectric.buildActivity(MainActivity::class.java).setup()
        val standard = app.packageManager.getActivityInfo(ComponentName(app, MainActivity::class.java), 0).launchMode == ActivityInfo.LAUNCH_MULTIPLE
        // A standard MainActivity without FLAG_ACTIVITY_SINGLE_TOP is built anew with the editor
        // intent. Otherwise the running controller receives the intent through newIntent.
        val handler = if (standard && editor.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP == 0) Robolectric.buildActivity(MainActivity::class.java, editor).setup() else running.newIntent(editor)
        // generateSequence drains started activities until the first null. firstOrNull therefore
        // skips any other screens MainActivity opens and gives null when no schedule editor was
        // started.
        val written = generateSequence { shadowOf(handler.get()).nextStartedActivity }.firstOrNull { it.component?.className == ScheduleDetailActivity::class.java.name }
        assertEquals("Dentist", written?.getStringExtra("title"))

        // An unknown host still reaches MainActivity with no target and only resetSelectedDate
        // set, the same outcome as a link opened without a login.
        val unknown = open(link("nosuchscreen"))
        assertNull(unknown.getStringExtra("targetNavigatorType"))
        assertTrue(unknown.getBooleanExtra("resetSelectedDate", false))

        // A link carrying version=2 starts AppUpdateDialogActivity instead of MainActivity. It is
        // built directly rather than through open, which asserts MainActivity.
        val newer = Robolectric.buildActivity(CalendarDelegatorActivity::class.java, link("settings?version=2")).setup().get()
        assertEquals(AppUpdateDialogActivity::class.java.name, shadowOf(newer).nextStartedActivity.component!!.className)
    }

    @Test
    fun aTasksLinkToATimetableSubjectNoLongerStoredClosesTheSubjectScreen() {
        app.logInAs("tester")
        Settings.getInstance().putSetting(SettingType.LastSyncTime, "2026-12-01 00:00:00")
        // A timetable calendar whose path ends in grade2, the calendarId the link names. It holds
        // no events, so uid deleted-1 matches nothing.
        CalendarBO().saveNewCalendar(Calendar().apply { name = "Grade 2"; path = "/caldav/tester@naver.com/calendar/grade2/"; calendarType = CalendarType.TIMETABLE })
        // The main screen hands the link's uid on to the subject screen, which finds no event by it.
        val main = Robolectric.buildActivity(MainActivity::class.java, open(link("tasks?calendarId=grade2&uid=deleted-1"))).setup().get()
        // first throws when the started activities run out without the subject screen, and that
        // fails the test.
        val subject = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == WriteSubjectActivity::class.java.name }
        // The subject screen is expected to finish itself during setup once no event matches the
        // uid.
        assertTrue(Robolectric.buildActivity(WriteSubjectActivity::class.java, subject).setup().get().isFinishing)
    }

    @Test
    fun anOpenWebPageLinkOpensAnHttpsPageOfAnAllowedHostOnly() {
        // Waits up to 200 rounds of 25 ms, about 5 seconds, for the start's config fetch to fill
        // the allowed hosts. The rounds still run afterwards but stop idling once hosts appear.
        repeat(200) { if (MobileRemoteConfig.openWebPageAllowedHosts.hosts.isNullOrEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }
        app.logInAs("tester")
        Settings.getInstance().putSetting(SettingType.LastSyncTime, "2026-12-01 00:00:00")
        val page = "https://m.calendar.example/notice?id=7"
        // Plain http on an allowed host and https on an unlisted host are both refused, so the
        // MainActivity intent carries no openWebPageUrl. The refused URL is the assertion message.
        for (refused in listOf("http://m.calendar.example/notice", "https://elsewhere.example/notice")) {
            assertNull(refused, open(link("openwebpage?url=${Uri.encode(refused)}")).getStringExtra("openWebPageUrl"))
        }
        // Uri.encode keeps the page's own question mark and equals sign inside the single url
        // parameter.
        val main = open(link("openwebpage?url=${Uri.encode(page)}"))
        assertEquals(page, main.getStringExtra("openWebPageUrl"))

        // The main screen opens it once the starting alerts before it are through.
        val controller = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        val screen = controller.get()
        var opened: Intent? = null
        // Each of up to 100 rounds dismisses a starting alert, pumps the looper and scans the
        // started activities for a VIEW intent. It then sleeps 50 ms. Once one is found, the
        // remaining rounds do nothing.
        repeat(100) {
            if (opened == null) {
                ServicesStandIn.dismissStartingAlert()
                shadowOf(Looper.getMainLooper()).idle()
                opened = generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
                Thread.sleep(50)
            }
        }
        assertEquals(page, opened?.dataString)

        // A later intent to the main screen opens nothing again.
        controller.newIntent(open(link("settings")))
        // Twenty rounds of dismissing alerts and idling give a second opening its chance before
        // the check below.
        repeat(20) { ServicesStandIn.dismissStartingAlert(); shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertNull(generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW })
    }

    @Test
    fun withoutALoginALinkOnlyReturnsToTheStart() {
        // No login is set up here, so the settings target is dropped.
        val started = open(link("settings"))
        assertNull(started.getStringExtra("targetNavigatorType"))
        assertTrue(started.getBooleanExtra("resetSelectedDate", false))
    }

    @Test
    fun aLinkWithAPlainPercentSignInItsTextIsDroppedWithoutACrash() {
        AccountPreference(app).setLoggedIn(true)
        AuthHelper.setOfflineAccount()

        // "50%" as a user types it, not escaped: the link cannot be decoded, which counts as blank, so nothing opens.
        val delegator = Robolectric.buildActivity(CalendarDelegatorActivity::class.java, link("calendar?title=50%")).setup().get()
        // One idle lets any posted handoff run. No started activity means the undecodable link was
        // dropped and the delegator did not crash.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(delegator).nextStartedActivity)
    }
}
