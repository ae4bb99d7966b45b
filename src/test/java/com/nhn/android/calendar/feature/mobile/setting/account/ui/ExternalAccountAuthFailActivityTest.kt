/*
 * Robolectric tests for ExternalAccountAuthFailActivity with EXTRA_MOVE_TO_SETTING on and off. The
 * screen opens showing a dialog fragment while its content layout is GONE. Confirming the dialog's
 * positive button then reveals the content with SettingCalendarAccountFragment when the extra is
 * true, and only finishes the screen when it is false.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.ui

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExternalAccountAuthFailActivityTest {

    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The screen as the navigator starts it after an external account's sign-in failed. */
    private fun authFailScreen(moveToSetting: Boolean) = Robolectric.buildActivity(
        ExternalAccountAuthFailActivity::class.java,
        Intent(app, ExternalAccountAuthFailActivity::class.java)
            .putExtra(ExternalAccountAuthFailActivity.EXTRA_MOVE_TO_SETTING, moveToSetting),
    ).setup().also { shadowOf(Looper.getMainLooper()).idle() }.get()

    /**
     * single() fails the test unless exactly one DialogFragment is present. The idle after the
     * click lets the resulting fragment transaction or finish run.
     */
    private fun confirm(screen: ExternalAccountAuthFailActivity) {
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anAuthFailureIsShownAndConfirmingOpensTheAccountScreen() {
        val screen = authFailScreen(moveToSetting = true)
        // The content stays hidden while the dialog is up.
        assertEquals(View.GONE, screen.getContentLayout().visibility)

        confirm(screen)

        assertEquals(View.VISIBLE, screen.getContentLayout().visibility)
        // The account screen is added while the activity stays open.
        assertTrue(screen.supportFragmentManager.fragments.any { it is SettingCalendarAccountFragment })
        assertFalse(screen.isFinishing)
    }

    @Test
    fun whenTheCallerStaysOutOfSettingsConfirmingOnlyCloses() {
        val screen = authFailScreen(moveToSetting = false)
        confirm(screen)
        // With the extra off, confirming finishes the screen and adds no account fragment.
        assertTrue(screen.isFinishing)
        assertTrue(screen.supportFragmentManager.fragments.none { it is SettingCalendarAccountFragment })
    }
}
