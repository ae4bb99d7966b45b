package com.nhn.android.calendar.core.mobile.seasonaltheme

/**
 * 시즌 테마 노출 슬롯.
 *
 * 원격 이름 문자열을 이 enum으로 매핑한다 ("winter 2026" → [SLOT_A]).
 * 슬롯별 자원은 [resourcesFor]에서 매핑한다.
 */
enum class SeasonalThemeSlot(val remoteName: String?) {
    /** 미노출. */
    NONE(null),
    /** winter 2026. */
    SLOT_A("winter 2026");

    companion object {
        /**
         * 원격 문자열 → 슬롯. null·공백·목록 밖 값은 **전부** [NONE]으로 처리한다.
         */
        fun fromRemoteName(value: String?): SeasonalThemeSlot {
            val trimmed = value?.trim().orEmpty()
            if (trimmed.isEmpty()) return NONE
            // After trimming, matching is exact and case-sensitive. Surrounding spaces are
            // tolerated, but a differently cased name maps to NONE.
            return entries.firstOrNull { it.remoteName == trimmed } ?: NONE
        }
    }
}
