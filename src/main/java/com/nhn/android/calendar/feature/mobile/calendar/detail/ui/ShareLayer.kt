/*
 * Renders the sharing-settings section of the calendar detail screen for public calendars: a share
 * row, a member list entry and two notification rows whose detail sheets edit the schedule-change
 * and invitation-response alarms. User actions leave as CalendarDetailEvent values through
 * processCalendarDetailEvent, each paired with an Nds analytics event. The updated
 * calendarShareProperty comes back through newUiModel and refreshes the rows and open sheets. Two
 * locally owned sheet states host the notification detail sheets, while the caller's fixed and
 * expanded sheet states host the SNS share modal and the member list. Sharing takes two steps: a
 * URL is requested, and once shareProperty.shareUrl turns non-empty it is reset and the SNS option
 * modal opens.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.nhn.android.calendar.feature.mobile.calendar.detail.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import com.nhn.android.calendar.core.model.acl.ACLRole
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.nhn.android.calendar.core.compose.common.VSpacer
import com.nhn.android.calendar.core.mobile.common.copyToClipboard
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarLightOnlyPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.SectionTitle
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBarType
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.designsystem.theme.colorOfCategory
import com.nhn.android.calendar.core.mobile.designsystem.theme.fillTextColorOf
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderActionType
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetItem
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.ExpandableModalSheet
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.calendarShare
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.LayerDivider
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.showMemberListModal
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.showInviteMemberModal
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.invitationNotificationDetail
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.scheduleChangeNotificationDetail
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarMemberUiModel
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarShareProperty
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.SnsShareOption
import com.nhn.android.calendar.core.mobile.ui.component.common.ModalSheetScaffold
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.calendar.detail.R
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.toNdsAction
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarDetailEvent
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiModel
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.NaverFriendsInfo
import com.nhn.android.calendar.feature.mobile.calendar.detail.ui.share.shareCalendarInvitation

/**
 * Builds the sharing section from newUiModel's calendarShareProperty and category color, and takes
 * the calendar title for the share modal from oldUiModel. isOwner decides whether the share row is
 * shown and is passed on to the member list modal. needsToShowPublicCalendarMessage decides
 * whether the member entry is shown. Nothing here changes the model directly; every change goes
 * out through processCalendarDetailEvent.
 */
