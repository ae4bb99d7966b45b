/*
 * Renders CalendarDetailScaffold in the IDE preview for two Success states built from
 * CalendarUiModel.empty(), one with isMine false and one with isMine true, so the screen's
 * ownership branches can be compared side by side. Each preview reports a connected network and
 * builds its snackbar state from the current context's resources and a fresh SnackbarManager.
 * Every callback is a no-op, so taps and back presses do nothing.
 */
package com.nhn.android.calendar.feature.mobile.calendar.detail.ui.previews

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.CalendarShareProperty
import com.nhn.android.calendar.core.mobile.uilogic.state.common.rememberSnackbarState
import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiModel
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiState
import com.nhn.android.calendar.feature.mobile.calendar.detail.ui.CalendarDetailScaffold

@Preview
@Composable
private fun CalendarCreatePreview() {
    // Copies the empty model and replaces share with a default-constructed CalendarShareProperty.
    // The next preview keeps the empty model's own share, so the two previews differ in isMine and
    // in that one field.
    CalendarDetailScaffold(
        state = CalendarUiState.Success(
            isMine = false,
            calendar = CalendarUiModel.empty().copy(
                share = CalendarShareProperty(),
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

@Preview
@Composable
private fun MyCalendarCreatePreview() {
    CalendarDetailScaffold(
        state = CalendarUiState.Success(
            isMine = true,
            calendar = CalendarUiModel.empty(),
        ),
        isConnectedNetwork = true,
        snackBarState = rememberSnackbarState(LocalContext.current.resources, SnackbarManager()),
        onClickFriendInfo = {},
        onChangeUiState = {},
        onSystemBack = {},
        modifier = Modifier.fillMaxSize(),
    )
}
