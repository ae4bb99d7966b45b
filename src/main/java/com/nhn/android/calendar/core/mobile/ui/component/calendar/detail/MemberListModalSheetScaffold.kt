/*
 * Shows a calendar's members in a bottom sheet and lets editors remove invitees after a
 * confirmation dialog. MemberListModalSheetScaffold builds the sheet from a top bar and a lazy
 * list. The list holds an invite row for editors, one row per member, a note once the list reaches
 * 100 entries, and a trailing spacer. Member rows come from the remove-member dialog state, which
 * is seeded with the incoming list. Tapping a remove icon asks that state for confirmation, and
 * the dialog's confirm and dismiss actions go back to it. showMemberListModal wraps the scaffold
 * in a custom sheet item and opens the given sheet state, and the previews do the same with sample
 * lists.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.compose.common.extension.pxToDp
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.showResourceDialog
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionLineWithButton
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheet
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheetType
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetItem
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberSheetState
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarMemberUiModel
import com.nhn.android.calendar.core.mobile.ui.component.common.modalSheetScaffold
import com.nhn.android.calendar.core.mobile.uilogic.state.calendar.detail.rememberRemoveMemberDialogState
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.designsystem.dimen.Dimens

@Composable
fun MemberListModalSheetScaffold(
    isEditable: Boolean,
    memberList: List<CalendarMemberUiModel>,
    modifier: Modifier = Modifier,
    onRemoveMemberClicked: (CalendarMemberUiModel) -> Unit = {},
) {
    // The dialog state receives the list and the removal callback. The rows below are drawn from
    // its memberList rather than from the parameter, while the 100-entry check further down reads
    // the parameter.
    val removeMemberDialogState = rememberRemoveMemberDialogState(
        oldMemberList = memberList,
        onRemoveMemberClicked = onRemoveMemberClicked,
    )

    modalSheetScaffold(
        topBar = {
            with(MemberListModalSheetScaffoldLambda1) { renderModalTopBar() }
        },
        content = {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.horizontalPadding),
                contentPadding = PaddingValues(
                    top = Dimens.topPadding,
                    bottom = Dimens.horizontalPadding,
                ),
            ) {
                // Only editors get the invite row at the top of the list.
                if (isEditable) {
                    item {
                        OptionLineWithButton(
                            title = stringResource(id = R.string.calendar_share),
                            icon = CalendarIcons.addMemberIcon,
                            onClick = {
                            Nds.sendEvent(
                                screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT_SHARE_MEMBER,
                                category = NdsEvents.Category.MENU,
                                action = NdsEvents.Action.MEMBER_INVITE,
                            )
                        })
                    }
                }

                // Each row is keyed by email, so emails must be unique within the list, because
                // Compose rejects duplicate keys in a lazy list. Stable keys also let the
                // remaining rows keep their identity when one member drops out.
                items(
                    items = removeMemberDialogState.memberList,
                    key = { item -> item.email },
                ) { item ->
                    val modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = Dimens.itemVerticalPadding)
                    // The master row never gets a remove control, whatever isEditable is. Every
                    // other role goes through InviteeMember, where isEditable decides whether the
                    // remove icon appears.
                    if (item.aclRole == ACLRole.MASTER) {
                        MasterMember(
                            modifier = modifier,
                            email = item.email,
                        )
                    } else {
                        // Tapping remove first hands the member to the dialog state and then logs
                        // the delete event. The event is therefore sent on the tap itself, before
                        // the user confirms or cancels.
                        InviteeMember(
                            model = item,
                            isRemovable = isEditable,
                            modifier = modifier,
                            onRemoveClicked = {
                                removeMemberDialogState.showRemoveConfirmation(it)
                                Nds.sendEvent(
                                    screen = NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT_SHARE_MEMBER,
                                    category = NdsEvents.Category.MENU,
                                    action = NdsEvents.Action.MEMBER_DELETE,
                                )
                            },
                        )
                    }
                }

                // The note appears once the given list holds 100 or more entries. The three-entry
                // preview list shows no note, while previewMemberList100 yields 1 + 99 = 100,
                // which meets the >= check.
                if (memberList.size >= 100) {
                    item {
                        with(MemberListModalSheetScaffoldLambda3) { renderMaxShareMemberNote() }
                    }
                }
                // This spacer is always the last item, even when the member list is empty.
                item {
                    with(MemberListModalSheetScaffoldLambda4) { renderSpacer() }
                }
            }
        },
        modifier = modifier,
    )
    // The dialog is composed outside the sheet content whenever the state reports it visible.
    // Confirm and dismiss are method references on that same state, which holds the member passed
    // to showRemoveConfirmation.
    if (removeMemberDialogState.dialogVisible) {
        showResourceDialog(
            messageRes = R.string.delete_member_description,
            onConfirm = removeMemberDialogState::confirmRemove,
            onDismiss = removeMemberDialogState::dismiss,
        )
    }
}

@Composable
private fun MasterMember(
    email: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight with fill = false lets the email take only the width it needs, so the crown-like
        // master icon sits right after a short address. A long address is capped at the space left
        // beside the icon and ends in an ellipsis.
        Text(
            text = email,
            modifier = Modifier.weight(1f, fill = false),
            color = CalendarTheme.calendarColors.itemTitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = CalendarTheme.calendarTypography.itemTitle,
        )
        Spacer(modifier = Modifier.width(Dimens.masterIconSpacing))
        // With a null contentDescription, accessibility services announce only the email for this
        // row.
        Icon(
            painter = painterResource(id = CalendarIcons.masterIcon),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}

@Composable
private fun InviteeMember(
    isRemovable: Boolean,
    model: CalendarMemberUiModel,
    modifier: Modifier = Modifier,
    onRemoveClicked: (CalendarMemberUiModel) -> Unit = {},
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Unlike the master row, weight(1f) with the default fill stretches the email across all
        // free width. This keeps the remove icon pinned to the row's right edge whatever the
        // address length.
        Text(
            text = model.email,
            modifier = Modifier.weight(1f),
            color = CalendarTheme.calendarColors.itemTitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = CalendarTheme.calendarTypography.itemTitle,
        )
        // The remove icon is only shown to members allowed to edit
        if (isRemovable) {
            Spacer(modifier = Modifier.width(Dimens.removeIconSpacing))
            // The icon is clickable without a ripple and passes its own model back. The caller
            // therefore learns which member to remove without tracking an index.
            Icon(
                painter = painterResource(id = CalendarIcons.listDeleteIcon),
                contentDescription = null,
                modifier = Modifier
                    .size(Dimens.iconSize)
                    .clickableWithOutIndication { onRemoveClicked(model) },
                tint = Color.Unspecified,
            )
        }
    }
}

@CalendarDefaultPreview
@Composable
fun MemberListModalSheetScaffoldPreview() {
    // Editable preview: it shows the invite row and remove icons on both invitees, but none on the
    // master.
    CalendarThemeContent {
        val memberList = previewMemberList()
        val isEditable = true
        MemberListModalSheetScaffold(memberList = memberList, isEditable = isEditable)
    }
}

@CalendarDefaultPreview
@Composable
fun MemberListModalSheetScaffoldPreview_member() {
    // Read-only preview: there is no invite row and no remove icon on any row.
    CalendarThemeContent {
        val memberList = previewMemberList()
        val isEditable = false
        MemberListModalSheetScaffold(memberList = memberList, isEditable = isEditable)
    }
}

@CalendarDefaultPreview
@Composable
fun MemberListModalSheetScaffoldPreview_withModal() {
    // The preview sheet starts partially expanded. showItems then runs during composition to give
    // the sheet its single custom item.
    val state = rememberCalendarSheetState(
        sheetState = rememberSheetState(
            false,
            initialValue = SheetValue.PartiallyExpanded,
        ),
    )
    state.showItems(
        listOf(
            CalendarSheetItem.Custom {
                val memberList = previewMemberList()
                val isEditable = true
                MemberListModalSheetScaffold(memberList = memberList, isEditable = isEditable)
            },
        ),
    )

    CalendarThemeContent {
        // The status bar height comes in pixels, is converted to dp, and is added to the top
        // padding, so the previewed sheet starts below the status bar.
        val statusBarHeight = WindowInsets.statusBars.getTop(density = LocalDensity.current).pxToDp()
        CalendarModalBottomSheet(
            calendarModalBottomSheetType = CalendarModalBottomSheetType.Expanded,
            modifier = Modifier.padding(
                top = statusBarHeight + Dimens.topPadding,
            ),
            state = state,
        )
    }
}

@CalendarDefaultPreview
@Composable
fun MemberListModalSheetScaffoldPreview_withModal_over_100() {
    val state = rememberCalendarSheetState(
        sheetState = rememberSheetState(
            false,
            initialValue = SheetValue.PartiallyExpanded,
        ),
    )
    state.showItems(
        listOf(
            CalendarSheetItem.Custom {
                // This preview uses the 100-entry list, so the list reaches the size check and
                // shows the maximum-member note at its end.
                val memberList = previewMemberList100()
                val isEditable = true
                MemberListModalSheetScaffold(memberList = memberList, isEditable = isEditable)
            },
        ),
    )

    CalendarThemeContent {
        val statusBarHeight = WindowInsets.statusBars.getTop(density = LocalDensity.current).pxToDp()
        CalendarModalBottomSheet(
            calendarModalBottomSheetType = CalendarModalBottomSheetType.Expanded,
            modifier = Modifier.padding(
                top = statusBarHeight + Dimens.topPadding,
            ),
            state = state,
        )
    }
}

/**
 * This is not a composable, so it can be called from ordinary click handlers given a sheet state.
 * It gives the sheet one custom item whose composable builds the scaffold over the neutral green
 * background, passing isEditable, the list and the removal callback through unchanged.
 */
