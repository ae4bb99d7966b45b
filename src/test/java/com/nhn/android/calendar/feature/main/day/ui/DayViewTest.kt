package com.nhn.android.calendar.feature.main.day.ui

import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.core.os.bundleOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.impl.WorkManagerImpl
import com.navercorp.nid.crypto.Encrypt
import com.navercorp.nid.login.cookie.NidCookieHandler
import com.nhn.android.calendar.R
import com.nhn.android.calendar.StubServer
import com.nhn.android.calendar.calendarServerRequest
import com.nhn.android.calendar.common.urlscheme.CalendarDelegatorActivity
import com.nhn.android.calendar.core.datetime.extension.daysSinceMinimumDate
import com.nhn.android.calendar.drawn
import com.nhn.android.calendar.feature.main.day.logic.DayViewModel
import com.nhn.android.calendar.feature.main.month.logic.MonthCalendarViewModel
import com.nhn.android.calendar.feature.main.month.ui.MonthViewFragment
import com.nhn.android.calendar.giveThisAppItsOwnMonthCache
import com.nhn.android.calendar.idleUntil
import com.nhn.android.calendar.legacy.location.NaverAgreementManager
import com.nhn.android.calendar.core.mobile.model.place.PlaceInfo
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.auth.LoginSupportEntryPoint
import com.nhn.android.calendar.core.mobile.data.util.CoreMonthResourceCache
import com.nhn.android.calendar.core.model.setting.DayViewType
import com.nhn.android.calendar.core.model.date.LunarType
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.setting.DualViewType
import com.nhn.android.calendar.core.mobile.model.ui.time.TimeViewDisplayTime
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivity
import com.nhn.android.calendar.feature.detail.date.logic.DateTimePickerData
import com.nhn.android.calendar.feature.main.base.ui.MainActivity
import com.nhn.android.calendar.feature.main.day.ui.time.TimeAllDayView
import com.nhn.android.calendar.feature.main.day.ui.time.TimeScheduleView
import com.nhn.android.calendar.feature.main.month.ui.MonthWeekView
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingActivity
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.logInAs
import com.nhn.android.calendar.pixelsIn
import com.nhn.android.calendar.runWork
import com.nhn.android.calendar.runWorker
import com.nhn.android.calendar.saveAllDayEvent
import com.nhn.android.calendar.semanticsNodes
import com.nhn.android.calendar.startStub
import com.nhn.android.calendar.tap
import com.nhn.android.calendar.takeEnqueuedWork
import com.nhn.android.calendar.touch
import com.nhn.android.calendar.startLoginServer
import com.nhn.android.calendar.texts
import com.nhn.android.calendar.withDescendants
import com.nhn.android.calendar.work.mobile.annualevent.AnnualEventUpdateWorker
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import dagger.hilt.EntryPoints
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.file.Files
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.TimeZone
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class DayViewTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    private val deviceZone = TimeZone.getDefault()

    @After
    fun tearDown() {
        WorkManagerImpl.setDelegate(null)
        TimeZone.setDefault(deviceZone)
    }

    @Before
    fun handTheMonthCacheToThisApp() = giveThisAppItsOwnMonthCache()


    /** The main screen's add button for an event, or for an anniversary. */
    private fun writeEvent(date: LocalDate, title: String, anniversary: Boolean = false, pick: ScheduleDetailActivity.() -> Unit = {}) {
        val write = Robolectric.buildActivity(
            ScheduleDetailActivity::class.java,
            Intent(app, ScheduleDetailActivity::class.java).putExtra("selectedDate", "$date 00:00:00")
                .putExtra("isAnniversary", anniversary),
        ).setup().get()
        idleUntil { write.viewModel.value() != null }
        write.binding.contentEditText.setText(title)
        // The pickers (place search, date picker) hand their picks to the screen's view model.
        write.pick()
        write.binding.toolbarConfirm.performClick()
        idleUntil { write.isFinishing }
        assertTrue("$title was saved", write.isFinishing)
    }


    /** Every text on screen: the views' and the composed ones'. */
    private fun texts(view: View): List<String> = view.semanticsNodes(mergingEnabled = false).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    } + view.texts()

    private fun timeViews(view: View): List<TimeScheduleView> = view.withDescendants().filterIsInstance<TimeScheduleView>().toList()

    /** What the time view tells a screen reader about its first event: hours and title. */
    private fun timeViewItems(root: View): List<String> = timeViews(root).filter { it.isShown }.mapNotNull {
        it.accessibilityNodeProvider?.createAccessibilityNodeInfo(1000)?.contentDescription?.toString()
    }

    /** The settings the main screen's view switch leaves: the day area over the screen (reopened as the dual view) and its list or time view. */
    private fun leaveTheDualViewOn(dayViewType: DayViewType) {
        Settings.getInstance().setLastDualViewType(DualViewType.DAY)
        Settings.getInstance().setDayViewType(dayViewType)
    }

    private var mainIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    private fun startMain(): View = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get().window.decorView

    /** The session the login server gives for the right password, sent encrypted with the key of its first answer. */
    private fun logInToTheLoginServer(id: String, password: String) {
        val server = System.getProperty("nid.loginServer")
        val key = JSONObject(URL("$server/nidlogin.login").readText()).getJSONObject("rsaKey")
        val encrypted = Encrypt().encrypt("", id, password, key.getString("n"), key.getString("e")).encryptedStr
        NidCookieHandler.handleSetCookieHeader(
            URL("$server/nidlogin.login?encnm=${key.getString("key")}&encpw=$encrypted").openConnection().headerFields["Set-Cookie"],
        )
    }

    /** Agreeing on the terms page, as a browser sends its form: the page hands on to the link it answers with. */
    private fun agreeOn(page: String): String {
        val form = Regex("name=\"(\\w+)\" value=\"([^\"]*)\"").findAll(URL(page).readText())
            .joinToString("&") { "${it.groupValues[1]}=${URLEncoder.encode(it.groupValues[2], "UTF-8")}" }
        val post = URL(page).openConnection() as HttpURLConnection
        post.instanceFollowRedirects = false
        post.doOutput = true
        post.outputStream.use { it.write(form.toByteArray()) }
        return post.getHeaderField("Location")
    }

    /** The state a first login and sync leave: the login SDK's session, the last sync time and the default calendar. */
    private fun signInAndSync(): Long {
        app.logInAs("tester")
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        Settings.getInstance().putSetting(SettingType.LastSyncTime, "2026-12-01 00:00:00")
        return CalendarBO().saveNewCalendar(Calendar().apply { name = "Mine"; path = "/calendar/mine/"; isDefault = true })
    }

    @Test
    fun theDayListItsBriefingAndTheTimeViewShowTheDaysEvents() {
        signInAndSync()
        writeEvent(LocalDate.now(), "Team dinner") {
            val seven = LocalDate.now().atTime(19, 0).atZone(AppClock.clock.zone)
            viewModel.updateDateTime(DateTimePickerData(seven, seven.plusHours(1), LunarType.NOT_LUNAR, ScheduleType.GENERAL))
        }
        writeEvent(LocalDate.now().plusDays(7), "Mina's birthday", anniversary = true)
        // A save leaves the month cache as it is. The earlier test's main screen, still open in this process, takes this
        // test's login broadcast and loads the month into this app's cache before the events are written, so the cache
        // is emptied before the main screen starts, as in a new process.
        CoreMonthResourceCache.clear()

        // The main screen reopens on the view its switch was left on: the month with the day list below.
        leaveTheDualViewOn(DayViewType.DAY_LIST)
        val dual = startMain()
        idleUntil { texts(dual).any { it.contains("Team dinner") } }
        assertTrue(texts(dual).toString(), texts(dual).any { it.contains("Team dinner") })
        // At seven in the evening: an afternoon time.
        assertTrue(texts(dual).toString(), app.getString(R.string.week_time_pm) in texts(dual))
        // Today's briefing tells of the anniversary a week ahead (its text breaks between any two characters).
        assertTrue(texts(dual).toString(), texts(dual).any { it.replace("\u200B", "").contains("Mina's birthday") })

        // The top bar's view switch turns the day area into the time view, which shows the event at its hours.
        dual.semanticsNodes(mergingEnabled = false).first {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(app.getString(R.string.accessibility_time_view)) == true &&
                SemanticsActions.OnClick in it.config
        }.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { timeViewItems(dual).any { it.endsWith("Team dinner") } }
        assertTrue(timeViewItems(dual).toString(), timeViewItems(dual).any { it.endsWith("Team dinner") })

        // Left on the time view, the day area shows the event at its hours.
        leaveTheDualViewOn(DayViewType.TIME_LINE)
        val time = startMain()
        idleUntil { timeViewItems(time).any { it.endsWith("Team dinner") } }
        assertTrue(timeViewItems(time).toString(), timeViewItems(time).any { it.endsWith("Team dinner") })

        // The weather switched on in the settings asks the login server whether the user agreed to the location
        // terms: not yet, so the app opens its terms page; agreeing there hands back to the app's link.
        Settings.getInstance().putSetting(SettingType.ShowWeather, "1")
        logInToTheLoginServer("tester", "right-pass")
        generateSequence { shadowOf(app).nextStartedActivity }.count() // the screens started so far
        // As the settings' weather switch asks.
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        NaverAgreementManager.getInstance(settings).requestLocationAgreementState(true, true, true)
        var page: String? = null
        idleUntil { shadowOf(app).nextStartedActivity?.dataString?.also { page = it } != null }
        val link = Robolectric.buildActivity(CalendarDelegatorActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(agreeOn(page!!))))
            .setup().get()
        idleUntil { link.isFinishing }
        // With the main screen, the app asks again: agreed, the weather is on again (a briefing drawn before that
        // answer has none). An event in the next hours with a place picked from the place search then comes first in
        // the next screen's briefing: the weather there, from the portal.
        mainIntent = shadowOf(link).nextStartedActivity.setClass(app, MainActivity::class.java)
        startMain()
        idleUntil(300) { Settings.getInstance().isShowWeather() }
        writeEvent(LocalDate.now(), "Picnic") {
            viewModel.updatePlace(PlaceInfo.create("11", "City Park", "", "", 37.5, 126.9, ""))
            // From now to the end of the day: in the next hours, whatever the hour.
            val now = ZonedDateTime.now(AppClock.clock).truncatedTo(ChronoUnit.MINUTES)
            viewModel.updateDateTime(DateTimePickerData(now, now.with(LocalTime.of(23, 59)), LunarType.NOT_LUNAR, ScheduleType.GENERAL))
        }
        leaveTheDualViewOn(DayViewType.DAY_LIST)
        val weather = startMain()
        // "... <the event's start> rain": the text around the start time.
        val (before, after) = app.getString(R.string.briefing_weather, "\u0000", app.getString(R.string.rain)).split("\u0000")
        val shown = { texts(weather).map { it.replace("\u200B", "") } }
        idleUntil(300) { shown().any { it.startsWith(before) && it.endsWith(after) } }
        assertEquals(listOf("037126"), regionsAsked.distinct())
        assertTrue(shown().toString(), shown().any { it.startsWith(before) && it.endsWith(after) })
        assertTrue(shown().toString(), "City Park" in shown())

        // Turned off in the settings, the briefing hands on none: the day list shows the events and no briefing.
        Settings.getInstance().setTodayBriefing(false)
        val off = startMain()
        idleUntil { texts(off).any { it.contains("Team dinner") } }
        assertTrue(texts(off).toString(), texts(off).any { it.contains("Team dinner") })
        assertTrue(texts(off).toString(), texts(off).map { it.replace("\u200B", "") }.none { it.startsWith(before) && it.endsWith(after) })
    }

    @Test
    fun theTimeViewsAllDayBarShowsTheFirstEventAndTheCountThenEachEventOnceOpened() {
        val mine = signInAndSync()
        val titles = listOf("Moving day", "Field trip", "Holiday")
        titles.forEach { saveAllDayEvent(mine, Datetime.today().plusDays(-1), it) }
        leaveTheDualViewOn(DayViewType.TIME_LINE)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        // The top bar's date picker hands yesterday to the main screen (today's rows are the other tests').
        main.supportFragmentManager.setFragmentResult(
            "DatePickerBottomSheetFragmentRequestKey", bundleOf("ResultKeySelectedDate" to LocalDate.now().minusDays(1).toEpochDay()),
        )
        val time = main.window.decorView
        // The texts shown in yesterday's all-day bar (the other days' bars, with no all-day event, are hidden).
        val bar = { time.withDescendants().filterIsInstance<TimeAllDayView>().firstOrNull { it.isShown } }
        val rows = { bar()?.withDescendants()?.filterIsInstance<TextView>()?.filter { it.isShown }?.map { it.text.toString() }?.toList().orEmpty() }
        idleUntil { "+2" in rows() }
        // Folded: the first event and the count of the others.
        assertTrue(rows().toString(), rows().size == 2 && rows()[0] in titles && rows()[1] == "+2")

        // A finger on the bar's fold button opens it: each event once.
        tap(bar()!!.findViewById(R.id.all_day_more_layout))
        idleUntil(clockStep = Duration.ofMillis(50)) { "+2" !in rows() }
        assertEquals(titles.sorted(), rows().sorted())
    }

    @Test
    fun withTheTimeViewFromNineAnEventFromHalfPastEightIsDrawnFromTheNineOClockLine() {
        signInAndSync()
        // The display hours picked in the settings (SettingActivityTest): the time view from 9:00.
        Settings.getInstance().setScheduleViewStartHour(TimeViewDisplayTime.StartHour.AM9)
        writeEvent(LocalDate.now(), "Early shift") {
            val start = LocalDate.now().atTime(8, 30).atZone(AppClock.clock.zone)
            viewModel.updateDateTime(DateTimePickerData(start, start.plusMinutes(90), LunarType.NOT_LUNAR, ScheduleType.GENERAL))
        }
        CoreMonthResourceCache.clear()
        leaveTheDualViewOn(DayViewType.TIME_LINE)
        val time = startMain()
        idleUntil { timeViewItems(time).isNotEmpty() }

        // What the time view tells a screen reader: the event's box, and the first hour's, 9:00 to 10:00.
        val (view, item) = timeViews(time).filter { it.isShown }.flatMap { view ->
            (1000 until 1010).map { view to view.accessibilityNodeProvider!!.createAccessibilityNodeInfo(it)!! }
        }.first { it.second.contentDescription.toString().endsWith("Early shift") }
        val nine = view.accessibilityNodeProvider!!.createAccessibilityNodeInfo(0)!!
        val (box, nineBox) = listOf(item, nine).map { Rect().also(it::getBoundsInParent) }
        // The box starts just under the 9:00 line, as a 9:00 event's does.
        assertEquals(nineBox.top + app.resources.getDimensionPixelSize(R.dimen.time_view_line_height), box.top)
    }

    @Test
    fun theDayListAfterTheStartsSyncListsTheEventsItBrought() {
        // Another device of the user put two events on the day after tomorrow on the calendar server.
        app.logInAs(SYNCED)
        EntryPoints.get(app, LoginSupportEntryPoint::class.java).accountPreference.setLoggedIn(true)
        val calendar = calendarServerRequest(calendarServer.port, SYNCED, "MKCALENDAR", "/caldav/$SYNCED/calendar/", MKCALENDAR).header("Location")!!
        val day = LocalDate.now().plusDays(2)
        for ((title, hour) in listOf("Lunch with Kim" to 12, "Dentist" to 15)) {
            calendarServerRequest(calendarServer.port, SYNCED, "PUT", "$calendar$hour.ics", event(title, day.atTime(hour, 0)), "text/calendar")
        }
        Settings.getInstance().setLastDualViewType(DualViewType.DUAL)
        Settings.getInstance().setDayViewType(DayViewType.DAY_LIST)
        val activity = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        val main = activity.window.decorView
        // The screen's first reads, of the month and of today's list, are in before the start's sync writes, as a
        // sync over the network ends after them.
        fun Fragment.withChildren(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }
        val days = ViewModelProvider(activity)[DayViewModel::class.java]
        idleUntil(1000) {
            activity.supportFragmentManager.fragments.flatMap { it.withChildren() }.filterIsInstance<MonthViewFragment>()
                .any { ViewModelProvider(it)[MonthCalendarViewModel::class.java].schedules.value != null } &&
                days.dayPagerData.value.getData(LocalDate.now().daysSinceMinimumDate().toLong()) != null
        }
        // The start's sync, on a worker thread as WorkManager runs it; what it hands the screen waits for its end.
        Executors.newSingleThreadExecutor().submit<Any> { app.runWork(app.takeEnqueuedWork("immediate_sync")) }.get(1, TimeUnit.MINUTES)
        idleUntil(1)

        // A finger on the day's cell in the month lists the day's events below it.
        val week = main.withDescendants().filterIsInstance<MonthWeekView>()
            .first { it.isShown && !day.isBefore(it.firstDateOfWeek) && day.isBefore(it.firstDateOfWeek.plusDays(7)) }
        val at = IntArray(2).also { week.getLocationInWindow(it) }
        val column = (day.toEpochDay() - week.firstDateOfWeek.toEpochDay()) + 0.5f
        main.touch(Offset(at[0] + week.width * column / 7, at[1] + week.height / 2f))
        idleUntil(1000) { texts(main).containsAll(listOf("Lunch with Kim", "Dentist")) }
        assertTrue(texts(main).toString(), texts(main).containsAll(listOf("Lunch with Kim", "Dentist")))
    }

    @Test
    fun theDayListSwipedOnToTheNextDayShowsThatDateInItsHeader() {
        signInAndSync()
        leaveTheDualViewOn(DayViewType.DAY_LIST)
        val main = startMain()
        // The day header tells a screen reader its date in full.
        val said = { main.semanticsNodes(mergingEnabled = false).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        val (today, tomorrow) = listOf(0L, 1L).map { LocalDate.now().plusDays(it).format(DateTimeFormatters.koreanFullWeekdayDate) }
        idleUntil { today in said() }
        assertTrue(said().toString(), today in said())

        // A finger drags the day list leftwards past its middle, a frame between moves, and lifts: the list settles on the next day.
        val list = main.semanticsNodes(mergingEnabled = false).first { SemanticsActions.PageRight in it.config }.boundsInWindow
        val down = SystemClock.uptimeMillis()
        listOf(0.8f, 0.65f, 0.5f, 0.35f, 0.2f, 0.2f).forEachIndexed { i, at ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 5 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            main.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, list.left + list.width * at, list.center.y, 0))
            idleUntil(1, Duration.ofMillis(16))
        }
        idleUntil(clockStep = Duration.ofMillis(50)) { tomorrow in said() }
        assertTrue(said().toString(), tomorrow in said())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun withBlueSaturdaysOffAHolidaysNameInTheDayHeaderStillTakesTheHolidayColour() {
        // The device is in Korea, whose holidays the start's update brings from the calendar server's stand-in
        // (AnnualEventUpdateWorkerTest); blue Saturdays are turned off in the settings.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Seoul"))
        AppClock.setZoneId("Asia/Seoul")
        signInAndSync()
        Settings.getInstance().setBlueSaturday(false)
        app.runWorker(AnnualEventUpdateWorker::class.java.name, Data.EMPTY)
        leaveTheDualViewOn(DayViewType.DAY_LIST)
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        // The top bar's date picker hands this year's Christmas to the main screen.
        val christmas = LocalDate.of(LocalDate.now().year, 12, 25)
        main.supportFragmentManager.setFragmentResult(
            "DatePickerBottomSheetFragmentRequestKey", bundleOf("ResultKeySelectedDate" to christmas.toEpochDay()),
        )
        val root = main.window.decorView
        val fullDate = christmas.format(DateTimeFormatters.koreanFullWeekdayDate)
        // The holiday's name on the header's line, beside its date (a row of the list may carry the same name).
        val name = {
            val nodes = root.semanticsNodes(mergingEnabled = false)
            val date = nodes.firstOrNull { fullDate in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }?.boundsInWindow
            nodes.firstOrNull { node ->
                date != null && node.boundsInWindow.center.y in date.top..date.bottom &&
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Christmas Day" }
            }?.boundsInWindow
        }
        // Compose lays out what changed as the screen is drawn, which Robolectric's frames leave out: the wait draws it.
        idleUntil(300) { root.drawn(); name() != null }
        val box = name()!!
        val shot = root.drawn()
        // Its reddest pixel is the holiday colour's red, not the grey of an annual event that is no holiday.
        val redness = { pixel: Int -> (pixel shr 16 and 255) - maxOf(pixel shr 8 and 255, pixel and 255) }
        val ink = shot.pixelsIn(box).maxBy(redness)
        assertTrue(Integer.toHexString(ink), redness(ink) > 100)
    }

    companion object {
        /** The user whose events another device put on the calendar server's stand-in (stubs/calendar-server). */
        private const val SYNCED = "synced"
        private lateinit var calendarServer: StubServer
        private const val MKCALENDAR = """<?xml version="1.0" encoding="UTF-8"?>
<C:mkcalendar xmlns:C="urn:ietf:params:xml:ns:caldav" xmlns:D="DAV:" xmlns:N="http://calendar.naver.com/"><D:set><D:prop>
<D:displayname>Work</D:displayname><N:calendar-type>normal</N:calendar-type>
<C:supported-calendar-component-set><C:comp name="VEVENT"/></C:supported-calendar-component-set></D:prop></D:set></C:mkcalendar>"""

        /** A half-hour event from [start] in Seoul, as another device files it (under its VTIMEZONE). */
        private fun event(title: String, start: LocalDateTime) = listOf(
            "BEGIN:VCALENDAR", "VERSION:2.0", "PRODID:-//test//EN", "BEGIN:VTIMEZONE", "TZID:Asia/Seoul", "BEGIN:STANDARD",
            "DTSTART:19700101T000000", "TZOFFSETFROM:+0900", "TZOFFSETTO:+0900", "END:STANDARD", "END:VTIMEZONE", "BEGIN:VEVENT",
            "UID:${title.hashCode()}", "DTSTAMP:20261201T000000Z", "DTSTART;TZID=Asia/Seoul:${start.format(ICS_TIME)}",
            "DTEND;TZID=Asia/Seoul:${start.plusMinutes(30).format(ICS_TIME)}", "SUMMARY:$title", "END:VEVENT", "END:VCALENDAR",
        ).joinToString("\r\n", postfix = "\r\n")
        private val ICS_TIME = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss")

        /** The portal's place and weather answers: the region code is made from the coordinates asked, and it rains there. */
        private val regionsAsked = mutableListOf<String>()
        private lateinit var portal: HttpServer
        /** The login server's stand-in (stubs/nid-login/server.py), which keeps the user's location terms. */
        private lateinit var loginServer: Process

        /** The portal host is pointed here before the app starts and builds its clients. */
        @BeforeClass
        @JvmStatic
        fun startPortal() {
            portal = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/naverCalApp/maps-atlas/reversegeocoding") { ex ->
                    val (longitude, latitude) = query(ex, "coord").split(",").map { it.toDouble() }
                    val code = "%03d%03d".format(latitude.toInt(), longitude.toInt())
                    reply(ex, "<geocoding><results><order><code><mappingId>$code</mappingId></code></order></results></geocoding>")
                }
                createContext("/naverCalApp/tores/getWeatherInfo") { ex ->
                    val region = Regex("\"dongCode\":\"(\\w+)\"").find(query(ex, "answer"))!!.groupValues[1]
                    regionsAsked += region
                    reply(ex, """{"itemList":[{"weatherNow":{"naverRgnCd":"$region","nowWeatherList":[{"wetrCd":"9"}]}}]}""")
                }
                createContext("/naverCalApp/tores/getFineDustInfo") { ex ->
                    reply(ex, """{"itemList":[{"pm10Data":{"value":"30"}}]}""")
                }
                start()
            }
            System.setProperty("calendar.config.apisUrl", "http://127.0.0.1:${portal.address.port}")
            loginServer = startLoginServer("tester:right-pass")
            calendarServer = startStub("calendar-server", "--data", Files.createTempDirectory("calendar-server").toString(),
                property = "calendar.config.calendarServerUrl")
        }

        @AfterClass
        @JvmStatic
        fun stopPortal() {
            System.clearProperty("calendar.config.apisUrl")
            portal.stop(0)
            System.clearProperty("nid.loginServer")
            loginServer.destroy()
            System.clearProperty("calendar.config.calendarServerUrl")
            calendarServer.process.destroy()
        }

        private fun query(ex: HttpExchange, name: String): String = ex.requestURI.rawQuery.split("&")
            .map { it.split("=", limit = 2) }.first { it[0] == name }[1].let { URLDecoder.decode(it, "UTF-8") }

        private fun reply(ex: HttpExchange, body: String) {
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
    }
}
