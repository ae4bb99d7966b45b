package com.nhn.android.calendar.core.mobile.config.model

import com.google.gson.annotations.SerializedName

/**
 * REMOTE 설정 — 산타 프로모션 노출 여부.
 *
 * 기본값은 [PROMOTION_ENABLED].
 */
data class CalendarSantaPromotionConfig(
    @SerializedName("enabled") val enabled: Boolean,
) {
    companion object {
        /**
         * Default is false, so the promotion is hidden by default.
         */
        const val PROMOTION_ENABLED = false
    }
}
