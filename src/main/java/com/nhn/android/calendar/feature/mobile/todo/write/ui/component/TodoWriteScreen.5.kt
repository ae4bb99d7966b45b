package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetState
import com.nhn.android.calendar.feature.mobile.todo.write.R
import com.nhn.android.calendar.feature.mobile.todo.write.logic.TodoWriteViewModel
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteEvents
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteUiStates
import kotlinx.coroutines.CoroutineScope

/**
 * The second preview uses night mode, so the theme_ colour resources show their night values.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun NavigateToEditDetailButtonLayerPreview() {
    CalendarThemeContent {
        NavigateToEditDetailButtonLayer()
    }
}

@Composable
private fun NavigateToEditDetailButtonLayer(onClick: () -> Unit = {}) {
    // The click modifier comes before padding, so the margins around the label are part of the tap
    // target too.
    Row(
        modifier = Modifier
            .clickableWithOutIndication(onClick = onClick)
            .padding(
                start = dimensionResource(R.dimen.todo_common_horizontal_margin),
                top = 17.dp,
                end = dimensionResource(R.dimen.todo_common_horizontal_margin),
                bottom = 26.dp,
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.todo_detail),
            color = colorResource(R.color.theme_description),
            fontSize = 16.sp,
        )
        // The 2dp bottom padding makes the icon 10dp tall and lifts the 14x8 arrow slightly
        // against the vertically centred text.
        Spacer(modifier = Modifier.width(6.dp))
        // The arrow is decorative, so it gets no content description; the text beside it is what
        // accessibility services read.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 2.dp)
                .height(8.dp)
                .width(14.dp),
            tint = colorResource(R.color.theme_sub_info),
        )
    }
}

/** Collects the view model's events for as long as the screen is composed. */
@Composable
private fun LaunchedEffectForTrackingViewModelEvent(
    model: TodoWriteViewModel,
    scope: CoroutineScope,
    state: TopBarIntegrationBottomSheetState,
    isEditMode: Boolean = false,
    onClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onEvent: () -> Unit = {},
    onSubmit: () -> Unit = {},
) {
    // The key never changes, so the collector starts once when the screen enters composition and
    // is cancelled when it leaves; recompositions with new parameters do not restart it.
    LaunchedEffect(true) {
        // collect suspends for the life of the effect and handles events one at a time, in the
        // order they are emitted.
        model.viewModelEvent.collect { event ->
            handleViewModelEvent(event, onClick, isEditMode, onSubmit, scope, state, onEvent, onDismiss)
        }
    }
}

private fun markStateTrue(state: MutableState<Boolean>) {
    state.value = true
}

private fun markStateFalse(state: MutableState<Boolean>) {
    state.value = false
}

private fun clearExpandedState(state: MutableState<Boolean>) {
    state.value = false
}

private fun onAddTaskClick(
    sheetState: TopBarIntegrationBottomSheetState,
    scope: CoroutineScope,
    state: MutableState<Boolean>,
) {
    state.value = true
    Nds.sendScreen(NdsEvents.Screen.TASK_ADD)
    // prepareExpand runs before expandBottomSheet, which is handed the scope to start the
    // expansion.
    sheetState.prepareExpand()
    expandBottomSheet(scope, sheetState)
}

/** Saves unless a save is already running; new todos are also reported to AppsFlyer. */
private fun onSubmitClick(
    states: TodoWriteUiStates,
    context: Context,
    events: TodoWriteEvents,
    state: MutableState<Boolean>,
) {
    // The flag is only read here; the save call is expected to change it.
    if (!state.value) {
        if (states.todoState.isNewTodo) {
            Appsflyer.logEvent(context, "af_task_submit")
        }
        events.onSave()
    }
}

private fun notifySheetHidden(onVisibilityChange: (Boolean) -> Unit) {
    onVisibilityChange(false)
}

/** Shows the sheet directly when asked to, otherwise collapses it and marks the state once done. */
private fun onSheetToggle(
    isShown: Boolean,
    onVisibilityChange: (Boolean) -> Unit,
    scope: CoroutineScope,
    sheetState: TopBarIntegrationBottomSheetState,
    state: MutableState<Boolean>,
) {
    if (isShown) {
        onVisibilityChange(true)
    } else {
        collapseBottomSheet(scope, sheetState) { state.value = true }
    }
}

private fun notifySheetShown(onVisibilityChange: (Boolean) -> Unit) {
    onVisibilityChange(true)
}

private fun notifySheetDismissed(onVisibilityChange: (Boolean) -> Unit) {
    onVisibilityChange(false)
}
