/*
 * Shows a developer screen with two switches that turn on simulated timeout errors for watch sync,
 * one general and one for to-do and habit data. onCreate builds a WearTimeoutRepository and wraps
 * it in the view model's Factory. It then gets the view model through ViewModelProvider, so this
 * must finish before setContent reads its flows. Each switch reads its state from a view model
 * flow and sends changes back through a setter.
 */
package com.nhn.android.calendar.ui.setting.developeroptions

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.ui.base.BaseActivity

class WearTimeoutTestActivity : BaseActivity() {

    private lateinit var viewModel: WearTimeoutViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The repository is given the application context rather than the activity itself.
        val repository = WearTimeoutRepository(applicationContext)
        val factory = WearTimeoutViewModel.Factory(repository)

        // ViewModelProvider hands back the existing view model when the activity is recreated, so
        // the factory and this repository are only used to create the first instance.
        viewModel = ViewModelProvider(this, factory)[WearTimeoutViewModel::class.java]

        setContent {
            // Both values are collected only while the lifecycle is at least STARTED, and each new
            // emission recomposes the switches.
            val isTimeoutTestEnabled by viewModel.isTimeoutTestEnabled.collectAsStateWithLifecycle()
            val isTodoTimeoutTestEnabled by viewModel.isTodoTimeoutTestEnabled.collectAsStateWithLifecycle()

            CalendarTheme {
                Column(
                    modifier = Modifier
                        .padding(20.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Row {
                        Text(text = "워치 동기화 타임아웃 오류 시뮬레이션 설정 여부")
                        // The switch is controlled: it only shows the new position after the view
                        // model's flow emits it, not when the user taps.
                        Switch(
                            checked = isTimeoutTestEnabled,
                            onCheckedChange = { viewModel.setTimeoutTestEnabled(it) },
                        )
                    }

                    Row {
                        Text(text = "워치 할일/습관 타임아웃 오류 시뮬레이션 설정 여부")
                        Switch(
                            checked = isTodoTimeoutTestEnabled,
                            onCheckedChange = { viewModel.setTodoTimeoutTestEnabled(it) },
                        )
                    }
                }
            }
        }
    }
}
