/*
 * Renders CalendarDetailScaffold with one fixed CalendarUiState.Success. The calendar is not owned
 * by the viewer, carries the MANAGER default role, lists one MASTER and one MEMBER, and has an
 * openUrl set. Content is the only entry point: it builds a snackbar state from the current
 * context's resources, then hands that state, the fixed model and three handler references to the
 * scaffold. The handlers are private functions with empty bodies, so every callback the scaffold
 * fires ends here and the shown data never changes.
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
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarDetailEvent
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiModel
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiState
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.NaverFriendsInfo
import com.nhn.android.calendar.feature.mobile.calendar.detail.ui.CalendarDetailScaffold

/**
 * 공유/공개 캘린더 매니저 관리 화면
 */
object CalendarDetailPreviewContent3 {
    /**
     * Receives the NaverFriendsInfo chosen inside the scaffold; the argument is ignored.
     */
    private fun onFriendsInfoSelected(friendsInfo: NaverFriendsInfo) {
    }

    /**
     * Sink for every CalendarDetailEvent the scaffold emits; no event type is handled or
     * forwarded.
     */
    private fun onDetailEvent(event: CalendarDetailEvent) {
    }

    /**
     * Passed as onActionForward; it takes no arguments and does nothing.
     */
    private fun onAction() {
    }

    @Composable
    fun Content() {
        // A new SnackbarManager is constructed each time Content runs, and LocalContext must
        // resolve, so Content needs a composition that supplies an Android context.
        val snackbarState = rememberSnackbarState(LocalContext.current.resources, SnackbarManager())

        // defaultAclRole and the open property set this screen apart from the two member-role
        // screens: the role is MANAGER, openUrl is given, and isOpen is left to its default.
        // isVisitCalendar is true.
        CalendarDetailScaffold(
            detailUiState = CalendarUiState.Success(
                isOwnerCalendar = false,
                calendarUiModel = CalendarUiModel(
                    calendarId = 1L,
                    title = "공유/공개 캘린더 매니저 관리 화면",
                    defaultAclRole = ACLRole.MANAGER,
                    calendarShareProperty = CalendarShareProperty(
                        members = listOf(
                            CalendarMemberUiModel("master", ACLRole.MASTER),
                            CalendarMemberUiModel("member", ACLRole.MEMBER),
                        ),
                    ),
                    calendarOpenProperty = CalendarOpenProperty(
                        openUrl = "https://Wwwwwwwwwwwwwwwwwwwwwww",
                    ),
                ),
            ),
            isVisitCalendar = true,
            snackbarState = snackbarState,
            onActionForward = ::onAction,
            onFriendsInfoSelected = ::onFriendsInfoSelected,
            onDetailEvent = ::onDetailEvent,
            modifier = Modifier.fillMaxSize(),
        )
    }
}
