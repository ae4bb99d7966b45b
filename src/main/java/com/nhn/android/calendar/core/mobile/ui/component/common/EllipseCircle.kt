/*
 * Draws one filled dot in the theme sub-info color at 30% alpha, on a canvas as tall as the given
 * font size. The canvas is as wide as twice the thickness plus the dot's 3sp diameter, so the
 * thickness becomes the gap on each side of the dot.
 */
package com.nhn.android.calendar.core.mobile.ui.component.common

import android.content.res.Configuration
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.nhn.android.calendar.core.compose.common.extension.spToDp
import com.nhn.android.calendar.core.compose.common.extension.spToPx
import com.nhn.android.calendar.core.mobile.ui.R

@Composable
fun EllipseCircle(
    fontSize: TextUnit,
    thickness: Dp
) {
    val color = colorResource(id = R.color.theme_sub_info).copy(alpha = 0.3f)
    val strokeSize = 1.5.sp
    val strokeWidth = strokeSize.spToPx()
    val height = fontSize.spToDp()

    // Width leaves room for the circle on both sides of the given thickness.
    Canvas(
        modifier = Modifier.size(
            width = (thickness * 2) + (strokeSize * 2).spToDp(),
            height = height
        )
    ) {
        // No center is given, so the dot sits at the canvas center. A 1.5sp radius gives a 3sp
        // diameter, which matches the strokeSize * 2 term in the width.
        drawCircle(
            color = color,
            radius = strokeWidth
        )
    }
}

@Preview(showBackground = true, locale = "ko")
@Preview(showBackground = true, locale = "ko", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun EllipseCirclePreview() {
    EllipseCircle(
        fontSize = 21.sp,
        thickness = 6.dp
    )
}
