package com.nhn.android.calendar.feature.mobile.album.feed.logic

import java.time.LocalDate

/**
 * 한 날짜 그룹의 시작 위치와 사진 개수.
 *
 * @param startIndex 해당 날짜 그룹 시작 index.
 * @param count 해당 날짜 그룹 사진 개수.
 * @param date 해당 그룹이 나타내는 [LocalDate].
 */
data class DateIndex(
    val startIndex: Int,
    val count: Int,
    val date: LocalDate,
)
