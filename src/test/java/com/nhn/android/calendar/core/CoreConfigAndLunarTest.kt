package com.nhn.android.calendar.core

import android.app.Application
import com.nhn.android.calendar.core.config.AppConfig
import com.nhn.android.calendar.core.config.AppType
import com.nhn.android.calendar.core.config.BuildType
import com.nhn.android.calendar.core.config.MobileRealReleaseAppConfig
import com.nhn.android.calendar.core.config.MobileStageAppConfig
import com.nhn.android.calendar.core.config.ServerType
import com.nhn.android.calendar.core.config.WearStageAppConfig
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetime
import com.nhn.android.calendar.core.datetime.lunar.LunarDatetimeFactory
import com.nhn.android.calendar.core.datetime.lunar.LunarValidationException
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreConfigAndLunarTest {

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

    @Test
    fun solarAndKoreanLunarDatesConvertBothWays() {
        val newYear = LunarDatetimeFactory.fromLocalDate(LocalDate.of(2024, 2, 10))
        assertEquals(listOf(2024, 1, 1), listOf(newYear.year, newYear.month, newYear.day))
        assertFalse(newYear.isLeap)

        // 2023 has a leap second month; its first day is 2023-03-22.
        val leap = LunarDatetimeFactory.fromLocalDate(LocalDate.of(2023, 3, 22))
        assertTrue(leap.isLeap)
        assertEquals(LocalDate.of(2023, 3, 22), LunarDatetimeFactory.toSolarDate(LunarDatetime(2023, 2, 1, true)))

        assertEquals(LocalDate.of(2025, 10, 6), LunarDatetimeFactory.toSolarDate(LunarDatetime(2025, 8, 15, false)))
    }

    @Test
    fun missingLunarDatesAreRejected() {
        assertFalse(LunarDatetimeFactory.hasLeapMonth(2024, 2))
        assertFalse(LunarDatetimeFactory.isValidDate(2024, 2, 1, true))
        assertNull(LunarDatetimeFactory.toSolarDate(LunarDatetime(2024, 2, 1, true)))
        // The eighth month of 2024 has 30 days, the first month 29.
        assertEquals(30, LunarDatetimeFactory.daysInMonth(2024, 8, false))
        assertFalse(LunarDatetimeFactory.isValidDate(2024, 1, 30, false))
        assertTrue(LunarDatetimeFactory.isOutOfSupportedRange(2024, 31))

        val rejected = runCatching { LunarDatetime("2024-01-30 00:00:00", false) }.exceptionOrNull()
        assertTrue(rejected is LunarValidationException)
    }
}
