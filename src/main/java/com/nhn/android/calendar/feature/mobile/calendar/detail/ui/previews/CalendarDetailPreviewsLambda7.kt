/*
 * Builds a dark-theme preview of the calendar detail screen for a subscribed calendar. It wraps
 * CalendarDetailScaffold in CorePreviewTheme and passes it a fixed Success state whose
 * CalendarUiModel has the SUBSCRIBER role and an open property with isOpen false. Every callback
 * is an empty lambda, so interaction in the preview triggers nothing.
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
 * Private to this file, so only preview tooling reaches it, not app code.
 */
@ColorSchemePrivatePreview
@Composable
private fun Content() {
    // isDarkTheme is hard-coded to true below, so this preview always shows the dark variant.
    CorePreviewTheme {
        // rememberSnackbarState reads LocalContext.current, so it must be called during
        // composition. A new SnackbarManager is created for this preview alone. The model is
        // passed as oldUiModel after a positional false, with no isRefreshing argument.
        CalendarDetailScaffold(
            uiState = CalendarUiState.Success(
                false,
                oldUiModel = CalendarUiModel(
                    calendarId = 1L,
                    title = "구독 캘린더 관리 화면",
                    aclRole = ACLRole.SUBSCRIBER,
                    calendarShareProperty = CalendarShareProperty(),
                    calendarOpenProperty = CalendarOpenProperty(isOpen = false),
                ),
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
