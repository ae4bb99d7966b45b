package com.nhn.android.calendar.core.mobile.nds

import android.app.Application
import android.content.pm.ProviderInfo
import androidx.test.core.app.ApplicationProvider
import com.navercorp.performance.monitor.PerformanceContentProvider
import com.nhn.android.calendar.ServicesStandIn
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * In the running app (the manifest's CalendarApplication), the main screen's view, the start's "run app" event and
 * the performance monitor's launch and screen times reach the analytics collector.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsAtStartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = ServicesStandIn.start("{}")

        @AfterClass @JvmStatic
        fun stopServer() = ServicesStandIn.stop()
    }

    @Test
    fun theMainScreensViewAndLaunchTimeReachTheCollector() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Android creates the monitor's provider before the app's start; Robolectric only when first asked.
        PerformanceContentProvider().attachInfo(app, ProviderInfo().apply { authority = "com.nhn.android.calendar.PerformanceContentProvider" })
        val activity = ServicesStandIn.launch(app).visible().get()
        // The device draws the first frame; Robolectric draws none.
        activity.window.decorView.viewTreeObserver.dispatchOnDraw()

        val screen = ServicesStandIn.waitFor(""""type":"screenview","screen":"Event_Monthlyview"""")
        assertTrue(screen, screen.startsWith("/nlog/sdk/v1/calendar_android/event "))
        assertTrue(ServicesStandIn.waitFor(""""category":"exe","action":"runapp"""").isNotEmpty())
        assertTrue(ServicesStandIn.waitFor(""""trace_type":"launch"""").isNotEmpty())
        assertTrue(ServicesStandIn.waitFor(""""trace_type":"screen","screen_name":"MainActivity"""").isNotEmpty())
    }
}
