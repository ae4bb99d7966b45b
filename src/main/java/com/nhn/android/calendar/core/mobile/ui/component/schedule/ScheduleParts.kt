/*
 * Compose pieces for one schedule entry: a two-line time column, a coloured category bar, a title
 * with attachment and invite markers, and a one-line description. TimeColumn draws one or two
 * TimeInfoRow lines. Each TimeInfoRow is measured twice with SubcomposeLayout, first to find its
 * natural width and then to lay out header and content apart at that width. ScheduleTitle reports
 * the centre and height of its first line to the caller through callbacks. The previews show how a
 * caller combines the parts, with the bar matching the height of the text column beside it.
 */
package com.nhn.android.calendar.core.mobile.ui.component.schedule

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.VSpacer
import com.nhn.android.calendar.core.compose.common.spSizeResource
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.component.DrawableWrapper
import com.nhn.android.calendar.core.model.category.CategoryColorType

/**
 * Each marker brings its own leading spacer, so with attachCount 0 and isInvited false the Row is
 * empty and takes no width. A negative count still passes the check below and is shown as text.
 */
@Composable
fun ScheduleSubInfo(
    attachCount: Int,
    isInvited: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (attachCount != 0) {
            Spacer(Modifier.width(4.dp))
            DrawableWrapper(
                startIcon = R.drawable.ic_item_attach_light,
                iconSpacing = dimensionResource(R.dimen.schedule_attach_icon_padding),
            ) {
                Text(
                    text = attachCount.toString(),
                    fontSize = spSizeResource(R.dimen.schedule_attach_text),
                    color = colorResource(R.color.theme_sub_info),
                )
            }
        }
        if (isInvited) {
            Spacer(modifier = Modifier.width(8.dp))
            // Color.Unspecified leaves the drawable's own colours untinted.
            Icon(
                painter = painterResource(R.drawable.ic_item_invite),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }
    }
}

/**
 * Limits the title to two lines with an ellipsis. Both callbacks run only when the layout has at
 * least one line, and they run again on each new text layout, so callers get fresh values after
 * the content or width changes.
 */
@Composable
fun ScheduleTitle(
    content: String,
    isStrikethrough: Boolean,
    isEmphasized: Boolean,
    modifier: Modifier = Modifier,
    onTextLayout: (titleCenterOffsetX: Int) -> Unit = {},
    onFirstLineHeightChanged: (Int) -> Unit = {},
) {
    Text(
        text = content,
        modifier = modifier,
        color = scheduleTitleColor(isStrikethrough, isEmphasized),
        textDecoration = if (isStrikethrough) TextDecoration.LineThrough else null,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        onTextLayout = {
            if (it.lineCount > 0) {
                // This yields the first line's center x. A line from x=10 to x=110 reports
                // (10 + 110) / 2 = 60. A second wrapped line is ignored.
                onTextLayout(((it.getLineLeft(0) + it.getLineRight(0)) / 2).toInt())
                // The height of the first line in pixels, bottom minus top, cut to an Int; for
                // example, top 0 and bottom 20.6 give 20.
                onFirstLineHeightChanged((it.getLineBottom(0) - it.getLineTop(0)).toInt())
            }
        },
        style = BonUiTheme.typoScheme.labelMedium500,
    )
}

/**
 * Draws the second line and its 4.dp gap only when the second header or second content is
 * non-empty. For example, the all-day preview passes "종일" with all other values empty and gets a
 * single row.
 */
@Composable
fun TimeColumn(
    firstLineHeader: String,
    firstLineContent: String,
    secondLineHeader: String,
    secondLineContent: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(vertical = 1.dp),
    ) {
        TimeInfoRow {
            TimeInfoInRow1(text = firstLineHeader)
            TimeInfoInRow1(text = firstLineContent)
        }
        if (secondLineHeader.isNotEmpty() || secondLineContent.isNotEmpty()) {
            VSpacer(height = 4.dp)
            TimeInfoRow {
                TimeInfoInRow2(text = secondLineHeader)
                TimeInfoInRow2(text = secondLineContent)
            }
        }
    }
}

/**
 * Empty text becomes a zero-size Spacer rather than nothing, so the row always has two children
 * for SpaceBetween to push apart. This differs from TimeInfoInRow2 only in colour token.
 */
@Composable
private fun TimeInfoInRow1(
    text: String,
    modifier: Modifier = Modifier,
) {
    if (text.isEmpty()) Spacer(modifier) else Text(
        text = text,
        modifier = modifier,
        color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
        maxLines = 1,
        style = BonUiTheme.typoScheme.labelXsmall400,
    )
}

/**
 * Same as TimeInfoInRow1, but with the decorative colour used for the second time line.
 */
@Composable
private fun TimeInfoInRow2(
    text: String,
    modifier: Modifier = Modifier,
) {
    if (text.isEmpty()) Spacer(modifier) else Text(
        text = text,
        modifier = modifier,
        color = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`1`,
        maxLines = 1,
        style = BonUiTheme.typoScheme.labelXsmall400,
    )
}

/**
 * Measures the content twice in separate subcomposition slots. The first pass gives the natural
 * width of header plus content side by side. The second pass lays the same content out with
 * SpaceBetween at that width, so the header sits at the left edge and the content at the right.
 */
