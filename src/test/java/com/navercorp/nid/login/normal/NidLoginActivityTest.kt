/*
 * Drives the login SDK's screens against a local login server process, started once for the class,
 * that knows one account: calendaruser with password right-pass. Before each test a WebView
 * package is declared and the SDK initialised. The login extension fills the form, accepts the
 * plain-login prompt and polls the main looper until a condition holds; refusedFor reads the
 * reason from a refusal page the screen opens. Tests cover a refused then accepted login, the
 * offline dialog and its retry, the first sync started by the main screen's login and cancelled by
 * logout, an ended session, and logout from settings.
 */
package com.navercorp.nid.login.normal

import android.app.AlertDialog
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.navercorp.nid.login.info.NidLoginInfoActivity
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingActivity
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.ext.initialize
import com.navercorp.nid.login.R
import com.navercorp.nid.core.R as NidCoreR
import com.navercorp.nid.login.cookie.NidCookieHandler
import com.navercorp.nid.login.cookie.NidCookieManager
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.datastore.AccountPreference
import com.nhn.android.calendar.feature.main.base.ui.MainActivity
import com.nhn.android.calendar.startLoginServer
import java.net.URL
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWebView

/**
 * The ID/password login screen against the login server's stand-in (stubs/nid-login/server.py).
 */
