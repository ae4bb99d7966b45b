package com.nhn.android.calendar.feature.main.day.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * DayView bottom 영역이 차지하는 공간 정보.
 *
 * - isDecorated: MainDecorationState의 isDecorated
 * - navExtensionPx: NavExtension 높이(px)
 */
data class DayBottomSpace(
    val isDecorated: Boolean = false,
    val navExtensionPx: Int = 0,
)

/**
 * The bottom space of the day screen, provided by [DayScreenWithBottomSpace].
 */
val LocalDayBottomSpace = staticCompositionLocalOf { DayBottomSpace() }

@Composable
fun DayScreenWithBottomSpace(
    bottomSpace: DayBottomSpace,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalDayBottomSpace provides bottomSpace, content = content)
}
