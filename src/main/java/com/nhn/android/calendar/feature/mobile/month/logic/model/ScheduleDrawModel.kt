package com.nhn.android.calendar.feature.mobile.month.logic.model

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Drawing values for one schedule in the month grid. textColor and bgColor stay null unless set;
 * alignCenter defaults to false.
 */
data class ScheduleDrawModel(
    val backgroundRect: Rect, // 스케줄의 Day 이벤트 사각형 범위
    val contentRect: Rect, // 스케줄의 Day 텍스트 범위
    val fillAlpha: Float, // 스케줄의 Day 내부 배경색 알파
    val timedBlockBackgroundColor: Color?, // 특이사항. 타임블럭 배경색
    val textAlpha: Float, // 스케줄의 text 투명도
    val fillBackground: Boolean, // 스케줄의 Day 내부 배경색을 채울것인지 여부
    val content: String, // 스케줄의 텍스트 내용
    val isCompleted: Boolean,
    val scheduleBarWidthInPx: Float,
    val lunarTopMarginInPx: Float,
    val textStyle: TextStyle,
    val textColor: Color? = null,
    val bgColor: Color? = null,
    val alignCenter: Boolean = false,
)
