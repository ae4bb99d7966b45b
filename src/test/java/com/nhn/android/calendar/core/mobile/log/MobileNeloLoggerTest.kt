package com.nhn.android.calendar.core.mobile.log

import android.os.Looper
import android.util.Log
import com.nhn.android.calendar.ServicesStandIn
import com.nhn.android.calendar.core.common.nelo.NeloLogger
import com.nhn.android.calendar.core.config.AppConfig
import com.nhn.android.calendar.core.config.AppType
import com.nhn.android.calendar.core.config.ServerType
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The log collector is a local server (the app's nelo report server, AppConfig.apiUrl, points at
 * it); errors logged through MobileNeloLogger reach it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MobileNeloLoggerTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = ServicesStandIn.serve(mapOf("calendar.config.apiUrl" to "/_store"))

        @AfterClass @JvmStatic
        fun stopServer() = ServicesStandIn.stop()
    }

    @Test
    fun anErrorReachesTheCollector() {
        // What CalendarApplication's start does (AppConfig, the nelo provider, AppInitialize's MobileNeloLogger.init).
        AppConfig.init(4070801, "4.7.8", "com.nhn.android.calendar", ServerType.get("real"), AppType.MOBILE)
        ServicesStandIn.onlineWithLogs(RuntimeEnvironment.getApplication())
        // MobileNeloLogger.log hands this on (less the module name, which needs the app's Hilt graph).
        NeloLogger.log(RuntimeEnvironment.getApplication(), "4.7.8", "", "", Log.ERROR, "SYNC", "sync failed", RuntimeException("boom"))

        repeat(200) {
            if (ServicesStandIn.received.none { "sync failed" in it }) { NeloLogger.flushLogs(); shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        }
        val sent = ServicesStandIn.received.joinToString()
        assertTrue(sent, sent.contains(""""body":"sync failed""""))
        assertTrue(sent, sent.contains(""""logLevel":"ERROR""""))
        assertTrue(sent, sent.contains(""""Tag":"SYNC""""))
        assertTrue(sent, sent.contains(""""Cause":"boom""""))
    }
}
