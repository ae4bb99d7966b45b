package com.nhn.android.calendar.work.mobile.sync

import org.junit.Before
import org.junit.After
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.navercorp.nid.login.cookie.NidCookieHandler
import com.navercorp.nid.login.ext.sendLoginFinishBroadcast
import com.navercorp.nid.preference.NidLoginPreferenceManager
import com.nhn.android.calendar.common.auth.AuthFailResultView
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.datastore.FcmPreferences
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.model.db.event.Event
import com.nhn.android.calendar.legacy.model.db.event.EventData
import com.nhn.android.calendar.legacy.model.db.event.EventDetail
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.nio.file.Files
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sync with the calendar server stand-in (stubs/calendar-server/server.py), started here on a free
 * port; the login is the session the login server leaves behind (cookies and account info).
 */
@RunWith(RobolectricTestRunner::class)
open class SyncCoroutineWorkerTest {

    val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun syncBringsServerEventsInAndSendsLocalEventsOut() {
        logIn(USER)
        // Another device of the same user made a calendar and an event on the server.
        val calendar = http("MKCALENDAR", "/caldav/$USER/calendar/", MKCALENDAR).header("Location")!!
        http("PUT", "${calendar}server-lunch.ics", ics("server-lunch", "Lunch from the server"), "text/calendar")

        // The push token rides along in each request's NPushDeviceToken header.
        FcmPreferences(app).saveToken("push-token-1", USER)
        assertEquals(ListenableWorker.Result.success(), runSync())

        val fromServer = DatabaseFactory.eventDAO().findAllEvents().first { it.content == "Lunch from the server" }

        // An event written on the phone goes out with the next sync.
        ScheduleBO().saveEventDataWithChangeLog(localEvent(fromServer.calendarId, "Dentist from the phone"), null)
        assertEquals(ListenableWorker.Result.success(), runSync())

        val stored = File(dataDir, "store.json").readText()
        assertTrue(stored, stored.contains("Dentist from the phone"))
        assertTrue(stored, stored.contains("\"pushToken\": \"push-token-1\""))
    }

    @Test
    fun aLoggedOutUserFailsTheSyncWithoutAskingTheServer() {
        assertEquals(ListenableWorker.Result.failure(), runSync())
    }

    // Robolectric hands an explicit broadcast to every manifest receiver whose filter matches, so the widget
    // multicaster would hear its own per-provider sends again without end; on a device only the named provider does.
    @Before
    fun quietWidgetMulticaster() = shadowOf(app).registeredReceivers
        .filter { it.broadcastReceiver is com.nhn.android.calendar.ui.widget.WidgetBroadcastMulticaster }
        .forEach { app.unregisterReceiver(it.broadcastReceiver) }

    // The app initializes WorkManager by hand at each start; the process-wide instance goes with the test.
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    fun logIn(id: String) {
        NidCookieHandler.handleSetCookieHeader(listOf("NID_AUT=aut-$id", "NID_SES=ses-$id"))
        NidLoginPreferenceManager.setAccountInfoEffectiveId(id)
        NidLoginPreferenceManager.setAccountInfoNaverFullId(id)
        NidLoginPreferenceManager.setAccountInfoIdNo("1001")
        app.sendLoginFinishBroadcast()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the sync worker as WorkManager would, built by the app's own worker factory. */
    fun runSync(): ListenableWorker.Result {
        val input = Data.Builder()
            .putString(SyncWorkManager.KEY_WORK_TYPE, "immediate_sync")
            .putString(SyncWorkManager.KEY_SYNC_RUN_TYPE, "manual")
            .putBoolean(SyncWorkManager.KEY_SYNC_USE_NOTIFICATION, false)
            .putAll(mapOf(SyncWorkManager.KEY_EXTERNAL_ACCOUNT_IDS to arrayOf<Long>()))
            .build()
        val workManager = WorkManagerImpl.getInstance(app)
        val configuration = workManager.configuration
        val params = WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            configuration.executor, Dispatchers.Default, workManager.workTaskExecutor, configuration.workerFactory,
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") },
        )
        val worker = configuration.workerFactory
            .createWorkerWithDefaultFallback(app, SyncCoroutineWorker::class.java.name, params) as CoroutineWorker
        return runBlocking { worker.doWork() }
    }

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

    private fun http(method: String, path: String, body: String, type: String = "application/xml"): okhttp3.Response {
        val request = Request.Builder().url("http://127.0.0.1:$port$path")
            .header("Cookie", "NID_AUT=aut-$USER; NID_SES=ses-$USER")
            .method(method, body.toRequestBody(type.toMediaType()))
            .build()
        return OkHttpClient().newCall(request).execute().also { it.close() }
    }

    private fun ics(uid: String, summary: String) = listOf(
        "BEGIN:VCALENDAR", "VERSION:2.0", "PRODID:-//test//EN", "BEGIN:VEVENT", "UID:$uid",
        "DTSTAMP:20261201T000000Z", "DTSTART:20261218T120000Z", "DTEND:20261218T130000Z",
        "SUMMARY:$summary", "END:VEVENT", "END:VCALENDAR",
    ).joinToString("\r\n", postfix = "\r\n")

    companion object {
        private const val PROPERTY = "calendar.config.calendarServerUrl"
        private const val USER = "synctester"
        private const val MKCALENDAR = """<?xml version="1.0" encoding="UTF-8"?>
<C:mkcalendar xmlns:C="urn:ietf:params:xml:ns:caldav" xmlns:D="DAV:"><D:set><D:prop>
<D:displayname>Work</D:displayname>
<C:supported-calendar-component-set><C:comp name="VEVENT"/></C:supported-calendar-component-set>
</D:prop></D:set></C:mkcalendar>"""

        private var server: Process? = null
        private var port = 0
        private lateinit var dataDir: File

        @BeforeClass
        @JvmStatic
        fun startServer() {
            port = ServerSocket(0).use { it.localPort }
            dataDir = Files.createTempDirectory("calendar-server").toFile()
            server = ProcessBuilder(
                "python3", "stubs/calendar-server/server.py", "--port", "$port", "--data", dataDir.path,
            ).redirectErrorStream(true).redirectOutput(File(dataDir, "server.log")).start()
            // Ready once it takes connections.
            val until = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
            while (runCatching { java.net.Socket("127.0.0.1", port).close() }.isFailure && System.nanoTime() < until) {
                Thread.sleep(50)
            }
            System.setProperty(PROPERTY, "http://127.0.0.1:$port")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.destroy()
            System.clearProperty(PROPERTY)
        }
    }
}

/** The same sync against a server that refuses the login as unauthorized. */
@RunWith(RobolectricTestRunner::class)
class SyncAuthFailureTest {

    private val sync = object : SyncCoroutineWorkerTest() {}

    @Before
    fun quietWidgetMulticaster() = sync.quietWidgetMulticaster()

    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun anUnauthorizedAnswerStopsTheSyncAndShowsAuthFailResultView() {
        sync.logIn("synctester")
        assertEquals(ListenableWorker.Result.success(), sync.runSync())
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(sync.app).nextStartedActivity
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
