package com.nhn.android.calendar.feature.mobile.month.ui

import androidx.compose.ui.unit.dp

/**
 * 주간 UI 요소의 기본 디멘션을 정의합니다. All values are in dp.
 * (Kotlin port of WeekDimensDefaults.java, which stays out of the build.)
 */
object WeekDimensDefaults {
    // ========== 간격 (Gaps) ==========
    val smallGap = 3.dp
    val tinyGap = 2.dp
    val mediumGap = 5.dp
    val dayLabelGap = 5.dp
    val scheduleGap = 6.dp

    // ========== 패딩 (Padding) ==========
    val dividerWidth = 1.dp
    val tinyPadding = 2.dp
    val rowPadding = 6.dp

    // ========== 셀 크기 (Cell Sizes) ==========
    val dayCellSize = 22.dp
    val weekRowHeight = 28.dp

    // ========== 크기 (Sizes) ==========
    val outlineWidth = 0.3.dp
    val borderWidth = 1.dp
    val indicatorSize = 3.dp
    val halfHairline = 0.5.dp
    val hairline = 1.dp
}
