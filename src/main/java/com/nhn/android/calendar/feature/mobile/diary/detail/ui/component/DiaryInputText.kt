/*
 * Renders the diary body as a full-width, auto-height CustomTextField with a 16sp font, a themed
 * hint and read-only support. It also forwards value, focus and touch events to the caller. Before
 * forwarding the cursor rectangle, it widens it by extra top and bottom spacing taken from
 * dimension resources. The caller can use that rectangle to keep the cursor clear of the screen
 * edges while scrolling.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.ui.component.textfield.CustomTextField
import com.nhn.android.calendar.core.mobile.ui.component.textfield.adjustCursorRect
import com.nhn.android.calendar.feature.mobile.diary.detail.R

/**
 * The font size and line spacing add up to the line height, so each line is 16 + 8 = 24sp tall.
 */
private val fontSize = 16.sp
private val lineSpacing = 8.sp
private const val fraction = 0.3f

/**
 * 텍스트 입력 영역
 *
 * 메모/본문 내용은 스크롤 가능하다.
 *
 * @param modifier Modifier.
 * @param diaryText 일기 내용
 * @param singleLine 한줄 텍스트 입력
 * @param readOnly 읽기만 가능한 여부
 * @param maxLines 최대 라인수
 * @param onValueChange value changed listener
 * @param onFocusChange focus changed listener
 */
@Composable
internal fun DiaryInputText(
    modifier: Modifier = Modifier,
    diaryText: String,
    singleLine: Boolean = false,
    readOnly: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    onValueChange: (String) -> Unit = { },
    onFocusChange: (Boolean) -> Unit = {},
    onClick: () -> Unit = {},
    onCursorRectChanged: (Rect?, Boolean) -> Unit = { _, _ -> },
) {
    val density = LocalDensity.current.density

    // dimensionResource returns dp, so its raw value times the screen density gives pixels; for
    // example, 10dp at density 2.0 becomes 20px.
    val cursorExtraTopSpace = dimensionResource(R.dimen.diary_content_cursor_extra_top_space_for_scroll).value * density
    val cursorExtraBottomSpace =
        density * dimensionResource(R.dimen.diary_content_cursor_extra_bottom_space_for_scroll).value
    val textColor = colorResource(R.color.theme_diary_content)

    // This style is the field's text style, not only the hint's, so typed text and the placeholder
    // share its color and 24sp line height.
    val hintTextStyle = TextStyle(
        color = textColor,
        fontSize = fontSize,
        lineHeight = (fontSize.value + lineSpacing.value).sp,
    )
    val hintText = stringResource(R.string.diary_description_placeholder)
    // The theme color is packed into an ARGB Int because that is the form hintColor is given here.
    val hintTextColor = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`2`.toArgb()

    Box(modifier) {
        // readOnly is inverted into enabled, and onClick is wired to the field's touch callback.
        // Each reported cursor rect goes through adjustCursorRect with the pixel spacing before it
        // reaches the caller, and the focus flag is passed on unchanged.
        CustomTextField(
            value = diaryText,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            textStyle = hintTextStyle,
            gravity = 48,
            singleLine = singleLine,
            enabled = !readOnly,
            maxLines = maxLines,
            hint = hintText,
            hintColor = hintTextColor,
            onValueChanged = onValueChange,
            onFocusChanged = onFocusChange,
            onTouch = onClick,
            onCursorRectChanged = { rect, isFocused ->
                onCursorRectChanged(
                    rect.adjustCursorRect(cursorExtraTopSpace, cursorExtraBottomSpace),
                    isFocused,
                )
            },
        )
    }
}