@Composable
private fun TimeInfoRow(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    SubcomposeLayout(
        modifier = modifier,
    ) { constraints ->
        val measureLineContentMaxWidth = subcompose(TimeInfoRowSlot.Measure) { Row { content() } }.first()
            .measure(constraints.copy(minWidth = 0))

        // The width is raised to the parent's minimum when the content is narrower. For example, a
        // natural width of 80px with minWidth 100 gives 100, which leaves a 20px gap between
        // header and content; a natural width of 120 stays 120.
        val lineContentMaxWidth = measureLineContentMaxWidth.width.coerceAtLeast(constraints.minWidth)

        // Every row is stretched to the widest measured line so the columns line up
        val contentPlaceables = subcompose(TimeInfoRowSlot.Content) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                content()
            }
        }.map {
            // maxWidth is lifted to at least the chosen width so that min never exceeds max, which
            // Constraints would reject.
            it.measure(
                constraints.copy(
                    minWidth = lineContentMaxWidth,
                    maxWidth = maxOf(lineContentMaxWidth, constraints.maxWidth),
                )
            )
        }

        // Sized to the largest placeable, normally the single Row, or 0 by 0 if the slot emits
        // nothing; everything is placed at the origin.
        layout(contentPlaceables.maxOfOrNull { it.width } ?: 0, contentPlaceables.maxOfOrNull { it.height } ?: 0) {
            contentPlaceables.forEach { it.place(0, 0) }
        }
    }
}

/**
 * Draws a rounded vertical stripe filled with the resource colour at a fixed width; its height
 * comes only from the caller's modifier, for example fillMaxHeight in the preview.
 */
@Composable
fun ScheduleBar(
    @ColorRes color: Int,
    isDimmed: Boolean,
    modifier: Modifier = Modifier,
) {
    // The start padding comes before clip and background, so the 12.dp gap stays transparent and
    // only the bar is coloured. graphicsLayer fades the whole bar to 0.4 alpha when dimmed.
    Spacer(
        modifier.then(
            Modifier
                .padding(start = 12.dp)
                .graphicsLayer {
                    alpha = if (isDimmed) {
                        0.4f
                    } else {
                        1.0f
                    }
                }
                .clip(shape = RoundedCornerShape(dimensionResource(R.dimen.schedule_bar_radius)))
                .background(colorResource(color))
                .width(dimensionResource(R.dimen.schedule_bar_width))
        ),
    )
}

/**
 * Emits nothing for an empty description, so it adds no height to the column. Longer text is cut
 * with an ellipsis after maxLines, one by default.
 */
@Composable
fun ScheduleDescription(
    description: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
) {
    if (description.isNotEmpty()) {
        Text(
            text = description,
            modifier = modifier,
            color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = BonUiTheme.typoScheme.labelXsmall400,
        )
    }
}

/**
 * A struck-through or emphasised title uses the decorative colour; otherwise it uses subtle 1, the
 * same tokens TimeInfoInRow2 and TimeInfoInRow1 use.
 */
@Composable
private fun scheduleTitleColor(isStrikethrough: Boolean, isEmphasized: Boolean): Color {
    return if (isStrikethrough || isEmphasized) {
        BonUiTheme.colorScheme.green.neutral.foreground.decorative.`1`
    } else {
        BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`
    }
}

/**
 * Shows the single-row time column, a struck-through title and no description or attachment count.
 */
@Preview(name = "시간 1줄(종일) · 완료 · 장소 없음", showBackground = true)
@Composable
private fun SchedulePartsAllDayPreview() {
    CalendarThemeContent {
        SchedulePartsPreviewRow(
            firstLineHeader = "종일",
            firstLineContent = "",
            secondLineHeader = "",
            secondLineContent = "",
            title = "완료된 일정",
            description = "",
            attachCount = 0,
            isStrikethrough = true,
        )
    }
}

/**
 * Shows two time rows, a long description that gets ellipsised, and an attachment count of 3.
 */
@Preview(name = "시간 2줄 · 제목 · 장소 · 파일 개수", showBackground = true)
@Composable
private fun SchedulePartsPreview() {
    CalendarThemeContent {
        SchedulePartsPreviewRow(
            firstLineHeader = "비익주간조",
            firstLineContent = "홍길동님",
            secondLineHeader = "12:00",
            secondLineContent = "13:00(25분)",
            title = "스테이킹 @어딘가",
            description = "@어딘가 • [웹]포스트 글 테스트 Abcdefghijklmnopqrstuvwxyz가나다라마바사Abcefg",
            attachCount = 3,
            isStrikethrough = false,
        )
    }
}

/**
 * Lays out the time column and, beside it, the bar next to a column holding the title row and the
 * description.
 */
@Composable
private fun SchedulePartsPreviewRow(
    firstLineHeader: String,
    firstLineContent: String,
    secondLineHeader: String,
    secondLineContent: String,
    title: String,
    description: String,
    attachCount: Int,
    isStrikethrough: Boolean,
) {
    Row(
        modifier = Modifier.padding(16.dp),
    ) {
        TimeColumn(
            firstLineHeader = firstLineHeader,
            firstLineContent = firstLineContent,
            secondLineHeader = secondLineHeader,
            secondLineContent = secondLineContent,
        )
        // IntrinsicSize.Min makes this Row as tall as the text column's minimum intrinsic height,
        // so the fillMaxHeight bar gets a bounded height that matches the title and description.
        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            ScheduleBar(
                color = CategoryColorType.CATEGORY_COLOR_4.colorResId,
                isDimmed = false,
                modifier = Modifier.fillMaxHeight(),
            )
            Column(
                modifier = Modifier.padding(start = 10.dp),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    ScheduleTitle(
                        content = title,
                        isStrikethrough = isStrikethrough,
                        isEmphasized = false,
                    )
                    ScheduleSubInfo(
                        attachCount = attachCount,
                        isInvited = false,
                    )
                }
                ScheduleDescription(description = description)
            }
        }
    }
}
