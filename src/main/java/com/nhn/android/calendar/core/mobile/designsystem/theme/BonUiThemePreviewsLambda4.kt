/*
 * Lays out a scrollable preview card for the Sys color tokens. It shows a bold heading and a
 * subtitle, then three titled sections for the neutral, primary and secondary backgrounds. Each
 * section pairs showColorSectionTitle with a showColorSection call whose neutral slot is filled by
 * invoking another preview object. Fixed-height spacers set the gaps between the parts.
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
 * Preview page listing the Sys color tokens of the neutral, primary and secondary backgrounds.
 */
internal object BonUiThemePreviewsLambda4 {
    /**
     * Declaring invoke as an operator lets callers render the page by writing
     * BonUiThemePreviewsLambda4() as if the object were a function.
     */
    @Composable
    operator fun invoke() {
        // Modifier order matters here. Clip follows the rounded background, so whatever
        // checkerboard draws is cut to the 24dp corners. Padding comes before verticalScroll, so
        // the 60dp inset stays fixed while the content scrolls inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White, shape = RoundedCornerShape(24.dp))
                .clip(RoundedCornerShape(24.dp))
                .checkerboard(0.1f)
                .padding(60.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            Text(
                text = "BON Color Library - Sys",
                color = BonUiTheme.colorScheme.green.neutral.foreground.default,
                fontSize = 40.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(
                modifier = Modifier.height(12.dp),
            )
            // The subtitle reads as the set of Sys tokens used directly by components. It uses the
            // subtle 3 foreground token rather than the heading's default one.
            Text(
                text = "컴포넌트에 직접적으로 사용되는 Sys Token의 모음입니다.",
                color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
                fontSize = 16.sp,
            )
            Spacer(
                modifier = Modifier.height(36.dp),
            )
            showColorSectionTitle(
                text = "neutral.background",
            )
            showColorSection(
                neutral = { BonUiThemePreviewsLambda1() },
            )
            // Sections are separated by 48dp, wider than the 36dp gap between the subtitle and the
            // first section.
            Spacer(
                modifier = Modifier.height(48.dp),
            )
            showColorSectionTitle(
                text = "primary.background",
            )
            showColorSection(
                neutral = { BonUiThemePreviewsLambda12() },
            )
            Spacer(
                modifier = Modifier.height(48.dp),
            )
            showColorSectionTitle(
                text = "secondary.background",
            )
            showColorSection(
                neutral = { BonUiThemePreviewsLambda13() },
            )
        }
    }
}
