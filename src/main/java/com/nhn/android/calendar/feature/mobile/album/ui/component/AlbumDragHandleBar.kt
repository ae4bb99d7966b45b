/*
 * Draws a pill-shaped bar 36 by 5 dp, centered in a full-width row with 6 dp of padding above and
 * below and colored from the BonUi theme's decorative neutral foreground, plus a preview that
 * shows it inside the calendar theme.
 */
package com.nhn.android.calendar.feature.mobile.album.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent

@Composable
fun AlbumDragHandleBar(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .padding(vertical = 6.dp)
            .fillMaxWidth(),
    ) {
        // RoundedCornerShape(100) sets 100 percent corners, so the 5 dp bar gets fully round ends;
        // align places it in the middle of the padded outer box.
        Box(
            modifier = Modifier
                .width(36.dp)
                .height(5.dp)
                .background(
                    color = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`3`,
                    shape = RoundedCornerShape(100),
                )
                .align(Alignment.Center),
        )
    }
}

@Preview
@Composable
private fun AlbumDragHandleBarPreview() {
    CalendarThemeContent {
        AlbumDragHandleBar()
    }
}
