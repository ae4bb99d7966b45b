/*
 * Renders the calendar management list, with my, external and subscribed calendars under a top bar
 * that switches between browsing and reordering. CalendarListScreen collects the view model's
 * state flows and passes plain values and callbacks to CalendarListScreenContent, which holds no
 * state of its own, so the previews can drive it with empty lists. Each top-bar tap runs its
 * callback first and then sends an Nds event. A new order is saved only while the network is
 * connected, and every effect the view model emits shows a failure snackbar.
 */
package com.nhn.android.calendar.feature.mobile.calendar.list.ui

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.common.support.util.NetworkUtils
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBarType
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.draganddrop.DragAndDropState
import com.nhn.android.calendar.core.mobile.ui.model.calendar.CalendarListItemUiState
import com.nhn.android.calendar.core.mobile.uilogic.state.common.SnackbarState
import com.nhn.android.calendar.feature.mobile.calendar.list.R
import com.nhn.android.calendar.feature.mobile.calendar.list.logic.CalendarListViewModel
import com.nhn.android.calendar.feature.mobile.calendar.list.ui.component.CalendarList
import com.nhn.android.calendar.feature.mobile.calendar.list.ui.component.rememberCalendarListDragAndDropState
import kotlinx.coroutines.flow.collectLatest

/**
 * Draws the screen from the values it is given. isEditing picks the top-bar icons and actions and
 * is passed to CalendarList. The start indices default to 0 and dragAndDropState defaults to null,
 * so callers such as the previews can leave out reordering entirely.
 */
@Composable
fun CalendarListScreenContent(
    modifier: Modifier = Modifier,
    myCalendars: List<CalendarListItemUiState>,
    externalCalendars: List<CalendarListItemUiState>,
    subscribeCalendars: List<CalendarListItemUiState>,
    myStartIndex: Int = 0,
    externalStartIndex: Int = 0,
    subscribeStartIndex: Int = 0,
    listState: LazyListState = rememberLazyListState(),
    dragAndDropState: DragAndDropState? = null,
    isEditing: Boolean = false,
    isOrderChanged: Boolean = false,
    onSortClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onSaveClick: () -> Unit = {},
    onSystemBackClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    onItemClick: (CalendarListItemUiState) -> Unit = {},
) {
    // Intercepts every system back press, so the caller's onSystemBackClick decides whether back
    // leaves editing or closes the screen.
    BackHandler { onSystemBackClick() }

    // contentWindowInsets is zero, so paddingValues carries only the top bar's size. The system
    // bars are padded by hand here and by statusBarsPadding on the top bar, and are not applied
    // twice.
    Scaffold(
        modifier = modifier.navigationBarsPadding(),
        topBar = {
            TopBar(
                topBarType = TopBarType.Basic,
                title = UiText.StringResource(R.string.calendar_detail),
                modifier = Modifier.statusBarsPadding(),
                leadingIcon = if (isEditing) R.drawable.pwe_icon_back_24_semibold_outlined else CalendarIcons.topbarCloseIcon,
                // While editing, the complete button only shows once the order has changed
                trailingIcon = if (isEditing) {
                    if (isOrderChanged) R.drawable.btn_topbar_complete else null
                } else {
                    // Outside editing, the trailing button is the move icon, which starts
                    // reordering through onSortClick.
                    R.drawable.btn_topbar_move
                },
                onLeadingClick = {
                    if (isEditing) {
                        // In editing mode the leading back icon leaves editing and logs BACK.
                        // Otherwise the close icon logs CANCEL.
                        onBackClick()
                        Nds.sendEvent(
                            NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT_LIST,
                            NdsEvents.Category.HEADER,
                            NdsEvents.Action.BACK,
                        )
                    } else {
                        onCloseClick()
                        Nds.sendEvent(
                            NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT_LIST,
                            NdsEvents.Category.HEADER,
                            NdsEvents.Action.CANCEL,
                        )
                    }
                },
                onTrailingClick = {
                    if (isEditing) {
                        // Only reachable once the order has changed, because the trailing icon is
                        // null until then.
                        onSaveClick()
                        Nds.sendEvent(
                            NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT_LIST,
                            NdsEvents.Category.HEADER,
                            NdsEvents.Action.SAVE,
                        )
                    } else {
                        // CalendarListScreen wires onSortClick to toggleEditing and onBackClick
                        // to cancelEditing.
                        onSortClick()
                        Nds.sendEvent(
                            NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT_LIST,
                            NdsEvents.Category.HEADER,
                            NdsEvents.Action.SORT,
                        )
                    }
                },
            )
        },
        containerColor = BonUiTheme.colorScheme.green.neutral.background.default,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        CalendarList(
            Modifier.padding(paddingValues).fillMaxSize(),
            myCalendars,
            externalCalendars,
            subscribeCalendars,
            myStartIndex,
            externalStartIndex,
            subscribeStartIndex,
            listState,
            dragAndDropState,
            isEditing,
            onItemClick,
        )
    }
}

