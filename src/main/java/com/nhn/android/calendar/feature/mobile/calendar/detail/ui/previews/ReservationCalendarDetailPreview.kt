/*
 * Previews CalendarDetailScaffold for a calendar whose type is CalendarType.RESERVATION, so the
 * screen's handling of that type can be inspected without running the app. It matches the
 * default-calendar preview except for three things: the type, the ASSOCIATE role and an explicit
 * isLoading of false on the Success state. Callbacks stay no-ops, and a new SnackbarManager is
 * created for the snackbar state.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.ui.previews

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarOpenProperty
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarShareProperty
import com.nhn.android.calendar.core.mobile.uilogic.state.common.rememberSnackbarState
import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiModel
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiState
import com.nhn.android.calendar.feature.mobile.calendar.detail.ui.CalendarDetailScaffold

@Preview
@Composable
private fun ReservationCalendarDetailPreview() {
    // isLoading is passed as false, which pins this Success state to its not-loading case whatever
    // the parameter's default is. LocalContext.current can only be read inside a composable, so
    // the snackbar state is created within the preview body.
    CalendarDetailScaffold(
        state = CalendarUiState.Success(
            isMine = false,
            calendar =
                CalendarUiModel(
                    id = 1,
                    name = "예약 캘린더 관리 화면",
                    role = ACLRole.ASSOCIATE,
                    share = CalendarShareProperty(),
                    subscribe = CalendarOpenProperty(false),
                    type = CalendarType.RESERVATION,
                ),
            isLoading = false,
        ),
        isConnectedNetwork = true,
        snackBarState = rememberSnackbarState(LocalContext.current.resources, SnackbarManager()),
        onClickFriendInfo = {},
        onChangeUiState = {},
        onSystemBack = {},
        modifier = Modifier.fillMaxSize(),
    )
}
