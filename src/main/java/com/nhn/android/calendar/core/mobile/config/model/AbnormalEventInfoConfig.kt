package com.nhn.android.calendar.core.mobile.config.model

import com.google.gson.annotations.SerializedName

/**
 * REMOTE 설정 — 비정상 이벤트 정보 설정.
 *
 * - collectErrorLog : ERROR 로그 기록 여부
 * - period          : 기간(일)
 */
data class AbnormalEventInfoConfig(
    @SerializedName("collectErrorLog") val collectErrorLog: Boolean,
    @SerializedName("period") val period: Int,
) {
    companion object {
        /**
         * Fallback values: error logging off and a period of 365 days.
         */
        val DEFAULT = AbnormalEventInfoConfig(collectErrorLog = false, period = 365)
    }
}
