package com.nhn.android.calendar.feature.mobile.setting.account.ui

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.await
import com.nhn.android.calendar.core.mobile.database.external.ExternalAccount
import com.nhn.android.calendar.core.mobile.model.external.ExternalAccountType
import com.nhn.android.calendar.core.mobile.model.external.ExternalAuthenticationType
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingActivity
import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO
import java.time.ZonedDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Accounts: adding a Google account starts Play services' sign-in. The code's token exchange after
 * it needs the client secret that only the keybox's native library holds (README), so the job stops there.
 */
@RunWith(RobolectricTestRunner::class)
class SettingCalendarAccountFragmentTest {

    @After
    fun tearDown() {
        WorkManagerImpl.setDelegate(null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun addingAGoogleAccountStartsPlayServicesSignIn() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle()
        settings.requireViewById<View>(R.id.row_account_add).performClick()
        idle()
        val screen = settings.supportFragmentManager.fragments.filterIsInstance<SettingCalendarAccountFragment>().single()
        screen.requireView().requireViewById<View>(R.id.google_account).performClick()
        idle()
        val signIn = shadowOf(settings).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.intent.action)
    }

    /** The Google account as its sign-in fills it once the token exchange has answered. */
    private fun signedIn(token: String) = ExternalAccount().apply {
        accountName = "mina@gmail.com"
        accountType = ExternalAccountType.GOOGLE_SIGN_IN
        authenticationType = ExternalAuthenticationType.OAUTH
        accountHost = "apidata.googleusercontent.com"
        accessToken = token; refreshToken = "refresh"; extraInfo1 = "id-token"
        expireDateTime = ZonedDateTime.now().plusHours(1)
    }

    @Test
    fun signingInAgainWithAListedAccountKeepsItsStoredIdAndAddsNoRow() {
        // the account an earlier sign-in stored, and Wi-Fi (offline the screen drops what a sign-in saved)
        val stored = ExternalAccountBO().insertAccount(signedIn("old-token"))
        val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        idle()
        settings.requireViewById<View>(R.id.row_account_add).performClick()
        idle()
        val screen = settings.supportFragmentManager.fragments.filterIsInstance<SettingCalendarAccountFragment>().single()
        val list = screen.requireView().requireViewById<RecyclerView>(R.id.recyclerView).adapter as SettingCalendarAccountAdapter
        await("the stored account listed") { list.items.isNotEmpty() }
        val listed = list.items
        // The same account signs in again; the token exchange needs the keybox's secret, so the account comes to the
        // screen as GoogleSignInAuthenticator hands it over after that exchange.
        screen.onAccountReady(signedIn("new-token"))
        await("the signed-in account listed") { list.items !== listed }
        assertEquals(listOf(stored), ExternalAccountBO().allAccounts.map { it.accountId })
        assertEquals(listOf(stored), list.items.map { it.account.accountId })
    }
}
