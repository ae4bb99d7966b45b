/*
 * Holds the remote age-signal flag, off by default, with one shared disabled instance for
 * fallbacks.
 */
package com.nhn.android.calendar.core.config.model

import com.google.gson.annotations.SerializedName

/**
 * 연령 관련 설정 값
 */
data class AgeSignalSetting(
        @SerializedName("enabled")
        val enabled: Boolean = false,
) {
    companion object {
        private val DISABLED = AgeSignalSetting(enabled = false)

        /**
         * Returns the same cached instance on every call.
         */
        fun getDisabled(): AgeSignalSetting {
            return DISABLED
        }
    }
}
