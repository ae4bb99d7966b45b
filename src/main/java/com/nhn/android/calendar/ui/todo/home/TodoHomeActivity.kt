package com.nhn.android.calendar.ui.todo.home

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModel
import com.nhn.android.calendar.core.mobile.designsystem.theme.AppTheme
import com.nhn.android.calendar.support.extensions.applyWindowInsets
import com.nhn.android.calendar.support.extensions.enableEdgeToEdge
import com.nhn.android.calendar.support.viewmodel.viewModels
import com.nhn.android.calendar.sync.monitor.SyncMonitor
import com.nhn.android.calendar.ui.base.ComposeBaseActivity
import com.nhn.android.calendar.ui.base.ViewModelKey
import com.nhn.android.calendar.ui.monitor.UiMonitor
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

class TodoHomeActivity : ComposeBaseActivity() {

    private val viewModel: TodoHomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        applyWindowInsets()

        setContent {
            AppTheme(this) {
                // Both monitors get this activity and are created inside the composition, unlike
                // SendErrorActivity, which builds its monitor once in onCreate.
                TodoHomeScreen(
                    viewModel = viewModel,
                    syncMonitor = SyncMonitor(this),
                    uiMonitor = UiMonitor(this),
                    callbacks = NoOpTodoHomeCallbacks(),
                    onBack = ::finish,
                )
            }
        }
    }

    @Module
    abstract class ViewModelModule {
        @Binds
        @IntoMap
        @ViewModelKey(TodoHomeViewModel::class)
        abstract fun bindViewModel(viewModel: TodoHomeViewModel): ViewModel
    }
}
