/*
 * Applies the fixed 80 by 60 dp frame used for theme thumbnails, with 4dp rounded corners and a
 * 0.5dp neutral stroke.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme

@Composable
internal fun Modifier.themeThumbnailShape(): Modifier {
    val shape = RoundedCornerShape(4.dp)
    // Border and clip share one shape, so the stroke and the clipped content both follow the same
    // rounded corners.
    return this
        .border(0.5.dp, BonUiTheme.colorScheme.green.neutral.stroke.default, shape)
        .clip(shape)
        .width(80.dp)
        .height(60.dp)
}
