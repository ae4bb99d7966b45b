/*
 * Draws a soft rounded-rectangle shadow behind a composable's content. drawShadow adds
 * drawShadowLayer through drawBehind only when visible. drawShadowLayer fills a transparent round
 * rect whose framework Paint carries a shadow layer, so only the blurred shadow shows. When spread
 * is positive, it scales that rect outward about its center first.
 */
package com.nhn.android.calendar.core.ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.scale
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 그림자 효과
 * Paint의 setShadowLayer(radius, x, y, color)로 그림자 적용
 * 블러 효과 + 그림자 확대를 통해 그림자가 퍼지는 효과
 */
fun Modifier.drawShadow(
    color: Color = Color.Black, // 그림자 색상
    alpha: Float = 0.07f, // 그림자 투명도
    cornerRadius: Dp = 0.dp, // 그림자 모서리 반경
    offsetX: Dp = 0.dp, // 그림자 x 좌표
    offsetY: Dp = 0.dp, // 그림자 y 좌표
    blurRadius: Dp = 7.dp, // 그림자 흐림 반경
    spreadRadius: Dp = 0.dp, // 그림자 확대 정도
    visible: Boolean = true, // 그림자를 보여줄지 여부
): Modifier =
    if (visible) {
        drawBehind {
            drawShadowLayer(
                color,
                alpha,
                blurRadius,
                offsetX,
                offsetY,
                spreadRadius,
                cornerRadius,
                scope = this,
            )
        }
    } else {
        // When hidden, the modifier is returned unchanged, so no draw step is added.
        this
    }

private fun drawShadowLayer(
    color: Color,
    alpha: Float,
    blurRadius: Dp,
    offsetX: Dp,
    offsetY: Dp,
    spreadRadius: Dp,
    cornerRadius: Dp,
    scope: DrawScope,
) = with(scope) {
    // The fill is fully transparent, so the rectangle itself never shows and only the shadow cast
    // by setShadowLayer appears.
    val transparent = color.copy(alpha = 0.0f).toArgb()
    val shadow = color.copy(alpha = alpha).toArgb()

    drawIntoCanvas { canvas ->
        val paint = Paint().apply {
            asFrameworkPaint().apply {
                this.color = transparent
                this.setShadowLayer(
                    blurRadius.toPx(),
                    offsetX.toPx(),
                    offsetY.toPx(),
                    shadow,
                )
            }
        }

        with(canvas) {
            // Save and restore bracket the scale so it does not carry over to later drawing on the
            // same canvas.
            save()
            // Only a positive spread scales the rect; zero or negative spread keeps it at the
            // measured size.
            if (spreadRadius.value > 0f) {
                scale(
                    spreadRadius.toPx().calculateShadowScale(size.width),
                    spreadRadius.toPx().calculateShadowScale(size.height),
                    center.x,
                    center.y,
                )
            }
            // The rect covers the whole draw area from its top-left corner, so the shadow follows
            // the composable's bounds, with equal x and y corner radii.
            drawRoundRect(
                0f,
                0f,
                size.width,
                size.height,
                cornerRadius.toPx(),
                cornerRadius.toPx(),
                paint,
            )
            restore()
        }
    }
}

/**
 * Gives the factor that grows a side by the spread at both ends. For example, a spread of 10px on
 * a 200px width gives 1 + 2 * (10 / 200) = 1.1, which makes 220px, or 10px more on each side.
 */
private fun Float.calculateShadowScale(spreadSize: Float): Float = 1 + (2 * (this / spreadSize))
