/*
 * Shows the send-error screen in Compose. The activity gets SendErrorViewModel through the
 * viewModels delegate, and the nested Dagger module binds that view model into a ViewModel map
 * keyed by its class. onCreate turns on edge-to-edge drawing and builds one ActivityMonitor. It
 * then renders SendErrorScreen inside AppTheme with the view model and monitor, and the screen's
 * back callback finishes the activity.
 */
package com.nhn.android.calendar.ui.setting.senderror.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModel
import com.nhn.android.calendar.core.mobile.designsystem.theme.AppTheme
import com.nhn.android.calendar.support.extensions.enableEdgeToEdge
import com.nhn.android.calendar.support.monitor.ActivityMonitor
import com.nhn.android.calendar.support.viewmodel.viewModels
import com.nhn.android.calendar.ui.base.ComposeBaseActivity
import com.nhn.android.calendar.ui.base.ViewModelKey
import com.nhn.android.calendar.ui.setting.senderror.logic.SendErrorViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

class SendErrorActivity : ComposeBaseActivity() {

    private val viewModel: SendErrorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // Built outside the composable content, so recompositions reuse this one monitor instead
        // of constructing a new one each time.
        val activityMonitor = ActivityMonitor(this)

        setContent {
            AppTheme(this) {
                SendErrorScreen(
                    viewModel = viewModel,
                    activityMonitor = activityMonitor,
                    onBack = {
                        finish()
                    }
                )
            }
        }
    }

    @Module
    abstract class ViewModelModule {
        /**
         * Adds the injected SendErrorViewModel to the multibound ViewModel map under its own class
         * key, so it can be resolved by that class.
         */
        @Binds
        @IntoMap
        @ViewModelKey(SendErrorViewModel::class)
        abstract fun bindViewModel(viewModel: SendErrorViewModel): ViewModel
    }
}