@RunWith(RobolectricTestRunner::class)
class NidLoginActivityTest {
    /**
     * The server process is shared by every test in the class, so it starts and stops once rather
     * than per test.
     */
    companion object {
        private lateinit var server: Process

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // startLoginServer sets nid.loginServer and waits, up to ten seconds, for the port to
            // accept connections before returning.
            server = startLoginServer("calendaruser:right-pass")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // destroy only signals the process; nothing here waits for it to exit.
            server.destroy()
        }
    }

    // The app initializes WorkManager by hand at each start; the process-wide instance goes with the test.
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    /** A device has a WebView: the SDK then completes the initialization that the app started. */
    @Before
    fun setUp() {
        // Without a current WebView package the device reports none, so this must come before
        // initialize below.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        // Initializes with the service code the SDK already holds, so the initialization the app
        // began completes in this process.
        NaverLoginSdk.initialize(ApplicationProvider.getApplicationContext(), NaverLoginSdk.getServiceCode(), LoginDefine.LINK_URL_CKEY, true)
    }

    /**
     * Fills id and password, submits, then accepts the plain-login prompt if one is showing. It
     * polls up to 200 rounds of 50 ms, about ten seconds, idling the main looper each round and
     * returning as soon as done() holds; it never fails on its own, so each caller asserts the
     * outcome afterwards.
     */
    private fun NidLoginActivity.login(id: String, password: String, done: () -> Boolean) {
        binding.loginForm.setId(id)
        findViewById<AutoCompleteTextView>(R.id.passwordText)!!.setText(password)
        binding.loginButton.performClick()
        // No account authenticator on this device: the screen offers the plain login.
        (ShadowAlertDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
            ?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * Reads and consumes the next activity started for a result; only if it is the SDK's web
     * browser screen does it return the text after "reason=" in its link, e.g. ...reason=password
     * gives "password". A link with no "reason=" comes back whole, and any other screen, or none,
     * gives null.
     */
    private fun NidLoginActivity.refusedFor(): String? =
        shadowOf(this).nextStartedActivityForResult?.intent
            ?.takeIf { it.component?.className == NidWebBrowserActivity::class.java.name }
            ?.getStringExtra("LINK_URL_STRING")?.substringAfter("reason=")

    @Test
    fun loginWithIdAndPassword() {
        val activity = Robolectric.buildActivity(NidLoginActivity::class.java).setup().get()
        assertFalse(NidLoginManager.isLoggedIn())

        // A fresh install has no key from the server yet: the screen takes the one its refusal brings and sends again.
        var refused: String? = null
        // refusedFor consumes the started intent, so the lambda keeps the reason the first time it
        // appears, and that also ends the polling.
        activity.login("calendaruser", "wrong-pass") { activity.refusedFor()?.also { refused = it } != null }
        // The server refuses the wrong password with reason=password.
        assertEquals("password", refused)
        assertFalse(NidLoginManager.isLoggedIn())
        assertEquals("", activity.binding.loginForm.password())

        // On success the screen finishes itself, which ends the polling.
        activity.login("calendaruser", "right-pass") { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertTrue(NidLoginManager.isLoggedIn())
        // The effective id is the one typed into the form.
        assertEquals("calendaruser", NidLoginManager.getEffectiveId())
    }

    @Test
    fun withNoNetworkTheLoginSaysSoAndTriesAgainWhenAsked() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork
        // Kept so the device can be put back online later with the same capabilities.
        val online = connectivity.getNetworkCapabilities(network)
        // The device's network has neither Wi-Fi nor cellular.
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance())
        // Built after the network goes offline, so its first login attempt sees no network.
        val activity = Robolectric.buildActivity(NidLoginActivity::class.java).setup().get()
        // Non-null only for a showing dialog with the SDK's no-network message, so the plain-login
        // prompt does not count.
        val offline = {
            (ShadowAlertDialog.getLatestDialog() as? AlertDialog)?.takeIf {
                it.isShowing && shadowOf(it).message == app.getString(NidCoreR.string.nid_network_not_available_dialog_message)
            }
        }
        activity.login("calendaruser", "right-pass") { offline() != null }
        // login also returns on timeout; the !! fails the test there if no offline dialog
        // appeared.
        val dialog = offline()!!
        // The labels are compared in positive, negative order against the SDK's strings.
        assertEquals(
            listOf(NidCoreR.string.nid_network_not_available_dialog_positive, NidCoreR.string.nid_network_not_available_dialog_negative).map(app::getString),
            listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE).map { dialog.getButton(it).text.toString() },
        )

        // Back online, trying again logs in.
        shadowOf(connectivity).setNetworkCapabilities(network, online)
        // The positive button retries the login, now with the original capabilities restored.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits up to 200 rounds of 50 ms, sleeping and idling only until the screen finishes.
        repeat(200) { if (!activity.isFinishing) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(NidLoginManager.isLoggedIn())
    }

    @Test
    fun theMainScreensLoginStartsTheFirstSyncAndLogoutStopsIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Built with no session, so the main screen starts its own login flow.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Logged out, the main screen's SSO check (on its own thread) opens the login screen.
        var request: ShadowActivity.IntentForResult? = null
        // Up to 50 rounds of 100 ms; once a request is found the guard stops further reads, since
        // each read consumes a started intent.
        repeat(50) {
            if (request == null) {
                Thread.sleep(100)
                shadowOf(Looper.getMainLooper()).idle()
                request = shadowOf(main).nextStartedActivityForResult
            }
        }
        assertEquals(NidLoginActivity::class.java.name, request!!.intent.component?.className)

        // The login screen is built from the very intent the main screen sent, as the system would
        // start it.
        val login = Robolectric.buildActivity(NidLoginActivity::class.java, request!!.intent).setup().get()
        // A refusal also ends the wait early, so the assert below fails at once instead of after
        // ten seconds.
        login.login("calendaruser", "right-pass") { login.isFinishing || login.refusedFor() != null }
        assertTrue(login.isFinishing)
        // Back on the main screen, the login's result starts the first sync.
        shadowOf(main).receiveResult(request!!.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        // Runs the main screen's result handling on the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        // Reads WorkManager's entries for the unique work named immediate_sync, blocking on the
        // returned future.
        val sync = { WorkManager.getInstance(app).getWorkInfosForUniqueWork("immediate_sync").get() }
        assertFalse(main.isFinishing)
        // Exactly one entry: the login queued the first sync once.
        assertEquals(1, sync().size)

        // Clearing the credentials is the logout.
        AuthHelper.getAuth().clearCredentials()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AccountPreference(app).isLoggedIn())
        // Logging out cancels the account's queued work, the first sync with it.
        repeat(50) { if (sync().any { !it.state.isFinished }) Thread.sleep(20) }
        // After up to 50 waits of 20 ms for it to finish, the single entry must have ended
        // cancelled.
        assertEquals(listOf(WorkInfo.State.CANCELLED), sync().map { it.state })
    }

    @Test
    fun aSessionTheServerNoLongerKnowsIsCheckedAtStartAndItsPageOpens() {
        // Login cookies of a session the login server has ended.
        NidCookieHandler.handleSetCookieHeader(listOf("NID_AUT=old-aut; path=/", "NID_SES=old-ses; path=/"))
        // check_userstatus makes the screen check the stored session as it starts.
        val intent = Intent(ApplicationProvider.getApplicationContext(), NidLoginActivity::class.java).putExtra("check_userstatus", true)
        val activity = Robolectric.buildActivity(NidLoginActivity::class.java, intent).setup().get()
        var page: String? = null
        // Polls up to 200 rounds of 50 ms; once a page is read the guard stops, because each read
        // consumes a started intent.
        repeat(200) {
            if (page == null) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
                page = activity.refusedFor()
            }
        }
        // The server answers the ended session with reason=session, opened in the browser screen.
        assertEquals("session", page)
    }

    @Test
    fun theSettingsLoginInfoListsTheAccountAndLogsOut() {
        val login = Robolectric.buildActivity(NidLoginActivity::class.java).setup().get()
        // Logs in first, since the settings row opens the account screen only while logged in.
        login.login("calendaruser", "right-pass") { login.isFinishing || login.refusedFor() != null }
        assertTrue(NidLoginManager.isLoggedIn())

        // Settings' login-info row opens the account screen while logged in.
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Lets the settings screen's posted work run before the click.
        shadowOf(Looper.getMainLooper()).idle()
        settings.findViewById<View>(com.nhn.android.calendar.R.id.setting_login_info)!!.performClick()
        // The row starts the account screen for a result, which is handed back to settings at the
        // end.
        val request = shadowOf(settings).nextStartedActivityForResult!!
        assertEquals(NidLoginInfoActivity::class.java.name, request.intent.component?.className)

        val info = Robolectric.buildActivity(NidLoginInfoActivity::class.java, request.intent).setup().get()
        val list = info.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Measuring with spec 0 (unspecified) and laying out at 1000 by 1000 makes the list bind
        // its rows; without a layout findViewHolderForAdapterPosition finds nothing.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        // Position 0 holds the one account logged in above.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("calendaruser", row.findViewById<TextView>(R.id.idText)!!.text.toString())
        // The account is listed once: it is stored under the id the screen lists and removes.
        assertEquals(1, list.adapter!!.itemCount)
        // The account's menu: log out.
        val session = NidCookieManager.getInstance().allNidCookie
        // The row's button opens a popup menu; its logout item is reached through the
        // application's latest popup window.
        row.findViewById<View>(R.id.buttonLayout)!!.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.logout)!!.performClick()
        // Waits up to 100 rounds of 20 ms for the account screen to finish after logout.
        repeat(100) { if (!info.isFinishing) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(info.isFinishing)
        assertFalse(NidLoginManager.isLoggedIn())
        // The login server has ended the session too: it refuses to refresh it.
        val refresh = URL(System.getProperty("nid.loginServer") + "/nidlogin.login?mode=refreshcookie").openConnection()
        // Replays the cookies captured before logout, so the request asks about the session just
        // ended.
        refresh.setRequestProperty("Cookie", session)
        // The server's reply names the refusal reason session.
        assertTrue(refresh.getInputStream().reader().readText().contains("reason=session"))

        // Back in settings, logged out: the login screen opens.
        shadowOf(settings).receiveResult(request.intent, shadowOf(info).resultCode, shadowOf(info).resultIntent)
        // Hands the account screen's result back to settings and runs its handling; being logged
        // out, settings starts the login screen.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NidLoginActivity::class.java.name, shadowOf(settings).nextStartedActivityForResult?.intent?.component?.className)
    }
}
