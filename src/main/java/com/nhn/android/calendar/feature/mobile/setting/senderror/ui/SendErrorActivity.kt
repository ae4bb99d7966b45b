/*
 * Hosts the error-sending settings screen in Compose. The activity draws edge to edge and builds a
 * connectivity-based network monitor tied to itself. It hands that monitor and the Hilt-provided
 * view model to SettingSendErrorScreen inside the app theme, and the screen closes the activity
 * through the finish callback.
 */
package com.nhn.android.calendar.feature.mobile.setting.senderror.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.network.monitor.ConnectivityManagerNetworkMonitor
import com.nhn.android.calendar.feature.mobile.setting.senderror.logic.SettingSendErrorViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class SendErrorActivity : Hilt_SendErrorActivity() {
    private val viewModel: SettingSendErrorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Built on every onCreate, so a recreated activity gets a fresh monitor rather than
        // reusing the old one.
        val networkMonitor = ConnectivityManagerNetworkMonitor(this)

        setContent {
            CalendarTheme {
                SettingSendErrorScreen(
                    viewModel = viewModel,
                    networkMonitor = networkMonitor,
                    onFinish = ::finish,
                )
            }
        }
    }
}
