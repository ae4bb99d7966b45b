/*
 * Turns a color string such as "#FF0000" into a Compose Color, giving Color.Unspecified when
 * parsing fails.
 */
package com.nhn.android.promotionbanner.core.designsystem.ext

import androidx.compose.ui.graphics.Color

fun String.toComposeColor(): Color {
    return try {
        Color(android.graphics.Color.parseColor(this))
    } catch (e: Exception) {
        // Fallback for invalid color string
        Color.Unspecified
    }
}
