package com.nhn.android.calendar.core.mobile.splash

import androidx.annotation.RawRes

/**
 * 시즌 스플래시 슬롯.
 *
 * @property remoteName Remote Config에서 받는 슬롯 이름. 일치하는 슬롯이 없으면 [NONE].
 * @property symbol 슬롯 고유 심볼 raw 리소스.
 */
enum class SplashSlot(val remoteName: String?, @RawRes val symbol: Int) {

    /**
     * 해당 슬롯 없음 -> 미표시
     */
    NONE(null, 0),

    /**
     * 슬롯A. 시즌 스플래시.
     */
    SLOT_A("winter 2026", R.raw.splash_symbol_a),
    ;

    companion object {
        fun fromRemoteName(remoteName: String?): SplashSlot {
            // Null, empty or blank names give NONE, and " x " matches remote name "x". After
            // trimming, the match is exact and case-sensitive.
            val trimmed = remoteName?.trim()?.takeIf { it.isNotEmpty() } ?: return NONE
            return entries.firstOrNull { it.remoteName == trimmed } ?: NONE
        }
    }
}
