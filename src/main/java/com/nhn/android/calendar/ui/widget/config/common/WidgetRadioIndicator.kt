/*
 * Draws a 20 dp radio indicator on a canvas with theme colours. When selected, it draws a filled
 * foreground disc with a 5 dp background dot on top. Otherwise, it draws a 1 dp stroked ring. The
 * colours are read during composition and captured by the draw block.
 */
package com.nhn.android.calendar.ui.widget.config.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme

private const val RADIO_SIZE_DP = 20
private const val RADIO_BORDER_WEIDTH = 1

@Composable
fun WidgetRadioIndicator(
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    val foreground = BonUiTheme.colorScheme.green.neutral.foreground.default
    val stroke = BonUiTheme.colorScheme.green.neutral.stroke.default
    val background = BonUiTheme.colorScheme.green.neutral.background.default

    Canvas(
        modifier = modifier.size(RADIO_SIZE_DP.dp),
    ) {
        if (selected) {
            // With no radius given, the disc takes half the canvas's smaller side, which is 10 dp.
            drawCircle(
                color = foreground,
            )
            drawCircle(
                color = background,
                radius = 5.dp.toPx(),
            )
        } else {
            drawCircle(
                color = stroke,
                radius = size.minDimension / 2 - 0.5.dp.toPx(),
                style = Stroke(width = RADIO_BORDER_WEIDTH.dp.toPx()),
            )
        }
    }
}
