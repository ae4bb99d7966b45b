/*
 * Renders the calendar detail screen for a shared calendar seen by its master, using fixed sample
 * data and no live behaviour. SharedCalendarMasterPreview reads the current context, builds a
 * snackbar state from its resources, and then passes CalendarDetailScaffold a
 * CalendarUiState.Success. That state holds one CalendarUiModel whose viewer role is MASTER and
 * whose member list has one MASTER entry and one MEMBER entry. The snackbar state has to exist
 * before the scaffold call, because the scaffold takes it as a parameter.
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
 * 공유 캘린더 마스터 관리 화면
 */
@Composable
fun SharedCalendarMasterPreview() {
    // LocalContext can only be read inside a composition, so the context is taken here, at the
    // point where the composable is called.
    val context = LocalContext.current
    // A new SnackbarManager is built on this call, and no other code in this preview keeps a
    // reference to it.
    val snackbarState = rememberSnackbarState(
        resources = context.resources,
        snackbarManager = SnackbarManager(),
    )

    // All three callbacks are empty lambdas, so clicks and events in the rendered screen do
    // nothing. With isOnline set to true and isRefreshing set to false, the scaffold receives a
    // connected Success state that is not refreshing.
    CalendarDetailScaffold(
        uiState = CalendarUiState.Success(
            isRefreshing = false,
            calendarUiModel = CalendarUiModel(
                id = 1L,
                name = "공유 캘린더 마스터 관리 화면",
                role = ACLRole.MASTER,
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
