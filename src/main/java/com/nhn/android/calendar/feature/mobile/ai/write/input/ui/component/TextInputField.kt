/*
 * Renders the text-entry row of the AI schedule input: a symbol icon, a scrolling text field, and
 * a trailing button that switches to voice mode while the text is empty, or clears the text
 * otherwise. Text edits, IME completion, clearing, cancelling and voice switching are all reported
 * through onAction, so the caller owns the text and passes it back in. The measured line count and
 * half line height are kept in state, and the icon, the text column and the trailing button are
 * all positioned from them so they stay on the first line. Effects run after the layout to cache
 * the keyboard height, close or reopen the keyboard as editState and isEnabled change, and open AI
 * input with the current text when editState needs navigation.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.extension.spToPx
import com.nhn.android.calendar.core.compose.common.extension.toPx
import com.nhn.android.calendar.core.compose.common.extension.toPxWith
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconClear24RegularFilled
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.textfield.BoundWrapper
import com.nhn.android.calendar.core.mobile.ui.component.textfield.rememberCustomTextFieldState
import com.nhn.android.calendar.feature.mobile.ai.write.R
import com.nhn.android.calendar.feature.mobile.ai.write.common.AIScheduleWriteScreenState
import com.nhn.android.calendar.feature.mobile.ai.write.common.rememberAIScheduleWriteScreenState
import com.nhn.android.calendar.feature.mobile.ai.write.common.ui.component.AISymbolIcon
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIDataEditState
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIInputMode
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.AIScheduleInputAction
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.isEditing
import com.nhn.android.calendar.feature.mobile.ai.write.input.logic.needsNavigation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The text parameter drives which trailing button shows. isEnabled is read only by
 * KeyboardOpenEffect, and editState only by the three effects at the end.
 */
