/*
 * Immutable bundle of the URL, display text, browser type and user agent used to open the in-app
 * browser.
 */
package com.naver.common.feature.mobile.uns.inappbrowser

import androidx.compose.runtime.Immutable
import com.naver.common.feature.mobile.uns.inappbrowser.component.UiText

@Immutable
data class InAppBrowserArgs(
    val url: String,
    val textModel: UiText,
    val type: InAppBrowserType,
    val userAgent: String
)
