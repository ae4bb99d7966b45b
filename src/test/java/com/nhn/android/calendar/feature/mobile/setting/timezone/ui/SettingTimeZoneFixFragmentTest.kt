/*
 * Robolectric tests that the app clock (AppClock.getZoneId) follows the device's default time zone
 * unless a zone is fixed in the settings screen. The device zone is moved by setting the JVM
 * default and sending the time-zone-changed broadcast. Each test works SettingActivity as a user
 * would: open the fix row, flip the fix switch, open the zone picker, search "Sydney" and pick the
 * first result. The after-methods restore the default zone and drop the process-wide WorkManager,
 * so the next test starts from the device's zone and a fresh app.
 */
package com.nhn.android.calendar.feature.mobile.setting.timezone.ui

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingActivity
import com.nhn.android.calendar.legacy.database.bo.Settings
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingTimeZoneFixFragmentTest {

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Read when JUnit builds the test instance, which it does once per test method, so it holds
     * the zone from before the test moved it.
     */
    private val deviceZone: TimeZone = TimeZone.getDefault()

    @After
    fun restoreDeviceZone() = TimeZone.setDefault(deviceZone)

    @After
    fun releaseWorkManager() = WorkManagerImpl.setDelegate(null)

    /**
     * Runs the main looper's queued tasks, so posted UI work and the broadcast's delivery finish
     * before the next step or assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun deviceMovesTo(zone: String) {
        // The default must change before the broadcast is sent, so whatever handles the broadcast
        // reads the new zone.
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
        // the system's broadcast, delivered to the receiver the manifest registers
        app.sendBroadcast(Intent(Intent.ACTION_TIMEZONE_CHANGED))
        idle()
    }

    @Test
    fun theAppFollowsTheDeviceUnlessATimeZoneIsFixedInSettings() {
        deviceMovesTo("America/New_York")
        assertEquals("America/New_York", AppClock.getZoneId())
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        idle()
        settings.get().requireViewById<View>(R.id.row_timezone_fix).performClick()
        idle()
        // Kept so the same switch can be flipped again later to unfix the zone.
        val fix = settings.get().requireViewById<CompoundButton>(R.id.setting_timezone_fix)
        fix.performClick()
        settings.get().requireViewById<View>(R.id.setting_timezone).performClick()
        idle()
        settings.get().requireViewById<EditText>(R.id.search_edit).setText("Sydney")
        val results = settings.get().requireViewById<RecyclerView>(R.id.recycler_view)
        val deadline = System.currentTimeMillis() + 10_000
        // Search results fill in asynchronously, so this polls for up to 10 seconds of wall time,
        // sleeping 50 ms and idling each round; if none arrive, getChildAt(0) below returns null
        // and the test fails there.
        while (results.childCount == 0 && System.currentTimeMillis() < deadline) { Thread.sleep(50); idle() }
        results.getChildAt(0).performClick()
        idle()
        assertEquals("Australia/Sydney", AppClock.getZoneId())

        deviceMovesTo("Europe/Paris")
        assertEquals("Australia/Sydney", AppClock.getZoneId())

        fix.performClick()
        idle()
        // Unfixing moves the clock to the device's current zone, Paris, not to New York, which was
        // the device zone when the fix was set.
        assertEquals("Europe/Paris", AppClock.getZoneId())
    }

    @Test
    fun aZonePickedAndThenUnfixedStaysUnfixedAfterLeavingTheScreen() {
        deviceMovesTo("Europe/Paris")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        idle()
        settings.get().requireViewById<View>(R.id.row_timezone_fix).performClick()
        idle()
        settings.get().requireViewById<View>(R.id.setting_timezone_fix).performClick()
        settings.get().requireViewById<View>(R.id.setting_timezone).performClick()
        idle()
        settings.get().requireViewById<EditText>(R.id.search_edit).setText("Sydney")
        val results = settings.get().requireViewById<RecyclerView>(R.id.recycler_view)
        val deadline = System.currentTimeMillis() + 10_000
        while (results.childCount == 0 && System.currentTimeMillis() < deadline) { Thread.sleep(50); idle() }
        results.getChildAt(0).performClick()
        idle()
        assertEquals("Australia/Sydney", AppClock.getZoneId())

        // the fix is switched off again, and the screen left
        settings.get().requireViewById<View>(R.id.setting_timezone_fix).performClick()
        idle()
        settings.get().onBackPressedDispatcher.onBackPressed()
        idle()
        // Leaving the screen must not put the picked zone back: the clock stays on the device's
        // Paris and the stored fix flag stays off.
        assertEquals("Europe/Paris", AppClock.getZoneId())
        assertFalse(Settings.getInstance().isFixedTimezone)
    }
}
