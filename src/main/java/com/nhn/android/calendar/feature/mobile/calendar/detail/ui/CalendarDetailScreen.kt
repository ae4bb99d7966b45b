/*
 * Renders the calendar create/edit screen from two view-model flows: a UI state holding old and
 * new calendar models, and a process state tracking save, remove and sync progress.
 * CalendarDetailScreen collects both and passes the process state to DataProcess, which shows
 * toasts and calls onFinish or onSyncFailToastShown when an operation ends. The scaffold is drawn
 * only once the UI state is Success, and a Loading overlay covers it while loading or syncing. The
 * scaffold derives a screen type and top-bar icon from the model and forwards user actions to the
 * view model as CalendarDetailEvent values. It also keeps local flags for the more menu and the
 * remove confirmation; the confirmation is reached only through the menu's delete item.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.ui

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.common.support.extension.ellipsizeSafely
import com.nhn.android.calendar.core.common.support.extension.isTrue
import com.nhn.android.calendar.core.common.support.extension.replaceLineBreaks
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.showResourceDialog
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.ComposeAppSnackbarHost
import com.nhn.android.calendar.core.mobile.ui.component.Loading
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.CalendarDetailTopBar
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.CalendarDetailTopBarEndIcon
import com.nhn.android.calendar.core.mobile.ui.component.common.ListDialog
import com.nhn.android.calendar.core.mobile.ui.model.DetailDataProcessState
import com.nhn.android.calendar.core.mobile.ui.model.isLoadingOrSyncing
import com.nhn.android.calendar.core.mobile.uilogic.state.common.SnackbarState
import com.nhn.android.calendar.core.mobile.uilogic.state.common.rememberSnackbarState
import com.nhn.android.calendar.feature.mobile.calendar.detail.R
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.CalendarDetailViewModel
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarDetailEvent
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarScreenType
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiState
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.NaverFriendsInfo
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.state.rememberCalendarDetailState

/**
 * Names longer than 10 characters are shortened by ellipsizeSafely before being put into the
 * creation toast.
 */
private const val MaxNameLength = 10

@Composable
internal fun CalendarDetailScreen(
    calendarDetailViewModel: CalendarDetailViewModel,
    navigateToNaverFriends: (NaverFriendsInfo) -> Unit,
    onFinish: () -> Unit,
    onSyncFailToastShown: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val uiState by calendarDetailViewModel.uiStateFlow.collectAsStateWithLifecycle()
    val processState by calendarDetailViewModel.processStateFlow.collectAsStateWithLifecycle()
    // While the state is not Success, the title falls back to an empty string and isNewCalendar to
    // false, so DataProcess can still compose; the toast text is rebuilt once Success arrives.
    val title = (uiState as? CalendarUiState.Success)?.newUiModel?.title ?: ""
    val isNewCalendar = (uiState as? CalendarUiState.Success)?.newUiModel?.isNew == true
    // Built around the view model's snackbarManager, so messages the view model posts appear in
    // the scaffold's snackbar host.
    val snackbarState =
        rememberSnackbarState(
            LocalContext.current.resources,
            calendarDetailViewModel.snackbarManager,
            scope,
        )

    // Composed before the Success check, so process outcomes are handled whatever the UI state is.
    DataProcess(
        title = title,
        isNewCalendar = isNewCalendar,
        processState = processState,
        onFinish = onFinish,
        onSyncFailToastShown = onSyncFailToastShown,
    )

    if (uiState is CalendarUiState.Success) {
        // uiState is a delegated property, so the check above does not smart-cast it and an
        // explicit cast is needed. isIdle becomes trailingEnabled on the top bar, so save and more
        // are disabled while a process runs.
        CalendarDetailScaffold(
            uiState = uiState as CalendarUiState.Success,
            isIdle = processState.isIdle(),
            snackbarState = snackbarState,
            navigateToNaverFriends = navigateToNaverFriends,
            processCalendarDetailEvent = calendarDetailViewModel::onEvent,
            onFinish = onFinish,
            modifier =
                Modifier
                    .navigationBarsPadding()
                    .imePadding()
                    .fillMaxWidth(),
        )
    }

    // Declared after the scaffold, so it is drawn on top of it.
    if (processState.isLoadingOrSyncing()) {
        Loading()
    }
}

