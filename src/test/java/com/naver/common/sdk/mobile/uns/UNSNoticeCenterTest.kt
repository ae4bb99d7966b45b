/*
 * Runs the notice SDK against a local HTTP server that answers the latest-notice API from the
 * answers map, one request per kind, and logs each kind it is asked, in order. Before each test
 * the server starts, system properties point the SDK's base URLs and the app start's other hosts
 * at it, and the SDK is initialised as app version 4.7.8. Each test then fills answers and calls
 * showLatestNoticeIfExists. The tests check the order of the three requests, which notice wins by
 * force flag and version, that a confirmed notice stays away, and that a 500 fails one call
 * without stopping the next.
 */
package com.naver.common.sdk.mobile.uns

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.naver.common.multiplatform.uns.di.unsDataStore
import com.nhn.android.calendar.CalendarApplication
import com.nhn.android.calendar.ServicesStandIn
import com.nhn.android.calendar.await
import com.nhn.android.calendar.feature.main.MainViewModel
import com.nhn.android.calendar.feature.main.base.ui.MainActivity
import com.nhn.android.calendar.logInAs
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The notice server is a local server answering the latest-notice API; the app's start
 * (CalendarApplication) initialises the notice SDK, and the main screen's starting alert calls
 * showLatestNoticeIfExists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UNSNoticeCenterTest {

    /**
     * Port 0 lets the system pick a free port, read back from server.address after start; a
     * backlog of 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Answer per kind of request ("UPDATE_FORCE", "UPDATE", "NORMAL"): a JSON body, or 204 when absent. */
    private val answers = mutableMapOf<String, String>()
    /**
     * Written on the server's handler thread; reads that may overlap a request lock it as the
     * handler does.
     */
    private val asked = mutableListOf<String>()

    @Before
    fun startServer() {
        // HttpServer picks the longest matching path, so notice requests land here and not on the
        // "/" catch-all below.
        server.createContext("/api/v1/services/calendarapp/app-notices/latest") { exchange ->
            val query = exchange.requestURI.query
            // The kind is the appNoticeCode value plus _FORCE when the query has
            // appUpdateForce=true, e.g. appNoticeCode=UPDATE&appUpdateForce=true gives
            // UPDATE_FORCE, the key that answers and asked use.
            val kind = Regex("appNoticeCode=(\\w+)").find(query)!!.groupValues[1] +
                if (query.contains("appUpdateForce=true")) "_FORCE" else ""
            synchronized(asked) { asked += kind }
            // A kind with no answer leaves body null, which the branch below turns into an empty
            // 204.
            val body = answers[kind]?.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            if (body == null) {
                exchange.sendResponseHeaders(204, -1)
            } else {
                // The answer "oops" goes out as its own bytes with status 500, so the SDK gets a
                // server error with a non-JSON body; any other answer goes out with 200 and its
                // exact byte length.
                exchange.sendResponseHeaders(if (answers[kind] == "oops") 500 else 200, body.size.toLong())
                exchange.responseBody.write(body)
            }
            // Closed on both branches, so each request's connection is released.
            exchange.close()
        }
        // Every other host the app's start reaches is this server too, with nothing for it.
        server.createContext("/") { exchange -> exchange.sendResponseHeaders(404, -1); exchange.close() }
        server.start()
        // Built after start so the URL carries the port actually bound.
        val url = "http://127.0.0.1:${server.address.port}"
        // Both server types point here, so the REAL type passed to init below reaches this server.
        System.setProperty("uns.baseUrl.real", url)
        System.setProperty("uns.baseUrl.dev", url)
        for (name in OTHER_HOSTS) System.setProperty(name, url)
        // As CalendarApplication's start sets the SDK up (AppInitialize.initUnsNotice).
        UNSNoticeInitializer.init(RuntimeEnvironment.getApplication(), "4.7.8", "calendarapp", UNSNoticeServerType.REAL)
    }

    @After
    fun stopServer() {
        // stop(0) returns without waiting for exchanges still in progress.
        server.stop(0)
        // Clearing the properties keeps a later test from reaching this run's closed port.
        System.clearProperty("uns.baseUrl.real")
        System.clearProperty("uns.baseUrl.dev")
        OTHER_HOSTS.forEach(System::clearProperty)
    }

    /**
     * The class runs on a bare Application; this test alone swaps in CalendarApplication so the
     * app's own start and the main screen's starting-alert flow run.
     */
    @Test
    @Config(application = CalendarApplication::class)
    fun theMainScreensStartingAlertsShowTheNoticeOnceAndNotAfterItsConfirmed() {
        answers["NORMAL"] = notice(401, "New year greetings", "NORMAL")
        val app = RuntimeEnvironment.getApplication()
        app.logInAs("tester")
        // The launch intent with the launcher category starts MainActivity as a tap on the app
        // icon would.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addCategory(Intent.CATEGORY_LAUNCHER)
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()

        val dialog = awaitDialog()
        assertEquals("New year greetings", shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The alerts after it: the location question (not now) and the coach mark (two taps); then the flow ends.
        val alerts = ViewModelProvider(controller.get())[MainViewModel::class.java].startingAlertEvents
        // Each round dismisses the current starting alert; the block yields non-null only once no
        // alert event is left, which ends the wait.
        await {
            ServicesStandIn.dismissStartingAlert()
            true.takeIf { alerts.value == null }
        }
        // Snapshot of the requests seen so far, so only those made after coming back to the front
        // count below.
        val before = synchronized(asked) { asked.size }

        // Back to the front: the starting alerts ask again, and the confirmed notice stays away.
        controller.pause().stop()
        // Stopping then restarting runs the resume path that asks the starting alerts again.
        controller.restart().start().resume()
        // Waits for a NORMAL request after the snapshot, which shows the notice check really ran
        // again.
        assertNotNull("not asked again", await { synchronized(asked) { asked.drop(before).takeIf { "NORMAL" in it } } })
        // About half a second of idling (20 rounds of 25 ms) gives any new dialog time to show
        // before the check.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun theLatestNoticeShowsAndStaysAwayOnceConfirmed() {
        answers["NORMAL"] = notice(101, "Server maintenance", "NORMAL")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        UNSNoticeCenter.showLatestNoticeIfExists(activity)
        val dialog = awaitDialog()
        // Both update kinds get 204, so the three requests arrive in order: forced update, update,
        // then normal.
        assertEquals(listOf("UPDATE_FORCE", "UPDATE", "NORMAL"), asked)
        assertEquals("Server maintenance", shadowOf(dialog).title)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work the click posted on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        // The wait ends once the string stored under skip_notice_ids in the SDK's datastore
        // contains "101".
        await { runBlocking { unsDataStore.get<String>("skip_notice_ids") }?.takeIf { "101" in it } }

        // With 101 skipped, the second call still succeeds but opens no dialog, so the latest
        // dialog is the first one.
        val second = showAndWait(activity)
        assertTrue(second.isSuccess)
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun aForceUpdateAboveTheAppVersionComesFirstAndCantBePutOff() {
        // 4.10.0 ranks above 4.7.8 only when versions are compared part by part as numbers (10 >
        // 7); as plain strings it would sort below.
        answers["UPDATE_FORCE"] = notice(201, "Update required", "UPDATE", force = true, version = "4.10.0")
        answers["NORMAL"] = notice(202, "Other notice", "NORMAL")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        UNSNoticeCenter.showLatestNoticeIfExists(activity)
        val dialog = awaitDialog()

        assertEquals("Update required", shadowOf(dialog).title)
        // A gone negative button leaves no way to put the update off.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No store app answers market://, so the link opens as the store's web page.
        val store = shadowOf(activity).nextStartedActivity
        // The started intent's data is the https form with the same details id as the notice's
        // appLink.
        assertEquals("https://play.google.com/store/apps/details?id=com.nhn.android.calendar", store.dataString)
    }

    @Test
    fun anUpdateForThisVersionGivesWayToTheNormalNotice() {
        // The update names the running version 4.7.8, so it is not newer and the flow goes on to
        // the normal notice.
        answers["UPDATE"] = notice(301, "Update to 4.7.8", "UPDATE", version = "4.7.8")
        answers["NORMAL"] = notice(302, "Holiday hours", "NORMAL")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        UNSNoticeCenter.showLatestNoticeIfExists(activity)

        assertEquals("Holiday hours", shadowOf(awaitDialog()).title)
    }

    @Test
    fun aForceUpdateForThisVersionGivesWayToTheNextUpdate() {
        // The forced update names the running version, so it is passed over and the next kind, the
        // plain update to 5.0, is shown.
        answers["UPDATE_FORCE"] = notice(303, "Update to 4.7.8", "UPDATE", force = true, version = "4.7.8")
        answers["UPDATE"] = notice(304, "Update to 5.0", "UPDATE", version = "5.0")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        UNSNoticeCenter.showLatestNoticeIfExists(activity)

        assertEquals("Update to 5.0", shadowOf(awaitDialog()).title)
    }

    @Test
    fun aServerErrorFailsTheCallWithoutBlockingTheNext() {
        // The first request of the flow, the forced kind, gets status 500 with the body "oops".
        answers["UPDATE_FORCE"] = "oops"
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Possibly null when no dialog has been shown; assertSame below then compares null with
        // null.
        val before = ShadowAlertDialog.getLatestAlertDialog()

        // The server error reaches the callback as a failed Result rather than a thrown exception.
        assertTrue(showAndWait(activity).isFailure)
        answers.remove("UPDATE_FORCE")
        // With every kind back at 204 the next call succeeds, so the failed call left nothing that
        // blocks it.
        assertTrue(showAndWait(activity).isSuccess)
        // Neither call opened a dialog.
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog())
    }

    private companion object {
        /**
         * Property names of the other hosts the app start contacts; each is pointed at the local
         * server, where the catch-all answers 404.
         */
        val OTHER_HOSTS = listOf("calendar.config.calendarServerUrl", "promotionbanner.apiHost.real", "liveops.baseUrl.real",
            "pep.nelo.reportServer", "ntracker.collector", "nid.loginServer")
    }

    /**
     * Title and code go into the JSON as is, so they must hold no quotes or backslashes. A null
     * version prints as JSON null through the template, while "4.10.0" gives
     * "appUpdateVersionName":"4.10.0"; appUpdateVersionCode is null in every notice.
     */
    private fun notice(id: Int, title: String, code: String, force: Boolean = false, version: String? = null) =
        """{"id":$id,"title":"$title","appPopupContent":"body","appNoticeCode":"$code",""" +
            """"appLink":"market://details?id=com.nhn.android.calendar",""" +
            """"appUpdateForce":$force,"appUpdateVersionCode":null,""" +
            """"appUpdateVersionName":${version?.let { "\"$it\"" }}}"""

    private fun showAndWait(activity: Activity): Result<Unit> {
        // The AtomicReference carries the result from the callback, which may run on another
        // thread, to this one.
        val result = AtomicReference<Result<Unit>>()
        UNSNoticeCenter.showLatestNoticeIfExists(activity, { result.set(it) })
        // Fails the test if the callback never delivers a result within the wait.
        assertNotNull("no result", await { result.get() })
        return result.get()
    }

    private fun awaitDialog(): AlertDialog {
        // Only a dialog still showing counts, so an earlier dismissed dialog does not end the
        // wait.
        val shown = await { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        assertNotNull("no notice dialog", shown)
        return shown as AlertDialog
    }
}
