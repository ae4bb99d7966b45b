package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.localBoundingBoxOf
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.ui.component.CalendarDivider
import com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetState
import com.nhn.android.calendar.core.mobile.ui.component.textfield.BoundWrapper
import com.nhn.android.calendar.core.mobile.ui.component.textfield.CustomTextFieldState
import com.nhn.android.calendar.core.mobile.ui.component.textfield.rememberCustomTextFieldState
import com.nhn.android.calendar.core.mobile.ui.component.titleHeight
import com.nhn.android.calendar.feature.mobile.todo.write.R
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteEvents
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteUiStates
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 할일 일정의 뷰, 편집 레이어
 */
@Composable
private fun TodoWriteEditLayer(
    multiLine: Boolean = false,
    isEditable: Boolean,
    isTitleFocused: Boolean,
    states: TodoWriteUiStates,
    events: TodoWriteEvents,
    onCancel: () -> Unit,
    onDoneScroll: () -> Unit,
    onClose: () -> Unit = {},
    onDelete: () -> Unit,
    onSave: () -> Unit,
    onReset: () -> Unit,
    onKeyboardDone: () -> Unit,
) {
    val titleFieldState = rememberCustomTextFieldState()
    // Its scrollState drives the column's vertical scroll and the same state is passed to the
    // input fields, so both use one scroll position.
    val fullEditState = remember { mutableStateOf(true) }
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.greenNeutralBackgroundDefault))
            .fillMaxWidth()
            .verticalScroll(
                state = titleFieldState.scrollState,
                enabled = fullEditState.value,
                flingBehavior = ScrollableDefaults.flingBehavior(),
            )
            .onGloballyPositioned { layoutCoordinates ->
                updateLayoutCoordinates(titleFieldState, layoutCoordinates)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val context = LocalContext.current
        // Resolved once here and shared by the end date label and the input fields, so both show
        // the same color.
        val colorBg = AppThemeColorSupport.toUiColor(
            context = context,
            color = states.todoScreenStateValue.color,
        )

        // Reserves the title bar height so the first content starts below it.
        Spacer(modifier = Modifier.height(titleHeight))

        TodoDetailTitle(
            title = states.todoScreenStateValue.title,
            customTextFieldState = titleFieldState,
            importantType = states.todoScreenStateValue.importantType,
            maxLines = if (multiLine) Int.MAX_VALUE else 3,
            isEditable = isEditable,
            isTitleFocused = isTitleFocused,
            isSingleLine = !multiLine,
            onTitleChange = events.content,
            onCalendarColorSheetOpen = { applySheetSwipe(multiLine) },
            onImportantTypeChange = { type ->
                onImportantTypeSelected(multiLine, events, type)
            },
            onTitleTextFieldTouch = onCancel,
            onNextDoneScroll = onDoneScroll,
            imeAction = { onTitleKeyboardAction(onKeyboardDone, this) },
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = R.dimen.todo_common_horizontal_margin),
                    top = 8.dp,
                    end = dimensionResource(id = R.dimen.todo_common_horizontal_margin),
                    bottom = 12.dp,
                ),
        )

        CalendarDivider(
            color = colorResource(id = R.color.theme_line_default),
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.todo_common_horizontal_margin),
            ),
        )

        Spacer(modifier = Modifier.height(20.dp))

        TodoDetailEndDateLabel(
            date = states.todoScreenStateValue.endDate,
            colorBg = colorBg,
            modifier = Modifier
                .padding(horizontal = dimensionResource(R.dimen.todo_common_horizontal_margin))
                .clickableWithOutIndication {
                    onCloseSheetAction(multiLine, states, onClose)
                },
            onCalendarColorSheetClick = {
                onBottomSheetAction(multiLine, events, it)
            },
        )

        // Full edit mode shows the input fields, otherwise a button leading to the edit detail
        Crossfade(
            targetState = multiLine,
            label = "TodoWriteScreen Full Edit Mode Cross fade animation",
        ) { isFullEditMode ->
            if (isFullEditMode) {
                TodoWriteInputFields(
                    states = states,
                    events = events,
                    isEditable = isEditable,
                    titleFieldState = titleFieldState,
                    colorBg = colorBg,
                    onCancel = onCancel,
                    onDelete = onDelete,
                    onSave = onSave,
                    onReset = onReset,
                    onFullEditModeChange = { isFull ->
                        fullEditState.value = isFull
                    },
                )
            } else {
                // Navigation runs before onClose, so it starts while the current mode is still
                // known.
                NavigateToEditDetailButton {
                    onNavigateToEditDetail(multiLine)
                    onClose()
                }
            }
        }
    }
}

/**
 * Bounds of this layout relative to [relativeTo], or its own size when there is none.
 */
fun LayoutCoordinates.boundsRelativeTo(relativeTo: LayoutCoordinates?): Rect {
    // Gives this layout's box in relativeTo's coordinate space, or null when there is no
    // reference.
    val bound = relativeTo?.localBoundingBoxOf(this)
    return if (bound != null) {
        bound
    } else {
        // Falls back to this layout's own size at the origin; a 320x48 layout gives Rect(0, 0,
        // 320, 48).
        Rect(
            left = 0f,
            top = 0f,
            right = this.size.width.toFloat(),
            bottom = this.size.height.toFloat(),
        )
    }
}

private fun updateBound(
    wrapper: BoundWrapper,
    state: CustomTextFieldState,
    layoutCoordinates: LayoutCoordinates,
) {
    // The bound is measured against the title field's coordinates, so it is only the layout's own
    // size until that state holds coordinates.
    wrapper.setBound(layoutCoordinates.boundsRelativeTo(state.layoutCoordinates))
}

private fun sendTaskAddAlertEventAndInvoke(onClick: () -> Unit) {
    // The event is sent before the click runs, so it is recorded even if onClick leaves the
    // screen.
    sendTaskAddAlertEvent()
    onClick()
}

private fun expandSheet(scope: CoroutineScope, sheetState: TopBarIntegrationBottomSheetState) {
    // expand suspends while it animates, so it runs in the given scope instead of blocking the
    // caller; the sheet opens over 300 ms.
    scope.launch {
        sheetState.expand(tween(durationMillis = 300))
    }
}
