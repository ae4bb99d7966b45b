/*
 * Hosts the AI agent setting screen, built with Compose, inside a fragment. The screen receives a
 * SettingPepViewModel shared at activity scope.
 */
package com.nhn.android.calendar.feature.mobile.setting.pep.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels

import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.pep.logic.SettingPepViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingPepFragment : Hilt_SettingPepFragment() {
    /**
     * Scoped to the activity, so other fragments in the same activity get the same instance, and
     * its state outlives this fragment's view.
     */
    private val viewModel: SettingPepViewModel by activityViewModels()

    override fun getTitleRes(): Int =
        R.string.setting_ai_agent

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view leaves the window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            setContent {
                SettingPepScreen(viewModel)
            }
        }
    }
}
