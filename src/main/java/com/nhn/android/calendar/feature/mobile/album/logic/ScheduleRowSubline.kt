package com.nhn.android.calendar.feature.mobile.album.logic

import androidx.compose.runtime.Immutable

/**
 * 일정 row 의 하단 줄에 쓰는 설명(description)과 장소(place).
 */
@Immutable
data class ScheduleRowSubline(
    val description: String = "",
    val place: String = "",
) {
    /** 하단 텍스트 줄 수. 설명이 있으면 한 줄, 없으면 두 줄. */
    val lineCount: Int get() = if (description.isEmpty()) 2 else 1
}
