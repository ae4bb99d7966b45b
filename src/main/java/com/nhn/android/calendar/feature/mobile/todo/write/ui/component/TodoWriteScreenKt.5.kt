package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.compose.common.spSizeResource
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.compose.Keyboard
import com.nhn.android.calendar.feature.mobile.todo.write.R
import com.nhn.android.calendar.feature.mobile.todo.write.logic.TodoWriteViewModel
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteEvents
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteUiStates
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private val defaultTodoWriteUiStates = TodoWriteUiStates()

@Composable
private fun LaunchedEffectForTrackingSwipeDownSubSheet(
    scrollState: ScrollState,
    calendarSheetState: CalendarSheetState,
    onSwipeDown: () -> Unit,
) {
    // Keyed on the scroll state, so a new scroll state drops any drag tracked for the old one.
    var dragInteractionStart by remember(scrollState) { mutableStateOf<DragInteraction.Start?>(null) }
    // The sheet offset is read defensively: it may not be available yet.
    var initialSheetOffset by remember(calendarSheetState) {
        mutableStateOf(
            runCatching { calendarSheetState.anchoredDraggableState.requireOffset() }.getOrNull(),
        )
    }
    // The long-running effect always invokes the newest callback without having to restart when
    // the callback changes.
    val currentOnSwipeDown by rememberUpdatedState(newValue = onSwipeDown)
    LaunchedEffect(
        key1 = scrollState,
        key2 = calendarSheetState,
    ) {
        scrollState.interactionSource.interactions.collectLatest { interaction ->
            when (interaction) {
                is DragInteraction.Start -> {
                    dragInteractionStart = interaction
                    // The starting offset is captured again at each drag start. It stays null when
                    // the sheet offset cannot be read yet.
                    initialSheetOffset = runCatching {
                        calendarSheetState.anchoredDraggableState.requireOffset()
                    }.getOrNull()
                }

                is DragInteraction.Stop -> {
                    // Only the Stop paired with the tracked Start is compared. A Stop from any
                    // other drag is ignored.
                    if (interaction.start == dragInteractionStart) {
                        val startOffset = initialSheetOffset
                        val endOffset = runCatching {
                            calendarSheetState.anchoredDraggableState.requireOffset()
                        }.getOrNull()
                        // The offset grows as the sheet moves down, so only a drag that ends lower
                        // than it started counts. For example, 300 to 420 fires the callback,
                        // while 300 to 300 does not. Either offset being unknown also suppresses
                        // it.
                        if (startOffset != null && endOffset != null && endOffset > startOffset) {
                            // `launch` runs in the effect's scope, not the collector's block. A
                            // later interaction cancelling that block under collectLatest will not
                            // cancel a swipe-down callback that is already running.
                            launch { currentOnSwipeDown() }
                        }
                    }
                    // The tracked Start is cleared on every Stop, matched or not, so a new drag
                    // must begin before the next comparison.
                    dragInteractionStart = null
                }

                else -> Unit
            }
        }
    }
}

@Composable
private fun todoWriteFloatingActionButton(
    uiStates: TodoWriteUiStates,
    currentEditorFocusState: Keyboard,
    events: TodoWriteEvents,
): @Composable (BoxScope.() -> Unit)? {
    // A null result means no floating button is shown at all.
    return if (uiStates.shouldShowSuggestions(currentEditorFocusState)) {
        {
            FloatingActionButton(
                onClick = {
                    onEditorClosed()
                    events.delete()
                },
                modifier = Modifier.align(Alignment.BottomEnd)
                    .padding(bottom = 20.dp)
                    .width(dimensionResource(id = R.dimen.floating_delete_event_button_width)),
                backgroundColor = colorResource(id = R.color.theme_background),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_icon_delete),
                    contentDescription = "toolbar calendar/timegrid setting",
                    tint = Color.Unspecified,
                )
            }
        }
    } else {
        null
    }
}

@Composable
fun TodoWriteTopBarTitle(title: String, modifier: Modifier = Modifier) {
    Text(
        text = title,
        modifier = modifier,
        color = colorResource(id = R.color.theme_date),
        fontSize = spSizeResource(id = R.dimen.toolbar_title_text_size_17sp),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun LaunchedEffectForTrackingTodoDataProcessState(
    viewModel: TodoWriteViewModel,
    onRequestSuccess: () -> Unit,
    onRequestFail: () -> Unit,
) {
    val context = LocalContext.current
    // A constant key starts this collection once and keeps it for the composition's lifetime.
    LaunchedEffect(true) {
        viewModel.todoDataProcessState
            .collectLatest { value ->
                when (value) {
                    RequestResult.Init -> Unit
                    is RequestResult.Loading -> {
                        "Request is loading: ${value.isShowLoading}".logI()
                    }
                    is RequestResult.Success -> {
                        "Request is success".logI()
                        // The toast shows the second value carried by the successful result.
                        context.toastMessage(value.data.second)
                        onRequestSuccess()
                    }
                    is RequestResult.Error -> {
                        "Request is failed with exception: ${value.message}".logE()
                        value.message.toastMessage(context)
                        onRequestFail()
                    }
                    is RequestResult.ToastMessage -> {
                        "Receive toast message $value".logW()
                        value.message.toastMessage(context)
                    }
                }
            }
    }
}

fun Modifier.applySharePointerInput(): Modifier {
    return this.then(
        SharePointerInputElement(),
    )
}
