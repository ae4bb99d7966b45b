/*
 * Text and background colors that PromotionBannerTheme provides to banner content.
 */
package com.nhn.android.promotionbanner.core.designsystem.theme

import androidx.compose.ui.graphics.Color

data class ModalBannerColor(
    val text: Color,
    val background: Color
)
