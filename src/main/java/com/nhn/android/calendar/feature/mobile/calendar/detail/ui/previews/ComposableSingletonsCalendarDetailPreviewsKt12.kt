/*
 * Renders the calendar detail screen for a public calendar managed by its master, using fixed
 * sample data. PublicCalendarPreview follows the same order as the other previews: read the
 * context, build the snackbar state, then make one call to CalendarDetailScaffold with a
 * CalendarUiState.Success. The share property is left at its defaults, and the open property
 * carries a shareUrl.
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
 * Apart from the display name, this model differs from SharedPublicCalendarMasterPreview's only in
 * its share property, which is given no member list.
 */
@Composable
fun PublicCalendarPreview() {
    // Only the context's resources are used, and they go to the snackbar state.
    val context = LocalContext.current
    // A new SnackbarManager is constructed on this call.
    val snackbarState = rememberSnackbarState(
        resources = context.resources,
        snackbarManager = SnackbarManager(),
    )

    // The id 1L and the MASTER role match the shared master preview. CalendarShareProperty() is
    // built with whatever defaults its constructor declares.
    CalendarDetailScaffold(
        uiState = CalendarUiState.Success(
            isRefreshing = false,
            calendarUiModel = CalendarUiModel(
                id = 1L,
                name = "공개 캘린더 관리 화면",
                role = ACLRole.MASTER,
                shareProperty = CalendarShareProperty(),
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
