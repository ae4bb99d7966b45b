package com.nhn.android.promotionbanner.core.designsystem.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf

/**
 * 전역적으로 다크 모드 여부를 전달하는 CompositionLocal
 * - true: 다크 모드
 * - false: 라이트 모드
 */
val LocalDarkTheme = compositionLocalOf {
    // Content outside PromotionBannerTheme reads light mode.
    false
}

/**
 * Promotion Banner 테마 설정를 적용합니다.
 *
 * 다크 모드를 지원하며, 개발자가 직접 색상과 타이포그래피를 커스터마이징할 수 있습니다.
 *
 * @param darkTheme 다크 모드 여부입니다. 기본값은 시스템이 다크 모드일 때 true입니다.
 * @param typography 사용할 타이포그래피 설정입니다. null인 경우 기본 타이포그래피가 적용됩니다.
 * @param color 사용할 색상 테마입니다. null인 경우 다크 모드 상태에 따라 기본 색상이 적용됩니다.
 * @param content 테마가 적용될 UI 컨텐츠입니다.
 */
@Composable
fun PromotionBannerTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    typography: ModalBannerTypography? = null,
    color: ModalBannerColor? = null,
    content: @Composable () -> Unit,
) {
    val actualTypography = typography ?: getDefaultTypography()
    // A custom color ignores darkTheme; the flag only picks between the default palettes.
    val actualColor = color ?: if (darkTheme) getDarkBannerColor() else getLightBannerColor()

    // Keyed on darkTheme, so ThemeManager is updated after composition and again only when the
    // mode changes.
    LaunchedEffect(darkTheme) {
        ThemeManager.INSTANCE.setDark(darkTheme)
    }

    CompositionLocalProvider(
        LocalDarkTheme provides darkTheme,
        getLocalTypography() provides actualTypography,
        getLocalBannerColor() provides actualColor,
        content = content
    )
}

/**
 * The typography, colours and dark mode of the nearest PromotionBannerTheme.
 */
object PromotionBannerTheme {
    @Composable
    @ReadOnlyComposable
    fun getTypography(): ModalBannerTypography = getLocalTypography().current

    @Composable
    @ReadOnlyComposable
    fun getColor(): ModalBannerColor = getLocalBannerColor().current

    @Composable
    @ReadOnlyComposable
    fun isDark(): Boolean = LocalDarkTheme.current
}
