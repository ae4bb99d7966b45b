/*
 * Developer screen that shows two wear-timeout flags and lets the user change them through
 * WearTimeoutTestViewModel. The activity is not Hilt-injected, so it builds
 * DeveloperOptionPreferences from applicationContext and passes it to the view model's factory.
 * The UI only renders what the two flows emit, so a change made through a setter appears once the
 * matching flow emits the new value.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.core.mobile.datastore.DeveloperOptionPreferences
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.feature.mobile.setting.developeroptions.logic.WearTimeoutTestViewModel
import com.nhn.android.calendar.legacy.ui.base.BaseActivity

class WearTimeoutTestActivity : BaseActivity() {

    private lateinit var viewModel: WearTimeoutTestViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        val preferences = DeveloperOptionPreferences(applicationContext)
        val factory = WearTimeoutTestViewModel.Factory(preferences)
        // ViewModelProvider keeps the same view model across configuration changes, so the factory
        // and the preferences passed to it are used only when no instance exists yet.
        viewModel = ViewModelProvider(this, factory)[WearTimeoutTestViewModel::class.java]
        setContent {
            // Collection runs only while the lifecycle is at least STARTED, so no flag updates are
            // collected while the screen is stopped.
            val enabledFlag by viewModel.enabledFlag.collectAsStateWithLifecycle()
            val testFlag by viewModel.testFlag.collectAsStateWithLifecycle()
            CalendarTheme {
                WearTimeoutTestContent(
                    onEnableWearForceTimeoutChange = { viewModel.setEnabledFlag(it) },
                    onNextFlagChange = { viewModel.setTestFlag(it) },
                    enabledFlag = enabledFlag,
                    testFlag = testFlag
                )
            }
        }
    }
}
