/*
 * Fragment that shows the theme settings as Compose content. The title comes from a string
 * resource, and the view is a ComposeView that wraps ThemeSettingScreen in the app's theme.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.feature.mobile.setting.R

import dagger.hilt.android.AndroidEntryPoint

/**
 * Settings screen that picks the app theme; the screen itself is [ThemeSettingScreen].
 */
@AndroidEntryPoint
class ThemeSettingFragment : Hilt_ThemeSettingFragment() {

    override fun getTitleRes(): Int = R.string.setting_theme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view tree's lifecycle, so a destroyed and recreated fragment
            // view gets a fresh composition instead of keeping the old one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CalendarThemeContent {
                    ThemeSettingScreen()
                }
            }
        }
    }
}
