/*
 * Shows the diary home Compose screen. The view model is obtained through viewModels, its settings
 * flow is collected into Compose state and provided to the whole tree as LocalDiaryHomeSettings
 * around the theme, and the screen's back callback finishes the activity.
 */
package com.nhn.android.calendar.feature.diary.home.common.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.core.mobile.designsystem.theme.Theme
import com.nhn.android.calendar.core.mobile.ui.compose.LocalDiaryHomeSettings
import com.nhn.android.calendar.feature.diary.home.common.logic.DiaryHomeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DiaryHomeActivity : Hilt_DiaryHomeActivity() {

    private val viewModel: DiaryHomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is set up before super.onCreate, so the window is configured before any
        // content is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            // Collection pauses while the activity is below the started state, so settings changes
            // reach the UI only while it is visible.
            val settings by viewModel.settings.collectAsStateWithLifecycle()
            CompositionLocalProvider(
                LocalDiaryHomeSettings provides settings
            ) {
                this@DiaryHomeActivity.Theme {
                    DiaryHomeScreen(onBackPressed = ::finish)
                }
            }
        }
    }
}
