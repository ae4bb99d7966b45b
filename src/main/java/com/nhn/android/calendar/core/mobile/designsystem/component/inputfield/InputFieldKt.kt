/*
 * Draws a themed text input with a thin divider underneath, for the calendar design system.
 * InputFieldM stacks the internal InputField over a HorizontalDivider and, when autoFocus is set,
 * focuses the field and then opens the soft keyboard. InputField configures CalendarTextField with
 * a length filter, a placeholder, transparent container and indicator colors, and fixed padding.
 * The lowercase inputFieldM forwards a smaller set of arguments to InputFieldM. Preview functions
 * render the empty, short and long text cases.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.inputfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import com.nhn.android.calendar.core.mobile.designsystem.R
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.CalendarTextField
import com.nhn.android.calendar.core.mobile.designsystem.component.CalendarTextFieldFilter
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.cursor
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.designsystem.dimen.Dimens
import kotlinx.coroutines.delay

/**
 * Length cap used by all three input composables when a caller omits maxLength.
 */
private const val DEFAULT_MAX_LENGTH = 50

/**
 * When maxLines is not passed it follows singleLine: true gives 1, false gives Int.MAX_VALUE. The
 * default requester is remembered at this call site, so a caller that wants to move focus later
 * must pass its own FocusRequester.
 */
@Composable
fun InputFieldM(
    textFieldValue: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    autoFocus: Boolean = false,
    requester: FocusRequester = remember { FocusRequester() },
    maxLength: Int = DEFAULT_MAX_LENGTH,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
) {
    // Read during composition, since composition locals cannot be read inside the effect
    // coroutine. It may be null, and then only focus is requested.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        InputField(
            value = textFieldValue,
            onValueChange = onValueChange,
            enabled = enabled,
            requester = requester,
            maxLength = maxLength,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
        )
        // This divider is the only visible underline, because InputField makes all indicator
        // colors transparent.
        HorizontalDivider(
            thickness = Dimens.dp01,
            color = CalendarTheme.calendarColors.inputDivider,
        )
    }

    // Runs after the first composition, by which point the focusRequester modifier is attached. It
    // restarts only when a key changes, so switching autoFocus from false to true focuses the
    // field again.
    LaunchedEffect(requester, autoFocus) {
        if (!autoFocus) return@LaunchedEffect
        requester.requestFocus()
        // Short wait so the field holds focus before the keyboard is shown.
        delay(100L)
        // The safe call skips showing the keyboard when no controller is available.
        keyboardController?.show()
    }
}

/**
 * Shares the same defaults as InputFieldM but has no divider and no auto-focus. It is internal to
 * the module.
 */
@Composable
internal fun InputField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    enabled: Boolean = true,
    requester: FocusRequester = remember { FocusRequester() },
    maxLength: Int = DEFAULT_MAX_LENGTH,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
) {
    val calendarTypography = CalendarTheme.calendarTypography
    val calendarColors = CalendarTheme.calendarColors
    // The focusRequester modifier ties this field to the requester passed down from InputFieldM,
    // so requestFocus there reaches it. maxLength goes to the Length filter. The padding leaves 16
    // dp above the text and 32 dp below it, before the divider.
    CalendarTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .focusRequester(requester)
            .fillMaxWidth(),
        filter = CalendarTextFieldFilter.Length(maxLength),
        enabled = enabled,
        textStyle = calendarTypography.inputB.copy(color = calendarColors.inputText),
        placeholder = {
            Text(
                text = stringResource(id = R.string.require_content_calendar),
                color = calendarColors.inputPlaceholder,
                style = calendarTypography.inputB
            )
        },
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            cursorColor = CalendarTheme.color.cursor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        ),
        contentPadding = PaddingValues(
            top = Dimens.dp16,
            bottom = Dimens.dp32,
        ),
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
    )
}

/**
 * An empty TextFieldValue, so the placeholder string is what gets drawn.
 */
@CalendarDefaultPreview
@Composable
private fun InputFieldMPlaceHolderPreview() {
    CalendarThemeContent {
        InputFieldM(
            textFieldValue = TextFieldValue(),
            onValueChange = {},
        )
    }
}

@CalendarDefaultPreview
@Composable
private fun CalendarNameFieldPreview() {
    CalendarThemeContent {
        InputFieldM(
            textFieldValue = TextFieldValue("캘린더 이름"),
            onValueChange = {},
        )
    }
}

/**
 * Uses the default singleLine = false, so this text should wrap over several lines.
 */
@CalendarDefaultPreview
@Composable
private fun CalendarNameFieldLongPreview() {
    CalendarThemeContent {
        InputFieldM(
            textFieldValue = TextFieldValue("텍스트가 한줄 이상 넘어갈 때 확인을 위한 프리뷰입니다."),
            onValueChange = {},
        )
    }
}

/**
 * [InputFieldM] under the name the detail screens call it by.
 */
@Composable
fun inputFieldM(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    maxLength: Int = DEFAULT_MAX_LENGTH,
    singleLine: Boolean = false,
) {
    // autoFocus, requester, maxLines and minLines take InputFieldM's defaults. So this never
    // auto-focuses, and maxLines follows the forwarded singleLine.
    InputFieldM(
        textFieldValue = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        maxLength = maxLength,
        singleLine = singleLine,
    )
}