@Composable
internal fun ShareLayer(
    isPublicCalendar: Boolean,
    isOwner: Boolean,
    needsToShowPublicCalendarMessage: Boolean,
    oldUiModel: CalendarUiModel,
    newUiModel: CalendarUiModel,
    fixedModalSheetState: CalendarSheetState,
    expandedModalSheetState: CalendarSheetState,
    processCalendarDetailEvent: (CalendarDetailEvent) -> Unit,
    hideKeyboardAndClearFocus: () -> Unit,
    navigateToNaverFriends: (NaverFriendsInfo) -> Unit,
) {
    // For a non-public calendar nothing is composed. Every remembered value and sheet state below
    // lives inside this branch, so it is forgotten when isPublicCalendar turns false and created
    // fresh when it turns true again.
    if (isPublicCalendar) {
        val context = LocalContext.current
        val shareProperty = newUiModel.calendarShareProperty
        // Both colors are derived from the same categoryColorId. The background color tints the
        // share row and the unselected alarm text, and the text color is used for the selected
        // alarm option.
        val categoryBackgroundColor = colorOfCategory(newUiModel.categoryColorId)
        val categoryTextColor = fillTextColorOf(newUiModel.categoryColorId)
        // Owned by this layer and used for the schedule-change detail sheet. The caller's sheet
        // states are not reused here, so this sheet can be shown alongside the share and member
        // modals.
        val bottomSheetState = rememberCalendarSheetState()
        // Despite its name, this state hosts the invitation-response detail sheet, not the member
        // list. The member list goes through expandedModalSheetState.
        val memberListSheetState = rememberCalendarSheetState()
        // The initial value is computed once, on first composition, and later shareProperty
        // changes do not reset it. None is replaced with ReminderActionType.defaultAction so that
        // switching reception back on always sends a concrete alarm type rather than None.
        var scheduleChangeReminderActionType by remember {
            mutableStateOf(
                if (shareProperty.scheduleChangeAlarmType == ReminderActionType.None) {
                    ReminderActionType.defaultAction
                } else {
                    shareProperty.scheduleChangeAlarmType
                },
            )
        }
        var invitationReminderActionType by remember {
            mutableStateOf(
                if (shareProperty.invitationAlarmType == ReminderActionType.None) {
                    ReminderActionType.defaultAction
                } else {
                    shareProperty.invitationAlarmType
                },
            )
        }

        // Keyed on shareProperty so the lambda reads the current stored alarm type when reception
        // is switched off. With no key it would keep the shareProperty from the first composition.
        // The mutable state is read through its delegate, so the lambda always sees the latest
        // remembered type.
        val onReceiveScheduleChangeToggled = remember(shareProperty, processCalendarDetailEvent) {
            { isReceived: Boolean ->
                if (isReceived.not()) {
                    // Turning reception off first saves the stored type so that turning it on
                    // again restores it. Example: with PushMail stored, switching off saves
                    // PushMail and sends the event with None. Switching on later sends true with
                    // PushMail.
                    scheduleChangeReminderActionType = shareProperty.scheduleChangeAlarmType
                }
                val actionType =
                    if (isReceived) scheduleChangeReminderActionType else ReminderActionType.None
                processCalendarDetailEvent(
                    CalendarDetailEvent.UpdateReceiveScheduleChangeNotification(
                        isReceiveScheduleChangeNotification = isReceived,
                        scheduleChangeAlarmType = actionType,
                    ),
                )
                Nds.sendEvent(
                    screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT_SCHEDULE_CHANGE,
                    category = NdsEvents.Category.MENU,
                    action = if (isReceived) NdsEvents.Action.ALARM_ON else NdsEvents.Action.ALARM_OFF,
                )
            }
        }

        // Sends only the new type. The remembered scheduleChangeReminderActionType is not updated
        // here; it is refreshed from shareProperty the next time reception is switched off.
        val onScheduleChangeAlarmTypeChanged = remember(
            processCalendarDetailEvent,
        ) {
            { actionType: ReminderActionType ->
                processCalendarDetailEvent(
                    CalendarDetailEvent.UpdateScheduleChangeAlarmType(actionType),
                )
                Nds.sendEvent(
                    screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT_SCHEDULE_CHANGE,
                    category = NdsEvents.Category.MENU,
                    action = NdsEvents.Action.ALERT,
                )
            }
        }

        // Mirrors onReceiveScheduleChangeToggled for invitation responses. It uses
        // invitationReminderActionType, the invitation event types and the INVITE_RESPONSE
        // analytics screen.
        val onReceiveInvitationToggled = remember(
            shareProperty,
            processCalendarDetailEvent,
        ) {
            { isReceived: Boolean ->
                if (isReceived.not()) {
                    invitationReminderActionType = shareProperty.invitationAlarmType
                }
                val actionType =
                    if (isReceived) invitationReminderActionType else ReminderActionType.None
                processCalendarDetailEvent(
                    CalendarDetailEvent.UpdateReceiveInvitationNotification(
                        isReceiveInvitationNotification = isReceived,
                        invitationAlarmType = actionType,
                    ),
                )
                Nds.sendEvent(
                    screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT_INVITE_RESPONSE,
                    category = NdsEvents.Category.MENU,
                    action = if (isReceived) NdsEvents.Action.ALARM_ON else NdsEvents.Action.ALARM_OFF,
                )
            }
        }

        // Counterpart of onScheduleChangeAlarmTypeChanged for invitation responses. It is keyed
        // only on processCalendarDetailEvent because it reads no shareProperty values.
        val onInvitationAlarmTypeChanged = remember(processCalendarDetailEvent) {
            { actionType: ReminderActionType ->
                processCalendarDetailEvent(
                    CalendarDetailEvent.UpdateInvitationAlarmType(actionType),
                )
                Nds.sendEvent(
                    screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT_INVITE_RESPONSE,
                    category = NdsEvents.Category.MENU,
                    action = NdsEvents.Action.ALERT,
                )
            }
        }

        LayerDivider()
        VSpacer(height = Dimens.spacing)
        SectionTitle(
            title = stringResource(R.string.sharing_setting),
            modifier = Modifier
                .padding(
                    horizontal = CalendarTheme.appDimens.horizontalPadding,
                )
                .fillMaxWidth(),
        )

        // Only asks for a URL. The share modal does not open here; it opens from the
        // LaunchedEffect at the end of this layer once the returned shareProperty.shareUrl becomes
        // non-empty.
        val onRequestShareUrl = remember(processCalendarDetailEvent) {
            {
                processCalendarDetailEvent(CalendarDetailEvent.RequestShareUrl)
                Nds.sendEvent(
                    screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT,
                    category = NdsEvents.Category.MENU,
                    action = NdsEvents.Action.SHARE_CALENDAR,
                )
            }
        }

        // Keyed on every value passed to showMemberListSheet, so a change in ownership or sheet
        // state produces a new lambda instead of one that captured stale values.
        val onSelectNaverFriend = remember(
            processCalendarDetailEvent,
            isOwner,
            expandedModalSheetState,
            hideKeyboardAndClearFocus,
        ) {
            { members: List<CalendarMemberUiModel> ->
                showMemberListSheet(
                    hideKeyboardAndClearFocus = hideKeyboardAndClearFocus,
                    isOwner = isOwner,
                    expandedModalSheetState = expandedModalSheetState,
                    processCalendarDetailEvent = processCalendarDetailEvent,
                    members = members,
                )
                Nds.sendEvent(
                    screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT,
                    category = NdsEvents.Category.MENU,
                    action = NdsEvents.Action.MEMBER_SHARING,
                )
            }
        }

        // Hides the keyboard before showing the sheet so the sheet does not open over an active
        // text field. The sheet's content is supplied by the block guarded by
        // bottomSheetState.isVisible below.
        val onScheduleChangeModalClick = remember(
            hideKeyboardAndClearFocus,
            bottomSheetState,
        ) {
            {
                hideKeyboardAndClearFocus()
                bottomSheetState.show()
                Nds.sendEvent(
                    screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT,
                    category = NdsEvents.Category.MENU,
                    action = NdsEvents.Action.SCHEDULE_CHANGE_ON,
                )
            }
        }

        // Same flow as onScheduleChangeModalClick, but it opens the invitation-response sheet
        // through memberListSheetState.
        val onInvitationResponseModalClick = remember(
            hideKeyboardAndClearFocus,
            memberListSheetState,
        ) {
            {
                hideKeyboardAndClearFocus()
                memberListSheetState.show()
                Nds.sendEvent(
                    screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT,
                    category = NdsEvents.Category.MENU,
                    action = NdsEvents.Action.INVITE_RESPONSE_ON,
                )
            }
        }

        // calendarShare places the rows, and each click is routed to one of the remembered
        // callbacks above. Passing remembered lambdas keeps their identity stable between
        // recompositions unless one of their keys changes.
        calendarShare(
            showShare = isOwner,
            showMembers = needsToShowPublicCalendarMessage,
            calendarShareProperty = shareProperty,
            color = categoryBackgroundColor,
            modifier = Modifier.padding(
                horizontal = CalendarTheme.appDimens.horizontalPadding,
                vertical = Dimens.spacing,
            ),
            onShareClick = onRequestShareUrl,
            onMemberListChange = onSelectNaverFriend,
            onReceiveScheduleChangeClick = onScheduleChangeModalClick,
            onReceiveInviteResponseClick = onInvitationResponseModalClick,
        )

        // The effect runs only while the sheet is visible. Because it is keyed on shareProperty
        // and both colors, a model update re-runs showCustom with fresh checked state, alarm type
        // and colors, and with toggle callbacks rebuilt for the new shareProperty. When the sheet
        // becomes invisible the branch leaves composition and the effect is cancelled.
        if (bottomSheetState.isVisible) {
            LaunchedEffect(shareProperty, categoryBackgroundColor, categoryTextColor) {
                bottomSheetState.showCustom(
                    CalendarSheetItem.Custom {
                        ModalSheetScaffold(
                            topBar = {
                                TopBar(
                                    topBarType = TopBarType.Basic,
                                    title = UiText.StringResource(R.string.schedule_change_receive),
                                    leadingIcon = R.drawable.ic_action_close,
                                    onLeadingClick = bottomSheetState::dismiss,
                                )
                            },
                            content = {
                                scheduleChangeNotificationDetail(
                                    isChecked = shareProperty.isReceiveScheduleChangeNotification,
                                    scheduleChangeAlarmType = shareProperty.scheduleChangeAlarmType,
                                    modifier = Modifier
                                        .padding(vertical = Dimens.spacing)
                                        .fillMaxWidth(),
                                    textColor = categoryBackgroundColor,
                                    selectedTextColor = categoryTextColor,
                                    onCheckedChange = onReceiveScheduleChangeToggled,
                                    onAlarmTypeChange = onScheduleChangeAlarmTypeChanged,
                                )
                            },
                        )
                    },
                )
            }
        }
        // Composed outside the visibility check, so the sheet host stays in composition whether or
        // not the sheet is showing.
        ExpandableModalSheet(bottomSheetState)

        // Same pattern as the schedule-change sheet, filled with the invitation-notification
        // detail and its callbacks.
        if (memberListSheetState.isVisible) {
            LaunchedEffect(shareProperty, categoryBackgroundColor, categoryTextColor) {
                memberListSheetState.showCustom(
                    CalendarSheetItem.Custom {
                        ModalSheetScaffold(
                            topBar = {
                                TopBar(
                                    topBarType = TopBarType.Basic,
                                    title = UiText.StringResource(R.string.invite_response_receive),
                                    leadingIcon = R.drawable.ic_action_close,
                                    onLeadingClick = memberListSheetState::dismiss,
                                )
                            },
                            content = {
                                invitationNotificationDetail(
                                    isChecked = shareProperty.isReceiveInvitationNotification,
                                    invitationAlarmType = shareProperty.invitationAlarmType,
                                    modifier = Modifier
                                        .padding(vertical = Dimens.spacing)
                                        .fillMaxWidth(),
                                    textColor = categoryBackgroundColor,
                                    selectedTextColor = categoryTextColor,
                                    onCheckedChange = onReceiveInvitationToggled,
                                    onAlarmTypeChange = onInvitationAlarmTypeChanged,
                                )
                            },
                        )
                    },
                )
            }
        }
        // Like the host above, this stays in composition regardless of the sheet's visibility.
        ExpandableModalSheet(memberListSheetState)

        // Read into a local value so the lambdas below keep this URL after ResetShareUrl clears it
        // in the model.
        val shareUrl = shareProperty.shareUrl

        // Once a share URL has been issued, reset it and open the SNS share sheet.
        val shareUrlExists by remember(shareUrl) { derivedStateOf { shareUrl.isNotEmpty() } }
        // Keyed on the boolean rather than the URL, so the effect re-runs only when emptiness
        // flips. Resetting right away returns the flag to false, so the next request produces a
        // new false-to-true change and opens the modal again.
        LaunchedEffect(shareUrlExists) {
            if (shareUrlExists) {
                processCalendarDetailEvent(CalendarDetailEvent.ResetShareUrl)
                hideKeyboardAndClearFocus()

                val calendarTitle = oldUiModel.title
                // The chosen option decides the action. LINK_COPY copies the captured URL under
                // the clip label "calendarShareUrl" and leaves the modal open. Any other option
                // wraps the sharing call in a ShareSns event and then dismisses the fixed sheet.
                // The analytics event is sent for every option.
                showInviteMemberModal(calendarTitle, fixedModalSheetState) { snsShareOption ->
                    if (snsShareOption == SnsShareOption.LINK_COPY) {
                        context.copyToClipboard("calendarShareUrl", shareUrl)
                    } else {
                        processCalendarDetailEvent(
                            CalendarDetailEvent.ShareSns {
                                // Runs with oldUiModel.title and the captured shareUrl, and
                                // receives navigateToNaverFriends for the options that need it.
                                snsShareOption.shareCalendarInvitation(
                                    context,
                                    oldUiModel.title,
                                    shareUrl,
                                    navigateToNaverFriends,
                                )
                            },
                        )
                        fixedModalSheetState.dismiss()
                    }
                    Nds.sendEvent(
                        screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT_SHARE_SERVICE,
                        category = NdsEvents.Category.MENU,
                        action = snsShareOption.toNdsAction(),
                    )
                }
            }
        }
    }
}

