/*
 * Renders the AI schedule input sheet body, switching between a text field and a voice input area.
 * The view-model overload collects state and passes it, with the view model's dialog state, into
 * the stateless overload. Back presses and bottom-sheet events are routed to the Cancel action. A
 * custom layout stacks a drag handle over the input content and sizes it by the input mode held in
 * the screen state. Two effects feed input state back to the screen: one closes the screen on
 * cancel or when speech is unavailable, the other turns sheet events into analytics and Cancel.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.nhn.android.calendar.core.mobile.designsystem.component.DialogState
import com.nhn.android.calendar.core.mobile.designsystem.component.showDialog
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.mobile.ai.write.R
import com.nhn.android.calendar.feature.mobile.ai.write.common.AIScheduleWriteScreenState
import com.nhn.android.calendar.feature.mobile.ai.write.common.utils.BottomSheetEventDispatcher
import com.nhn.android.calendar.feature.mobile.ai.write.common.utils.rememberBottomSheetEventDispatcher
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIInputMode
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIScheduleInputAction
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIScheduleInputState
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIScheduleInputViewModel
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.isCanceled
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.isSpeechUnavailable
import com.nhn.android.calendar.feature.mobile.ai.write.input.ui.component.AIScheduleDragHandle
import com.nhn.android.calendar.feature.mobile.ai.write.input.ui.component.VoiceInputArea
import com.nhn.android.calendar.feature.mobile.ai.write.input.ui.component.TextInputField

import kotlinx.coroutines.flow.collectLatest

@Composable
internal fun AIScheduleInputContent(
    screenState: AIScheduleWriteScreenState,
    modifier: Modifier = Modifier,
    viewModel: AIScheduleInputViewModel = hiltViewModel(),
) {
    // Lifecycle-aware collection pauses updates while the host is below STARTED, so the UI keeps
    // the last collected state meanwhile.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // This dispatcher keys EditCancelEffect's collector, which restarts only if a different
    // instance is returned here.
    val bottomSheetEventDispatcher = rememberBottomSheetEventDispatcher()
    // getDialogState is read on each recomposition of this overload, and its result is passed to
    // both the keyboard field and showDialog.
    AIScheduleInputContent(
        screenState = screenState,
        state = state,
        onAction = viewModel::onAction,
        dialogState = viewModel.getDialogState(),
        modifier = modifier,
    )

    // System back uses the same Cancel action as the sheet events in EditCancelEffect, so the view
    // model sees one path for both.
    BackHandler {
        viewModel.onAction(AIScheduleInputAction.Cancel)
    }

    CollapseEffect(screenState, state)
    EditCancelEffect(bottomSheetEventDispatcher, state, viewModel::onAction)
}

/**
 * Stateless overload that works without a view model; onAction defaults to a no-op.
 */
@Composable
internal fun AIScheduleInputContent(
    screenState: AIScheduleWriteScreenState,
    state: AIScheduleInputState,
    dialogState: DialogState?,
    modifier: Modifier = Modifier,
    onAction: (AIScheduleInputAction) -> Unit = {},
) {
    // Layout sizing follows screenState.inputMode, while the child chosen below follows
    // state.mode, so the two modes come from different holders.
    AIScheduleInputColumn(
        mode = screenState.inputMode,
        modifier = modifier,
    ) {
        // The layoutId tags let the measure policy find each child; the handle must be present
        // because the policy looks it up with first, which throws when nothing matches.
        AIScheduleDragHandle(
            modifier = Modifier
                .padding(top = 6.dp)
                .layoutId(InputColumnLayoutId.DRAG_HANDLE),
        )
        when (state.mode) {
            AIInputMode.KEYBOARD -> {
                val placeholder = stringResource(state.placeholderResId)
                val shouldDisableInput = dialogState != null
                TextInputField(
                    modifier = Modifier.layoutId(InputColumnLayoutId.INPUT_CONTENT),
                    text = state.inputText,
                    editState = state.editState,
                    isVoiceModeEnabled = state.speechRecognitionAvailable,
                    screenState = screenState,
                    placeholder = placeholder,
                    isEnabled = shouldDisableInput,
                    onAction = onAction,
                )
            }
            AIInputMode.VOICE -> {
                val placeholder = stringResource(state.placeholderResId)
                VoiceInputArea(
                    modifier = Modifier.layoutId(InputColumnLayoutId.INPUT_CONTENT),
                    speechRecognitionState = state.speechRecognitionState,
                    dataEditState = state.editState,
                    scheduleScreenState = screenState,
                    text = placeholder,
                    onAction = onAction,
                )
            }
        }
    }

    // Called outside AIScheduleInputColumn, so whatever it composes is not a child measured by the
    // column's policy.
    showDialog(dialogState)
}

