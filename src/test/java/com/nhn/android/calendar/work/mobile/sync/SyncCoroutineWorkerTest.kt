package com.nhn.android.calendar.work.mobile.sync

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.R
import com.nhn.android.calendar.await
import com.nhn.android.calendar.common.auth.AuthFailResultView
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.data.repository.DefaultTodoRepository
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.DatabaseUtils
import com.nhn.android.calendar.core.mobile.datastore.FcmPreferences
import com.nhn.android.calendar.core.model.repeat.RepeatCompositionType
import com.nhn.android.calendar.core.model.todo.TodoDomainModel
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivity
import com.nhn.android.calendar.feature.detail.base.ui.invite
import com.nhn.android.calendar.feature.todo.common.logic.TodoUtilsEntryPoint
import com.nhn.android.calendar.lastEnqueuedWork
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.nhn.android.calendar.legacy.model.db.repetition.Repetition
import com.nhn.android.calendar.calendarServerRequest
import com.nhn.android.calendar.idleUntil
import com.nhn.android.calendar.logInAs
import com.nhn.android.calendar.runWorker
import com.nhn.android.calendar.startStub
import com.sun.net.httpserver.HttpServer
import dagger.hilt.EntryPoints
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Sync with the calendar server stand-in (stubs/calendar-server/server.py), started here on a free
 * port; the login is the session the login server leaves behind (cookies and account info).
 */
@RunWith(RobolectricTestRunner::class)
class SyncCoroutineWorkerTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun syncBringsServerEventsInAndSendsLocalEventsOut() {
        logIn(app)
        // Another device of the same user made calendars, an event, a task and a colour name on the server.
        val calendar = http("MKCALENDAR", "/caldav/$USER/calendar/", mkcalendar("Work", "normal", "VEVENT")).header("Location")!!
        http("PUT", "${calendar}lunch.ics", ics("VEVENT", "lunch", "Lunch from the server", *LUNCH), "text/calendar")
        val tasks = http("MKCALENDAR", "/caldav/$USER/calendar/", mkcalendar("Tasks", "task", "VTODO")).header("Location")!!
        http("PUT", "${tasks}milk.ics", ics("VTODO", "milk", "Buy milk", "DUE;VALUE=DATE:20261219", "X-NAVER-TASK-GROUP-ID:0"), "text/calendar")
        http("PROPPATCH", "/caldav/$USER/category/3", COLOUR_NAME)
        // Two invitations from another user wait for this user's answer: a week ahead, as the list holds those still to come.
        val nextWeek = LocalDate.now().plusDays(7).format(DateTimeFormatter.BASIC_ISO_DATE)
        for (title in listOf("Standup", "Review")) {
            http("PUT", "${calendar}$title.ics", ics("VEVENT", title, title, "DTSTART;TZID=Asia/Seoul:${nextWeek}T090000",
                "DTEND;TZID=Asia/Seoul:${nextWeek}T093000", "ORGANIZER:mailto:host@naver.com",
                "ATTENDEE;PARTSTAT=NEEDS-ACTION:mailto:$USER@naver.com"), "text/calendar")
        }
        // The login queued the push token's registration: its worker takes a token from Firebase (a stand-in) and keeps it.
        assertEquals(ListenableWorker.Result.success(), app.runWorker("$FCM.FcmTokenWorker", app.lastEnqueuedWork("fcm_token").input))
        val pushToken = FcmPreferences(app).getToken()
        assertEquals(ListenableWorker.Result.success(), runSync(app))
        val lunch = events().first { it.content == "Lunch from the server" }
        val calendarId = lunch.calendarId
        // 12:00 in Seoul is 03:00 UTC, whatever the device's zone.
        assertEquals(ZonedDateTime.of(LUNCH_DAY.atTime(12, 0), ZoneId.of("Asia/Seoul")).toInstant().toEpochMilli(), lunch.start.epochMillis)
        // The invitations wait for an answer in the invitation list.
        val invitations = ScheduleBO().getWaitingAdjustmentEvents(CalendarBO().getVisibleCalendars()).map { it.content.orEmpty() }
        assertEquals(listOf("Review", "Standup"), invitations.sorted())
        assertEquals(listOf("Buy milk"), DatabaseFactory.todoDAO().getAllTodos().map { it.todoContent })
        assertEquals("Gym", DatabaseFactory.categoryColorDAO().findCategoryColorById(3)?.colorName)
        // The calendar home the list is asked under is not one of the calendars.
        assertEquals(listOf("Work"), CalendarBO().getVisibleCalendars().map { it.name })

