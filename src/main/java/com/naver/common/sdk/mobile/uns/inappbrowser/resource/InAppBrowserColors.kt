package com.naver.common.sdk.mobile.uns.inappbrowser.resource

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * 인앱 브라우저 Light, Dark에 맞춰 색상을 제공할 때 사용하는 클래스
 */
@Immutable
internal data class InAppBrowserColors(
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
    var primaryBackgroundDefault: Color,
)