@Composable
private fun AIScheduleInputColumn(
    mode: AIInputMode,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Stacks the drag handle above the input content; in voice mode the column is at least the minimum height.
    val measurePolicy = remember(mode) {
        // Remembered per mode, so switching between keyboard and voice builds a new policy and
        // triggers a remeasure.
        MeasurePolicy { measurables, constraints ->
            val handleMeasurable = measurables.first { it.layoutId == InputColumnLayoutId.DRAG_HANDLE }
            // Dropping the handle's minimum height leaves any incoming minimum to be met by the
            // input below it.
            val handlePlaceable = handleMeasurable.measure(
                constraints.copy(minHeight = 0),
            )
            val inputMeasurable = measurables
                .firstOrNull { it.layoutId == InputColumnLayoutId.INPUT_CONTENT }
            // This is the space left below the handle, clamped at zero; for example, maxHeight 600
            // with a 24px handle gives 576.
            val maxInputHeight = (constraints.maxHeight - handlePlaceable.height).coerceIn(0, constraints.maxHeight)
            // In voice mode the rest of the minimum falls to the input: minHeight 400 with a 24px
            // handle needs at least 376, and a handle taller than the minimum gives 0.
            val minInputHeight = (constraints.minHeight - handlePlaceable.height).coerceIn(0, constraints.maxHeight)
            val inputPlaceable = inputMeasurable?.measure(
                if (mode == AIInputMode.KEYBOARD) {
                    // Keyboard input wraps its content, up to the remaining space.
                    constraints.copy(minHeight = 0, maxHeight = maxInputHeight)
                } else {
                    constraints.copy(minHeight = minInputHeight, maxHeight = maxInputHeight)
                },
            )
            val contentHeight = handlePlaceable.height + (inputPlaceable?.height ?: 0)
            val layoutWidth = constraints.maxWidth
            // Keyboard reports handle plus input, for example 24 + 300 = 324. Voice is also raised
            // to minHeight, which matters when no input child exists. Both results are capped at
            // maxHeight.
            val layoutHeight = when {
                mode == AIInputMode.KEYBOARD -> contentHeight
                constraints.minHeight > contentHeight -> constraints.minHeight
                else -> contentHeight
            }.coerceAtMost(constraints.maxHeight)
            // Width always fills maxWidth, and the children are stacked top-down at x 0.
            layout(layoutWidth, layoutHeight) {
                var offsetY = 0
                handlePlaceable.placeRelative(0, offsetY)
                offsetY += handlePlaceable.height
                inputPlaceable?.placeRelative(0, offsetY)
            }
        }
    }

    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

@Composable
private fun CollapseEffect(
    screenState: AIScheduleWriteScreenState,
    state: AIScheduleInputState,
) {
    val unavailableSpeechMessage = stringResource(R.string.untranslated_speech_recognition_not_provided)
    // Keyed on editState only, so speech availability is rechecked only on first composition and
    // whenever editState changes. Cancellation wins over the speech-unavailable message.
    LaunchedEffect(state.editState) {
        when {
            state.editState.isCanceled() -> {
                screenState.cancel()
            }
            state.isSpeechUnavailable() -> {
                screenState.cancel(unavailableSpeechMessage)
            }
        }
    }
}

@Composable
private fun EditCancelEffect(
    bottomSheetEventDispatcher: BottomSheetEventDispatcher,
    state: AIScheduleInputState,
    onAction: (AIScheduleInputAction) -> Unit,
) {
    // rememberUpdatedState lets the long-running collector read the latest callback, mode and
    // cancel flag without restarting the LaunchedEffect.
    val callback by rememberUpdatedState(onAction)
    val mode by rememberUpdatedState(state.mode)
    val isCanceled by rememberUpdatedState(state.editState.isCanceled())
    LaunchedEffect(bottomSheetEventDispatcher) {
        // collectLatest would cancel an unfinished handler when a new event arrives, though this
        // handler has no suspension points.
        bottomSheetEventDispatcher.events().collectLatest { dragging ->
            if (!isCanceled && dragging) {
                // Only when the event flag is true and editing isn't already canceled; VOICE mode
                // logs the voice-add screen, any other mode logs the text-add screen.
                Nds.sendEvent(
                    if (mode == AIInputMode.VOICE) NdsEvents.Screen.QUICK_VOICE_ADD else NdsEvents.Screen.QUICK_TEXT_ADD,
                    NdsEvents.Category.HEADER,
                    NdsEvents.Action.HANDLE,
                )
            }
            // Cancel is sent for every event, whether or not anything was logged.
            callback(AIScheduleInputAction.Cancel)
        }
    }
}
