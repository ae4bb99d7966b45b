/*
 * Wraps BasicTextField in the Material TextField decoration. Every edit passes through the length
 * check before reaching onValueChange. The decoration box draws the label, placeholder, colors and
 * padding around the inner field. The caller owns the value, so the text shown changes only when
 * the caller passes back a new value.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * A text field with the Material decoration and the given padding; [filter] drops input beyond
 * what it allows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalendarTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    filter: CalendarTextFieldFilter? = null,
    enabled: Boolean = true,
    textStyle: TextStyle = TextStyle.Default,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    colors: TextFieldColors = TextFieldDefaults.colors(),
    contentPadding: PaddingValues = PaddingValues(vertical = 16.dp),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
) {
    // Remembered so one source survives recomposition. The same instance goes to the field and to
    // DecorationBox, which lets the decoration see the field's focus and press state.
    val interactionSource = remember { MutableInteractionSource() }
    // The cursor takes colors.cursorColor. The decoration gets VisualTransformation.None, matching
    // the field, which is given no transformation.
    BasicTextField(
        value = value,
        onValueChange = { newValue ->
            val maxLength = (filter as? CalendarTextFieldFilter.Length)?.maxLength
            if (maxLength == null || newValue.text.length <= maxLength) {
                // An edit longer than maxLength is dropped whole, not cut. With maxLength 10 and 9
                // characters typed, pasting 3 more leaves the old value in place. Only a Length
                // filter is checked, so a null or any other filter passes every edit.
                onValueChange(newValue)
            }
        },
        modifier = modifier,
        enabled = enabled,
        textStyle = textStyle,
        cursorBrush = SolidColor(colors.cursorColor),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value.text,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                label = label,
                placeholder = placeholder,
                colors = colors,
                contentPadding = contentPadding,
            )
        },
    )
}
