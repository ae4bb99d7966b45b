/*
 * Builds a rounded, scrollable preview card whose column holds a bold title, a fixed gap, then a
 * color section passed to showColorSection. A getter reads the raised 1a background color.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * Preview card that shows a "function.general" title above a color section, and the raised 1a
 * background color.
 */
internal object BonUiThemePreviewLambda9 {
    @Composable
    fun getRaisedLevel1aColor(): Color = BonUiTheme.colorScheme.green.neutral.background.raised.`1a`

    @Composable
    fun content() {
        // Order matters: clip keeps later drawing, including scrolled content, inside the 24 dp
        // corners, and padding before verticalScroll keeps the 60 dp inset fixed while inner
        // content scrolls.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(24.dp))
                    .clip(RoundedCornerShape(24.dp))
                    .previewStyle(0.1f)
                    .padding(60.dp)
                    .verticalScroll(rememberScrollState())
        ) {
            val space = 24.dp
            // The card background is hard-coded white, but the title color comes from the theme's
            // foreground default.
            Text(text = "function.general", fontSize = 20.sp, fontWeight = FontWeight.Bold, color = BonUiTheme.colorScheme.green.neutral.foreground.default)
            Spacer(modifier = Modifier.height(space))
            // Passes the composable value held in `previewLambda-8` to showColorSection as the
            // column's last child.
            showColorSection(ComposableSingletonsBonUiThemePreviewsKt.`previewLambda-8`)
        }
    }
}
