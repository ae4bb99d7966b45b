/*
 * Renders the side drawer and hosts its two bottom sheets. View model flows are collected with
 * lifecycle awareness and passed, together with plain view model properties and callbacks, into
 * DrawerContent. One sheet lets the user create a private or shared calendar. The second is an
 * invite modal that opens when shareCalendarModelState carries a calendar with a title and share
 * URL. Link copy is handled here, while every other share option is handed to the view model as a
 * ShareSns event.
 */
package com.nhn.android.calendar.feature.main.drawer.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.common.copyToClipboard
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheet
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheetType
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.SnsShareOption
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.showInviteMemberModal
import com.nhn.android.calendar.core.mobile.ui.theme.rememberThemeColor
import com.nhn.android.calendar.feature.main.drawer.logic.DrawerViewModel
import com.nhn.android.calendar.feature.main.drawer.ui.DrawerEvent
import com.nhn.android.calendar.feature.main.drawer.ui.DrawerViewModelEvent
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.toNdsAction
import com.nhn.android.calendar.feature.mobile.calendar.detail.ui.share.shareCalendarInvitation
import com.nhn.android.calendar.feature.mobile.naver.friends.logic.NaverFriendUtils

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DrawerScreen(
    onDrawerEvent: (DrawerEvent) -> Unit,
    viewModel: DrawerViewModel,
) {
    val header = viewModel.headerUiState
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // drawer stops receiving updates when it is in the background.
    val drawerItemsUiState by viewModel.drawerItemsUiState.collectAsStateWithLifecycle()
    val footerUiState = viewModel.footerUiState
    val openedCalendarId = viewModel.openedCalendarId
    val isAddCalCoach by viewModel.addCoachMarkState.collectAsStateWithLifecycle()
    val isManageCalCoach by viewModel.manageCoachMarkState.collectAsStateWithLifecycle()
    val isSideMenuCoachShown by viewModel.sideMenuCoachMarkState.collectAsStateWithLifecycle()
    val showPhotoAlbum by viewModel.getPhotoAlbumEnabledState().collectAsStateWithLifecycle()
    val sheetState = rememberCalendarSheetState()

    // A null result from the theme lookup for "appBackground" falls back to the BonUi neutral
    // background color.
    val drawerBackground = rememberThemeColor("appBackground") ?: BonUiTheme.colorScheme.green.neutral.background.default
    DrawerContent(
        headerUiState = header,
        drawerItemsUiState = drawerItemsUiState,
        footerUiState = footerUiState,
        modifier = Modifier.fillMaxSize(),
        openedCalendarId = openedCalendarId,
        isAddCalCoach = isAddCalCoach,
        isManageCalCoach = isManageCalCoach,
        isSideMenuCoachShown = isSideMenuCoachShown,
        showPhotoAlbum = showPhotoAlbum,
        onDrawerEvent = onDrawerEvent,
        handleEvent = viewModel::handleEvent,
        showCreateCalendarSheet = {
            showCreateCalendarBottomSheet(
                sheetState = sheetState,
                onCreatePrivateCalendar = {
                    onDrawerEvent(DrawerEvent.CreatePrivateCalendar(drawerItemsUiState.myCalendars.size))
                    Nds.sendEvent(
                        screen = NdsEvents.Screen.MENU,
                        category = NdsEvents.Category.LIST_MY,
                        action = NdsEvents.Action.PERSONAL_CALENDAR,
                    )
                    sheetState.hide()
                },
                onCreateShareCalendar = {
                    onDrawerEvent(DrawerEvent.CreateShareCalendar(drawerItemsUiState.myCalendars.size))
                    Nds.sendEvent(
                        screen = NdsEvents.Screen.MENU,
                        category = NdsEvents.Category.LIST_MY,
                        action = NdsEvents.Action.SHARED_CALENDAR,
                    )
                    sheetState.hide()
                },
            )
        },
    )

    // The creation sheet is composed only while sheetState reports visible. Hiding it through
    // dismissal or either create option removes it from composition.
    if (sheetState.isVisible) {
        CalendarModalBottomSheet(
            calendarModalBottomSheetType = CalendarModalBottomSheetType.Fixed(),
            state = sheetState,
            onDismissRequest = sheetState::hide,
        )
    }

    // This is a separate sheet state, so the invite modal's visibility is independent of the
    // creation sheet.
    val inviteModal = rememberCalendarSheetState()
    val calendarUiModel by viewModel.shareCalendarModelState.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // This function is shared by the SNS branch and the invite sheet's dismiss request. Both hide
    // the modal and send DismissInviteModal to the view model.
    fun dismissInviteModal() {
        inviteModal.hide()
        viewModel.handleEvent(DrawerViewModelEvent.DismissInviteModal)
    }

    // The effect restarts whenever calendarUiModel changes. A null model, a null or empty title,
    // or a null or empty share URL shows nothing.
    LaunchedEffect(inviteModal, calendarUiModel) {
        val calendarName = calendarUiModel?.title
        val shareUrl = calendarUiModel?.calendarShareProperty?.shareUrl
        if (calendarName.isNullOrEmpty() || shareUrl.isNullOrEmpty()) return@LaunchedEffect

        showInviteMemberModal(calendarName, inviteModal) { option ->
            if (option == SnsShareOption.LINK_COPY) {
                // Link copy writes the URL under the "calendarShareUrl" label and logs analytics.
                // Unlike the other options, it does not call dismissInviteModal.
                context.copyToClipboard("calendarShareUrl", shareUrl)
                Nds.sendEvent(
                    screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT_SHARE_SERVICE,
                    category = NdsEvents.Category.MENU,
                    action = option.toNdsAction(),
                )
            } else {
                // ShareSns carries two callbacks, and the view model chooses which one runs.
                // sendMessage shares the invitation through the chosen option and may open the
                // Naver friends screen with the calendar name, link and share flag.
                // showNetworkErrorToast shows the sync-network-unavailable message.
                viewModel.handleEvent(
                    event = DrawerViewModelEvent.ShareSns(
                        sendMessage = {
                            option.shareCalendarInvitation(
                                context = context,
                                calendarName = calendarName,
                                shareUrl = shareUrl,
                                navigateToNaverFriends = { calendarShareInfo ->
                                    NaverFriendUtils.openFriendsActivity(
                                        context = context,
                                        calendarName = calendarShareInfo.calendarName,
                                        link = calendarShareInfo.shareUrl,
                                        isShareCalendar = calendarShareInfo.isShareCalendar,
                                    )
                                },
                            )
                        },
                        showNetworkErrorToast = {
                            Toast.makeText(context, R.string.sync_network_unavailable, Toast.LENGTH_SHORT).show()
                        },
                    ),
                )
                // The modal is dismissed right after the event is handed off, before the analytics
                // call.
                dismissInviteModal()
                Nds.sendEvent(
                    screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT_SHARE_SERVICE,
                    category = NdsEvents.Category.MENU,
                    action = option.toNdsAction(),
                )
            }
        }
    }
    if (inviteModal.isVisible) {
        // The invite modal uses a fixed sheet with a 312.dp minimum height, whereas the creation
        // sheet uses the Fixed defaults.
        CalendarModalBottomSheet(
            calendarModalBottomSheetType = CalendarModalBottomSheetType.Fixed(minHeight = 312.dp),
            state = inviteModal,
            onDismissRequest = ::dismissInviteModal,
        )
    }
}
