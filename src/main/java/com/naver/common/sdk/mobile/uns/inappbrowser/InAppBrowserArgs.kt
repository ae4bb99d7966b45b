/*
 * Groups the URL, text model, browser type and user agent into one value, which @Immutable lets
 * Compose treat as stable.
 */
package com.naver.common.sdk.mobile.uns.inappbrowser

import androidx.compose.runtime.Immutable
import com.naver.common.sdk.mobile.uns.inappbrowser.component.UiText

@Immutable
data class InAppBrowserArgs(
    val url: String,
    val textModel: UiText,
    val type: InAppBrowserType,
    val userAgent: String,
)
