package com.nhn.android.calendar.core.mobile.config.model

import com.google.gson.annotations.SerializedName

/**
 * REMOTE 설정 — 앨범 사진 추천 로깅 여부.
 *
 * 기본값은 [LOGGING_ENABLED].
 */
data class AlbumPhotoRecommenderLogging(
    @SerializedName("enabled") val enabled: Boolean,
) {
    companion object {
        /**
         * Default is false, so logging stays off by default.
         */
        const val LOGGING_ENABLED = false
    }
}
