package com.nhn.android.calendar.core.mobile.domain.album.recommend

import com.nhn.android.calendar.core.mobile.model.album.DevicePhoto
import com.nhn.android.calendar.core.mobile.model.album.RecommendationSchedule
import java.time.LocalDate
import java.time.ZoneOffset

/** 일정 시간대에 찍힌 사진을 고른다. */
internal fun List<DevicePhoto>.photosInSchedule(
    schedule: RecommendationSchedule,
): List<DevicePhoto> {
    val window = schedule.takenRange // 이 일정의 포함 epoch 구간을 얻는다
    return filter { it.takenAtUtcMillis in window } // 포함 구간 안의 촬영만 고른다
}

/**
 * 일정 종류에 따라 사진을 거른다.
 *
 * EXIF 가 없는 사진은 통과시키고, 종일 일정은 EXIF 촬영 날짜가 일정 기간 안에 있어야 한다.
 */
internal fun List<DevicePhoto>.filterCandidates(
    schedule: RecommendationSchedule,
    developerOption: Boolean,
): List<DevicePhoto> {
    return filter { photo ->
        val exif = photo.exif
        // EXIF 가 없으면 통과시킨다
        if (exif == null) return@filter true

        // 개발자 옵션이면 isShot 인 사진만 남긴다
        if (developerOption && !exif.isCameraShot) return@filter false

        // 종일 일정은 EXIF 촬영 날짜로 일정 기간을 검사한다. 촬영 시각이 없으면 통과시킨다
        if (schedule is RecommendationSchedule.AllDay) {
            // The EXIF wall-clock date is compared as-is, with no zone conversion.
            val shotDate = exif.takenLocal?.toLocalDate() ?: return@filter true
            // Both ends are inclusive.
            shotDate <= schedule.endDate && shotDate >= schedule.startDate
        } else {
            true // Timed 는 그대로 통과한다
        }
    }
}

/**
 * 이벤트의 실제 시간 범위에 매핑된 사진 검색 구간을 돌려준다.
 *
 * 종일 이벤트는 시작 날짜 UTC 자정 14시간 전부터 종료 다음 날 UTC 자정 12시간 후 전까지를 포함한다.
 */
internal val RecommendationSchedule.takenRange: LongRange
    get() {
    fun toEpochMillis(date: LocalDate): Long =
        date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    return when (this) {
        is RecommendationSchedule.Timed -> {
            // Half-open range, so a photo taken exactly at endTime is excluded.
            start.toInstant().toEpochMilli() until end.toInstant().toEpochMilli()
        }
        is RecommendationSchedule.AllDay -> {
            // Midnights are taken in UTC; a one-day event covers 14h + 24h + 12h = 50 hours.
            toEpochMillis(startDate) - ALL_DAY_WALLCLOCK_WINDOW_MILLIS until
                toEpochMillis(endDate.plusDays(1)) + ALL_DAY_WALLCLOCK_WINDOW_END_MILLIS
        }
    }
}

private const val ALL_DAY_WALLCLOCK_WINDOW_MILLIS = 14L * 60 * 60 * 1_000
private const val ALL_DAY_WALLCLOCK_WINDOW_END_MILLIS = 12L * 60 * 60 * 1_000
