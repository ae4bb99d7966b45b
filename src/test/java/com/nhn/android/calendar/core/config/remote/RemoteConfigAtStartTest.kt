package com.nhn.android.calendar.core.config.remote

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.nhn.android.calendar.ServicesStandIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The running app (the manifest's CalendarApplication) fetches the remote config at start and on its return to the
 * front; the config's app icon "winter 2026", in its period now, makes the launcher start switch to its alias.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigAtStartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = ServicesStandIn.start("""{"app_icon":"{\"name\":\"winter 2026\",\"start\":\"2020-01-01\",\"end\":\"2099-12-31\"}"}""")

        @AfterClass @JvmStatic
        fun stopServer() = ServicesStandIn.stop()
    }

    @Test
    fun theConfigIsFetchedAtStartAndOnReturnAndSwitchesTheLauncherIcon() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(ServicesStandIn.waitFor("/api/configs/naver_calendar_app ").isNotEmpty())
        val controller = ServicesStandIn.launch(app)
        val slotA = ComponentName(app, "com.nhn.android.calendar.AppIconSlotA")
        repeat(50) {
            if (app.packageManager.getComponentEnabledSetting(slotA) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }
        }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.packageManager.getComponentEnabledSetting(slotA))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            app.packageManager.getComponentEnabledSetting(ComponentName(app, "com.nhn.android.calendar.AppIconDefault")))

        // The login fetches it again 10 s later; then back to the front after more than the fetch interval (10 s).
        repeat(300) { if (ServicesStandIn.count("/api/configs/") < 2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10_500)
        val before = ServicesStandIn.count("/api/configs/")
        controller.restart().start().resume()
        repeat(100) { if (ServicesStandIn.count("/api/configs/") == before) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) } }
        assertEquals(before + 1, ServicesStandIn.count("/api/configs/"))
    }
}
