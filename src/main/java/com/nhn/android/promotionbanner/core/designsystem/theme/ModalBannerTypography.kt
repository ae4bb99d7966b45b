/*
 * Button text style that PromotionBannerTheme provides, falling back to its default typography.
 */
package com.nhn.android.promotionbanner.core.designsystem.theme

import androidx.compose.ui.text.TextStyle

data class ModalBannerTypography(val bannerButton: TextStyle)
