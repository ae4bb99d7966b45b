@file:OptIn(androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi::class)

package com.nhn.android.calendar.core.mobile.designsystem.theme

import android.annotation.SuppressLint
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize

/**
 * 프리뷰 테스트용 테마 (BoxWithConstraints 포함)
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun CalendarPreviewTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // 1. BoxWithConstraints: 부모 영역의 제약 조건(너비, 높이)을 알아낼 수 있는 특수 레이아웃
    BoxWithConstraints {
        // The size class follows this preview's own bounds rather than the device window, so a
        // 700dp-wide preview gets a Medium width class (Compact below 600dp, Expanded from 840dp).
        CalendarThemeContent(
            darkTheme = darkTheme,
            // 2. 계산된 너비/높이로 WindowSizeClass 생성
            windowSizeClass = WindowSizeClass.calculateFromSize(
                size = DpSize(maxWidth, maxHeight)
            ),
            content = content
        )
    }
}
