/*
 * Hosts the legal notice screen in Compose. The activity gets the ViewModel, applies the app theme
 * sized to the current window, and gives the screen a back action that closes the activity.
 */
package com.nhn.android.calendar.feature.mobile.setting.legalnotice.ui

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.feature.mobile.setting.legalnotice.logic.SettingLegalNoticeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingLegalNoticeActivity : Hilt_SettingLegalNoticeActivity() {
    /**
     * Scoped to this activity, so the same ViewModel and its loaded licenses are kept across
     * configuration changes.
     */
    private val viewModel by viewModels<SettingLegalNoticeViewModel>()

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate and setContent, so the window is
        // configured before any content is drawn.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            CalendarTheme(wsc = calculateWindowSizeClass(this)) {
                SettingLegalNoticeScreen(
                    viewModel = viewModel,
                    onBack = this::finish,
                )
            }
        }
    }
}
