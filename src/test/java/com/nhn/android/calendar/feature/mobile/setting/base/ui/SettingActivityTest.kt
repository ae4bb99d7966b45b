package com.nhn.android.calendar.feature.mobile.setting.base.ui

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.nhn.android.calendar.core.datetime.AppDayOfWeek
import com.nhn.android.calendar.core.config.AppBuildConfig
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.legacy.database.bo.Settings
import java.time.DayOfWeek
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun SettingActivity.mainFragment() =
        supportFragmentManager.fragments.filterIsInstance<SettingMainFragment>().single()

    @Test
    fun aWeekStartChosenInSettingsReachesTheCalendarAndIsKeptWhenTheScreenComesBack() {
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        idle()
        val main = controller.get().mainFragment()

        main.onItemSelected(1, 510)
        idle()

        assertEquals(DayOfWeek.MONDAY, AppDayOfWeek.firstDayOfWeek)
        assertEquals(DayOfWeek.MONDAY.value + 1, Settings.getInstance().weekStartNumber)
        val monday = app.getString(R.string.week_start_monday_label)
        assertEquals(monday, main.requireView().requireViewById<TextView>(R.id.setting_start_week).text.toString())

        val again = Robolectric.buildActivity(SettingActivity::class.java).setup()
        idle()
        assertEquals(
            monday,
            again.get().mainFragment().requireView().requireViewById<TextView>(R.id.setting_start_week).text.toString(),
        )

        again.get().mainFragment().onItemSelected(0, 510)
        assertEquals(DayOfWeek.SUNDAY, AppDayOfWeek.firstDayOfWeek)
        assertEquals(1, Settings.getInstance().weekStartNumber)
    }

    @Test
    fun programInfoShowsTheVersion() {
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        idle()
        controller.get().requireViewById<View>(R.id.row_setting_info).performClick()
        idle()

        val info = controller.get().supportFragmentManager.fragments.filterIsInstance<SettingProgramInfoFragment>().single()
        val shown = info.requireView().requireViewById<TextView>(R.id.current_version).text.toString()
        assertTrue(shown, shown.contains(AppBuildConfig.versionName))
    }
}
