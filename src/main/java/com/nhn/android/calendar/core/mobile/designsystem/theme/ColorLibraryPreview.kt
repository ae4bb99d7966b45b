/*
 * Renders two scrollable preview pages of the green color scheme's Sys tokens read from
 * BonUiTheme. Each page is a rounded white Column holding a title, a subtitle and a series of
 * sections. Each section is a showColorSectionTitle followed by a showColorSection whose content
 * either lists showColorItem rows or delegates to another composable. renderColorLibraryPreview
 * covers the neutral, primary and secondary foreground tokens, and takes the secondary rows from
 * SwatchSectionsPreview. renderFunctionColorLibraryPreview covers the function.common and
 * function.specific groups. The only state either page keeps is its remembered scroll position.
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

/**
 * Sys 토큰 전경 색상 미리보기.
 */
internal object ColorLibraryPreview {

    /**
     * Sections appear top to bottom in call order, separated by a 36.dp gap before the first
     * section and 48.dp gaps between the others.
     */
    @Composable
    fun renderColorLibraryPreview() {
        // Modifier order matters here. The background is drawn with the 24.dp shape, and clip
        // comes next, so everything later modifiers and the children draw is cut to the same
        // rounded corners. Padding comes before verticalScroll, so the 60.dp inset stays fixed
        // while the content inside it scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(24.dp))
                .clip(RoundedCornerShape(24.dp))
                .checkerboard(alpha = 0.1f)
                .padding(60.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title and subtitle colors are themselves tokens that the page previews (neutral
            // foreground default and subtle `3`).
            Text(
                text = "BON Color Library - Sys",
                color = BonUiTheme.colorScheme.green.neutral.foreground.default,
                fontSize = 40.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = "컴포넌트에 직접적으로 사용되는 Sys Token의 모음입니다.",
                color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
                fontSize = 16.sp,
            )
            Spacer(Modifier.height(36.dp))
            // Each title string is the token path that the rows below it belong to, for example
            // neutral.foreground.default.
            showColorSectionTitle("neutral.foreground")
            // Each color is passed as a lambda rather than a value, so the token is read only
            // where showColorItem invokes it.
            showColorSection {
                // 뉴트럴 전경 색상 사용 예시.
                showColorItem("default", "기본 전경 색상", { BonUiTheme.colorScheme.green.neutral.foreground.default })
                showColorItem("disabled", "비활성화된 전경 색상", { BonUiTheme.colorScheme.green.neutral.foreground.disabled })
                showColorItem("placeholder", "플레이스홀더 전경 색상", { BonUiTheme.colorScheme.green.neutral.foreground.placeholder })
                // The label is a plain string, so the backticks around 1, 2 and 3 appear in the
                // rendered text exactly as written.
                showColorItem("subtle.`1`", "연한 전경 색상1", { BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1` })
                showColorItem("subtle.`2`", "연한 전경 색상2", { BonUiTheme.colorScheme.green.neutral.foreground.subtle.`2` })
                showColorItem("subtle.`3`", "연한 전경 색상3", { BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3` })
                showColorItem("inverted", "반전된 전경 색상", { BonUiTheme.colorScheme.green.neutral.foreground.inverted })
            }
            Spacer(Modifier.height(48.dp))
            showColorSectionTitle("primary.foreground")
            showColorSection {
                // 기본 전경 색상 사용 예시.
                showColorItem("default", "기본 전경 색상", { BonUiTheme.colorScheme.green.primary.foreground.default })

                // 장식 전경 색상 사용 예시.
                showColorItem("decorative", "장식 전경 색상", { BonUiTheme.colorScheme.green.primary.foreground.decorative })

                // 연한 전경 색상 사용 예시.
                showColorItem("subtle", "연한 전경 색상", { BonUiTheme.colorScheme.green.primary.foreground.subtle })

                // 반전된 전경 색상 사용 예시.
                showColorItem("inverted", "반전된 전경 색상", { BonUiTheme.colorScheme.green.primary.foreground.inverted })
            }
            Spacer(Modifier.height(48.dp))
            showColorSectionTitle("secondary.foreground")
            showColorSection {
                // The secondary rows come from SwatchSectionsPreview. It lists default,
                // decorative, subtle and inverted in the same order as the primary section, but
                // reads each color through its own accessor object instead of the theme path.
                SwatchSectionsPreview.renderSwatchSections()
            }
        }
    }

    /**
     * The function tokens in two sections: common and specific.
     */
    @Composable
    fun renderFunctionColorLibraryPreview() {
        // The color scheme is read once into a local and reused for both header texts, where
        // renderColorLibraryPreview reads BonUiTheme.colorScheme at each use.
        val riotColorScheme = BonUiTheme.colorScheme

        // The card modifiers, header texts and spacing repeat renderColorLibraryPreview, so a
        // visual change to one page must be copied to the other to keep them alike.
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

            // Both function groups delegate their rows entirely to FunctionCommonColorTokens and
            // FunctionSpecificColorTokens.
            showColorSectionTitle("function.common")
            showColorSection {
                FunctionCommonColorTokens()
            }

            Spacer(modifier = Modifier.height(48.dp))

            showColorSectionTitle("function.specific")
            showColorSection {
                FunctionSpecificColorTokens()
            }
        }
    }
}
