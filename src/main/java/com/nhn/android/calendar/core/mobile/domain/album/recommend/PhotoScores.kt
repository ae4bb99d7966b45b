package com.nhn.android.calendar.core.mobile.domain.album.recommend

import com.nhn.android.calendar.core.mobile.model.album.DevicePhoto
import com.nhn.android.calendar.core.mobile.model.album.GeoPoint
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * 후보 사진들을 품질 휴리스틱으로 점수화한다.
 *
 * 가점 요소:
 * - 일정 장소 반경 200m 이내 위치 태그 (+20), 1km 이내 (+10)
 * - 2분 이내 연속 촬영 묶음 대표 사진 (+10)
 * - 즐겨찾기 (+15)
 *
 * 결과는 점수 내림차순, 같은 점수면 촬영 시점 내림차순으로 정렬된다.
 */
fun List<DevicePhoto>.scorePhotos(
    eventPlace: GeoPoint?,
): List<ScoredPhoto> {
    // Ascending time order is required, because burst grouping only compares each photo with the
    // one taken just before it.
    val sorted = sortedBy { it.takenAtUtcMillis }
    val burstRepresentatives = findBurstRepresentatives(sorted)

    return sorted
        .map { photo ->
            val score = distanceScore(photo, eventPlace) +
                burstBonus(photo, burstRepresentatives) +
                favoriteBonus(photo)
            // The highest possible score is 20 + 10 + 15 = 45.
            ScoredPhoto(photo = photo, score = score)
        }
        .sortedWith(
            compareByDescending<ScoredPhoto> { it.score }
                .thenByDescending { scored -> scored.photo.takenAtUtcMillis }
        )
}

private fun distanceScore(photo: DevicePhoto, place: GeoPoint?): Int {
    // A photo without a location tag, or an event without a place, gets no distance score.
    val distance = distanceBetween(photo.exif?.latLong, place) ?: return 0
    return when {
        // Bounds are inclusive, so a photo exactly 200 m away still scores 20.
        distance <= nearDistanceMeters -> nearScore
        distance <= midDistanceMeters -> midScore
        else -> 0
    }
}

/** 두 지점 사이의 거리(m), 하버사인 공식. 한쪽이라도 없으면 null */
private fun distanceBetween(from: GeoPoint?, to: GeoPoint?): Double? {
    if (from == null || to == null) return null
    val deltaLatitude = Math.toRadians(to.latitude - from.latitude)
    val deltaLongitude = Math.toRadians(to.longitude - from.longitude)
    val haversine = sin(deltaLatitude / 2).pow(2) +
        cos(Math.toRadians(from.latitude)) * cos(Math.toRadians(to.latitude)) *
        sin(deltaLongitude / 2).pow(2)
    return atan2(sqrt(haversine), sqrt(1 - haversine)) * (2 * earthRadiusMeters)
}

/** 연속 촬영 묶음의 대표(중앙) 사진 id 집합 */
private fun findBurstRepresentatives(sorted: List<DevicePhoto>): Set<Long> {
    if (sorted.isEmpty()) return emptySet()

    val groups = mutableListOf<List<DevicePhoto>>()
    var current = mutableListOf(sorted.first())
    for (photo in sorted.drop(1)) {
        // The gap is measured from the previous shot, not from the first shot of the group, so
        // shots at 0, 1:30 and 3:00 min form one burst.
        val gap = photo.takenAtUtcMillis - current.last().takenAtUtcMillis
        if (gap <= burstIntervalMillis) {
            current.add(photo)
        } else {
            groups.add(current)
            current = mutableListOf(photo)
        }
    }
    groups.add(current)

    // Groups of one never get the bonus. For a group of 4, the representative is at index (4 - 1)
    // / 2 = 1.
    return groups
        .filter { it.size >= minBurstSize }
        .map { it[(it.size - 1) / 2].id } // 중앙(장수가 짝수라면 더 빠른 쪽) 대표
        .toSet()
}

private fun burstBonus(photo: DevicePhoto, representatives: Set<Long>): Int =
    if (photo.id in representatives) burstScore else 0

private fun favoriteBonus(photo: DevicePhoto): Int =
    if (photo.isFavorite) favoriteScore else 0

private const val nearDistanceMeters = 200.0 // 200m 이내
private const val nearScore = 20

private const val midDistanceMeters = 1_000.0 // 1km 이내
private const val midScore = 10

private const val burstIntervalMillis = 2 * 60 * 1000L // 2분 이내
private const val burstScore = 10
private const val minBurstSize = 2

private const val favoriteScore = 15

private const val earthRadiusMeters = 6_371_008.8
