package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.compose.common.spSizeResource
import com.nhn.android.calendar.core.mobile.ui.accessibility.importantLevelStringRes
import com.nhn.android.calendar.core.mobile.ui.component.textfield.BoundWrapper
import com.nhn.android.calendar.core.mobile.ui.component.textfield.CustomTextFieldState
import com.nhn.android.calendar.core.mobile.ui.component.textfield.rememberCustomTextFieldState
import com.nhn.android.calendar.core.model.todo.TodoImportantType
import com.nhn.android.calendar.feature.mobile.todo.write.R

/**
 * The title text and the importance are never stored here. Edits, focus changes, the Done key and
 * icon taps all go out through the callbacks, so the view updates only when the caller recomposes
 * with new values.
 */
@Composable
internal fun TodoDetailTitle(
    title: String,
    customTextFieldState: CustomTextFieldState,
    todoImportantType: TodoImportantType,
    maxLines: Int,
    isEnabled: Boolean,
    isFocused: Boolean,
    isReadOnly: Boolean,
    onTitleChange: (String) -> Unit,
    onTitleTouchDown: () -> Unit,
    onImportantTypeChange: (TodoImportantType) -> Unit,
    doneClearFocus: () -> Unit,
    doneScrollToLast: () -> Unit,
    onDoneEditing: KeyboardActionScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    // The BoundWrapper is remembered so one instance lasts across recompositions. The layout
    // callback writes its bound, and the cursor handler passes that same object on. It holds no
    // bound until the field is first positioned.
    val focusRequester = remember { BoundWrapper(null) }
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The field takes the width left after the 12.dp spacer and the icon, because of
        // weight(1f). Input is capped at 150 characters, and it grows from one line up to the
        // caller's maxLines. ImeAction.Done sends the keyboard's Done key to onDoneEditing.
        TodoDetailTextField(
            text = title,
            textStyle = TextStyle(
                color = colorResource(R.color.todo_detail_text_color),
                fontSize = spSizeResource(R.dimen.todo_detail_title_text_size),
                fontWeight = FontWeight.W600,
                lineHeight = spSizeResource(R.dimen.todo_detail_title_line_height),
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
            placeholderText = stringResource(id = R.string.todo_write_hint),
            enabled = isEnabled,
            minLines = 1,
            maxLength = 150,
            onValueChange = onTitleChange,
            onTouchDown = onTitleTouchDown,
            modifier = Modifier
                .weight(1f)
                .onGloballyPositioned { layoutCoordinates ->
                    updateWrapperCoordinates(focusRequester, layoutCoordinates)
                },
            onFocusChange = { focus -> onFocusChange(doneClearFocus, doneScrollToLast, focus) },
            singleLine = false,
            maxLines = maxLines,
            keyboardActions = KeyboardActions(onDone = onDoneEditing),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            readOnly = isReadOnly,
            onCursorRectChange = { cursorRect, isFocused ->
                handleFocusRect(customTextFieldState, focusRequester, cursorRect, isFocused)
            },
        )

        Spacer(Modifier.width(12.dp))

        val painter = when (todoImportantType) {
            TodoImportantType.NORMAL -> painterResource(R.drawable.btn_todo_write_star1)
            TodoImportantType.IMPORTANT -> painterResource(R.drawable.btn_todo_write_star2)
            TodoImportantType.VERY_IMPORTANT -> painterResource(R.drawable.btn_todo_write_star3)
        }
        // Color.Unspecified leaves the star drawable's own colors untinted. The content
        // description comes from the current importance level, so screen readers announce that
        // level rather than a fixed label.
        Icon(
            painter = painter,
            contentDescription = stringResource(id = todoImportantType.importantLevelStringRes()),
            modifier = Modifier
                .padding(top = 4.5.dp, bottom = 6.5.dp)
                .size(dimensionResource(id = R.dimen.todo_detail_icon_size))
                .clickableWithOutIndication {
                    cycleImportantType(onImportantTypeChange, todoImportantType)
                },
            tint = Color.Unspecified,
        )
    }
}

/**
 * Stores the field's rectangle in window coordinates, so the cursor-scroll logic can compare it
 * with the cursor rect it receives.
 */
