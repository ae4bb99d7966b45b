package com.nhn.android.calendar.core.mobile.log

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.nhn.android.calendar.ServicesStandIn
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * In the running app (the manifest's CalendarApplication), a crash caught by the handler the start installs reaches
 * the log collector.
 */
@RunWith(RobolectricTestRunner::class)
class CrashLogAtStartTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = ServicesStandIn.start("{}")

        @AfterClass @JvmStatic
        fun stopServer() = ServicesStandIn.stop()
    }

    @Test
    fun aCrashReachesTheCollector() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServicesStandIn.onlineWithLogs(app)
        // The main screen is open when the app crashes.
        ServicesStandIn.launch(app)
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("crashed at the month view"))
        val crash = ServicesStandIn.waitFor("crashed at the month view")
        assertTrue(crash, crash.startsWith("/_store ") && crash.contains(""""body":"Crash""""))
    }
}
