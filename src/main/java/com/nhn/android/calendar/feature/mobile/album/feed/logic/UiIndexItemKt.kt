package com.nhn.android.calendar.feature.mobile.album.feed.logic

import java.time.LocalDate

/**
 * Grid uiIndex 로 아이템 종류를 푼다.
 * Header 위치면 [UiIndexItem.HeaderItem], 사진 위치면 [UiIndexItem.PhotoItem] 을 반환한다.
 */
internal fun resolveUiIndexItem(
    uiIndex: Int,
    dateIndexes: List<DateIndex>,
    headerUiIndexes: List<Int>,
): UiIndexItem {
    // Binary search requires the header indexes to be in ascending order.
    val headerPos = headerUiIndexes.binarySearch(uiIndex)
    return if (headerPos >= 0) {
        UiIndexItem.HeaderItem(dateIndexes[headerPos])
    } else {
        // With headers [0, 4], uiIndex 2 gives -2, so j is 1 and photoIndex is 1.
        val j = -headerPos - 1 // `uiIndex` 앞에 있는 Header 개수
        UiIndexItem.PhotoItem(photoIndex = uiIndex - j)
    }
}

/**
 * Grid uiIndex 좌표로 해당 스크롤 위치의 기준 날짜를 구한다.
 * Header 위치면 그 그룹의 [DateIndex.date], 사진 위치면 그 앞쪽의 가장 가까운 Header 의 날짜를 반환한다.
 */
internal fun findDateAtUiIndex(
    uiIndex: Int,
    dateIndexes: List<DateIndex>,
    headerUiIndexes: List<Int>,
): LocalDate? {
    val headerPos = headerUiIndexes.binarySearch(uiIndex)
    return if (headerPos >= 0) {
        dateIndexes[headerPos].date
    } else {
        val j = -headerPos - 1 // `uiIndex` 앞에 있는 Header 개수
        // If j is 0, there is no header before this index, so the result is null.
        dateIndexes.getOrNull(j - 1)?.date
    }
}
