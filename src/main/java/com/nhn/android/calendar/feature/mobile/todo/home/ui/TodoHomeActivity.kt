/*
 * Hosts the to-do home screen in an Android activity. Hilt injects the navigator, and the view
 * model is scoped to this activity. onCreate builds the Compose tree inside the calendar theme and
 * passes the screen its view model, navigator, sync-status and UI-event monitors, and a close
 * callback; the monitors take this activity as their context.
 */
package com.nhn.android.calendar.feature.mobile.todo.home.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.nhn.android.calendar.core.mobile.appstate.sync.BroadcastSyncStatusMonitor
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.ui.util.GlobalUiEventMonitor
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TodoHomeActivity : Hilt_TodoHomeActivity() {

    /**
     * Field injection: Hilt fills this during onCreate, so it must not be read before
     * super.onCreate has run.
     */
    @Inject
    lateinit var calendarNavigator: CalendarNavigator

    private val viewModel by viewModels<TodoHomeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before setContent so the window is already edge-to-edge when the Compose content
        // is attached.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            CalendarTheme {
                // Back from the screen finishes this activity rather than navigating within it.
                TodoHomeScreen(
                    viewModel = this.viewModel,
                    syncStatusMonitor = BroadcastSyncStatusMonitor(context = this@TodoHomeActivity),
                    uiEventMonitor = GlobalUiEventMonitor(context = this@TodoHomeActivity),
                    calendarNavigator = calendarNavigator,
                    nds = DefaultTodoHomeNds(),
                    onBack = ::finish,
                )
            }
        }
    }
}
