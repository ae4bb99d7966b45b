/*
 * Draws a vertical wheel picker as a snapping LazyColumn with one fixed-height row per value of
 * the state's picker type. Each row's text is recoloured from the content colour toward a
 * decorative colour as it scrolls away from the centre. Tapping a row animates the list to it.
 * After the list is composed, a separate effect writes the centre row's value back into the picker
 * state.
 */
package com.nhn.android.calendar.core.mobile.ui.picker

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.common.support.extension.getLocale
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.ui.R
import kotlinx.coroutines.flow.collectLatest

private val ItemsSpacing: Dp = 6.dp

/**
 * The picker is 180 dp tall, but the content loses one spacing at the top and one at the bottom,
 * so it is 168 dp tall. With the default three around-items, each row is 56 dp.
 */
internal val contentSize: DpSize = DpSize(70.dp, 180.dp - ItemsSpacing * 2)

internal val pickerSize: DpSize = DpSize(70.dp, 180.dp)

/**
 * Exposes the private spacing so other files can line up decorations with the rows.
 */
internal val itemPadding: Dp
    get() = ItemsSpacing


/**
 * The effect is keyed on canScrollForward, so it restarts every time that flag flips. Collection
 * runs only while the list cannot scroll forward. When the flag becomes true again, the restart
 * cancels the running collection.
 */
@Composable
internal fun LaunchedEffectForTrackingScrollEnd(wheelPickerState: WheelPickerState) {
    val canScrollForward = wheelPickerState.listState.canScrollForward
    LaunchedEffect(canScrollForward) {
        if (!wheelPickerState.listState.canScrollForward) {
            snapshotFlow {
                // Before any row is measured there is no centre item, so the index of the initial
                // page is used instead.
                val centerItemIndex = wheelPickerState.listState.centerItem?.index
                    ?: wheelPickerState.pickerType.toIndex(wheelPickerState.initialPage)
                // snapshotFlow emits again whenever the centre item it reads changes.
                // collectLatest pushes each new value into the state.
                wheelPickerState.pickerType.getValue(centerItemIndex)
            }
                .collectLatest { currentPickerValue ->
                    wheelPickerState.updateSelectedValue(currentPickerValue)
                }
        }
    }
}

/**
 * The default vertical padding lets the first and last rows reach the middle slot. With 168 dp and
 * 3 items it is (168/3)·((3−1)/2)+6 = 56·1+6 = 62 dp. The (aroundItemCount−1)/2 term uses integer
 * division, so 4 items also give a factor of 1.
 */
@Composable
fun WheelPicker(
    size: DpSize = contentSize,
    aroundItemCount: Int = 3,
    wheelPickerState: WheelPickerState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(
        vertical = (size.height / aroundItemCount) * ((aroundItemCount - 1) / 2) + ItemsSpacing
    )
) {
    val pickerType: PickerType = wheelPickerState.pickerType
    val listState: SnapLazyListState = wheelPickerState.listState

    val contentColor = colorResource(R.color.wheel_picker_text_color)
    val spacingsColor: Color = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`2`

    LazyColumn(
        modifier = modifier,
        state = listState.lazyListState,
        contentPadding = contentPadding,
        flingBehavior = listState.snapFlingBehavior,
    ) {
        items(count = pickerType.count) { index ->
            val height = size.height / aroundItemCount
            // Each row is the viewport height divided by aroundItemCount, so exactly that many
            // rows fill it.
            Box(
                modifier = Modifier
                    .size(width = size.width, height = height)
                    .clickableWithOutIndication {
                        // A tap asks the snapping state to animate to this row's index.
                        listState.animateScrollToItem(index)
                    }
                    .semantics {
                        // A row is announced as selected only when its index equals the current
                        // centre item's index. With no centre item, every row is announced as
                        // unselected.
                        val currentItemInfo = listState.centerItem
                        contentDescription = if (currentItemInfo != null && index == currentItemInfo.index) {
                            "선택됨"
                        } else {
                            "선택 안 함"
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                val inspectionMode = LocalInspectionMode.current
                val locale = LocalContext.current.getLocale()
                val resources = LocalContext.current.resources

                Text(
                    text = pickerType.format(index, inspectionMode, locale, resources),
                    modifier = Modifier
                        .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                        .drawWithCache {
                            // A scroll progress of 0 gives the plain content colour and a progress
                            // of 1 gives the decorative colour. aroundItemCount is passed as the
                            // divisor for the progress.
                            val brush = lerp(
                                start = contentColor,
                                stop = spacingsColor,
                                fraction = listState.getScrollProgress(
                                    index = index,
                                    divisor = aroundItemCount
                                )
                            )
                            onDrawWithContent {
                                drawContent()
                                // SrcAtop paints the lerped colour only where glyphs were drawn,
                                // so it overrides the Unspecified text colour.
                                drawRect(color = brush, blendMode = BlendMode.SrcAtop)
                            }
                        },
                    style = TextStyle(
                        color = Color.Unspecified,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }
        }
    }
    // Called after the list so it reads the same list state the LazyColumn is driving.
    LaunchedEffectForTrackingScrollEnd(wheelPickerState)
}
