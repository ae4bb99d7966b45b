package com.nhn.android.calendar.core.mobile.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.R

internal val handleCornerRadius: Dp = 3.dp
internal val handleWidth: Dp = 42.dp
internal val handleHeight: Dp = 5.dp
internal val topGap: Dp = 12.dp
internal val handleBottomGap: Dp = 2.dp
internal val sheetCornerRadius: Dp = 20.dp
internal val titleHeight: Dp = 22.dp

// Drag handle area plus the title row.
internal val headerHeight: Dp = topGap + handleHeight + handleBottomGap + titleHeight
/**
 * Header without the title row: 12 + 5 + 2 = 19dp. headerHeight adds the 22dp title for 41dp.
 */
internal val dragHandleAreaHeight: Dp = topGap + handleHeight + handleBottomGap

// The top bar that a top-bar-integrated sheet slides under, the header strip (handle area) that
// hides under it when expanded, and the gap kept above the top bar.
val BottomSheetTopBarHeight: Dp = 56.dp
val BottomSheetHeaderHeight: Dp = dragHandleAreaHeight
val BottomSheetTopSpacing: Dp = topGap

// Only the top corners are rounded.
internal val sheetShape = RoundedCornerShape(
    topStart = sheetCornerRadius,
    topEnd = sheetCornerRadius,
)

@Preview
@Composable
private fun DefaultBottomSheetHeaderPreview() {
    CalendarThemeContent {
        DefaultDragHandle()
    }
}

/**
 * With the default provider, the bar sits at the top center of whatever size the modifier gives.
 */
@Composable
fun DefaultDragHandle(
    modifier: Modifier = Modifier,
    offsetProvider: () -> Int = { 0 }
) {
    Box(
        modifier = modifier,
    ) {
        // The offset lambda reads offsetProvider during placement, so a changing value moves the
        // bar without recomposing it. The value is in pixels, not dp.
        DefaultDragHandleBar(
            modifier = Modifier
                .offset { IntOffset(0, offsetProvider()) }
                .align(Alignment.TopCenter)
        )
    }
}

@Composable
private fun DefaultDragHandleBar(modifier: Modifier = Modifier) {
    // The resource color is drawn at half opacity, whatever alpha the resource defines.
    Box(
        modifier = modifier
            .width(handleWidth)
            .height(handleHeight)
            .clip(RoundedCornerShape(handleCornerRadius))
            .background(
                color = colorResource(id = R.color.drag_handle_color).copy(alpha = 0.5f),
                shape = RoundedCornerShape(handleCornerRadius),
            )
            .semantics {
                contentDescription = "핸들바"
            }
    )
}

/** The drag handle bar of a sheet, at the top center of the area that [modifier] gives. */
@Composable
fun dragHandle(modifier: Modifier = Modifier) = DefaultDragHandle(modifier)