private fun updateWrapperCoordinates(
    focusRequester: BoundWrapper,
    coordinate: LayoutCoordinates,
) {
    focusRequester.bound = coordinate.boundsInWindow()
}

/**
 * This runs on every focus change, gained or lost, because the focused flag is not checked. It
 * calls doneClearFocus first, then doneScrollToLast.
 */
private fun onFocusChange(
    doneClearFocus: () -> Unit,
    doneScrollToLast: () -> Unit,
    focused: Boolean,
) {
    doneClearFocus()
    doneScrollToLast()
}

/**
 * Forwards the cursor rect together with the field's stored window bounds. The focus flag supplied
 * by the text field's callback becomes the delayScroll argument.
 */
private fun handleFocusRect(
    customTextFieldState: CustomTextFieldState,
    focusRequester: BoundWrapper,
    rect: Rect,
    isFocused: Boolean,
) {
    customTextFieldState.processScrollToCursorPosition(
        delayScroll = isFocused,
        rect = rect,
        targetBoundWrapper = focusRequester,
    )
}

private fun cycleImportantType(
    onImportantTypeChange: (TodoImportantType) -> Unit,
    todoImportantType: TodoImportantType,
) {
    onImportantTypeChange(todoImportantType.next())
}

/**
 * Renders a title long enough to reach the 3-line limit at the highest importance level, in both
 * light and night mode. Editing is disabled.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun TodoDetailTitlePreview() {
    TodoDetailTitle(
        title = "여행 짐싸기 준비물 목록 여권,여권사본, 비자출력한것, 가족관계증명서 수영복, 모자, 스노쿨링 용품, 물놀이 용품, 비치볼, 튜브 드라이백, 아쿠아슈즈, 샤워필터, 모기기피제",
        customTextFieldState = rememberCustomTextFieldState(),
        todoImportantType = TodoImportantType.VERY_IMPORTANT,
        maxLines = 3,
        isEnabled = false,
        isFocused = false,
        isReadOnly = false,
        onTitleChange = ::onPreviewTitleChange,
        onTitleTouchDown = ::onPreviewTitleTouchDown,
        onImportantTypeChange = ::onPreviewImportantTypeChange,
        doneClearFocus = ::onPreviewDoneClearFocus,
        doneScrollToLast = ::onPreviewDoneScrollToLast,
        onDoneEditing = ::onPreviewDoneEditing,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    )
}

/**
 * No-op callbacks, so the preview can be drawn without any screen logic or state holder.
 */
private fun onPreviewTitleChange(title: String) = Unit
private fun onPreviewTitleTouchDown() = Unit
private fun onPreviewImportantTypeChange(importantType: TodoImportantType) = Unit
private fun onPreviewDoneClearFocus() = Unit
private fun onPreviewDoneScrollToLast() = Unit
private fun onPreviewDoneEditing(scope: KeyboardActionScope) = Unit

@Preview(name = "hint", showBackground = true)
@Preview(name = "hint", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun TodoDetailTitlePreview2() {
    TodoDetailTitle(
        title = "",
        customTextFieldState = rememberCustomTextFieldState(),
        todoImportantType = TodoImportantType.VERY_IMPORTANT,
        maxLines = 3,
        isEnabled = false,
        isFocused = false,
        isReadOnly = false,
        onTitleChange = ::onHintTitleChange,
        onTitleTouchDown = ::onHintTitleTouchDown,
        onImportantTypeChange = ::onHintImportantTypeChange,
        doneClearFocus = ::onHintDoneClearFocus,
        doneScrollToLast = ::onHintDoneScrollToLast,
        onDoneEditing = ::onHintDoneEditing,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    )
}

/**
 * No-op callbacks for the hint preview. They mirror the first preview's set.
 */
private fun onHintTitleChange(title: String) = Unit
private fun onHintTitleTouchDown() = Unit
private fun onHintImportantTypeChange(importantType: TodoImportantType) = Unit
private fun onHintDoneClearFocus() = Unit
private fun onHintDoneScrollToLast() = Unit
private fun onHintDoneEditing(scope: KeyboardActionScope) = Unit
