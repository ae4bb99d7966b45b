package com.nhn.android.calendar.core.mobile.designsystem.ext

import androidx.compose.ui.graphics.Color

fun colorWithEnabledAlpha(
    color: Color,
    enabled: Boolean,
) = color.copy(alpha = alphaFor(enabled))

/**
 * @return 문자열(#RRGGBB 또는 #AARRGGBB)을 파싱한 색상을 반환합니다. 파싱에 실패하면 기본 색상을 반환합니다.
 */
fun String.toComposeColor(): Color = try {
    Color(color = android.graphics.Color.parseColor(this))
} catch (e: Exception) {
    // Malformed or unknown strings make parseColor throw; any such failure yields
    // Color.Unspecified instead.
    Color.Unspecified
}

fun alphaFor(enabled: Boolean): Float = if (enabled) 1f else DISABLED_ALPHA

private const val DISABLED_ALPHA: Float = 0.3f