/**
 * Each preview renders twice, once in night mode and once in the Korean locale with a background.
 */
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(locale = "ko", showBackground = true)
@Composable
fun CalendarListScreenPreview() = CalendarThemeContent {
    CalendarListScreenContent(
        myCalendars = emptyList(),
        externalCalendars = emptyList(),
        subscribeCalendars = emptyList(),
    )
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(locale = "ko", showBackground = true)
@Composable
fun CalendarListScreenPreview_sort() = CalendarThemeContent {
    // Shows the editing top bar with the back and complete icons. With empty lists, only the
    // header state is visible.
    CalendarListScreenContent(
        myCalendars = emptyList(),
        externalCalendars = emptyList(),
        subscribeCalendars = emptyList(),
        isEditing = true,
        isOrderChanged = true,
    )
}

/**
 * Connects the view model to the stateless content. Editing is toggled, cancelled and observed
 * through uiState, and only saving and effects go through the view model itself.
 */
@Composable
internal fun CalendarListScreen(
    modifier: Modifier,
    calendarListViewModel: CalendarListViewModel,
    snackbarState: SnackbarState,
    showCalendarDetailActivity: (CalendarListItemUiState) -> Unit,
    onFinish: () -> Unit,
) {
    // Captured during composition so the save callback can check connectivity when it runs.
    val context = LocalContext.current

    // uiState is itself collected, and each of its inner flows is collected separately. When a new
    // uiState arrives, the lists, editing flag and order flag follow that new object's flows.
    val uiState by calendarListViewModel.uiState.collectAsStateWithLifecycle()
    val myCalendars by uiState.myCalendarsState.collectAsStateWithLifecycle()
    val externalCalendars by uiState.externalCalendarsState.collectAsStateWithLifecycle()
    val subscribeCalendars by uiState.subscribeCalendarsState.collectAsStateWithLifecycle()
    val isEditing by uiState.editingState.collectAsStateWithLifecycle()
    val isOrderChanged by uiState.orderChangedState.collectAsStateWithLifecycle()

    // The same list state is shared by the drag-and-drop state and CalendarList, so drag positions
    // line up with the items that are visible.
    val lazyListState = rememberLazyListState()
    val dragAndDropState = rememberCalendarListDragAndDropState(uiState, lazyListState)

    CalendarListScreenContent(
        modifier = modifier,
        myCalendars = myCalendars,
        externalCalendars = externalCalendars,
        subscribeCalendars = subscribeCalendars,
        myStartIndex = uiState.myStartIndex,
        externalStartIndex = uiState.externalStartIndex,
        subscribeStartIndex = uiState.subscribeStartIndex,
        listState = lazyListState,
        dragAndDropState = dragAndDropState,
        isEditing = isEditing,
        isOrderChanged = isOrderChanged,
        onSortClick = uiState::toggleEditing,
        onBackClick = uiState::cancelEditing,
        onSaveClick = {
            if (NetworkUtils.isNetworkNotConnected(context)) {
                // Offline, the save is skipped and the user stays in editing with the changed
                // order kept.
                snackbarState.showSnackbar(R.string.sync_network_unavailable)
            } else {
                // Saving is handed to the view model. A failure is reported back through effects,
                // collected below.
                calendarListViewModel.changeCalendarSortOrder()
            }
        },
        onSystemBackClick = {
            if (isEditing) {
                // The same exit as the leading back icon, but no Nds event is sent for a system
                // back press.
                uiState.cancelEditing()
            } else {
                onFinish()
            }
        },
        onCloseClick = onFinish,
        onItemClick = showCalendarDetailActivity,
    )
    // Keyed on Unit, so collection starts once and lasts as long as the screen stays in
    // composition.
    LaunchedEffect(Unit) {
        // Every emitted effect shows the same network failure message, whatever its value. With
        // collectLatest, a new effect cancels any handling still running for the previous one.
        calendarListViewModel.effects.collectLatest {
            snackbarState.showSnackbar(R.string.fail_network_calendar_send)
        }
    }
}
