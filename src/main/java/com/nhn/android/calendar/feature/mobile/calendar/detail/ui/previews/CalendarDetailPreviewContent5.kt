/*
 * Renders CalendarDetailScaffold for a calendar the viewer does not own, with default role MEMBER,
 * a share list of one MASTER and one MEMBER, and an openUrl on the open property. Content first
 * builds a snackbar state from the current context's resources, because the scaffold takes it as a
 * parameter. It then supplies the fixed Success state and three private handlers. Each handler has
 * an empty body, so callbacks from the scaffold go nowhere and the state passed in is never
 * replaced.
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
 * 공유/공개 캘린더 멤버 관리 화면
 */
object CalendarDetailPreviewContent5 {
    /**
     * Target of onFriendsInfoSelected; the friends info passed in is not read.
     */
    private fun onFriendsInfoSelected(friendsInfo: NaverFriendsInfo) {
    }

    /**
     * Target of onDetailEvent; every CalendarDetailEvent is swallowed without effect.
     */
    private fun onDetailEvent(event: CalendarDetailEvent) {
    }

    /**
     * Target of onActionForward; calling it has no effect.
     */
    private fun onAction() {
    }

    @Composable
    fun Content() {
        // Content reads LocalContext.current.resources, so it needs a composition with an Android
        // context; the SnackbarManager argument is constructed anew each time Content runs.
        val snackbarState = rememberSnackbarState(LocalContext.current.resources, SnackbarManager())

        // The model matches the manager screen except that defaultAclRole is MEMBER instead of
        // MANAGER. Compared with the member screen that is not open, openUrl takes the place of
        // isOpen = false.
        CalendarDetailScaffold(
            detailUiState = CalendarUiState.Success(
                isOwnerCalendar = false,
                calendarUiModel = CalendarUiModel(
                    calendarId = 1L,
                    title = "공유/공개 캘린더 멤버 관리 화면",
                    defaultAclRole = ACLRole.MEMBER,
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
