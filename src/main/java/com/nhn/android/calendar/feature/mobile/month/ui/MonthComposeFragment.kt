/*
 * Shows the month screen in a ComposeView wrapped in the calendar theme, handing the fragment's
 * view model to MonthScreen both as its model and as the source of its event sender and nds.
 */
package com.nhn.android.calendar.feature.mobile.month.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.util.GlobalUiEventMonitor
import com.nhn.android.calendar.feature.mobile.month.logic.MonthViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MonthComposeFragment : Hilt_MonthComposeFragment() {

    private val viewModel: MonthViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The fragment's whole view comes from Compose; no layout is inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                CalendarThemeContent {
                    MonthScreen(
                        model = viewModel,
                        eventSender = viewModel.monthEventSender,
                        monthNds = viewModel.monthNds,
                        uiEventMonitor = GlobalUiEventMonitor(context = requireContext()),
                    )
                }
            }
        }
    }
}
