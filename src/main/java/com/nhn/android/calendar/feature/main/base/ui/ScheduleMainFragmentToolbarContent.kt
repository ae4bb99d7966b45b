package com.nhn.android.calendar.feature.main.base.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.nhn.android.calendar.core.mobile.navigation.core.ext.findActivity
import com.nhn.android.calendar.feature.main.ScheduleMainViewModel

/**
 * The main screen's top bar, fed by the activity-scoped [ScheduleMainViewModel] that the fragment
 * shares. The navigation icon opens the drawer, or goes back to the dual view from its day page.
 */
@Composable
internal fun ScheduleMainFragmentToolbarContent(
    isDualViewScrolling: Boolean,
    onMenuClick: () -> Unit,
    onDateClick: () -> Unit,
    onSearchClick: () -> Unit,
    onBackClick: () -> Unit,
    onDayViewTypeClick: () -> Unit,
) {
    // A Hilt fragment's views get a context that wraps the activity.
    val activity = LocalContext.current.findActivity() as ComponentActivity
    val viewModel: ScheduleMainViewModel = viewModel(viewModelStoreOwner = activity)
    val state by viewModel.topBarStateFlow.collectAsStateWithLifecycle()
    ScheduleMainTopBar(
        state = state,
        onNavigationClick = { if (state.isDualViewDay) onBackClick() else onMenuClick() },
        onTitleClick = { if (!isDualViewScrolling) onDateClick() },
        onViewModeClick = onDayViewTypeClick,
        onSearchClick = onSearchClick,
    )
}