@Composable
internal fun TextInputField(
    modifier: Modifier = Modifier,
    text: String = "",
    editState: AIDataEditState = AIDataEditState.EDITING,
    isVoiceModeEnabled: Boolean = true,
    screenState: AIScheduleWriteScreenState = rememberAIScheduleWriteScreenState(
        startInputMode = AIInputMode.KEYBOARD,
    ),
    autoOpenKeyboard: Boolean = true,
    placeholder: String = stringResource(R.string.untranslated_ai_schedule_write_placeholder1),
    isEnabled: Boolean = false,
    onAction: (AIScheduleInputAction) -> Unit = {},
) {
    // Shared by the field and the effects below. Its isTextMode decides whether the field is
    // focusable or read-only.
    val keyboardState = rememberTextInputKeyboardState(autoOpenKeyboard)
    val requireContent = stringResource(R.string.untranslated_require_content)
    // Lets the IME callback check the latest text instead of the value captured when the lambda
    // was created.
    val currentText by rememberUpdatedState(text)
    val state = rememberCustomTextFieldState()
    // Holds the text field's window bounds. It is passed with the cursor rect so the column can
    // scroll the cursor into view, and its bound stays null until the first layout.
    val container = remember { BoundWrapper(null) }
    val coroutineScope = rememberCoroutineScope()
    // Last reported line count from the text layout. One line gets a 20dp bottom padding, and more
    // lines get 16dp.
    var lines by remember { mutableIntStateOf(1) }

    Box(modifier = modifier.fillMaxWidth()) {
        val topPadding = 16.dp
        // Used before the first text layout reports real sizes. For example, a 72px line height
        // starts the value at 36.
        val initialHalfLineHeight = BonUiTheme.typoScheme.paragraphLarge500.lineHeight.spToPx() / 2
        var halfLineHeight by remember { mutableIntStateOf(initialHalfLineHeight.toInt()) }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 56.dp)
                .padding(top = topPadding, bottom = if (lines == 1) 20.dp else 16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Aligns the icon's vertical center with the column's alignment line at
            // halfLineHeight, so the icon sits level with the middle of the first text line.
            AISymbolIcon(Modifier.alignBy { it.measuredHeight / 2 })

            // The column scrolls with state.scrollState. Its window bounds are recorded in
            // state.boundWrapper, which the cursor-scrolling logic uses alongside container.
            Column(
                modifier = Modifier
                    .alignBy { halfLineHeight }
                    .weight(1f)
                    .verticalScroll(state.scrollState, flingBehavior = ScrollableDefaults.flingBehavior())
                    .onGloballyPositioned { coords -> state.boundWrapper.bound = coords.boundsInWindow() }
            ) {
                // onTextLayout stores lineCount and an average half line height. The view height
                // is divided by lineCount (clamped to at least 1) and then halved, using integer
                // division. For example, 145px over 2 lines gives 36.
                AIScheduleTextField(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .onGloballyPositioned { coords -> container.bound = coords.boundsInWindow() },
                    onValueChange = { newText -> onAction(AIScheduleInputAction.UpdateInputText(newText)) },
                    cursorAdjustX = 4.dp.toPx(),
                    cursorAdjustY = 4.dp.toPx(),
                    placeholderText = placeholder,
                    isFocusable = keyboardState.isTextMode,
                    isReadOnly = !keyboardState.isTextMode,
                    onKeyboardAction = {
                        Nds.sendEvent(
                            NdsEvents.Screen.QUICK_TEXT_ADD,
                            NdsEvents.Category.KEYBOARD,
                            NdsEvents.Action.COMPLETE
                        )
                        if (currentText.isBlank()) {
                            // A blank entry shows the require-content snackbar for 2000 ms and
                            // then cancels the snackbar job. It runs in a coroutine so the delay
                            // does not block the callback.
                            coroutineScope.launch {
                                screenState.showSnackBar(requireContent)
                                delay(2000)
                                screenState.cancelSnackBarJob()
                            }
                        } else {
                            // The keyboard state is reset before IMEDone is reported, so the
                            // keyboard is closed by the time the caller reacts.
                            keyboardState.reset()
                            onAction(AIScheduleInputAction.IMEDone)
                        }
                    },
                    onCursorRect = { rect, focused -> state.processScrollToCursorPosition(focused, rect, container) },
                    onTextLayout = { view, _, _, _, _, _, lineCount, _ ->
                        lines = lineCount
                        halfLineHeight = view.height / lineCount.coerceAtLeast(1) / 2
                    },
                    onEmptyAction = { onAction(AIScheduleInputAction.Cancel) },
                    onFocusChanged = { keyboardState.setKeyboardOpen(it) },
                )
            }
        }

        // When voice mode is disabled and the text is empty, neither button is shown.
        if (isVoiceModeEnabled && text.isEmpty()) {
            // The offset is topPadding + halfLineHeight - half of clearButtonSize. At density 3
            // that is 48 + 36 - 60 = 24px down from the top.
            VoiceModeChangeButton(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .align(Alignment.TopEnd)
                    .alignButtonWithFirstLine(topPadding.toPx(), halfLineHeight),
                onClick = {
                    coroutineScope.launch {
                        Nds.sendEvent(
                            NdsEvents.Screen.QUICK_TEXT_ADD,
                            NdsEvents.Category.EDIT,
                            NdsEvents.Action.ADD_EVENT_VOICE
                        )
                        // The keyboard is reset and the screen mode set to VOICE first.
                        // SwitchToVoiceMode is reported only 100 ms after those steps.
                        keyboardState.reset()
                        screenState.setInputMode(AIInputMode.VOICE)
                        delay(100)
                        onAction(AIScheduleInputAction.SwitchToVoiceMode)
                    }
                }
            )
        } else if (text.isNotEmpty()) {
            // Clearing sends an empty UpdateInputText. The button swaps to the voice button only
            // after the caller passes back empty text.
            ClearButton(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .align(Alignment.TopEnd)
                    .alignButtonWithFirstLine(topPadding.toPx(), halfLineHeight),
                onClick = {
                    Nds.sendEvent(
                        NdsEvents.Screen.QUICK_TEXT_ADD,
                        NdsEvents.Category.EDIT,
                        NdsEvents.Action.TEXT_DELETE
                    )
                    onAction(AIScheduleInputAction.UpdateInputText(""))
                }
            )
        }
    }

    CachingKeyboardHeightEffect(screenState)
    KeyboardCloseEffect(editState, keyboardState)
    KeyboardOpenEffect(isEnabled, keyboardState, editState)
    ConfirmNavigationEffect(screenState, text, editState)
}

