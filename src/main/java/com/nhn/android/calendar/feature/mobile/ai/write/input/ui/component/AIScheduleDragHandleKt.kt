/*
 * Draws a centered pill-shaped bar, 36 by 5 dp, inside a box that fills the given width, tinted
 * with a decorative neutral theme color and given a content description for screen readers. The
 * public composable only supplies the full-width centering box. The private bar builds the shape,
 * color and semantics, and the preview renders the handle in the light theme.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent

/**
 * The caller's modifier comes before fillMaxWidth, so padding or offsets set by the caller apply
 * to the whole row, not to the bar itself.
 */
@Composable
fun AIScheduleDragHandle(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        DragHandleBar()
    }
}

@Preview
@Composable
private fun AIScheduleDragHandlePreview() {
    CalendarThemeContent(darkTheme = false) {
        AIScheduleDragHandle()
    }
}

@Composable
private fun DragHandleBar(modifier: Modifier = Modifier) {
    // Fully rounded corners (100 percent)
    val shape = RoundedCornerShape(100)

    // Clip and background use the same shape, so the bar stays rounded. At 100 percent the corner
    // radius is capped at half the smaller side, 2.5 dp for a 5 dp height, which makes both ends
    // semicircles.
    Box(
        modifier = modifier
            .width(36.dp)
            .height(5.dp)
            .clip(shape)
            .background(
                color = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`2`,
                shape = shape,
            )
            .semantics {
                // The description is attached only to the bar, not to the outer centering box.
                applyDragHandleSemantics()
            }
    )
}

/**
 * Sets the content description to a fixed string so screen readers announce the bar; no other
 * semantics property is set.
 */
private fun SemanticsPropertyReceiver.applyDragHandleSemantics() {
    contentDescription = "핸들바"
}
