package com.navercorp.nid.login.normal

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import android.widget.AutoCompleteTextView
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.ext.initialize
import com.navercorp.nid.login.R
import java.io.File
import java.net.ServerSocket
import java.net.Socket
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowWebView

/**
 * The ID/password login screen against the login server's stand-in (stubs/nid-login/server.py).
 */
@RunWith(RobolectricTestRunner::class)
class NidLoginActivityTest {
    companion object {
        private lateinit var server: Process

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val port = ServerSocket(0).use { it.localPort }
            server = ProcessBuilder("python3", "stubs/nid-login/server.py", "--port", "$port", "--user", "calendaruser:right-pass")
                .redirectErrorStream(true).redirectOutput(File.createTempFile("nid-login", ".log").apply { deleteOnExit() }).start()
            System.setProperty("nid.loginServer", "http://127.0.0.1:$port")
            repeat(100) { if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) return else Thread.sleep(100) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.destroy()
        }
    }

    /** A device has a WebView: the SDK then completes the initialization that the app started. */
    @Before
    fun setUp() {
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
        NaverLoginSdk.initialize(ApplicationProvider.getApplicationContext(), NaverLoginSdk.getServiceCode(), LoginDefine.LINK_URL_CKEY, true)
    }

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

    private fun NidLoginActivity.refusedFor(): String? =
        shadowOf(this).nextStartedActivityForResult?.intent
            ?.takeIf { it.component?.className == NidWebBrowserActivity::class.java.name }
            ?.getStringExtra("LINK_URL_STRING")?.substringAfter("reason=")

    @Test
    fun loginWithIdAndPassword() {
        val activity = Robolectric.buildActivity(NidLoginActivity::class.java).setup().get()
        assertFalse(NidLoginManager.isLoggedIn())

        // No key from the server yet: refused, and the answer carries the key.
        var refused: String? = null
        activity.login("calendaruser", "right-pass") { activity.refusedFor()?.also { refused = it } != null }
        assertEquals("key", refused)

        refused = null
        activity.login("calendaruser", "wrong-pass") { activity.refusedFor()?.also { refused = it } != null }
        assertEquals("password", refused)
        assertFalse(NidLoginManager.isLoggedIn())
        assertEquals("", activity.binding.loginForm.password())

        activity.login("calendaruser", "right-pass") { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertTrue(NidLoginManager.isLoggedIn())
        assertEquals("calendaruser", NidLoginManager.getEffectiveId())
    }
}
