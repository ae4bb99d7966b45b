/*
 * Defines the modal banner's light and dark text and background colours, plus a composition local
 * whose default is the light set.
 */
package com.nhn.android.promotionbanner.core.designsystem.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * PromotionBanner 라이브러리의 색상 정의파일.
 */
private val lightBannerColor = ModalBannerColor(text = Color(0xFF737373), background = Color(0xFFFFFFFF))
private val darkBannerColor = ModalBannerColor(text = Color(0xFFCDCDCD), background = Color(0xFF1F1F1F))
/**
 * A static local: reading it without a provider gives the light colours, and changing the provided
 * value recomposes the whole provided subtree.
 */
private val localBannerColor: ProvidableCompositionLocal<ModalBannerColor> = staticCompositionLocalOf { lightBannerColor }

fun getDarkBannerColor(): ModalBannerColor = darkBannerColor

fun getLightBannerColor(): ModalBannerColor = lightBannerColor

fun getLocalBannerColor(): ProvidableCompositionLocal<ModalBannerColor> = localBannerColor
