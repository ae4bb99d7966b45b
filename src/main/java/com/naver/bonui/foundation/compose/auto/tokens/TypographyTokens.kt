package com.naver.bonui.foundation.compose.auto.tokens

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The BonUi text styles: the default font family, no font padding, and line heights centred and
 * not trimmed.
 */
object TypographyTokens {
    val displayLarge400 = bonUiTextStyle(40.sp, 400, 48.sp, (-0.3).sp)
    val displayLarge500 = bonUiTextStyle(40.sp, 500, 48.sp, (-0.3).sp)
    val displayLarge600 = bonUiTextStyle(40.sp, 600, 48.sp, (-0.3).sp)
    val displayLarge700 = bonUiTextStyle(40.sp, 700, 48.sp, (-0.3).sp)
    val displayMedium400 = bonUiTextStyle(32.sp, 400, 40.sp, (-0.3).sp)
    val displayMedium500 = bonUiTextStyle(32.sp, 500, 40.sp, (-0.3).sp)
    val displayMedium600 = bonUiTextStyle(32.sp, 600, 40.sp, (-0.3).sp)
    val displayMedium700 = bonUiTextStyle(32.sp, 700, 40.sp, (-0.3).sp)
    val displaySmall400 = bonUiTextStyle(28.sp, 400, 36.sp, (-0.3).sp)
    val displaySmall500 = bonUiTextStyle(28.sp, 500, 36.sp, (-0.3).sp)
    val displaySmall600 = bonUiTextStyle(28.sp, 600, 36.sp, (-0.3).sp)
    val displaySmall700 = bonUiTextStyle(28.sp, 700, 36.sp, (-0.3).sp)
    val displayXsmall400 = bonUiTextStyle(24.sp, 400, 32.sp, (-0.3).sp)
    val displayXsmall500 = bonUiTextStyle(24.sp, 500, 32.sp, (-0.3).sp)
    val displayXsmall600 = bonUiTextStyle(24.sp, 600, 32.sp, (-0.3).sp)
    val displayXsmall700 = bonUiTextStyle(24.sp, 700, 32.sp, (-0.3).sp)
    val headingLarge400 = bonUiTextStyle(22.sp, 400, 28.sp, (-0.3).sp)
    val headingLarge500 = bonUiTextStyle(22.sp, 500, 28.sp, (-0.3).sp)
    val headingLarge600 = bonUiTextStyle(22.sp, 600, 28.sp, (-0.3).sp)
    val headingLarge700 = bonUiTextStyle(22.sp, 700, 28.sp, (-0.3).sp)
    val headingMedium400 = bonUiTextStyle(20.sp, 400, 25.sp, (-0.3).sp)
    val headingMedium500 = bonUiTextStyle(20.sp, 500, 25.sp, (-0.3).sp)
    val headingMedium600 = bonUiTextStyle(20.sp, 600, 25.sp, (-0.3).sp)
    val headingMedium700 = bonUiTextStyle(20.sp, 700, 25.sp, (-0.3).sp)
    val headingSmall400 = bonUiTextStyle(19.sp, 400, 25.sp, (-0.3).sp)
    val headingSmall500 = bonUiTextStyle(19.sp, 500, 25.sp, (-0.3).sp)
    val headingSmall600 = bonUiTextStyle(19.sp, 600, 25.sp, (-0.3).sp)
    val headingSmall700 = bonUiTextStyle(19.sp, 700, 25.sp, (-0.3).sp)
    val headingXsmall400 = bonUiTextStyle(18.sp, 400, 24.sp, (-0.3).sp)
    val headingXsmall500 = bonUiTextStyle(18.sp, 500, 24.sp, (-0.3).sp)
    val headingXsmall600 = bonUiTextStyle(18.sp, 600, 24.sp, (-0.3).sp)
    val headingXsmall700 = bonUiTextStyle(18.sp, 700, 24.sp, (-0.3).sp)
    val labelLarge400 = bonUiTextStyle(17.sp, 400, 22.sp, (-0.3).sp)
    val labelLarge500 = bonUiTextStyle(17.sp, 500, 22.sp, (-0.3).sp)
    val labelLarge600 = bonUiTextStyle(17.sp, 600, 22.sp, (-0.3).sp)
    val labelLarge700 = bonUiTextStyle(17.sp, 700, 22.sp, (-0.3).sp)
    val labelMedium400 = bonUiTextStyle(16.sp, 400, 21.sp, (-0.3).sp)
    val labelMedium500 = bonUiTextStyle(16.sp, 500, 21.sp, (-0.3).sp)
    val labelMedium600 = bonUiTextStyle(16.sp, 600, 21.sp, (-0.3).sp)
    val labelMedium700 = bonUiTextStyle(16.sp, 700, 21.sp, (-0.3).sp)
    val labelSmall400 = bonUiTextStyle(15.sp, 400, 20.sp, (-0.3).sp)
    val labelSmall500 = bonUiTextStyle(15.sp, 500, 20.sp, (-0.3).sp)
    val labelSmall600 = bonUiTextStyle(15.sp, 600, 20.sp, (-0.3).sp)
    val labelSmall700 = bonUiTextStyle(15.sp, 700, 20.sp, (-0.3).sp)
    val labelXsmall400 = bonUiTextStyle(14.sp, 400, 19.sp, (-0.3).sp)
    val labelXsmall500 = bonUiTextStyle(14.sp, 500, 19.sp, (-0.3).sp)
    val labelXsmall600 = bonUiTextStyle(14.sp, 600, 19.sp, (-0.3).sp)
    val labelXsmall700 = bonUiTextStyle(14.sp, 700, 19.sp, (-0.3).sp)
    val paragraphLarge400 = bonUiTextStyle(17.sp, 400, 26.sp, (-0.3).sp)
    val paragraphLarge500 = bonUiTextStyle(17.sp, 500, 26.sp, (-0.3).sp)
    val paragraphLarge600 = bonUiTextStyle(17.sp, 600, 26.sp, (-0.3).sp)
    val paragraphLarge700 = bonUiTextStyle(17.sp, 700, 26.sp, (-0.3).sp)
    val paragraphMedium400 = bonUiTextStyle(16.sp, 400, 25.sp, (-0.3).sp)
    val paragraphMedium500 = bonUiTextStyle(16.sp, 500, 25.sp, (-0.3).sp)
    val paragraphMedium600 = bonUiTextStyle(16.sp, 600, 25.sp, (-0.3).sp)
    val paragraphMedium700 = bonUiTextStyle(16.sp, 700, 25.sp, (-0.3).sp)
    val paragraphSmall400 = bonUiTextStyle(15.sp, 400, 24.sp, (-0.3).sp)
    val paragraphSmall500 = bonUiTextStyle(15.sp, 500, 24.sp, (-0.3).sp)
    val paragraphSmall600 = bonUiTextStyle(15.sp, 600, 24.sp, (-0.3).sp)
    val paragraphSmall700 = bonUiTextStyle(15.sp, 700, 24.sp, (-0.3).sp)
    val paragraphXsmall400 = bonUiTextStyle(14.sp, 400, 23.sp, (-0.3).sp)
    val paragraphXsmall500 = bonUiTextStyle(14.sp, 500, 23.sp, (-0.3).sp)
    val paragraphXsmall600 = bonUiTextStyle(14.sp, 600, 23.sp, (-0.3).sp)
    val paragraphXsmall700 = bonUiTextStyle(14.sp, 700, 23.sp, (-0.3).sp)
    val detailLarge400 = bonUiTextStyle(13.sp, 400, 18.sp, (-0.3).sp)
    val detailLarge500 = bonUiTextStyle(13.sp, 500, 18.sp, (-0.3).sp)
    val detailLarge600 = bonUiTextStyle(13.sp, 600, 18.sp, (-0.3).sp)
    val detailLarge700 = bonUiTextStyle(13.sp, 700, 18.sp, (-0.3).sp)
    val detailMedium400 = bonUiTextStyle(12.sp, 400, 16.sp, (-0.3).sp)
    val detailMedium500 = bonUiTextStyle(12.sp, 500, 16.sp, (-0.3).sp)
    val detailMedium600 = bonUiTextStyle(12.sp, 600, 16.sp, (-0.3).sp)
    val detailMedium700 = bonUiTextStyle(12.sp, 700, 16.sp, (-0.3).sp)
    val detailSmall400 = bonUiTextStyle(11.sp, 400, 13.sp, (-0.3).sp)
    val detailSmall500 = bonUiTextStyle(11.sp, 500, 13.sp, (-0.3).sp)
    val detailSmall600 = bonUiTextStyle(11.sp, 600, 13.sp, (-0.3).sp)
    val detailSmall700 = bonUiTextStyle(11.sp, 700, 13.sp, (-0.3).sp)
    val detailXsmall400 = bonUiTextStyle(10.sp, 400, 12.sp, (-0.3).sp)
    val detailXsmall500 = bonUiTextStyle(10.sp, 500, 12.sp, (-0.3).sp)
    val detailXsmall600 = bonUiTextStyle(10.sp, 600, 12.sp, (-0.3).sp)
    val detailXsmall700 = bonUiTextStyle(10.sp, 700, 12.sp, (-0.3).sp)
    val extendedClipprofile = bonUiTextStyle(22.sp, 800, 28.sp, (-0.3).sp)
    val extendedC2ctop = bonUiTextStyle(26.sp, 600, 34.sp, (-1).sp)
}

private fun bonUiTextStyle(fontSize: TextUnit, weight: Int, lineHeight: TextUnit, letterSpacing: TextUnit) = TextStyle(
    fontSize = fontSize,
    fontWeight = FontWeight(weight),
    fontFamily = FontFamily.Default,
    letterSpacing = letterSpacing,
    lineHeight = lineHeight,
    platformStyle = PlatformTextStyle(includeFontPadding = false),
    lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None),
)
