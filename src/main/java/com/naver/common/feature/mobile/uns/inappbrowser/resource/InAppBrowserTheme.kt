package com.naver.common.feature.mobile.uns.inappbrowser.resource

import androidx.compose.runtime.Composable

object InAppBrowserTheme {

    val appColors: InAppBrowserColors
        /**
         * Reads the nearest provided palette, or light colors when none is provided.
         */
        @Composable
        get() = LocalInAppBrowserColors.current
}
