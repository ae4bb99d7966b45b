package com.nhn.android.calendar.common.auth

import org.junit.After
import androidx.work.impl.WorkManagerImpl
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.cookie.NidCookieHandler
import com.navercorp.nid.login.ext.sendLoginFinishBroadcast
import com.navercorp.nid.login.ext.sendLoginStartBroadcast
import com.navercorp.nid.preference.NidLoginPreferenceManager
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.datastore.AccountPreference
import com.nhn.android.calendar.core.mobile.datastore.InsecurePreferenceMigrationUtils
import com.nhn.android.calendar.core.mobile.datastore.NaverCalendarInfo
import com.nhn.android.calendar.core.security.CipherHelper
import com.nhn.android.calendar.logInAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Login and logout through the login SDK's session (the login server's cookies and account info,
 * then the SDK's login broadcasts) as NaverAccount, the app's account, hears them.
 */
@RunWith(RobolectricTestRunner::class)
class NaverAccountTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun loginKeepsTheSessionAndLogoutClearsTheAccount() {
        val logouts = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                logouts += intent
            }
        }, IntentFilter("com.nhn.android.calendar.intent.action.LOGOUT"))

        // The login server's answer: session cookies and the account, then the SDK's broadcasts.
        app.sendLoginStartBroadcast("tester")
        NidCookieHandler.handleSetCookieHeader(listOf("NID_AUT=aut-tester; domain=.naver.com; path=/", "NID_SES=ses-tester; domain=.naver.com; path=/"))
        NidLoginPreferenceManager.setAccountInfoEffectiveId("tester")
        NidLoginPreferenceManager.setAccountInfoNaverFullId("tester")
        NidLoginPreferenceManager.setAccountInfoIdNo("1001")
        app.sendLoginFinishBroadcast()
        idle()

        val account = AuthHelper.getAuth()
        assertTrue(account.isLoggedIn())
        // The todo editor and the sync at start ask this of a logged-in user.
        assertTrue(account.isAuthenticated())
        assertEquals("tester@naver.com", account.getEmail())
        assertTrue(AccountPreference(app).isLoggedIn())
        assertEquals("tester@naver.com", AccountPreference(app).userId)

        account.clearCredentials()
        idle()

        assertFalse(AuthHelper.getAuth().isLoggedIn())
        assertFalse(AccountPreference(app).isLoggedIn())
        assertEquals(1, logouts.size)
    }

    @Test
    fun theSameUserLoggingInAgainIsNotAChangedUser() {
        app.logInAs("tester")
        // The app has synced since (the sync ends the first run): a login now can count as a user change.
        NaverCalendarInfo.setFirstRun(false)

        // The same user logs in again over the live session: the SDK's started broadcast names them by their id.
        app.logInAs("tester")

        assertTrue(AuthHelper.getAuth().isLoggedIn())
        assertEquals("tester@naver.com", AccountPreference(app).userId)
        assertFalse(AccountPreference(app).isUserChanged())
    }

    @Test
    fun aRefusedLoginLeavesTheAppLoggedOut() {
        // The login server refused the password: no session cookies, no account.
        app.sendLoginStartBroadcast("tester")
        app.sendLoginFinishBroadcast()
        idle()

        assertFalse(NidLoginManager.isLoggedIn())
        assertFalse(AuthHelper.getAuth().isLoggedIn())
        assertFalse(AccountPreference(app).isLoggedIn())
    }

    @Test
    fun whereTheCipherWorksTheUserIdIsKeptOnlyEncrypted() {
        // A device's keystore cipher (Robolectric has none); it only has to round-trip.
        InsecurePreferenceMigrationUtils.initialize(app, object : CipherHelper {
            override fun isSupported() = true
            override fun encrypt(input: String?) = input?.let { "sealed:$it" }
            override fun decrypt(input: String) = input.removePrefix("sealed:")
            override fun getKeyAlias(): String? = null
            override fun reset() {}
            override fun initialize() = true
            override fun getError(): Exception? = null
        })

        app.logInAs("tester")

        assertEquals("tester@naver.com", AccountPreference(app).userId)
        assertNull(app.getSharedPreferences("navercalendar_config_pref", Context.MODE_PRIVATE).getString("userid", null))
    }

    // The app initializes WorkManager by hand at each start; the process-wide instance goes with the test.
    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
