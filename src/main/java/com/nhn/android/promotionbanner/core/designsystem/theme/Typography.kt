/*
 * Defines the modal banner's text styles, a 14sp bold button style, and a composition local that
 * holds them.
 */
package com.nhn.android.promotionbanner.core.designsystem.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * PromotionBanner 라이브러리의 타이포그래피 정의파일.
 */
private val defaultTypography = ModalBannerTypography(
    bannerButton = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold),
)
/**
 * Reads without a provider return the default typography.
 */
private val localTypography: ProvidableCompositionLocal<ModalBannerTypography> = staticCompositionLocalOf { defaultTypography }

fun getDefaultTypography(): ModalBannerTypography = defaultTypography

fun getLocalTypography(): ProvidableCompositionLocal<ModalBannerTypography> = localTypography
