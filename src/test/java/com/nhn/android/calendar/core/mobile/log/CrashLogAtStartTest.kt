package com.nhn.android.calendar.core.mobile.log

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.naver.nelo.sdk.android.buffer.NeloDataContentProvider
import com.nhn.android.calendar.ServicesStandIn
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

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
        // The device is online.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // Android creates the log SDK's provider before the app's start, which then builds the logger; Robolectric
        // creates it only when first asked: the start's step again after it.
        Robolectric.setupContentProvider(NeloDataContentProvider::class.java, "com.nhn.android.calendar.NeloDataContentProvider")
        MobileNeloLogger.init()
        // The main screen is open when the app crashes.
        ServicesStandIn.launch(app)
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("crashed at the month view"))
        val crash = ServicesStandIn.waitFor("crashed at the month view")
        assertTrue(crash, crash.startsWith("/_store ") && crash.contains(""""body":"Crash""""))
    }
}
