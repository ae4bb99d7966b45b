/*
 * Renders the calendar detail screen for a calendar that is both shared and public, seen by its
 * master, using fixed sample data. SharedPublicCalendarMasterPreview combines the two other master
 * previews. Its member list holds a MASTER entry and a MEMBER entry, as in
 * SharedCalendarMasterPreview, and its open property carries a shareUrl, as in
 * PublicCalendarPreview. Control runs straight through: read the context, build the snackbar
 * state, then make a single call to CalendarDetailScaffold with a CalendarUiState.Success.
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
 * 공유/공개 캘린더 마스터 관리 화면
 */
@Composable
fun SharedPublicCalendarMasterPreview() {
    // The context is read inside the composition because LocalContext only resolves there.
    val context = LocalContext.current
    // The snackbar state gets the context's resources and a SnackbarManager that is created on
    // this call.
    val snackbarState = rememberSnackbarState(
        resources = context.resources,
        snackbarManager = SnackbarManager(),
    )

    // The model pairs a member list with a shareUrl, so both the share section and the public
    // section get data. The callbacks are no-ops, and isOnline is true.
    CalendarDetailScaffold(
        uiState = CalendarUiState.Success(
            isRefreshing = false,
            calendarUiModel = CalendarUiModel(
                id = 1L,
                name = "공유/공개 캘린더 마스터 관리 화면",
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
                openProperty = CalendarOpenProperty(
                    shareUrl = "https://Wwwwwwwwwwwwwwwwwwwwwww",
                ),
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
