@file:JvmName("ColorKt")

package com.naver.common.sdk.mobile.uns.inappbrowser.resource

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Dark Theme을 위한 [InAppBrowserColors] 정의
 */
internal val darkInAppBrowserColors = InAppBrowserColors(
    topBarBorderColor = Color(0x33857D7D),
    subBackgroundColor = Color(0xFF2A2A2E),
    surfaceMain = Color(0xFF202023),
    elementStroke2 = Color(0x407D7F85),
    textTitle = Color(0xFFF0F0F2),
    backgroundColor = Color(0xFF202023),
    neutralBackgroundDefault = Color(0xFF1F1F1F),
    neutralForegroundDefault = Color(0xFFFFFFFF),
    neutralForegroundSubtitle2 = Color(0xFFCDCDCD),
    neutralStrokeDefault = Color(0x15FFFFFF),
    primaryForegroundDecorative = Color(0xFF03C75A),
    primaryBackgroundDefault = Color(0xFF05AC4F),

    )

/**
 * Light Theme을 위한 [InAppBrowserColors] 정의
 */
internal val lightInAppBrowserColors = InAppBrowserColors(
    topBarBorderColor = Color(0x337D7F85),
    subBackgroundColor = Color(0xFFFAFAFA),
    surfaceMain = Color(0xFFFFFFFF),
    elementStroke2 = Color(0x407D7F85),
    textTitle = Color(0xFF1E1E23),
    backgroundColor = Color(0xFFFFFFFF),
    neutralBackgroundDefault = Color(0xFFFFFFFF),
    neutralForegroundDefault = Color(0xFF000000),
    neutralForegroundSubtitle2 = Color(0xFF737373),
    neutralStrokeDefault = Color(0x15000000),
    primaryForegroundDecorative = Color(0xFF03C75A),
    primaryBackgroundDefault = Color(0xFF03A94D),
)

/**
 * Theme에 맞는 Color를 제공해주는 [CompositionLocal]
 */
internal val LocalInAppBrowserColors: ProvidableCompositionLocal<InAppBrowserColors> =
    compositionLocalOf { lightInAppBrowserColors }
