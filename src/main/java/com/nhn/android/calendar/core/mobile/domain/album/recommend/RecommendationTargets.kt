/*
 * Narrows a list of album schedules to the ones worth recommending for a given month and converts
 * each survivor into a RecommendationSchedule. The filters run in a fixed chain (start date in the
 * month, no attached files, not repeating, already ended, not dismissed) and only then are results
 * mapped. The clock supplies both the current instant and the zone used for all-day end dates.
 */
package com.nhn.android.calendar.core.mobile.domain.album.recommend

import com.nhn.android.calendar.core.mobile.model.album.AlbumSchedule
import com.nhn.android.calendar.core.mobile.model.album.RecommendationSchedule
import com.nhn.android.calendar.core.model.schedule.getOriginEndDate
import com.nhn.android.calendar.core.model.schedule.getOriginStartDate
import java.time.Clock
import java.time.YearMonth
import java.time.ZonedDateTime

/**
 * 사진첩용 추천 일정 대상:
 *
 * - 시작일이 해당 월
 * - 첨부 파일 없음
 * - 반복 없음
 * - 스케줄 종료일이 현재 시스템 날짜/시간보다 과거
 * - 추천을 받지 않기로 선택한 일정 제외
 */
fun List<AlbumSchedule>.recommendForMonth(
    month: YearMonth,
    clock: Clock,
    dismissedEventIds: Set<Long>,
): List<RecommendationSchedule> {
    return this
        .filter { schedule -> isInMonth(schedule, month) }
        .filterNot { schedule -> hasNoteOrFlag(schedule) }
        .filterNot { schedule -> hasRepeat(schedule) }
        .filter { schedule -> isPastSchedule(schedule, clock) }
        .filterNot { schedule -> isDismissed(schedule, dismissedEventIds) } // 추천 받지 않기
        .map { schedule -> schedule.toRecommendationSchedule() }
}

private fun isInMonth(schedule: AlbumSchedule, month: YearMonth): Boolean {
    return YearMonth.from(schedule.schedule.getOriginStartDate()) == month
}

private fun hasNoteOrFlag(schedule: AlbumSchedule): Boolean {
    // Any non-zero attached file count excludes the schedule.
    return schedule.attachedFileCount != 0
}

private fun hasRepeat(schedule: AlbumSchedule): Boolean {
    return schedule.schedule.isRepeat
}

private fun isPastSchedule(schedule: AlbumSchedule, clock: Clock): Boolean {
    val now = clock.millis()
    // ZonedDateTime ends compare by instant; any other end type falls back to the origin end date.
    return when (val end = schedule.schedule.end) {
        is ZonedDateTime -> end.toInstant().toEpochMilli() <= now
        else -> {
            val endDate = schedule.schedule.getOriginEndDate()
            // An all-day schedule ends at the start of the day after its end date, in the clock's
            // zone: end date 10th becomes 11th 00:00, so it is past only from then.
            val temporalEnd = endDate
                .plusDays(1)
                .atStartOfDay(clock.zone)
                .toInstant()
                .toEpochMilli()
            temporalEnd <= now
        }
    }
}

private fun isDismissed(schedule: AlbumSchedule, dismissedEventIds: Set<Long>): Boolean {
    return schedule.schedule.eventId in dismissedEventIds
}

private fun AlbumSchedule.toRecommendationSchedule(): RecommendationSchedule {
    val startTemporal = schedule.start
    val endTemporal = schedule.end

    return when {
        // Timed only when both start and end are ZonedDateTime; a mixed pair becomes AllDay.
        startTemporal is ZonedDateTime && endTemporal is ZonedDateTime -> {
            // 종료 시각은 시작일 다음 날 0시를 넘지 않도록 자른다
            val nextDayStart = startTemporal.toLocalDate().plusDays(1).atStartOfDay(startTemporal.zone)
            val end = if (endTemporal.isBefore(nextDayStart)) {
                endTemporal
            } else {
                // Example: start 10th 22:00, end 11th 02:00 gives end 11th 00:00 in the start's
                // zone, re-expressed in the end's zone.
                nextDayStart.withZoneSameInstant(endTemporal.zone)
            }
            RecommendationSchedule.Timed(
                eventId = schedule.eventId,
                start = startTemporal,
                end = end,
                place = place,
            )
        }
        else -> RecommendationSchedule.AllDay(
            eventId = schedule.eventId,
            startDate = schedule.getOriginStartDate(),
            endDate = schedule.getOriginEndDate(),
            place = place,
        )
    }
}
