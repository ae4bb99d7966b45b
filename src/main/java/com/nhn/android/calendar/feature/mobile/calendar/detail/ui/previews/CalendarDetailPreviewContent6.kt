/*
 * Renders CalendarDetailScaffold for a calendar flagged isDefault = true, with default role
 * MASTER, a CalendarShareProperty built with no arguments, and an open property with isOpen =
 * false. Unlike the other screens, it sets no title and lists no members, leaving both to the
 * models' defaults. Content creates a snackbar state from the current resources and wires three
 * empty private handlers into the scaffold, so nothing the user does alters the shown data.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.ui.previews

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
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
 * 오너의 기본 캘린더 관리 화면
 */
object CalendarDetailPreviewContent6 {
    /**
     * Handles onFriendsInfoSelected by ignoring the selection.
     */
    private fun onFriendsInfoSelected(friendsInfo: NaverFriendsInfo) {
    }

    /**
     * Handles onDetailEvent; every event is dropped.
     */
    private fun onDetailEvent(event: CalendarDetailEvent) {
    }

    /**
     * Handles onActionForward with an empty body.
     */
    private fun onAction() {
    }

    @Composable
    fun Content() {
        // Content depends on LocalContext for resources, so it must run in a composition that
        // provides an Android context; each call builds a new SnackbarManager.
        val snackbarState = rememberSnackbarState(LocalContext.current.resources, SnackbarManager())
        // isOwnerCalendar is false while defaultAclRole is MASTER and isDefault is true. These are
        // separate flags, and each is passed to the scaffold unchanged, along with isVisitCalendar
        // = true.
        CalendarDetailScaffold(
            detailUiState = CalendarUiState.Success(
                isOwnerCalendar = false,
                calendarUiModel = CalendarUiModel(
                    calendarId = 1L,
                    defaultAclRole = ACLRole.MASTER,
                    calendarShareProperty = CalendarShareProperty(),
                    calendarOpenProperty = CalendarOpenProperty(
                        isOpen = false,
                    ),
                    isDefault = true,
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
