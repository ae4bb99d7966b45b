package com.nhn.android.calendar.ui.widget.month

import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.legacy.datetime.Datetime

/**
 * 월 달력 위젯 비트맵 도메인 모델
 */
data class WidgetMiniMonthBitmap(
    val widget: Widget,
    val datetime: Datetime,
    val startWeekDay: Int,
    val isMonthViewHorizontal: Boolean
)