@Composable
internal fun CalendarDetailScaffold(
    uiState: CalendarUiState.Success,
    isIdle: Boolean,
    snackbarState: SnackbarState,
    navigateToNaverFriends: (NaverFriendsInfo) -> Unit,
    processCalendarDetailEvent: (CalendarDetailEvent) -> Unit,
    onFinish: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val calendarUiModel = uiState.newUiModel
    // Creation is split by isShareCalendarCreation. For example, a new model with
    // isShareCalendarCreation false resolves as private creation. isShareCalendar is true once
    // initialMemberList holds two or more members.
    val screenType =
        CalendarScreenType.resolveScreenType(
            isPrivateCalendarCreation = calendarUiModel.isNew && !uiState.isShareCalendarCreation,
            isShareCalendarCreation = calendarUiModel.isNew && uiState.isShareCalendarCreation,
            isShareCalendar = calendarUiModel.calendarShareProperty.initialMemberList.size > 1,
            isReservationCalendar = calendarUiModel.isAssociateReservation,
            isExternalCalendar = calendarUiModel.isExternal,
            aclRole = calendarUiModel.aclRole,
        )
    // Supplies the top-bar title resource and whether this is the member detail screen, which both
    // depend on the resolved screen type.
    val calendarDetailState = rememberCalendarDetailState(screenType)

    // Sends Cancel to the view model first, then closes the screen.
    val onCancelClick: () -> Unit = {
        processCalendarDetailEvent(CalendarDetailEvent.Cancel)
        onFinish()
    }

    // Held with remember, not rememberSaveable, so both flags reset to false on a configuration
    // change.
    var isMoreMenuOpened by remember { mutableStateOf(false) }
    var isRemoveDialogOpened by remember { mutableStateOf(false) }

    // Closes the more menu before raising the confirmation, so the two dialogs are never shown
    // together.
    fun openRemoveDialog() {
        isMoreMenuOpened = false
        isRemoveDialogOpened = true
    }

    // Shared by both dialogs' dismiss, so dismissing either one clears both flags.
    fun onDialogDismiss() {
        isMoreMenuOpened = false
        isRemoveDialogOpened = false
    }

    // Only closes the confirmation; the screen itself closes later, when DataProcess sees Removed.
    fun onRemoveConfirm() {
        processCalendarDetailEvent(CalendarDetailEvent.Remove)
        isRemoveDialogOpened = false
    }

    // Checked in order: unsaved edits always show Save, even on a member detail screen. More
    // appears only for non-default calendars on that screen, so a default calendar offers no
    // delete path here.
    val endIcon =
        when {
            uiState.isEdited -> CalendarDetailTopBarEndIcon.Save
            !calendarUiModel.isDefault && calendarDetailState.isMemberDetailScreen ->
                CalendarDetailTopBarEndIcon.More

            else -> CalendarDetailTopBarEndIcon.None
        }

    // Insets are zeroed because the caller's modifier already applies navigation bar and IME
    // padding, and the top bar adds status bar padding itself.
    Scaffold(
        topBar = {
            CalendarDetailTopBar(
                titleResId = calendarDetailState.titleResId,
                endIcon = endIcon,
                modifier = Modifier.statusBarsPadding(),
                onLeadingClick = {
                    onCancelClick()
                    Nds.sendEvent(
                        screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT,
                        category = NdsEvents.Category.HEADER,
                        action = NdsEvents.Action.CANCEL,
                    )
                },
                onSaveClick = {
                    processCalendarDetailEvent(CalendarDetailEvent.Save)
                    Nds.sendEvent(
                        screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT,
                        category = NdsEvents.Category.HEADER,
                        action = NdsEvents.Action.SAVE,
                    )
                },
                onMoreClick = { isMoreMenuOpened = true },
                trailingEnabled = isIdle,
            )
        },
        snackbarHost = {
            ComposeAppSnackbarHost(hostState = snackbarState.snackbarHostState)
        },
        containerColor = BonUiTheme.colorScheme.green.neutral.background.default,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        modifier = modifier,
    ) { padding ->
        CalendarDetailContent(
            calendarDetailState = calendarDetailState,
            oldUiModel = uiState.oldUiModel,
            newUiModel = calendarUiModel,
            navigateToNaverFriends = navigateToNaverFriends,
            processCalendarDetailEvent = processCalendarDetailEvent,
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(padding),
        )
    }

    MoreDialog(
        show = isMoreMenuOpened,
        onDelete = {
            openRemoveDialog()
            Nds.sendEvent(
                screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT,
                category = NdsEvents.Category.HEADER,
                action = NdsEvents.Action.MORE_DELETE,
            )
        },
        onDismiss = ::onDialogDismiss,
    )
    // Calendars tied to a reservation get the reservation-specific delete warning.
    RemoveDialog(
        show = isRemoveDialogOpened,
        messageResId =
            if (calendarUiModel.isAssociateReservation) {
                R.string.reservation_calendar_delete_warning_msg
            } else {
                R.string.calendar_delete_warning_msg
            },
        onConfirm = ::onRemoveConfirm,
        onDismiss = ::onDialogDismiss,
    )
}

