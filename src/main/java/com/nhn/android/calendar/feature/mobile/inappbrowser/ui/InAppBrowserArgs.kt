/*
 * Carries the URL, display text, type and extra user-agent string an in-app browser screen opens
 * with.
 */
package com.nhn.android.calendar.feature.mobile.inappbrowser.ui

import androidx.compose.runtime.Immutable
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText

@Immutable
internal data class InAppBrowserArgs(
    val url: String,
    val textModel: UiText,
    val type: InAppBrowserType,
    val additionalUserAgent: String,
)