/**
 * Clears focus and the keyboard, then shows the member list in the caller's expanded sheet state,
 * passing isOwner through. Each removal made in that list is sent as a RemoveMember event. The
 * list itself only changes when the updated model comes back.
 */
private fun showMemberListSheet(
    hideKeyboardAndClearFocus: () -> Unit,
    isOwner: Boolean,
    expandedModalSheetState: CalendarSheetState,
    processCalendarDetailEvent: (CalendarDetailEvent) -> Unit,
    members: List<CalendarMemberUiModel>,
) {
    hideKeyboardAndClearFocus()
    showMemberListModal(isOwner, expandedModalSheetState, members) { member ->
        processCalendarDetailEvent(CalendarDetailEvent.RemoveMember(member))
    }
}

/**
 * The preview starts from the default model with three members in different roles. Both alarms use
 * PushMail, so the stored type differs from None.
 */
@CalendarLightOnlyPreview
@Composable
fun ShareLayerPreview() {
    // Wraps the layer in the app theme, since colorOfCategory and CalendarTheme.appDimens read
    // theme values.
    CalendarThemeContent {
        // isPublicCalendar must be true here, because otherwise ShareLayer renders nothing. All
        // callbacks are no-ops, so taps can open the local sheets but never change shareProperty.
        // oldUiModel is the default model, so the share modal title is the default title.
        ShareLayer(
            isPublicCalendar = true,
            isOwner = true,
            needsToShowPublicCalendarMessage = true,
            oldUiModel = CalendarUiModel(),
            newUiModel = CalendarUiModel().copy(
                calendarShareProperty = CalendarShareProperty(
                    initialMemberList = listOf(
                        CalendarMemberUiModel(email = "master@example.com", aclRole = ACLRole.MASTER),
                        CalendarMemberUiModel(email = "member@example.com", aclRole = ACLRole.MEMBER),
                        CalendarMemberUiModel(email = "associate@example.com", aclRole = ACLRole.ASSOCIATE),
                    ),
                    isReceiveScheduleChangeNotification = true,
                    isReceiveInvitationNotification = true,
                    scheduleChangeAlarmType = ReminderActionType.PushMail,
                    invitationAlarmType = ReminderActionType.PushMail,
                ),
            ),
            fixedModalSheetState = rememberCalendarSheetState(),
            expandedModalSheetState = rememberCalendarSheetState(),
            processCalendarDetailEvent = {},
            hideKeyboardAndClearFocus = {},
            navigateToNaverFriends = {},
        )
    }
}
