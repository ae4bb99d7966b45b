/*
 * Shows the error-report screen as Compose content inside this activity. onCreate runs the base
 * setup and prepareActivity, then creates an ActivityMonitor bound to this activity. It hands the
 * monitor, the view model and a close callback to SendErrorContent under AppTheme. The nested
 * Dagger module puts SendErrorViewModel into a ViewModel multibinding map keyed by its class.
 */
package com.nhn.android.calendar.feature.setting.senderror.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModel
import com.nhn.android.calendar.core.mobile.designsystem.theme.AppTheme
import com.nhn.android.calendar.feature.base.ui.BaseActivity
import com.nhn.android.calendar.feature.base.ui.ViewModelKey
import com.nhn.android.calendar.feature.setting.senderror.logic.SendErrorViewModel
import com.nhn.android.calendar.support.monitor.ActivityMonitor
import com.nhn.android.calendar.support.extensions.prepareActivity
import com.nhn.android.calendar.support.viewmodel.viewModels
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

class SendErrorActivity : BaseActivity() {

    /**
     * Lazy delegate, so the view model is first resolved when the setContent lambda reads it, not
     * at construction.
     */
    private val viewModel by viewModels<SendErrorViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepareActivity()
        val monitor = ActivityMonitor(this)
        setContent {
            AppTheme {
                // The trailing lambda is the screen's close action, and it ends this activity with
                // finish().
                SendErrorContent(
                    viewModel,
                    monitor,
                ) { finish() }
            }
        }
    }

    @Module
    abstract class SendErrorViewModelModule {
        @Binds
        @IntoMap
        @ViewModelKey(SendErrorViewModel::class)
        abstract fun bindViewModel(viewModel: SendErrorViewModel): ViewModel
    }
}