        // An event written on the phone goes out, and one changed on the server comes in, with the next sync.
        ScheduleBO().saveEventDataWithChangeLog(localEvent(calendarId, "Dentist from the phone"), null)
        // So does a todo written with no group picked, which stands in the task calendar's default group.
        val taskCalendarId = DatabaseFactory.todoCalendarDAO().getAll().single().todoCalendarId
        todoRepository().updateTodo(TodoDomainModel.create(taskCalendarId, 0, LocalDate.of(2026, 12, 19), "Call the plumber"), null, null)
        http("PUT", "${calendar}lunch.ics", ics("VEVENT", "lunch", "Lunch moved by the server", *LUNCH), "text/calendar")
        assertEquals(ListenableWorker.Result.success(), runSync(app))

        assertEquals(ListenableWorker.Result.success(), runSync(app))

        // Once each, the phone's event under the UID it made, in hex, which names its file; the phone has its eTag.
        assertEquals(listOf("Dentist from the phone", "Lunch moved by the server", "Review", "Standup"), events().map { it.content }.sorted())
        val dentist = events().single { it.content == "Dentist from the phone" }
        assertTrue(dentist.scheduleId, dentist.scheduleId.matches(Regex("([0-9a-f]{2})+@calendar.example_caldavApp")))
        assertTrue(dentist.eTag, dentist.eTag.isNotEmpty() && dentist.schedulePath.endsWith(dentist.scheduleId + ".ics"))
        val stored = File(dataDir, "store.json").readText()
        assertTrue(stored, stored.contains("SUMMARY:Dentist from the phone") && stored.contains("UID:" + dentist.scheduleId))
        assertTrue(stored, !Regex("TZID=[^;:]*;TZID=").containsMatchIn(stored))
        assertTrue(stored, stored.contains("SUMMARY:Call the plumber") && DatabaseFactory.todoChangeDAO().findAll().isEmpty())
        // Every request of both syncs named the user in its NaverAppInfo header, so the server knew it as theirs.
        assertEquals(listOf(USER), JSONObject(stored).getJSONObject("users").keys().asSequence().toList())
        // The push token rides along in each request's NPushDeviceToken header.
        assertTrue(stored, pushToken.isNotEmpty() && stored.contains("\"pushToken\": \"$pushToken\""))

