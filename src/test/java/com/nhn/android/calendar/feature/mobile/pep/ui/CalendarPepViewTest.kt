/*
 * One end-to-end Robolectric test of the main screen's nudge. It signs a user in, creates a
 * calendar on the calendar-server subprocess with MKCALENDAR and stores an event for tomorrow
 * there. It then seeds the local database with a reservation calendar and the dual-view setting
 * before launching MainActivity from its launcher intent. It polls a private field of
 * ScheduleMainFragment until the nudge state shows, checks the view model's scenario and title,
 * then switches the agent off and polls for the hidden state. The companion starts the subprocess
 * and an in-process HTTP server once for the class and points system properties at them. Every
 * step of the test needs both servers running.
 */
package com.nhn.android.calendar.feature.mobile.pep.ui

import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.navercorp.android.pep.ui.util.PEPViewState
import com.navercorp.android.pep.ui.util.PEPViewStateValue
import com.navercorp.liveops.core.LiveOps
import com.navercorp.liveops.remoteconfig.RemoteConfig
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.ServicesStandIn
import com.nhn.android.calendar.calendarServerRequest
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.core.model.setting.DualViewType
import com.nhn.android.calendar.feature.main.ScheduleMainViewModel
import com.nhn.android.calendar.feature.main.base.ui.MainActivity
import com.nhn.android.calendar.feature.main.base.ui.ScheduleMainFragment
import com.nhn.android.calendar.feature.mobile.setting.pep.logic.SettingPepViewModel
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.logInAs
import com.nhn.android.calendar.startStub
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The agent's nudge on the main screen (CalendarPepView), from the app's start: the calendar server stand-in
 * (stubs/calendar-server) holds the user's event of tomorrow and builds the nudge from it; the remote config
 * (a local server) turns the agent on; every other host the start reaches is this machine too.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarPepViewTest {

    @Test
    fun theNudgeForTomorrowsEventShowsUntilItsSettingTurnsItOff() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // What the manifest's RemoteConfigProvider does on a device before the app's start (Robolectric makes no providers).
        RemoteConfig.init(LiveOps.get())
        // The user is signed in before any request to the calendar server or the activity start.
        app.logInAs(USER)
        // The server answers MKCALENDAR with the new calendar's path in Location, and !! fails the
        // test if that header is absent. The event's URL is built by appending a file name
        // straight onto it, so that path is expected to end in a slash.
        val calendar = http("MKCALENDAR", "/caldav/$USER/calendar/", MKCALENDAR).header("Location")!!
        val tomorrow = LocalDate.now().plusDays(1)
        // BASIC_ISO_DATE gives eight digits, year, month and day with no separators. That is the
        // date form DTSTART and DTEND take before the T120000 time.
        val day = tomorrow.format(DateTimeFormatter.BASIC_ISO_DATE)
        // iCalendar lines must end in CRLF, so the lines are joined with \r\n and a final \r\n is
        // added. The event runs 12:00 to 13:00 in a named time zone.
        http("PUT", "${calendar}lunch.ics", listOf("BEGIN:VCALENDAR", "VERSION:2.0", "BEGIN:VEVENT", "UID:lunch",
            "DTSTART;TZID=Asia/Seoul:${day}T120000", "DTEND;TZID=Asia/Seoul:${day}T130000", "SUMMARY:Lunch with Kim",
            "END:VEVENT", "END:VCALENDAR").joinToString("\r\n", postfix = "\r\n"), "text/calendar")
        // The phone as the last session left it: the booking calendar (which brings the agent) and the dual view.
        DatabaseFactory.calendarDAO().insert(Calendar().apply {
            name = "Bookings"
            path = "/caldav/$USER/calendar/bookings/"
            // A reservation-type calendar that the user can only associate with, stored closed.
            calendarType = CalendarType.RESERVATION
            aclRole = ACLRole.ASSOCIATE
            isOpen = false
        })
        AppComponents.getSettings().setLastDualViewType(DualViewType.DUAL)

        // The package's launch intent with the launcher category, so MainActivity starts as it
        // would from the home screen.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val viewModel = ViewModelProvider(activity)[ScheduleMainViewModel::class.java]
        // pepViewState is a private field of the fragment, read by reflection after isAccessible
        // is set.
        val pepView = ScheduleMainFragment::class.java.getDeclaredField("pepViewState").apply { isAccessible = true }
        // Returns the fragment's state only when its current value equals the one asked for. It
        // returns null while no fragment is attached, when reading the field fails, or while the
        // value differs, so await keeps polling.
        val shown = { value: PEPViewStateValue ->
            activity.supportFragmentManager.fragments.filterIsInstance<ScheduleMainFragment>().firstOrNull()
                ?.let { runCatching { pepView.get(it) as PEPViewState }.getOrNull() }?.takeIf { it.currentValue == value }
        }
        // The starting alerts before the nudge: the location question (not now) and the coach mark (two taps).
        val nudge = await {
            // Each poll first dismisses one starting alert. The two-tap coach mark is therefore
            // cleared over two polls before the nudge can show.
            ServicesStandIn.dismissStartingAlert()
            shown(PEPViewStateValue.Nudge)
        }

        // A null here means await gave up before the nudge appeared.
        assertNotNull("no nudge shown", nudge)
        assertEquals("place-suggestion", viewModel.pepViewState.scenario)
        // The expected date is formatted MMM dd in the US locale, as in "Mar 05", and 12:00 comes
        // from the event's DTSTART.
        assertEquals("Where to for **Lunch with Kim** on ${tomorrow.format(DateTimeFormatter.ofPattern("MMM dd", java.util.Locale.US))} 12:00? " +
            "See places nearby.", viewModel.pepViewState.title)

        // The setting screen's switch turns the agent off, and the nudge goes.
        ViewModelProvider(activity)[SettingPepViewModel::class.java].setPepEnabled(false)
        // The same polling, now waiting for the hidden state once the setting is off.
        assertNotNull("the nudge stayed", await { shown(PEPViewStateValue.Hidden) })
        assertEquals(true, viewModel.pepViewState.isHide)
    }

    /**
     * Requests default to application/xml for CalDAV bodies, and the event upload overrides this
     * with text/calendar.
     */
    private fun http(method: String, path: String, body: String, type: String = "application/xml") =
        calendarServerRequest(port, USER, method, path, body, type)

    /**
     * Polls every 50 ms and yields the first non-null answer, or null if none came.
     */
    private fun <T> await(what: () -> T?): T? = com.nhn.android.calendar.await(pauseMillis = 50, find = what)

    companion object {
        private const val USER = "peptester"
        // The MKCALENDAR body sets only the display name, Work.
        private const val MKCALENDAR = """<?xml version="1.0" encoding="UTF-8"?>
<C:mkcalendar xmlns:C="urn:ietf:params:xml:ns:caldav" xmlns:D="DAV:"><D:set><D:prop><D:displayname>Work</D:displayname></D:prop></D:set></C:mkcalendar>"""

        // Both are set by startServers and stay null and 0 until it runs.
        private var server: Process? = null
        private var port = 0

        /** The remote config turns the agent on; the notice and banner servers have nothing to show. */
        private val local = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

        @BeforeClass @JvmStatic
        fun startServers() {
            val dataDir = Files.createTempDirectory("calendar-server").toFile()
            // The subprocess keeps its data and log in a fresh temporary directory. Its port is
            // published under calendar.config.calendarServerUrl for the app to read.
            startStub("calendar-server", "--data", dataDir.path, log = File(dataDir, "server.log"), property = "calendar.config.calendarServerUrl")
                .let { server = it.process; port = it.port }
            // Only paths under /api/configs/ get the JSON body, where pep_enabled holds a second
            // JSON document as an escaped string. Every other path gets 204, where length -1 means
            // no body is sent. Each exchange is closed after its reply.
            local.createContext("/") { exchange ->
                val body = """{"configs":{"pep_enabled":"{\"pepEnabled\":true}"}}""".toByteArray()
                if (exchange.requestURI.path.startsWith("/api/configs/")) {
                    exchange.responseHeaders.add("Content-Type", "application/json")
                    exchange.sendResponseHeaders(200, body.size.toLong())
                    exchange.responseBody.write(body)
                } else {
                    exchange.sendResponseHeaders(204, -1)
                }
                exchange.close()
            }
            local.start()
            // Built from the port actually bound, since 0 was asked for.
            val url = "http://127.0.0.1:${local.address.port}"
            // These hosts get the bare URL. The three set below get it with a trailing slash, and
            // that slash is the only difference between the two lists.
            for (name in listOf("uns.baseUrl.real", "uns.baseUrl.dev", "pep.nelo.reportServer", "ntracker.collector", "nid.loginServer")) {
                System.setProperty(name, url)
            }
            for (name in listOf("promotionbanner.apiHost.real", "liveops.baseUrl.real", "liveops.baseUrl.dev")) System.setProperty(name, "$url/")
        }

        @AfterClass @JvmStatic
        fun stopServers() {
            // Ends the subprocess, then stops the local server without a delay.
            server?.destroy()
            local.stop(0)
        }
    }
}
