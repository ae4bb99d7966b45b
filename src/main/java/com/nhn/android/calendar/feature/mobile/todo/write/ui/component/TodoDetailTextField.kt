package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import android.text.Layout
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.ui.component.textfield.CustomTextField
import com.nhn.android.calendar.core.mobile.ui.component.textfield.adjustCursorRect

/**
 * Holds no state of its own: text comes in as a parameter and each edit goes out through
 * onValueChange. The default cursor and layout callbacks ignore their arguments.
 */
@Composable
fun TodoDetailTextField(
    text: String,
    textStyle: TextStyle,
    enabled: Boolean,
    minLines: Int,
    placeholderText: String,
    onValueChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    onTouchDown: () -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    readOnly: Boolean = false,
    maxLength: Int = Int.MAX_VALUE,
    showPlaceholder: Boolean = false,
    onCursorRectChange: (Rect, Boolean) -> Unit = { _, _ -> },
    onLayoutChange: (view: View, layout: Layout, initialLineCount: Int, finalLineCount: Int, layoutHeight: Int, minHeight: Int, firstLineVisibleHeight: Int, firstLineStartBottom: Float) -> Unit = { _, _, _, _, _, _, _, _ -> },
) {
    // toArgb turns the theme color into a packed ARGB Int, and below it is passed as the hint
    // color.
    val cursorColor = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`2`.toArgb()
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // When readOnly is true, enabled becomes false, so a read-only field is also disabled.
        // onLayoutChange is passed in directly, with no wrapper.
        CustomTextField(
            value = text,
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            textStyle = textStyle,
            enabled = enabled && !readOnly,
            singleLine = singleLine,
            maxLines = maxLines,
            maxLength = maxLength,
            hint = placeholderText,
            hintColor = cursorColor,
            onValueChanged = onValueChange,
            onFocusChanged = onFocusChange,
            onTouch = onTouchDown,
            onCursorRectChanged = { cursorRect, stickyToTop ->
                cursorRect.adjustCursorRect(0f, 0f)?.let { onCursorRectChange(it, stickyToTop) }
            },
            onLayoutChanged = onLayoutChange,
            keyboardActions = keyboardActions,
            keyboardOptions = keyboardOptions,
        )
    }
}
