/*
 * Groups every color slot the in-app browser reads into one value, so switching theme swaps all
 * slots at once; the light and dark sets are its instances.
 */
package com.naver.common.feature.mobile.uns.inappbrowser.resource

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
data class InAppBrowserColors(
    val topBarBorderColor: Color,
    val subBackgroundColor: Color,
    val surfaceMain: Color,
    val elementStroke2: Color,
    val textTitle: Color,
    val backgroundColor: Color,
    var neutralBackgroundDefault: Color,
    var neutralForegroundDefault: Color,
    var neutralForegroundSubtitle2: Color,
    var neutralStrokeDefault: Color,
    var primaryForegroundDecorative: Color,
    var primaryBackgroundDefault: Color
)
