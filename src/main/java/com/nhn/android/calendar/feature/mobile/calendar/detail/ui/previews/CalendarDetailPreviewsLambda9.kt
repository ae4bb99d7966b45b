/*
 * Builds a dark-theme preview of the calendar detail screen for an external calendar with the
 * SUBSCRIBER role. It wraps CalendarDetailScaffold in CorePreviewTheme and passes it a fixed
 * Success state: isExternal true, isOpen false and isRefreshing false. Every callback is an empty
 * lambda and the snackbar state is remembered during composition.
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
 * File-private, so nothing outside this file calls it; it exists only to be rendered as a preview.
 */
@ColorSchemePrivatePreview
@Composable
private fun Content() {
    // Dark theme is forced through isDarkTheme = true below, so only the dark appearance is shown.
    CorePreviewTheme {
        // The model combines isExternal true with the SUBSCRIBER role. It matches the MASTER
        // external preview except for role and title, and matches the non-external subscriber
        // preview except for isExternal and title. A new SnackbarManager is built for this preview
        // only.
        CalendarDetailScaffold(
            uiState = CalendarUiState.Success(
                false,
                calendarUiModel = CalendarUiModel(
                    calendarId = 1L,
                    title = "외부 구독 캘린더 관리 화면",
                    aclRole = ACLRole.SUBSCRIBER,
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
