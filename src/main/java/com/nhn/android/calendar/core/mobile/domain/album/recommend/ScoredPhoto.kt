package com.nhn.android.calendar.core.mobile.domain.album.recommend

import com.nhn.android.calendar.core.mobile.model.album.DevicePhoto

/** 점수가 매겨진 추천 후보 사진 */
data class ScoredPhoto(
    val photo: DevicePhoto,
    val score: Int,
)
