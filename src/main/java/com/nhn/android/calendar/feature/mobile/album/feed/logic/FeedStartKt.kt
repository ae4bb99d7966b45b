package com.nhn.android.calendar.feature.mobile.album.feed.logic

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.math.abs

/**
 * [anchorDate] 기준으로 가장 가까운 날짜 그룹을 찾아
 * 스크롤 위치를 [FeedStart] 로 반환한다. 가장 가까운 그룹이 없으면 (0, 0) 으로 폴백한다.
 */
internal fun findFeedStart(
    dateIndexes: List<DateIndex>,
    anchorDate: LocalDate,
): FeedStart =
    dateIndexes
        .mapIndexed { index, dateIndex -> index to dateIndex }
        .minWithOrNull(
            compareBy<Pair<Int, DateIndex>>(
                { (_, dateIndex) -> abs(ChronoUnit.DAYS.between(dateIndex.date, anchorDate)) },
                { (_, dateIndex) -> dateIndex.date },
            ),
        )
        ?.let { (index, dateIndex) ->
            FeedStart(
                buildHeaderUiIndexes(dateIndexes)[index],
                dateIndex.startIndex,
            )
        }
        ?: FeedStart(0, 0)
