package com.nhn.android.calendar.core.mobile.domain.album.recommend

import com.nhn.android.calendar.core.mobile.model.album.DevicePhoto

// sampleLimit 초과면 title 해시·photoId 오름차순으로 앞에서 잘라낸 뒤, 촬영 시각 내림차순으로 다시 정렬한다.
const val defaultSampleSize = 500

internal fun List<DevicePhoto>.samplePhotos(
    sampleLimit: Int = defaultSampleSize,
): List<DevicePhoto> {
    // 초과 시 선별, 이하면 전체 후보를 그대로 둔다
    val budgeted = if (size > sampleLimit) {
        // Sorting by title hash, then photoId, picks the same subset whatever the input order.
        this
            .sortedWith(compareBy(DevicePhoto::pathKey, DevicePhoto::id))
            .take(sampleLimit)
    } else {
        this
    }
    // 출력 정렬: takenMillis 내림차순(최신 우선), 동률은 photoId 내림차순
    return budgeted.sortedWith { a, b ->
        compareValues(b.takenAtUtcMillis, a.takenAtUtcMillis).takeIf { it != 0 }
            ?: compareValues(b.id, a.id)
    }
}

private fun DevicePhoto.pathKey(): Int {
    return displayName.hashCode()
}
