/*
 * Renders the calendar detail screen for a shared calendar seen by a manager rather than by the
 * master, using fixed sample data. SharedCalendarManagerPreview builds the same model as
 * SharedCalendarMasterPreview: the same two members and an open property built from false. Only
 * the viewer role, set to MANAGER, and the display name change, so the two renderings differ in
 * those inputs alone. The flow is the same as in the other previews: context, snackbar state, then
 * one scaffold call.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.ui.previews

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarMemberUiModel
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarOpenProperty
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarShareProperty
import com.nhn.android.calendar.core.mobile.uilogic.state.common.rememberSnackbarState
import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiModel
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiState
import com.nhn.android.calendar.feature.mobile.calendar.detail.ui.CalendarDetailScaffold

/**
 * 공유 캘린더 매니저 관리 화면
 */
@Composable
fun SharedCalendarManagerPreview() {
    // LocalContext only resolves inside a composition, so the context is read here.
    val context = LocalContext.current
    // A new SnackbarManager is created on this call and passed in together with the context's
    // resources.
    val snackbarState = rememberSnackbarState(
        resources = context.resources,
        snackbarManager = SnackbarManager(),
    )

    // The member list still names "master" as MASTER, while the viewer's own role is MANAGER.
    // CalendarOpenProperty gets false as its first argument and no shareUrl. The callbacks are
    // empty lambdas.
    CalendarDetailScaffold(
        uiState = CalendarUiState.Success(
            isRefreshing = false,
            calendarUiModel = CalendarUiModel(
                id = 1L,
                name = "공유 캘린더 매니저 관리 화면",
                role = ACLRole.MANAGER,
                shareProperty = CalendarShareProperty(
                    memberList = listOf(
                        CalendarMemberUiModel(
                            userId = "master",
                            role = ACLRole.MASTER,
                        ),
                        CalendarMemberUiModel(
                            userId = "member",
                            role = ACLRole.MEMBER,
                        ),
                    ),
                ),
                openProperty = CalendarOpenProperty(false),
            ),
        ),
        isOnline = true,
        snackbarState = snackbarState,
        onFriendsInfoClick = {},
        onDetailEvent = {},
        onAction = {},
        modifier = Modifier.fillMaxSize(),
    )
}
