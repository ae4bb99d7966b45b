/*
 * Hosts the diary home screen. The activity collects the view model's day-of-week settings as
 * lifecycle-aware state and exposes them to the composition through a local. It then applies the
 * theme, sized by the window class, and finishes when the screen reports a back click.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.common.ui

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.ui.compose.localDiaryHomeSettings
import com.nhn.android.calendar.feature.mobile.diary.home.common.logic.DiaryHomeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DiaryHomeActivity : Hilt_DiaryHomeActivity() {

    private val viewModel by viewModels<DiaryHomeViewModel>()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate and before setting content, so the window
        // is configured first.
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        setContent {
            // Collection pauses while the activity is below started, and each new value
            // re-provides the local.
            val dayOfWeekSettings by viewModel.dayOfWeekSettings.collectAsStateWithLifecycle()

            CompositionLocalProvider(localDiaryHomeSettings provides dayOfWeekSettings) {
                CalendarTheme(wsc = calculateWindowSizeClass(this)) {
                    // Back finishes the whole activity instead of popping a back stack.
                    DiaryHomeScreen(onBackClick = ::finish)
                }
            }
        }
    }
}
