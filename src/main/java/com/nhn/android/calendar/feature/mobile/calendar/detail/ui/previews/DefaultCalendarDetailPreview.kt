/*
 * Shows CalendarDetailScaffold in the IDE preview with a fully specified CalendarUiModel rather
 * than the empty one. This checks the detail screen for a calendar the viewer does not own but
 * holds the MASTER role on. The network is reported as connected and all callbacks are no-ops, so
 * only the online layout is rendered and nothing responds to input.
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
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiModel
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiState
import com.nhn.android.calendar.feature.mobile.calendar.detail.ui.CalendarDetailScaffold

@Preview
@Composable
private fun DefaultCalendarDetailPreview() {
    // The id of 1 and the fixed name are only display values. Pairing role MASTER with isMine
    // false models someone else's calendar on which the viewer has the MASTER role. subscribe is
    // built with false.
    CalendarDetailScaffold(
        state = CalendarUiState.Success(
            isMine = false,
            calendar =
                CalendarUiModel(
                    id = 1,
                    name = "기본 캘린더 관리 화면",
                    role = ACLRole.MASTER,
                    share = CalendarShareProperty(),
                    subscribe = CalendarOpenProperty(false),
                ),
        ),
        isConnectedNetwork = true,
        snackBarState = rememberSnackbarState(LocalContext.current.resources, SnackbarManager()),
        onClickFriendInfo = {},
        onChangeUiState = {},
        onSystemBack = {},
        modifier = Modifier.fillMaxSize(),
    )
}
