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

/**
 * Scrollable preview listing system color tokens in two sections: common and specific function
 * tokens.
 */
internal object ColorLibraryPreview {

    @Composable
    fun renderColorLibraryPreview() {
        // Read once so every text in this preview uses the same scheme.
        val riotColorScheme = BonUiTheme.colorScheme

        // Order matters: clip comes before checkerboard so it stays inside the 24dp corners;
        // padding comes before verticalScroll so the 60dp inset does not scroll.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(24.dp))
                .clip(RoundedCornerShape(24.dp))
                .checkerboard(0.1f)
                .padding(60.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "BON Color Library - Sys",
                color = riotColorScheme.green.neutral.foreground.default,
                fontSize = 40.sp,
                fontWeight = FontWeight.Bold,
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = "컴포넌트에 직접적으로 사용되는 Sys Token의 모음입니다.",
                color = riotColorScheme.green.neutral.foreground.subtle.`3`,
                fontSize = 16.sp,
            )

            Spacer(modifier = Modifier.height(36.dp))

            showColorSectionTitle("function.common")
            showColorSection {
                FunctionCommonColorTokens()
            }

            // Wider than the 36dp gap above, to separate the two token sections.
            Spacer(modifier = Modifier.height(48.dp))

            showColorSectionTitle("function.specific")
            showColorSection {
                FunctionSpecificColorTokens()
            }
        }
    }
}
