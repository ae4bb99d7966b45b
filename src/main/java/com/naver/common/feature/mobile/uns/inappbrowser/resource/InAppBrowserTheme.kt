/*
 * Chooses the dark or light palette, publishes it through the composition local around a
 * MaterialTheme, and lets composables read it back through InAppBrowserTheme.appColors.
 */
package com.naver.common.feature.mobile.uns.inappbrowser.resource

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

object InAppBrowserTheme {

    val appColors: InAppBrowserColors
        /**
         * Only readable during composition; outside any InAppBrowserTheme it returns the light
         * default.
         */
        @Composable
        get() = LocalInAppBrowserColors.current
}

@Composable
fun InAppBrowserTheme(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Follows the system dark-mode setting unless the caller passes isDarkTheme.
    val colors = if (isDarkTheme) darkInAppBrowserColors else lightInAppBrowserColors
    CompositionLocalProvider(LocalInAppBrowserColors provides colors) {
        MaterialTheme(content = content)
    }
}
