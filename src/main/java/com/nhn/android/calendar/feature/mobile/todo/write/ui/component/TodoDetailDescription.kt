package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.compose.common.spSizeResource
import com.nhn.android.calendar.feature.mobile.todo.write.R

@Composable
fun TodoDetailDescription(
    description: String,
    enabled: Boolean,
    maxLines: Int,
    onValueChange: (String) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    onTouchDown: () -> Unit,
    onNeedScrollToCursorPosition: (Rect, Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Pixel distance from the text field's top to the point the row aligns on. It starts at 0,
        // so until the field first reports its layout, its top edge lines up with the icon's
        // middle. For example, a field 120 px tall showing 3 lines gives 120 / 3 / 2 = 20, the
        // middle of the first line. Because it is state, a new value is picked up when the row
        // lays out again.
        var heightOffset by remember { mutableIntStateOf(0) }
        // Aligns on half its width; since the icon is square, this is also half its height, which
        // is its vertical center.
        Icon(
            painter = painterResource(id = R.drawable.ic_todo_explanation),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .alignBy { it.measuredWidth / 2 },
            tint = Color.Unspecified,
        )
        // Uses the same half-width rule as the icon, which gives 5dp for this 10dp-wide spacer.
        Spacer(
            modifier = Modifier
                .width(10.dp)
                .alignBy { it.measuredWidth / 2 },
        )
        // weight(1f) gives the field all width left after the icon and spacer, and its alignment
        // line is read from heightOffset. The layout callback divides by lineCount coerced to at
        // least 1, so a report of zero lines yields half the full height instead of dividing by
        // zero.
        TodoDetailTextField(
            text = description,
            textStyle = TextStyle(
                color = colorResource(R.color.todo_detail_end_date_text_color),
                fontSize = spSizeResource(R.dimen.todo_detail_description_text_size),
                lineHeight = spSizeResource(R.dimen.todo_detail_description_line_height),
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false,
                ),
            ),
            enabled = enabled,
            maxLines = maxLines,
            minLines = 1,
            placeholderText = stringResource(R.string.please_type_memo),
            onValueChange = onValueChange,
            onFocusChange = onFocusChange,
            onTouchDown = onTouchDown,
            modifier = Modifier
                .weight(1f)
                .then(
                    Modifier.alignBy { heightOffset },
                ),
            onCursorRectChange = onNeedScrollToCursorPosition,
            onLayoutChange = { view, _, _, _, _, _, lineCount, _ ->
                // Align the row at half the height of a single text line
                heightOffset = view.height / lineCount.coerceAtLeast(1) / 2
            },
        )
    }
}

/**
 * Disabled, with effectively unlimited lines (10000) and a two-line description. It is checked at
 * default, doubled and halved font scale in light and night modes, since text size changes the
 * computed offset.
 */
@Composable
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(showBackground = true, fontScale = 2.0f)
@Preview(showBackground = true, fontScale = 2.0f, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(showBackground = true, fontScale = 0.5f)
@Preview(showBackground = true, fontScale = 0.5f, uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun TodoDetailDescriptionPreview() {
    TodoDetailDescription(
        description = "프리비아 홈페이지에서 예약\n엠포인트 50% 사용, 숙박대전 쿠폰도 사용",
        enabled = false,
        maxLines = 10000,
        onValueChange = {},
        onFocusChange = {},
        onTouchDown = {},
        onNeedScrollToCursorPosition = { rect, forced -> },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    )
}

/**
 * Single-line description, where the offset is simply half the field's height.
 */
@Composable
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun TodoDetailDescriptionPreview2() {
    TodoDetailDescription(
        description = "프리비아 홈페이지에서 예약",
        enabled = false,
        maxLines = 10000,
        onValueChange = {},
        onFocusChange = {},
        onTouchDown = {},
        onNeedScrollToCursorPosition = { rect, forced -> },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    )
}

/**
 * Empty description, so the field shows its placeholder from the string resource instead.
 */
@Composable
@Preview(name = "hint", showBackground = true)
@Preview(name = "hint", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun TodoDetailDescriptionPreview3() {
    TodoDetailDescription(
        description = "",
        enabled = false,
        maxLines = 10000,
        onValueChange = {},
        onFocusChange = {},
        onTouchDown = {},
        onNeedScrollToCursorPosition = { rect, forced -> },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    )
}