        // Deleted on the server, the lunch goes from the phone with the next sync that asks for the changes alone.
        http("DELETE", "${calendar}lunch.ics", "")
        assertEquals(ListenableWorker.Result.success(), runSync(app, "foreground"))
        assertEquals(listOf("Dentist from the phone", "Review", "Standup"), events().map { it.content }.sorted())
    }

    @Test
    fun anInvitationAnotherAttendeeHasAcceptedStillWaitsForTheUsersAnswer() {
        logIn(app)
        val calendar = http("MKCALENDAR", "/caldav/$USER/calendar/", mkcalendar("Club", "normal", "VEVENT")).header("Location")!!
        // The user has not answered; a guest listed after the user has accepted.
        http("PUT", "${calendar}retro.ics", ics("VEVENT", "retro", "Retro", *LUNCH, "ORGANIZER:mailto:host@naver.com",
            "ATTENDEE;PARTSTAT=NEEDS-ACTION:mailto:$USER@naver.com", "ATTENDEE;PARTSTAT=ACCEPTED:mailto:guest@naver.com"), "text/calendar")
        assertEquals(ListenableWorker.Result.success(), runSync(app))
        val waiting = ScheduleBO().getWaitingAdjustmentEvents(CalendarBO().getVisibleCalendars().filter { it.name == "Club" }).map { it.content }
        http("DELETE", calendar, "")
        assertEquals(listOf("Retro"), waiting)
    }

    @Test
    fun anInvitationTheUserHasAcceptedNoLongerWaitsThoughAGuestListedAfterHasNotAnswered() {
        logIn(app)
        val calendar = http("MKCALENDAR", "/caldav/$USER/calendar/", mkcalendar("Choir", "normal", "VEVENT")).header("Location")!!
        // The user has accepted; a guest listed after the user has not answered yet.
        http("PUT", "${calendar}rehearsal.ics", ics("VEVENT", "rehearsal", "Rehearsal", *LUNCH, "ORGANIZER:mailto:host@naver.com",
            "ATTENDEE;PARTSTAT=ACCEPTED:mailto:$USER@naver.com", "ATTENDEE;PARTSTAT=NEEDS-ACTION:mailto:guest@naver.com"), "text/calendar")
        assertEquals(ListenableWorker.Result.success(), runSync(app))
        val waiting = events().single { it.content == "Rehearsal" }.waitScheduleYn
        http("DELETE", calendar, "")
        assertFalse(waiting)
    }

    @Test
    fun afterOneWeekOfARepeatingEventIsEditedAloneNewServerEventsStillArrive() {
        logIn(app)
        val calendar = http("MKCALENDAR", "/caldav/$USER/calendar/", mkcalendar("Gym", "normal", "VEVENT")).header("Location")!!
        http("PUT", "${calendar}yoga.ics", ics("VEVENT", "yoga", "Yoga", *LUNCH, "RRULE:FREQ=WEEKLY;COUNT=4"), "text/calendar")
        assertEquals(ListenableWorker.Result.success(), runSync(app))
        val yoga = events().single { it.content == "Yoga" }
        // The second week alone (이 일정만) gets a title of its own in the editor.
        val editor = Robolectric.buildActivity(ScheduleDetailActivity::class.java, Intent(app, ScheduleDetailActivity::class.java)
            .putExtra("selectedDate", "2026-12-25").putExtra("eventId", yoga.eventId).putExtra("isAnniversary", false)).setup().get()
        idleUntil { editor.viewModel.value() != null }
        editor.binding.contentEditText.performClick()
        val scopes = await { editor.supportFragmentManager.findFragmentByTag("ListDialogFragment")?.view?.findViewById<ListView>(R.id.dialog_list) }!!
        val thisOnly = (0 until scopes.count).first { scopes.getItemAtPosition(it) == app.getString(R.string.schedule_repeat_edit_this) }
        scopes.performItemClick(scopes.adapter.getView(thisOnly, null, scopes), thisOnly, 0)
        idleUntil()
        editor.binding.contentEditText.setText("Yoga, this week only")
        editor.binding.toolbarConfirm.performClick()
        idleUntil { editor.isFinishing }
        assertEquals(ListenableWorker.Result.success(), runSync(app))
        // The server keeps the series (its master with the RRULE) beside the week sent alone.
        val stored = File(dataDir, "store.json").readText().split("BEGIN:VEVENT").map { it.substringBefore("END:VEVENT") }
        assertTrue(stored.toString(), stored.any { "RRULE:FREQ=WEEKLY;COUNT=4" in it } && stored.any { "RECURRENCE-ID" in it && "this week only" in it })
        // Events made on the server after that come in; the edited week is neither asked for at "/" nor stored again.
        for ((title, hour) in listOf("세무사 상담" to 11, "헬스장 PT" to 18)) {
            http("PUT", "${calendar}$hour.ics", ics("VEVENT", "at$hour", title, "DTSTART;TZID=Asia/Seoul:20261218T${hour}0000",
                "DTEND;TZID=Asia/Seoul:20261218T${hour}3000"), "text/calendar")
        }
        repeat(2) { assertEquals(ListenableWorker.Result.success(), runSync(app, "foreground")) }
        val titles = events().filter { it.calendarId == yoga.calendarId }.map { it.content }
        assertEquals(listOf("Yoga", "Yoga, this week only", "세무사 상담", "헬스장 PT"), titles.sorted())
        val log = File(dataDir, "server.log").readText()
        assertTrue(log, !log.contains("\"REPORT / "))
        // Its data cleared, the device reads the series and the week anew: logged out (the next read leaves the user's
        // database file), that file deleted, logged in again and synced.
        AuthHelper.getAuth().clearCredentials()
        events()
        app.deleteDatabase(DatabaseUtils.makeDbName(USER))
        logIn(app)
        assertEquals(ListenableWorker.Result.success(), runSync(app))
        assertTrue(events().single { it.content == "Yoga" }.isRepeat && events().any { it.content == "Yoga, this week only" })
        http("DELETE", calendar, "")
    }

    @Test
    fun aWeekOfAnEveningSeriesEditedAloneStaysOneWeekAfterTheSyncsInKorea() {
        // A device in Korea: 19:00 there is 10:00 UTC, so a zone read as UTC moves the week to the next day.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"))
        app.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
        logIn(app)
        val calendar = http("MKCALENDAR", "/caldav/$USER/calendar/", mkcalendar("Hobby", "normal", "VEVENT")).header("Location")!!
        assertEquals(ListenableWorker.Result.success(), runSync(app))
        // The series is written on the phone (Tuesdays at 19:00) and goes out with the next sync.
        ScheduleBO().saveEventDataWithChangeLog(localEvent(CalendarBO().getVisibleCalendars().single { it.name == "Hobby" }.calendarId, "도자기 공방 수업").apply {
            event.setStart(Datetime("2026-12-22 19:00:00"))
            event.setEnd(Datetime("2026-12-22 21:00:00"))
            event.repeatCompositionType = RepeatCompositionType.REPEAT
            repetition = Repetition().apply { rrule = "RRULE:FREQ=WEEKLY;COUNT=4" }
            event.repetition = repetition
        }, null)
        assertEquals(ListenableWorker.Result.success(), runSync(app))
        val pottery = events().single { it.content == "도자기 공방 수업" }
        val editor = Robolectric.buildActivity(ScheduleDetailActivity::class.java, Intent(app, ScheduleDetailActivity::class.java)
            .putExtra("selectedDate", "2026-12-29").putExtra("eventId", pottery.eventId).putExtra("isAnniversary", false)).setup().get()
        idleUntil { editor.viewModel.value() != null }
        editor.binding.contentEditText.performClick()
        val scopes = await { editor.supportFragmentManager.findFragmentByTag("ListDialogFragment")?.view?.findViewById<ListView>(R.id.dialog_list) }!!
        val thisOnly = (0 until scopes.count).first { scopes.getItemAtPosition(it) == app.getString(R.string.schedule_repeat_edit_this) }
        scopes.performItemClick(scopes.adapter.getView(thisOnly, null, scopes), thisOnly, 0)
        idleUntil()
        editor.binding.contentEditText.setText("도자기 공방 보강")
        editor.binding.toolbarConfirm.performClick()
        idleUntil { editor.isFinishing }
        repeat(2) { assertEquals(ListenableWorker.Result.success(), runSync(app)) }
        // The edited week stands once, under its own date, on the phone and on the server.
        assertEquals(1, events().count { it.content == "도자기 공방 보강" })
        assertEquals(listOf("2026-12-29"), DatabaseFactory.repetitionExceptionDAO().getExceptionsByParent(pottery.eventId).map { it.exceptionDate })
        val stored = File(dataDir, "store.json").readText()
        assertEquals(listOf("20261229T190000"), Regex("RECURRENCE-ID[^:]*:(\\w+)").findAll(stored).map { it.groupValues[1] }.toList())
        http("DELETE", calendar, "")
    }

    @Test
    fun theWeeksFromOneEditedAsAllLaterGoOutAsASeriesOfTheirOwn() {
        logIn(app)
        val calendar = http("MKCALENDAR", "/caldav/$USER/calendar/", mkcalendar("Team", "normal", "VEVENT")).header("Location")!!
        http("PUT", "${calendar}standup.ics", ics("VEVENT", "standup", "주간 스탠드업", "DTSTART;TZID=Asia/Seoul:20261207T100000",
            "DTEND;TZID=Asia/Seoul:20261207T103000", "RRULE:FREQ=WEEKLY;COUNT=4"), "text/calendar")
        assertEquals(ListenableWorker.Result.success(), runSync(app))
        val standup = events().single { it.content == "주간 스탠드업" }
        // The third Monday and the ones after it (이후 모든 일정) get a new title in the editor.
        val editor = Robolectric.buildActivity(ScheduleDetailActivity::class.java, Intent(app, ScheduleDetailActivity::class.java)
            .putExtra("selectedDate", "2026-12-21").putExtra("eventId", standup.eventId).putExtra("isAnniversary", false)).setup().get()
        idleUntil { editor.viewModel.value() != null }
        editor.binding.contentEditText.performClick()
        val scopes = await { editor.supportFragmentManager.findFragmentByTag("ListDialogFragment")?.view?.findViewById<ListView>(R.id.dialog_list) }!!
        val after = (0 until scopes.count).first { scopes.getItemAtPosition(it) == app.getString(R.string.schedule_repeat_edit_after_all) }
        scopes.performItemClick(scopes.adapter.getView(after, null, scopes), after, 0)
        idleUntil()
        editor.binding.contentEditText.setText("주간 회의")
        editor.binding.toolbarConfirm.performClick()
        idleUntil { editor.isFinishing }
        assertEquals(ListenableWorker.Result.success(), runSync(app))
        // The server keeps the first two Mondays in the source's file and the last two in a file and UID of their own.
        val stored = File(dataDir, "store.json").readText().split("BEGIN:VEVENT").map { it.substringBefore("END:VEVENT") }
        assertTrue(stored.toString(), stored.any { "UID:standup" in it && "COUNT=2" in it && "SUMMARY:주간 스탠드업" in it })
        assertTrue(stored.toString(), stored.any { "UID:standup" !in it && "DTSTART;TZID=Asia/Seoul:20261221T100000" in it && "SUMMARY:주간 회의" in it })
        // A device that reads them anew has both series.
        AuthHelper.getAuth().clearCredentials()
        events()
        app.deleteDatabase(DatabaseUtils.makeDbName(USER))
        logIn(app)
        assertEquals(ListenableWorker.Result.success(), runSync(app))
        assertEquals(listOf("주간 스탠드업", "주간 회의"), events().filter { it.isRepeat }.map { it.content }.sorted())
        http("DELETE", calendar, "")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anEventGivenTwoInviteesInTheEditorGoesOutWithTheUserAsOrganiserAndBothAsAttendees() {
        logIn(app)
        val calendar = http("MKCALENDAR", "/caldav/$USER/calendar/", mkcalendar("Team", "normal", "VEVENT")).header("Location")!!
        http("PUT", "${calendar}dinner.ics", ics("VEVENT", "dinner", "Dinner", *LUNCH), "text/calendar")
        assertEquals(ListenableWorker.Result.success(), runSync(app))
        val dinner = events().single { it.content == "Dinner" }
        val editor = Robolectric.buildActivity(ScheduleDetailActivity::class.java, Intent(app, ScheduleDetailActivity::class.java)
            .putExtra("selectedDate", "2026-12-18").putExtra("eventId", dinner.eventId).putExtra("isAnniversary", false)).setup().get()
        idleUntil { editor.viewModel.value() != null }
        editor.invite("hana.park@example.com", "jun.lee@example.com")
        editor.binding.toolbarConfirm.performClick()
        idleUntil { editor.isFinishing }
        assertEquals(ListenableWorker.Result.success(), runSync(app))

        val stored = File(dataDir, "store.json").readText().replace("\\r\\n ", "")
        val sent = Regex("BEGIN:VEVENT.*?END:VEVENT").findAll(stored).map { it.value }.single { "SUMMARY:Dinner" in it }
        assertTrue(sent, Regex("ORGANIZER[^:]*:mailto:$USER@naver.com").containsMatchIn(sent))
        assertTrue(sent, listOf("hana.park", "jun.lee").all { Regex("ATTENDEE[^:]*:mailto:$it@example.com").containsMatchIn(sent) })
        // The server's copy, brought back, keeps the user as organiser.
        assertEquals("$USER@naver.com", ScheduleBO().getEventData(dinner.eventId)!!.eventDetail!!.masterEmail)
        // The server is the class's: the calendar goes, leaving the other test its own.
        http("DELETE", calendar, "")
    }

    @Test
    fun aTaskKeepsItsUnchangedReminderWhenTheServerMovesItsOtherOne() {
        logIn(app)
        val tasks = http("MKCALENDAR", "/caldav/$USER/calendar/", mkcalendar("Chores", "task", "VTODO")).header("Location")!!
        // A task with two reminders at set times comes in; another device then moves the second, and it comes in again.
        val alarm = { at: String -> arrayOf("BEGIN:VALARM", "ACTION:DISPLAY", "DESCRIPTION:Pay rent", "TRIGGER;VALUE=DATE-TIME:$at", "END:VALARM") }
        for (second in listOf("20270106T090000Z", "20270107T090000Z")) {
            http("PUT", "${tasks}rent.ics", ics("VTODO", "rent", "Pay rent", "X-NAVER-TASK-GROUP-ID:0", *alarm("20270105T090000Z"), *alarm(second)), "text/calendar")
            assertEquals(ListenableWorker.Result.success(), runSync(app))
        }
        val rent = DatabaseFactory.todoDAO().getAllTodos().single { it.todoContent == "Pay rent" }
        // Stored as GMT wall-clock times.
        assertEquals(listOf("2027-01-05 09:00:00", "2027-01-07 09:00:00"),
            DatabaseFactory.todoNotiDAO().findAllByTodoId(rent.todoId).mapNotNull { it.scheduleTime }.sorted())
        http("DELETE", tasks, "")
    }

    @Test
    fun aLoggedOutUserFailsTheSyncWithoutAskingTheServer() {
        assertEquals(ListenableWorker.Result.failure(), runSync(app))
    }

    // The app initializes WorkManager by hand at each start; the process-wide instance goes with the test.
    @After
    fun releaseWorkManager() {
        WorkManagerImpl.setDelegate(null)
        TimeZone.setDefault(deviceZone)
    }

    private val deviceZone = TimeZone.getDefault()

    private fun events() = DatabaseFactory.eventDAO().findAllEvents()

    private fun todoRepository() = DefaultTodoRepository(
        DatabaseFactory.todoDAO(), DatabaseFactory.todoGroupDAO(), DatabaseFactory.todoCalendarDAO(), DatabaseFactory.todoRepetitionDAO(),
        DatabaseFactory.todoNotiDAO(), EntryPoints.get(app, TodoUtilsEntryPoint::class.java).todoSyncManager(),
    )

    private fun localEvent(calendarId: Long, title: String) = EventData().apply {
        event = Event().apply {
            eventId = -1L
            this.calendarId = calendarId
            content = title
            setStart(Datetime("2026-12-20 10:00:00"))
            setEnd(Datetime("2026-12-20 11:00:00"))
            repeatEndDatetime = getEnd()
        }
        eventDetail = EventDetail()
    }

    private fun http(method: String, path: String, body: String, type: String = "application/xml") =
        calendarServerRequest(port, USER, method, path, body, type)

    // The app files an item under its calendar's time zone (VTIMEZONE), as it writes its own.
    private fun ics(component: String, uid: String, summary: String, vararg fields: String) = listOf(
        "BEGIN:VCALENDAR", "VERSION:2.0", "PRODID:-//test//EN", "BEGIN:VTIMEZONE", "TZID:Asia/Seoul", "BEGIN:STANDARD",
        "DTSTART:19700101T000000", "TZOFFSETFROM:+0900", "TZOFFSETTO:+0900", "END:STANDARD", "END:VTIMEZONE",
        "BEGIN:$component", "UID:$uid", "DTSTAMP:20261201T000000Z", *fields, "SUMMARY:$summary", "END:$component", "END:VCALENDAR",
    ).joinToString("\r\n", postfix = "\r\n")

    private fun mkcalendar(name: String, type: String, component: String) = """<?xml version="1.0" encoding="UTF-8"?>
<C:mkcalendar xmlns:C="urn:ietf:params:xml:ns:caldav" xmlns:D="DAV:" xmlns:N="http://calendar.naver.com/"><D:set><D:prop>
<D:displayname>$name</D:displayname><N:calendar-type>$type</N:calendar-type>
<C:supported-calendar-component-set><C:comp name="$component"/></C:supported-calendar-component-set>
</D:prop></D:set></C:mkcalendar>"""

    companion object {
        private const val PROPERTY = "calendar.config.calendarServerUrl"
        // A week ahead of today, as a sync brings in only the events of its range around today.
        private val LUNCH_DAY = LocalDate.now().plusDays(7)
        private val LUNCH = LUNCH_DAY.format(DateTimeFormatter.BASIC_ISO_DATE)
            .let { arrayOf("DTSTART;TZID=Asia/Seoul:${it}T120000", "DTEND;TZID=Asia/Seoul:${it}T130000") }
        private const val COLOUR_NAME = """<?xml version="1.0" encoding="UTF-8"?>
<D:propertyupdate xmlns:D="DAV:" xmlns:N="http://calendar.naver.com/"><D:set><D:prop>
<N:category-name>Gym</N:category-name><N:category-order>1</N:category-order></D:prop></D:set></D:propertyupdate>"""

        private var server: Process? = null
        private var port = 0
        private lateinit var dataDir: File

        @BeforeClass
        @JvmStatic
        fun startServer() {
            dataDir = Files.createTempDirectory("calendar-server").toFile()
            startStub("calendar-server", "--data", dataDir.path, log = File(dataDir, "server.log"), property = PROPERTY)
                .let { server = it.process; port = it.port }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.destroy()
            System.clearProperty(PROPERTY)
        }
    }
}

