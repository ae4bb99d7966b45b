/*
 * Picks the dark or light in-app browser colour set, by default from the system dark-mode setting,
 * and provides it through a composition local around a MaterialTheme. Composables read it through
 * the InAppBrowserTheme object, which returns the value from the nearest enclosing theme call.
 */
package com.naver.common.sdk.mobile.uns.inappbrowser.resource

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable

@Composable
internal fun InAppBrowserTheme(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val colors = if (isDarkTheme) {
        darkInAppBrowserColors
    } else {
        lightInAppBrowserColors
    }

    // The provider wraps MaterialTheme, so content inside MaterialTheme still sees the chosen
    // colours.
    CompositionLocalProvider(
        LocalInAppBrowserColors provides colors,
        content = { MaterialTheme(content = content) }
    )
}

/**
 * The colours of the nearest InAppBrowserTheme.
 */
internal object InAppBrowserTheme {
    val appColors: InAppBrowserColors
        @Composable
        @ReadOnlyComposable
        get() = LocalInAppBrowserColors.current
}
