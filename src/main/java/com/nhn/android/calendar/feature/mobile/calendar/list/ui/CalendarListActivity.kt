/*
 * Hosts the calendar list screen in Compose and turns item selections into navigation. onCreate
 * sets up edge-to-edge drawing, the theme and a Scaffold whose snackbar host shares its state with
 * CalendarListScreen, along with the activity-scoped view model. When the screen reports a
 * selected item, showCalendarDetailActivity picks one navigate helper from the item's flags. Each
 * helper sends one Nds event and then asks the injected navigator to start the next screen from
 * this activity.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.ComposeAppSnackbarHost
import com.nhn.android.calendar.core.mobile.ui.model.calendar.CalendarListItemUiState
import com.nhn.android.calendar.core.mobile.uilogic.state.common.rememberSnackbarState
import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager
import com.nhn.android.calendar.feature.mobile.calendar.list.logic.CalendarListViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects calendarNavigator during super.onCreate, and it is only read from selection
 * callbacks that run after that.
 */
@AndroidEntryPoint
class CalendarListActivity : Hilt_CalendarListActivity() {

    @Inject
    lateinit var calendarNavigator: CalendarNavigator

    /**
     * Created lazily on first access and scoped to this activity, so the same instance survives
     * configuration changes.
     */
    private val viewModel: CalendarListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the window draws behind the system bars from the start;
        // the Scaffold modifiers below add the status and navigation bar padding back.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContent {
            CalendarTheme {
                val resources = LocalContext.current.resources
                // This one state object feeds both the Scaffold's snackbar host and
                // CalendarListScreen, so snackbars the screen raises appear in this host.
                val composeAppState = rememberSnackbarState(resources, SnackbarManager())
                // The content insets are zero because the modifier chain already pads for system
                // bars; nonzero insets would add that padding a second time.
                Scaffold(
                    modifier = Modifier
                        .navigationBarsPadding()
                        .statusBarsPadding()
                        .fillMaxSize(),
                    snackbarHost = { ComposeAppSnackbarHost(composeAppState.snackbarHostState) },
                    containerColor = BonUiTheme.colorScheme.green.neutral.background.default,
                    contentWindowInsets = WindowInsets(0, 0, 0, 0),
                ) { padding ->
                    CalendarListScreen(
                        modifier = Modifier.padding(padding),
                        calendarListViewModel = viewModel,
                        snackbarState = composeAppState,
                        showCalendarDetailActivity = ::showCalendarDetailActivity,
                        onFinish = ::finish,
                    )
                }
            }
        }
    }

    /**
     * An item that is both external and subscribed reports LIST_GOOGLE because isExternalCalendar is
     * checked first. Anything else falls back to LIST_MY.
     */
    private fun categoryOf(item: CalendarListItemUiState): NdsEvents.Category = when {
        item.isExternalCalendar -> NdsEvents.Category.LIST_GOOGLE
        item.isSubscribeCalendar -> NdsEvents.Category.LIST_PUBLIC
        else -> NdsEvents.Category.LIST_MY
    }

    private fun showCalendarDetailActivity(item: CalendarListItemUiState) {
        // The first matching flag wins. For example, an item with both isNewTodo and isDiary set
        // goes to navigateToTask, and the diary route is never reached.
        when {
            item.isNewTodo -> navigateToTask(item)
            item.isTimetable -> navigateToTimeTable(item)
            item.isDiary -> navigateToDiary(item)
            item.isHabit -> navigateToHabit(item)
            else -> navigateToCalendarManage(item)
        }
    }

    private fun navigateToTask(item: CalendarListItemUiState) {
        // This route always reports LIST_MY, even for external or subscribed items, unlike the
        // routes that call categoryOf.
        Nds.sendEvent(NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT_LIST, NdsEvents.Category.LIST_MY, NdsEvents.Action.MANAGE_TASK)
        calendarNavigator.startScheduleEdit(this, item.calendarId)
    }

    private fun navigateToTimeTable(item: CalendarListItemUiState) {
        // Like the task route, this always reports the LIST_MY category.
        Nds.sendEvent(NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT_LIST, NdsEvents.Category.LIST_MY, NdsEvents.Action.MANAGE_TIME_TABLE)
        calendarNavigator.startTodoEdit(this, item.calendarId)
    }

    private fun navigateToDiary(item: CalendarListItemUiState) {
        Nds.sendEvent(NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT_LIST, categoryOf(item), NdsEvents.Action.MANAGE_DIARY)
        // This is the only route that does not pass the item's calendarId to the navigator.
        calendarNavigator.startSubjectList(this)
    }

    private fun navigateToHabit(item: CalendarListItemUiState) {
        Nds.sendEvent(NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT_LIST, categoryOf(item), NdsEvents.Action.MANAGE_HABIT)
        calendarNavigator.startTodoDetail(this, item.calendarId)
    }

    private fun navigateToCalendarManage(item: CalendarListItemUiState) {
        Nds.sendEvent(NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT_LIST, categoryOf(item), NdsEvents.Action.MANAGE_CALENDAR)
        // Reached by every item with none of the four flags set, so it is the default destination.
        calendarNavigator.startCalendarDetail(this, calendarId = item.calendarId)
    }
}