private const val USER = "synctester"

private fun logIn(app: Application) = app.logInAs(USER)

private const val FCM = "com.nhn.android.calendar.work.mobile.fcm"

/** Runs the sync worker as WorkManager would, built by the app's own worker factory ("manual": a full sync; "foreground", as at a start: the changes since the last). */
private fun runSync(app: Application, runType: String = "manual") = app.runWorker(
    SyncCoroutineWorker::class.java.name, Data.Builder()
        .putString(SyncWorkManager.KEY_WORK_TYPE, "immediate_sync")
        .putString(SyncWorkManager.KEY_SYNC_RUN_TYPE, runType)
        .putBoolean(SyncWorkManager.KEY_SYNC_USE_NOTIFICATION, false)
        .putAll(mapOf(SyncWorkManager.KEY_EXTERNAL_ACCOUNT_IDS to arrayOf<Long>()))
        .build(),
)

/** The same sync against a server that refuses the login as unauthorized. */
@RunWith(RobolectricTestRunner::class)
class SyncAuthFailureTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun anUnauthorizedAnswerStopsTheSyncAndShowsAuthFailResultView() {
        logIn(app)
        assertEquals(ListenableWorker.Result.success(), runSync(app))
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(AuthFailResultView::class.java.name, started?.component?.className)
    }

    companion object {
        private var refusing: HttpServer? = null

        @BeforeClass
        @JvmStatic
        fun startRefusingServer() {
            refusing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { it.sendResponseHeaders(401, -1); it.close() }
                start()
            }
            System.setProperty("calendar.config.calendarServerUrl", "http://127.0.0.1:${refusing!!.address.port}")
        }

        @AfterClass
        @JvmStatic
        fun stopRefusingServer() {
            refusing?.stop(0)
            System.clearProperty("calendar.config.calendarServerUrl")
        }
    }
}
