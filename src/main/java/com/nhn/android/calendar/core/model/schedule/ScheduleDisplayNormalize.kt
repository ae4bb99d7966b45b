package com.nhn.android.calendar.core.model.schedule

import com.nhn.android.calendar.core.datetime.extension.toLocalDateTimeWithZone
import com.nhn.android.calendar.core.datetime.extension.toLocalTemporal
import com.nhn.android.calendar.core.datetime.util.DisplayDateUtils
import java.time.temporal.Temporal

/**
 * 시작 시각은 현지 시각으로 바꾸고, 종료 시각은 시작 시각을 기준으로 표시용으로 정규화한다.
 * 정규화된 시작일이 종료일보다 앞서면 날짜를 넘기는 일정으로 표시한다.
 */
fun SimpleScheduleResource.normalizeForDisplay(): SimpleScheduleResource {
    val normalizedStartAt: Temporal = start.toLocalTemporal()
    // The end is normalized against the already localized start, so the start must be converted
    // first.
    val normalizedEndAt: Temporal = DisplayDateUtils.getDisplayEnd(
        normalizedStartAt,
        end.toLocalTemporal(),
    )

    // isOverDate compares dates only, so it is true only when the normalized end falls on a later
    // date than the start.
    return copy(
        start = normalizedStartAt,
        end = normalizedEndAt,
        isOverDate = normalizedStartAt.toLocalDateTimeWithZone().toLocalDate()
            .isBefore(normalizedEndAt.toLocalDateTimeWithZone().toLocalDate()),
    )
}