/**
 * A 40dp circular tap target around a 24dp icon. The start padding sits outside the clip, and the
 * clip comes before clickable, so the touch ripple is circular.
 */
@Composable
fun ClearButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .padding(start = 8.dp)
            .clip(CircleShape)
            .size(clearButtonSize)
            .clickable(onClickLabel = "모두 지우기", onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The null contentDescription leaves the click label as the only accessibility text for
        // this button.
        Icon(
            imageVector = CalendarVectorIcons.PweIconClear24RegularFilled,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`1`
        )
    }
}

// 버튼을 입력 필드 첫 줄의 세로 중앙에 맞춘다
@Composable
private fun Modifier.alignButtonWithFirstLine(topPadding: Float, halfLineHeight: Int): Modifier =
    offset { IntOffset(0, (topPadding + halfLineHeight - clearButtonSize.toPxWith(this) / 2).toInt()) }

/**
 * Copies the IME bottom inset, in pixels, into screenState. A zero height is skipped, so the last
 * open-keyboard height stays cached after the keyboard closes.
 */
@Composable
private fun CachingKeyboardHeightEffect(screenState: AIScheduleWriteScreenState) {
    val keyboardHeight = WindowInsets.ime.getBottom(LocalDensity.current)
    if (keyboardHeight != 0) {
        // Keyed on the height, so each new non-zero height relaunches the update.
        LaunchedEffect(keyboardHeight) {
            screenState.updateKeyboardHeight(keyboardHeight)
        }
    }
}

@Composable
private fun KeyboardCloseEffect(editState: AIDataEditState, keyboardState: TextInputKeyboardState) {
    // Relaunches only when editState changes, not on recomposition.
    LaunchedEffect(editState) {
        // 입력 종료 시 키보드 완전 종료
        if (!editState.isEditing()) {
            keyboardState.reset()
        }
    }
}

@Composable
private fun KeyboardOpenEffect(
    isEnabled: Boolean,
    keyboardState: TextInputKeyboardState,
    editState: AIDataEditState,
) {
    // Remembers the isEnabled value seen on the previous launch.
    var needOpenKeyboard by remember { mutableStateOf(isEnabled) }
    LaunchedEffect(isEnabled) {
        // Switches to text mode only on a true-to-false change of isEnabled while editing. For
        // example, true then false while EDITING opens text mode, but a first composition with
        // false does nothing.
        if (needOpenKeyboard && !isEnabled && editState.isEditing()) {
            keyboardState.switchToText()
        }
        // Updated after the check, so the next launch compares against this value.
        needOpenKeyboard = isEnabled
    }
}

@Composable
private fun ConfirmNavigationEffect(
    screenState: AIScheduleWriteScreenState,
    text: String,
    editState: AIDataEditState,
) {
    // Keyed only on editState. Text changes alone do not relaunch it, and the query is the text at
    // the moment editState changed.
    LaunchedEffect(editState) {
        if (editState.needsNavigation()) {
            screenState.openAiInputWithQuery(text)
        }
    }
}

/**
 * Shows the field with all defaults: empty text, EDITING state, voice mode enabled and keyboard
 * input mode.
 */
@Preview(showBackground = true)
@Composable
private fun TextInputFieldPreview() {
    CalendarTheme {
        TextInputField()
    }
}

/**
 * Shared by ClearButton's size and the first-line offset math. The offset centers any trailing
 * button on the first line only if the button's height equals this size.
 */
internal val clearButtonSize = 40.dp
