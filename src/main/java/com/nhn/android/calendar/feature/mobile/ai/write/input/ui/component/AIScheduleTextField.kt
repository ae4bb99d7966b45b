/*
 * Wraps a shared custom text field with the AI schedule input's fixed look and settings. The
 * caller's text, value callback and flags are passed straight through, while text style, keyboard
 * options, placeholder and a length limit of 200 are set here. Cursor rectangles from the inner
 * field are shifted by cursorAdjustX and cursorAdjustY through adjustCursorRect before they reach
 * onCursorRect. Layout, focus and back-key events go to the caller's callbacks unchanged.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.ui.component

import android.text.Layout
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.LineHeightStyle
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.ui.component.textfield.CustomTextField
import com.nhn.android.calendar.core.mobile.ui.component.textfield.adjustCursorRect
import com.nhn.android.calendar.feature.mobile.ai.write.R

/**
 * With the defaults the field is multi-line with no line cap, editable, and does not request the
 * keyboard, since isFocusable defaults to false.
 */
@Composable
internal fun AIScheduleTextField(
    text: String,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit = {},
    isEnable: Boolean = true,
    cursorAdjustX: Float = 0.0f,
    cursorAdjustY: Float = 0.0f,
    placeholderText: String = stringResource(R.string.untranslated_ai_schedule_write_placeholder1),
    maxLines: Int = Int.MAX_VALUE,
    isSingleLine: Boolean = false,
    isReadOnly: Boolean = false,
    isFocusable: Boolean = false,
    onKeyboardAction: KeyboardActionScope.() -> Unit = {},
    onCursorRect: (Rect?, Boolean) -> Unit = { _, _ -> },
    onTextLayout: (
        View,
        Layout?,
        Int,
        Int,
        Int,
        Int,
        Int,
        Float,
    ) -> Unit = { _, _, _, _, _, _, _, _ -> },
    onEmptyAction: () -> Unit = {},
    onFocusChanged: (Boolean) -> Unit = {},
) {
    // Font padding is turned off and line height is trimmed at both ends with bottom alignment, so
    // each line box fits the glyphs without extra space above the first line or below the last.
    val textStyle = BonUiTheme.typoScheme.paragraphLarge500.copy(
        color = BonUiTheme.colorScheme.green.neutral.foreground.default,
        platformStyle = PlatformTextStyle(includeFontPadding = false),
        lineHeightStyle = LineHeightStyle(
            alignment = LineHeightStyle.Alignment.Bottom,
            trim = LineHeightStyle.Trim.Both,
        ),
    )

    val cursorColor = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`1`.toArgb()

    // Only the onDone action is mapped to onKeyboardAction, so other IME actions get no handler
    // from this function.
    val keyboardActions = KeyboardActions(onDone = onKeyboardAction)
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default)
    // The inner field fills the Box's width and grows in height with its content, while the
    // caller's modifier sizes the Box itself.
    val textFieldModifier = Modifier.fillMaxWidth().wrapContentHeight()

    Box(modifier = modifier) {
        // isFocusable is passed as shouldShowKeyboard, isReadOnly as dismissKeyboard, and
        // onEmptyAction as onBackKeyPressed, so these parameter names do not match the inner
        // field's names.
        CustomTextField(
            value = text,
            onValueChanged = onValueChange,
            textStyle = textStyle,
            gravity = 48,
            modifier = textFieldModifier,
            maxLines = maxLines,
            singleLine = isSingleLine,
            enabled = isEnable,
            shouldShowKeyboard = isFocusable,
            dismissKeyboard = isReadOnly,
            hint = placeholderText,
            maxLength = 200,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            onFocusChanged = onFocusChanged,
            onCursorRectChanged = { adjustedRect, isAdded ->
                onCursorRect(
                    adjustedRect.adjustCursorRect(cursorAdjustX, cursorAdjustY),
                    isAdded,
                )
            },
            onLayoutChanged = onTextLayout,
            onBackKeyPressed = onEmptyAction,
        )
    }
}
