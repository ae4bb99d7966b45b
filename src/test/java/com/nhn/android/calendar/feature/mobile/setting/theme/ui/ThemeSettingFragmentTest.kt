package com.nhn.android.calendar.feature.mobile.setting.theme.ui

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.base.ui.SettingActivity
import com.nhn.android.calendar.feature.mobile.setting.theme.logic.SelectedTheme
import com.nhn.android.calendar.feature.mobile.setting.theme.logic.ThemeSettingViewModel
import com.nhn.android.calendar.legacy.ui.theme.AppThemeSupport
import com.nhn.android.calendar.legacy.ui.theme.AppThemeType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeSettingFragmentTest {

    @Test
    fun aBasicThemePickedInSettingsIsAppliedToTheApp() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        settings.get().requireViewById<View>(R.id.row_theme).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = settings.get().supportFragmentManager.fragments.filterIsInstance<ThemeSettingFragment>().single()
        val viewModel = ViewModelProvider(fragment)[ThemeSettingViewModel::class.java]

        viewModel.setAppThemeType(AppThemeType.DARK)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(AppThemeType.DARK, AppThemeSupport.appThemeType)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(SelectedTheme.Basic(AppThemeType.DARK), viewModel.selectedTheme.value)
    }
}
