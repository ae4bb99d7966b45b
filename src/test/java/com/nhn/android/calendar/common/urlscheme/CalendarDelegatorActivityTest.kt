package com.nhn.android.calendar.common.urlscheme

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.datastore.AccountPreference
import com.nhn.android.calendar.feature.main.base.ui.MainActivity
import com.nhn.android.calendar.feature.mobile.update.ui.AppUpdateDialogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalendarDelegatorActivityTest {

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The app's own URL scheme, as its manifest declares it for this activity. */
    private val scheme: String
        get() = shadowOf(app.packageManager)
            .getIntentFiltersForActivity(ComponentName(app, CalendarDelegatorActivity::class.java))
            .first { it.hasAction(Intent.ACTION_VIEW) }
            .getDataScheme(0)

    /** A session kept on the device, as the app's offline account reads it. */
    private fun logIn() {
        AccountPreference(app).setLoggedIn(true)
        AuthHelper.setOfflineAccount()
    }

    private fun open(intent: Intent): Intent {
        val delegator = Robolectric.buildActivity(
            CalendarDelegatorActivity::class.java,
            intent.setClass(app, CalendarDelegatorActivity::class.java),
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(delegator.isFinishing)
        return shadowOf(delegator).nextStartedActivity
    }

    private fun link(hostAndRest: String) = Intent(Intent.ACTION_VIEW, Uri.parse("$scheme://$hostAndRest"))

    private fun assertOpensMain(started: Intent, navigator: String) {
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals(navigator, started.getStringExtra("targetNavigatorType"))
    }

    @Test
    fun theSettingsLinkOpensSettingsThroughTheMainScreen() {
        logIn()
        assertOpensMain(open(link("settings")), "SETTING")
    }

    @Test
    fun eachHostOpensTheScreenTheCodeNamesAndAnUnknownOneFallsBackToTheStart() {
        logIn()
        assertOpensMain(open(link("timetable")), "TIMETABLE")
        assertOpensMain(open(link("tasks")), "TODO_HOME")
        assertOpensMain(open(link("anniversary")), "ANNIVERSARY")

        val unknown = open(link("nosuchscreen"))
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, unknown.component)
        assertTrue(unknown.getBooleanExtra("resetSelectedDate", false))

        val newer = open(link("settings?version=2"))
        assertEquals(AppUpdateDialogActivity::class.java.name, newer.component!!.className)
    }

    @Test
    fun withoutALoginALinkOnlyReturnsToTheStart() {
        val started = open(link("settings"))
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, started.component)
        assertEquals(null, started.getStringExtra("targetNavigatorType"))
    }

    @Test
    fun aLauncherShortcutOpensItsTargetScreen() {
        logIn()
        val shortcut = Intent(Intent.ACTION_VIEW)
            .putExtra("shortcut_mode", "TARGET_EXECUTE")
            .putExtra("targetNavigatorType", "TODO_WRITE")
        assertOpensMain(open(shortcut), "TODO_WRITE")
    }

    @Test
    fun anAddEventIntentFromAnotherAppOpensTheEventEditor() {
        logIn()
        val insert = Intent(Intent.ACTION_INSERT)
            .setType("vnd.android.cursor.item/event")
            .putExtra("title", "Dentist")
            .putExtra("beginTime", 1_800_000_000_000L)
        val started = open(insert)
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals("PLAN", started.getStringExtra("executeDelegateTarget"))
        assertEquals("Dentist", started.getStringExtra("title"))
    }
}
