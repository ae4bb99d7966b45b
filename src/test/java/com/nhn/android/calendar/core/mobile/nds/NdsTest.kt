package com.nhn.android.calendar.core.mobile.nds

import android.app.Activity
import android.content.Intent
import android.content.pm.ProviderInfo
import android.provider.Settings
import android.widget.TextView
import com.navercorp.performance.monitor.PerformanceContentProvider
import com.nhn.android.calendar.ServicesStandIn
import com.nhn.android.calendar.core.config.AppConfig
import com.nhn.android.calendar.core.config.AppType
import com.nhn.android.calendar.core.config.ServerType
import com.nhn.android.calendar.core.mobile.config.model.PerformanceConfig
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Category
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Screen
import com.nhn.android.calendar.support.performance.Performance
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The analytics collector is a local server ("ntracker.collector"); screen and click events sent
 * through Nds reach it by way of NLogTracker and the ntracker SDK, and so do the performance
 * monitor's metrics. (One class, as ntracker keeps its collector for the process.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NdsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = ServicesStandIn.serve(mapOf("ntracker.collector" to "/nlog/sdk/v1/"))

        @AfterClass @JvmStatic
        fun stopServer() = ServicesStandIn.stop()
    }

    @Test
    fun screenAndClickEventsReachTheCollector() {
        // A device has an ANDROID_ID; Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4e60")
        // What CalendarApplication's start does (AppInitialize.initNds).
        AppConfig.init(4070801, "4.7.8", "com.nhn.android.calendar", ServerType.get("real"), AppType.MOBILE)
        Nds.init(RuntimeEnvironment.getApplication())

        Nds.sendScreen(Screen.UNS_NOTICE)
        Nds.sendEvent(Screen.UNS_NOTICE, Category.UNS, Action.UPDATE_FORCE)

        ServicesStandIn.waitFor("update_force", tries = 300)
        val sent = ServicesStandIn.received.joinToString()
        assertTrue(sent, ServicesStandIn.received.all { it.startsWith("/nlog/sdk/v1/calendar_android/event ") })
        assertTrue(sent, sent.contains(""""type":"screenview","screen":"Uns_notice""""))
        assertTrue(sent, sent.contains(""""type":"action","screen":"Uns_notice","category":"uns","action":"update_force""""))
    }

    @Test
    fun launchAndScreenTimesReachTheCollector() {
        val app = RuntimeEnvironment.getApplication()
        // A device has an ANDROID_ID (ntracker's client id and the sampling index); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4e60")
        // Android creates the manifest's provider with the app before the app starts; Robolectric doesn't.
        PerformanceContentProvider().attachInfo(app, ProviderInfo().apply { authority = "com.nhn.android.calendar.PerformanceContentProvider" })
        // What CalendarApplication's start does (AppInitialize.initNds).
        AppConfig.init(4070801, "4.7.8", "com.nhn.android.calendar", ServerType.get("real"), AppType.MOBILE)
        Nds.init(app)
        Performance.start(PerformanceConfig.default)

        // The launcher opens the first screen, which sets its content and draws.
        val controller = Robolectric.buildActivity(Activity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().visible()
        controller.get().setContentView(TextView(controller.get()).apply { text = "Today" })
        // The device draws the first frame; Robolectric draws none.
        controller.get().window.decorView.viewTreeObserver.dispatchOnDraw()
        ServicesStandIn.waitFor("\"trace_type\":\"screen\"", tries = 200)
        val sent = ServicesStandIn.received.joinToString()
        assertTrue(sent, sent.contains(""""type":"perf_trace","nlog_send_type":1,"trace_type":"launch""""))
        assertTrue(sent, Regex(""""trace_type":"screen","screen_name":"Activity".*"name":"resumeAndDraw"""").containsMatchIn(sent))
    }
}
