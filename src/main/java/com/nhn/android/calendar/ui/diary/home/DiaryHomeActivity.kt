/*
 * Hosts the diary home Compose screen. On creation it first tints the status bar to match the
 * theme background, then sets Compose content that collects the view model's UI state and exposes
 * it to the screen through a composition local inside the app theme. Closing the screen finishes
 * the activity. A nested Dagger module contributes the view model to a map keyed by its class.
 */
package com.nhn.android.calendar.ui.diary.home

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.designsystem.theme.AppTheme
import com.nhn.android.calendar.support.viewmodel.viewModels
import com.nhn.android.calendar.ui.base.ComposeBaseActivity
import com.nhn.android.calendar.ui.base.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

class DiaryHomeActivity : ComposeBaseActivity() {

    private val viewModel: DiaryHomeViewModel by viewModels()

    private fun applyStatusBarTheme() {
        val background = ContextCompat.getColor(this, R.color.theme_background)
        // Dark status bar icons are used only when the resolved background exactly equals the
        // light theme color; any other value gets light icons.
        val isLightBackground = background == ContextCompat.getColor(this, R.color.theme_light_background)
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)

        window.statusBarColor = background
        insetsController.isAppearanceLightStatusBars = isLightBackground
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStatusBarTheme()
        setContent {
            // Collection pauses while the activity is below STARTED and resumes with the latest
            // value, so the screen never reads stale state after returning.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // DiaryHomeScreen and its descendants read the state from this local rather than from
            // parameters, so anything reading it must be composed inside this provider.
            CompositionLocalProvider(LocalDiaryHomeUiState provides uiState) {
                AppTheme {
                    DiaryHomeScreen(
                        onClose = this::finish,
                    )
                }
            }
        }
    }

    @Module
    abstract class DiaryHomeViewModelModule {
        @Binds
        @IntoMap
        @ViewModelKey(DiaryHomeViewModel::class)
        abstract fun bindViewModel(viewModel: DiaryHomeViewModel): ViewModel
    }
}
