package com.nhn.android.calendar.feature.mobile.setting.account.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExternalAccountAuthFailActivityTest {

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The screen as the navigator starts it after an external account's sign-in failed. */
    private fun authFailScreen(moveToSetting: Boolean) = Robolectric.buildActivity(
        ExternalAccountAuthFailActivity::class.java,
        Intent(app, ExternalAccountAuthFailActivity::class.java)
            .putExtra(ExternalAccountAuthFailActivity.EXTRA_MOVE_TO_SETTING, moveToSetting),
    ).setup().also { shadowOf(Looper.getMainLooper()).idle() }.get()

    @Test
    fun anAuthFailureIsShownAndConfirmingOpensTheAccountScreen() {
        val screen = authFailScreen(moveToSetting = true)
        assertEquals(View.GONE, screen.getContentLayout().visibility)

        screen.onButtonPositive(30, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.VISIBLE, screen.getContentLayout().visibility)
        assertTrue(screen.supportFragmentManager.fragments.any { it is SettingCalendarAccountFragment })
        assertFalse(screen.isFinishing)
    }

    @Test
    fun whenTheCallerStaysOutOfSettingsConfirmingOnlyCloses() {
        val screen = authFailScreen(moveToSetting = false)
        screen.onButtonPositive(30, null)
        assertTrue(screen.isFinishing)
        assertTrue(screen.supportFragmentManager.fragments.none { it is SettingCalendarAccountFragment })
    }
}
