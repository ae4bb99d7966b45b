package com.nhn.android.calendar.feature.todo.home.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModel
import com.nhn.android.calendar.core.mobile.designsystem.theme.AppTheme
import com.nhn.android.calendar.feature.base.ui.BaseActivity
import com.nhn.android.calendar.feature.base.ui.ViewModelKey
import com.nhn.android.calendar.feature.monitor.logic.FeatureMonitorLogic
import com.nhn.android.calendar.feature.todo.home.logic.TodoHomeViewModel
import com.nhn.android.calendar.support.extensions.prepareActivity
import com.nhn.android.calendar.support.extensions.prepareActivityUi
import com.nhn.android.calendar.support.viewmodel.viewModels
import com.nhn.android.calendar.sync.monitor.SyncMonitor
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

class TodoHomeActivity : BaseActivity() {

    /**
     * Lazy delegate, first resolved when the composition reads it inside setContent.
     */
    private val viewModel by viewModels<TodoHomeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepareActivity()
        prepareActivityUi()
        // The monitors and callbacks are constructed inside the composable lambda rather than as
        // activity fields.
        setContent {
            AppTheme {
                TodoHomeContent(
                    viewModel = viewModel,
                    syncMonitor = SyncMonitor(this),
                    featureMonitor = FeatureMonitorLogic(this),
                    callbacks = TodoHomeCallbacks(),
                    onHomeButtonClick = ::finish,
                )
            }
        }
    }

    @Module
    abstract class TodoViewModelModule {
        @Binds
        @IntoMap
        @ViewModelKey(TodoHomeViewModel::class)
        abstract fun bindViewModel(viewModel: TodoHomeViewModel): ViewModel
    }
}