@Composable
private fun DataProcess(
    title: String,
    isNewCalendar: Boolean,
    processState: DetailDataProcessState,
    onFinish: () -> Unit,
    onSyncFailToastShown: () -> Unit,
) {
    val context = LocalContext.current
    // Resolved during composition because stringResource is a composable call and cannot run
    // inside LaunchedEffect.
    val createCalendar =
        stringResource(
            R.string.create_calendar_msg,
            title.replaceLineBreaks().ellipsizeSafely(MaxNameLength),
        )

    // Keyed on processState, so the effect reruns only when the state changes; a repeated
    // identical value does not show a second toast.
    LaunchedEffect(processState) {
        when (processState) {
            DetailDataProcessState.Saved -> {
                // The creation toast is shown only for new calendars; saving an edit closes the
                // screen silently.
                if (isNewCalendar) {
                    Toast.makeText(context, createCalendar, Toast.LENGTH_SHORT).show()
                }
                onFinish()
            }

            // A missing calendar reports a sync failure and closes the screen.
            DetailDataProcessState.NotFound -> {
                Toast.makeText(context, R.string.fail_to_sync_msg, Toast.LENGTH_SHORT).show()
                onFinish()
            }

            // Does not call onFinish; the caller decides what happens after the toast through
            // onSyncFailToastShown.
            DetailDataProcessState.NewCalendarSyncFailed -> {
                Toast.makeText(context, R.string.fail_to_create_calendar, Toast.LENGTH_SHORT).show()
                onSyncFailToastShown()
            }

            // Removal closes the screen without a toast.
            DetailDataProcessState.Removed -> {
                onFinish()
            }

            else -> Unit
        }
    }
}

@Composable
private fun MoreDialog(
    show: Boolean,
    onDelete: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The list holds only Delete, and onItemSelected ignores which item was picked, so any
    // selection calls onDelete.
    if (show) {
        ListDialog(
            text = UiText.StringResource(R.string.calendar),
            list =
                listOf(
                    UiText.StringResource(R.string.delete),
                ),
            onItemSelected = {
                onDelete()
            },
            onDismiss = onDismiss,
        )
    }
}

@Composable
private fun RemoveDialog(
    show: Boolean,
    @StringRes messageResId: Int,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The dialog exists only while show is true; clearing the flag removes it from composition.
    if (show) {
        showResourceDialog(
            messageRes = messageResId,
            onConfirm = onConfirm,
            onDismiss = onDismiss,
        )
    }
}
