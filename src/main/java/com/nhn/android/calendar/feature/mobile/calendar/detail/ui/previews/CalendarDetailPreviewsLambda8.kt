/*
 * Builds a dark-theme preview of the calendar detail screen for an external calendar with the
 * MASTER role. It wraps CalendarDetailScaffold in CorePreviewTheme and passes it a fixed Success
 * state: isExternal true, isOpen false and isRefreshing false. All four callbacks are empty
 * lambdas, so taps change nothing.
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
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiModel
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiState
import com.nhn.android.calendar.feature.mobile.calendar.detail.ui.CalendarDetailScaffold

/**
 * File-private, so it is reachable only through the preview annotation.
 */
@ColorSchemePrivatePreview
@Composable
private fun Content() {
    // isDarkTheme is fixed to true, so this preview always renders the dark variant regardless of
    // device setting.
    CorePreviewTheme {
        // The snackbar state comes from the current composition's Context resources and a freshly
        // created SnackbarManager. This preview differs from the external SUBSCRIBER one only in
        // its role and title, so the two show how role alone changes the external screen.
        CalendarDetailScaffold(
            uiState = CalendarUiState.Success(
                false,
                calendarUiModel = CalendarUiModel(
                    calendarId = 1L,
                    title = "외부 캘린더 관리 화면",
                    aclRole = ACLRole.MASTER,
                    calendarShareProperty = CalendarShareProperty(),
                    calendarOpenProperty = CalendarOpenProperty(isOpen = false),
                    isExternal = true,
                ),
                isRefreshing = false,
            ),
            isDarkTheme = true,
            snackbarState = rememberSnackbarState(
                resources = LocalContext.current.resources,
                snackbarManager = SnackbarManager(),
            ),
            onNaverFriendsInfoSelect = {},
            onCalendarEvent = {},
            onActionEvent = {},
            modifier = Modifier.fillMaxSize(),
        )
    }
}
