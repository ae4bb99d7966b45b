/*
 * Draws a scrollable showcase card for stroke tokens: a white rounded panel with a header, then
 * titled sections for the neutral, primary and secondary stroke row lists. Each section pairs
 * showColorSectionTitle with showColorSection, and fixed spacers separate the header and the
 * sections.
 */
package com.nhn.android.calendar.core.mobile.designsystem.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.naver.bonui.foundation.compose.BonUiTheme

object StrokeSection {
    @Composable
    fun renderStrokeSection() {
        // Modifier order matters: clip follows the background so the checkerboard and content are
        // cut to the same 24dp corners, and padding precedes verticalScroll so the 60dp inset
        // stays fixed while the content scrolls inside it.
        Column(
            modifier =
                Modifier.fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(24.dp))
                    .clip(RoundedCornerShape(24.dp))
                    .checkerboard(alpha = 0.1f)
                    .padding(60.dp)
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Header colors come from the green neutral foreground tokens, default for the title
            // and subtle.`3` for the subtitle.
            Text(
                "BON Color Library - Sys",
                color = BonUiTheme.colorScheme.green.neutral.foreground.default,
                fontSize = 40.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(12.dp))
            Text(
                "컴포넌트에 직접적으로 사용되는 Sys Token의 모음입니다.",
                color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
                fontSize = 16.sp
            )
            Spacer(Modifier.height(36.dp))

            // Sections follow a fixed order with 48dp gaps between them and none after the last.
            showColorSectionTitle("neutral.stroke")
            showColorSection(neutralStrokeRows)
            Spacer(Modifier.height(48.dp))
            showColorSectionTitle("primary.stroke")
            showColorSection(primaryStrokeRows)
            Spacer(Modifier.height(48.dp))
            showColorSectionTitle("secondary.stroke")
            showColorSection(secondaryStrokeRows)
        }
    }
}