fun showMemberListModal(
    isEditable: Boolean,
    calendarSheetState: CalendarSheetState,
    memberList: List<CalendarMemberUiModel>,
    onRemoveMemberClicked: (CalendarMemberUiModel) -> Unit = {},
) {
    calendarSheetState.showItems(
        listOf(
            CalendarSheetItem.Custom {
                MemberListModalSheetScaffold(
                    isEditable = isEditable,
                    memberList = memberList,
                    modifier = Modifier.background(BonUiTheme.colorScheme.green.neutral.background.default),
                    onRemoveMemberClicked = onRemoveMemberClicked,
                )
            },
        ),
    )
    // The items are set before show() is called, so the sheet opens with the member list already
    // registered as its content.
    calendarSheetState.show()
}

/**
 * Sample data holds one master and two members. One member has a long address to exercise the
 * single-line ellipsis and the pinned remove icon.
 */
private fun previewMemberList(): List<CalendarMemberUiModel> = listOf(
    CalendarMemberUiModel("sampleuser@mail.example", ACLRole.MASTER),
    CalendarMemberUiModel("member@mail.example", ACLRole.MEMBER),
    CalendarMemberUiModel("longmember123123123123123123123123@mail.example", ACLRole.MEMBER),
)

/** The master plus 99 members, enough for the note shown from 100 members on. */
private fun previewMemberList100(): List<CalendarMemberUiModel> =
    listOf(CalendarMemberUiModel("sampleuser@mail.example", ACLRole.MASTER)) +
        (1..99).map { CalendarMemberUiModel("member$it@mail.example", ACLRole.MEMBER) }
