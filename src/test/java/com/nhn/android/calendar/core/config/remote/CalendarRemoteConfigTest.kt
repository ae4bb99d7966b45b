package com.nhn.android.calendar.core.config.remote

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.nhn.android.calendar.ServicesStandIn
import com.nhn.android.calendar.core.config.AppConfig
import com.nhn.android.calendar.core.config.AppType
import com.nhn.android.calendar.core.config.ServerType
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.signals.AgeSignalActivity
import com.nhn.android.calendar.core.signals.action.AgeSignalAction
import com.nhn.android.calendar.core.signals.action.GoogleAgeSignal
import com.navercorp.liveops.remoteconfig.RemoteConfigProvider
import java.net.URLDecoder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The LiveOps server is a local server; the app's start fetches the remote config from it
 * (CalendarRemoteConfig.init), and the fetched values are what MobileRemoteConfig reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CalendarRemoteConfigTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startServer() = ServicesStandIn.serve(mapOf("liveops.baseUrl.real" to "/", "liveops.baseUrl.dev" to "/"),
            """{"setting_sync":"{\"fullSyncStartYear\":2015}","setting_optional_nelo_log_tag":"not json","google_age_signal_v2":"denied"}"""
        ) { uri, _ -> URLDecoder.decode(uri.rawPath + "?" + uri.rawQuery, "UTF-8") }

        @AfterClass @JvmStatic
        fun stopServer() = ServicesStandIn.stop()
    }

    @Test
    fun theFetchedConfigSteersTheCodeThatReadsIt() {
        // The manifest's provider, which Android creates before the app (Robolectric leaves it to the test).
        Robolectric.setupContentProvider(RemoteConfigProvider::class.java, "com.nhn.android.calendar.RemoteConfigProvider")
        // What CalendarApplication's start does (AppInitialize.initRemoteConfig), logged out.
        AppConfig.init(4070801, "4.7.8", "com.nhn.android.calendar", ServerType.get("real"), AppType.MOBILE)
        val changes = mutableListOf<Boolean>()
        CalendarRemoteConfig.addRemoteConfigChangedListener { changes += it }
        CalendarRemoteConfig.init(RuntimeEnvironment.getApplication(), "naver_calendar_app", "4.7.8", null, "", "hash", null)

        repeat(200) { if (changes.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) } }

        assertEquals(listOf(true), changes)
        val request = ServicesStandIn.received.single()
        assertTrue(request, request.startsWith("/api/configs/naver_calendar_app?factors="))
        assertTrue(request, request.contains("4.7.8"))
        // Without a login no user factor is sent.
        assertFalse(request, request.contains("NID_ID") || request.contains("ID_NO"))
        assertEquals(2015, MobileRemoteConfig.settingConfig.fullSyncStartYear)
        // A value that doesn't parse falls back to the empty config, and an absent key to the default.
        assertFalse(MobileRemoteConfig.optionalNeloLogTagConfig.containsTag("NRC_SYNC"))
        assertEquals("", MobileRemoteConfig.appIconConfig.name)

        // The age signal follows the config's scenario: "denied" opens the age verification screen.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        GoogleAgeSignal(activity.applicationContext, activity, AgeSignalAction(activity)).send()
        var started: Intent? = null
        repeat(200) { if (started == null) { shadowOf(Looper.getMainLooper()).idle(); started = shadowOf(activity).nextStartedActivity; Thread.sleep(10) } }
        assertEquals(AgeSignalActivity::class.java.name, started!!.component!!.className)
        assertEquals("denied", started!!.getStringExtra("extra_age_signal_status"))
    }
}
