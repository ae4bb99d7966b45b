package com.nhn.android.calendar.feature.setting.developeroptions.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.core.mobile.designsystem.theme.AppTheme
import com.nhn.android.calendar.feature.base.ui.BaseActivity2
import com.nhn.android.calendar.feature.setting.developeroptions.logic.DeveloperOptionsRepository
import com.nhn.android.calendar.feature.setting.developeroptions.logic.TimeoutTestViewModel
import com.nhn.android.calendar.feature.setting.developeroptions.logic.TimeoutTestViewModel.TimeoutTestViewModelFactory

class WearTimeoutTestActivity : BaseActivity2() {

    /**
     * Assigned in onCreate before setContent reads it; because it is lateinit, any access before
     * that assignment throws.
     */
    private lateinit var viewModel: TimeoutTestViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider keeps one instance for this activity across configuration changes, and
        // the factory is only called when none exists yet.
        viewModel = ViewModelProvider(
            this,
            TimeoutTestViewModelFactory(DeveloperOptionsRepository(applicationContext)),
        )[TimeoutTestViewModel::class.java]

        setContent {
            // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED,
            // so the switches show the latest value again when the screen returns.
            val wearTimeoutEnabled by viewModel.syncTimeoutEnabled.collectAsStateWithLifecycle()
            val scheduleTimeoutEnabled by viewModel.todoTimeoutEnabled.collectAsStateWithLifecycle()
            AppTheme {
                Column(
                    modifier = Modifier.padding(20.dp).fillMaxWidth(),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row {
                        Text(text = "워치 동기화 타임아웃 오류 시뮬레이션 설정 여부")
                        // The switch does not flip on its own; it shows the new position only
                        // after setSyncTimeoutEnabled causes syncTimeoutEnabled to emit it.
                        Switch(
                            checked = wearTimeoutEnabled,
                            onCheckedChange = { viewModel.setSyncTimeoutEnabled(it) }
                        )
                    }
                    Row {
                        Text(text = "워치 할일/습관 타임아웃 오류 시뮬레이션 설정 여부")
                        Switch(
                            checked = scheduleTimeoutEnabled,
                            onCheckedChange = { viewModel.setTodoTimeoutEnabled(it) }
                        )
                    }
                }
            }
        }
    }
}
