/*
 * Checks how AppConfig picks its delegate from the server, build and app types, and how a JVM
 * system property overrides the calendar server URL. The first case runs init with the real server
 * type, then applyConfig twice. After each call it checks the chosen delegate and its serverFlag,
 * retryCount or apiUrl. AppConfig is process-wide, so each call replaces the previous choice. The
 * second case sets calendar.config.calendarServerUrl to a local address and expects that value
 * back, then clears it and expects the configured URL again. The @After clear covers a failure
 * midway.
 */
package com.nhn.android.calendar.core

import android.app.Application
import com.nhn.android.calendar.core.config.AppConfig
import com.nhn.android.calendar.core.config.AppType
import com.nhn.android.calendar.core.config.BuildType
import com.nhn.android.calendar.core.config.MobileRealReleaseAppConfig
import com.nhn.android.calendar.core.config.MobileStageAppConfig
import com.nhn.android.calendar.core.config.ServerType
import com.nhn.android.calendar.core.config.WearStageAppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreConfigTest {

    @After
    fun clearOverride() {
        System.clearProperty("calendar.config.calendarServerUrl")
    }

    @Test
    fun appStartPicksTheEnvironmentConfigAndItsFlags() {
        AppConfig.init(4070801, "4.7.8", "com.nhn.android.calendar", ServerType.get("real"), AppType.MOBILE)
        assertSame(MobileRealReleaseAppConfig, AppConfig.delegate)
        assertEquals(0, AppConfig.serverFlag)
        assertEquals(0, AppConfig.retryCount)

        AppConfig.applyConfig(ServerType.STAGE, BuildType.DEBUG, AppType.MOBILE)
        assertSame(MobileStageAppConfig, AppConfig.delegate)
        assertEquals(1, AppConfig.serverFlag)

        AppConfig.applyConfig(ServerType.STAGE, BuildType.RELEASE, AppType.WEAR)
        // The wear stage config is compared through INSTANCE, unlike the two mobile configs, which
        // are compared directly.
        assertSame(WearStageAppConfig.INSTANCE, AppConfig.delegate)
        assertEquals("calendarapp_wear_dev", AppConfig.apiUrl)
    }

    @Test
    fun aSystemPropertyPointsAHostAtThisMachine() {
        AppConfig.applyConfig(ServerType.REAL, BuildType.RELEASE, AppType.MOBILE)
        val configured = AppConfig.calendarServerUrl

        System.setProperty("calendar.config.calendarServerUrl", "http://127.0.0.1:5232")

        assertEquals("http://127.0.0.1:5232", AppConfig.calendarServerUrl)
        System.clearProperty("calendar.config.calendarServerUrl")
        assertEquals(configured, AppConfig.calendarServerUrl)
    }
}
