/*
 * Tints wheel items by their distance from the viewport center. The modifier turns an item's
 * layout position into item steps, and blend maps those steps to three theme colors. The resulting
 * color is multiplied over the item's drawn content.
 */
package com.nhn.android.calendar.core.mobile.ui.newpicker

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import com.naver.bonui.foundation.compose.BonUiTheme
import kotlin.math.abs

// Offset 0 gives center, ±1 gives near and ±2 or beyond gives far; values in between are interpolated
fun WheelItemColors.blend(offset: Float): Color {
    val absOffset = abs(offset)

    return if (absOffset <= 1f) {
        // An offset of 0.5 lands halfway between center and near, 1.5 lands halfway between near
        // and far, and 3 is clamped to far.
        lerp(center, near, absOffset)
    } else {
        lerp(near, far, (absOffset - 1f).coerceAtMost(1f))
    }
}

@Composable
fun rememberWheelItemColors(): WheelItemColors {
    val center = BonUiTheme.colorScheme.green.neutral.foreground.default
    val near = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`1`
    val far = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`2`

    // Rebuilt only when one of the three theme colors changes.
    return remember(center, near, far) {
        WheelItemColors(
            center = center,
            near = near,
            far = far,
        )
    }
}

fun Modifier.wheelColorModifier(
    index: Int,
    lazyListState: LazyListState,
    colors: WheelItemColors,
    visibleSize: Int,
): Modifier = graphicsLayer {
    // The offscreen layer keeps the Multiply blend confined to this item's own pixels rather than
    // whatever lies behind it.
    compositingStrategy = CompositingStrategy.Offscreen
}
    .drawWithCache {
        // offsetFraction is in half-viewport units, so scaling by visibleSize / 2 gives item
        // steps. With visibleSize 5, a fraction of 0.8 becomes 2.0, the far color. An item that is
        // not laid out reads 0 and gets the center color.
        val offset = lazyListState.layoutInfo.offsetFraction(index) * (visibleSize / 2f)
        val itemColor = colors.blend(offset)
        onDrawWithContent {
            drawContent()
            drawRect(
                color = itemColor,
                blendMode = BlendMode.Multiply,
            )
        }
    }
