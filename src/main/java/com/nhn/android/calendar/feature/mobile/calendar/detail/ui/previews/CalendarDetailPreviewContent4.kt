/*
 * Renders CalendarDetailScaffold with a fixed Success state for a calendar the viewer does not
 * own. The viewer's default role is MEMBER, the share list holds one MASTER and one MEMBER, and
 * the open property is switched off with isOpen = false. Content reads the current Android
 * resources to build a snackbar state, then passes it to the scaffold together with the model and
 * three handler references. Those handlers discard their input, so the rendered screen never
 * changes in response to taps or events.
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
 * 공유 캘린더 멤버 관리 화면
 */
object CalendarDetailPreviewContent4 {
    /**
     * Bound to onFriendsInfoSelected; the selected friends info is dropped.
     */
    private fun onFriendsInfoSelected(friendsInfo: NaverFriendsInfo) {
    }

    /**
     * Bound to onDetailEvent; it has an empty body, so every event is discarded.
     */
    private fun onDetailEvent(event: CalendarDetailEvent) {
    }

    /**
     * Bound to onActionForward; its body is empty.
     */
    private fun onAction() {
    }

    @Composable
    fun Content() {
        // Content reads LocalContext, so it must run inside a composition that provides an Android
        // context; a fresh SnackbarManager is built on each call.
        val snackbarState = rememberSnackbarState(LocalContext.current.resources, SnackbarManager())
        // The member list and MEMBER role match the shared-and-open member screen. Only the open
        // property differs: it carries isOpen = false and no openUrl, while isVisitCalendar stays
        // true.
        CalendarDetailScaffold(
            detailUiState = CalendarUiState.Success(
                isOwnerCalendar = false,
                calendarUiModel = CalendarUiModel(
                    calendarId = 1L,
                    title = "공유 캘린더 멤버 관리 화면",
                    defaultAclRole = ACLRole.MEMBER,
                    calendarShareProperty = CalendarShareProperty(
                        members = listOf(
                            CalendarMemberUiModel("master", ACLRole.MASTER),
                            CalendarMemberUiModel("member", ACLRole.MEMBER),
                        ),
                    ),
                    calendarOpenProperty = CalendarOpenProperty(
                        isOpen = false,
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
