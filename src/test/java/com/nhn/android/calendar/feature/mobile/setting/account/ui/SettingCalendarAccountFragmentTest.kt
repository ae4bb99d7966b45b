package com.nhn.android.calendar.feature.mobile.setting.account.ui

import android.os.Looper
import android.view.View
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Accounts (JOBS §11 row 21): adding a Google account starts Play services' sign-in. The code's token exchange after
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
}
