package com.nhn.android.calendar.feature.main.day.ui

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
