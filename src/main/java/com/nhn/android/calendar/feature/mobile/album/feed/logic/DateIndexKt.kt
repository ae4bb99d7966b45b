package com.nhn.android.calendar.feature.mobile.album.feed.logic

import com.nhn.android.calendar.core.mobile.model.album.Photo
import com.nhn.android.calendar.core.mobile.model.album.PhotoDateCount
import java.time.LocalDate

/**
 * [PhotoDateCount] 리스트로부터 [DateIndex] 리스트를 만든다.
 */
internal fun buildDateIndexesOfDateCounts(
    dateCounts: List<PhotoDateCount>,
): List<DateIndex> {
    // Running total of earlier counts. For example, counts [3, 2] give start indexes 0 and 3.
    var acc = 0
    return dateCounts.map { d ->
        DateIndex(startIndex = acc, count = d.count, date = d.date).also { acc += d.count }
    }
}

/**
 * 실제 사진 리스트로부터 [DateIndex] 리스트를 만든다.
 * [Photo.date] 로 키를 잡아 등장 순서대로 그룹핑한다.
 */
internal fun buildDateIndexesOfPhotos(photos: List<Photo>): List<DateIndex> {
    // Keeps the order in which each date first appears. Photos with the same date that are not
    // next to each other still go into one group. So start indexes match positions in the list
    // only if the photos are already grouped by date.
    val groups = LinkedHashMap<LocalDate, MutableList<Photo>>()
    for (photo in photos) {
        val date = photo.date
        groups.getOrPut(date) { mutableListOf() }.add(photo)
    }

    var acc = 0
    return groups.map { (date, photos) ->
        DateIndex(startIndex = acc, count = photos.size, date = date).also { acc += photos.size }
    }
}

/**
 * [date] 의 그룹이 있으면 그 Header 의 Grid 아이템 index 전체에서의 위치를, 없으면 null 을 반환한다.
 * uiIndex = 이전 그룹 수 + [DateIndex.startIndex].
 */
internal fun List<DateIndex>.findUiIndexOfDate(
    date: LocalDate,
): Int? {
    // If a date appears more than once, the first group wins.
    val i = indexOfFirst { it.date == date }.takeIf { it >= 0 } ?: return null
    val headerOffset = i // 이전 날짜 그룹들의 Header 누적분
    // For example, the third group with startIndex 5 has two headers before it, so its header is
    // at uiIndex 7.
    return headerOffset + this[i].startIndex
}

/**
 * [dateIndexes] 순서대로 각 날짜 그룹의 Header 아이템이 Grid 전체에서 차지할 uiIndex 좌표를 구한다.
 * i-th 그룹 헤더의 uiIndex = startIndex + (이전 그룹 수 = i).
 */
internal fun buildHeaderUiIndexes(dateIndexes: List<DateIndex>): List<Int> =
    dateIndexes.mapIndexed { i, group -> group.startIndex + i }

/**
 * Grid 아이템 총 개수 = 사진 개수(마지막 그룹의 끝 index) + 헤더 개수.
 */
internal fun countUiItems(dateIndexes: List<DateIndex>): Int =
    (dateIndexes.lastOrNull()?.let { it.startIndex + it.count } ?: 0) + dateIndexes.size
