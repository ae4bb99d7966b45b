package com.nhn.android.calendar.feature.mobile.month.logic.draw

import androidx.compose.ui.graphics.Color

/**
 * One circle's centre, alpha and fill colour.
 */
data class ScheduleCircleDrawModel(
    val x: Float,
    val y: Float,
    val alpha: Float,
    val bgColor: Color,
)
