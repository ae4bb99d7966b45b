package com.nhn.android.calendar.core.mobile.splash

import com.nhn.android.calendar.core.mobile.config.model.SplashConfig

import java.time.LocalDateTime

/**
 * 슬롯 판정 순수 함수.
 *
 * 판정 순서:
 * 1. 비활성(disabled)이면 null
 * 2. 강제 슬롯(SplashOverrides.slot)이 있으면 그 슬롯, 없으면 일정으로 판정
 * 3. 현재 시각이 [start, end) 안이면 Remote Config 지정 슬롯, 아니면 null —
 *    start/end 미설정이거나 isValid=false면 무조건 null
 */
object SplashDecider {

    fun decideSlot(
        config: SplashConfig,
        now: LocalDateTime,
        slot: SplashSlot?,
        disabled: Boolean,
    ): SplashSlot? = when {
        // Disabled beats a forced slot. A forced slot skips isValid and the schedule, and a forced
        // NONE hides the splash even inside the window.
        disabled -> null
        else -> (slot ?: resolveScheduledSlot(config, now)).takeIf { it != SplashSlot.NONE }
    }

    private fun resolveScheduledSlot(
        config: SplashConfig,
        now: LocalDateTime,
    ): SplashSlot = when {
        !config.isValid() -> SplashSlot.NONE
        else -> {
            val (start, end) = config.optStartDateTime() to config.optEndDateTime()
            when {
                start == null || end == null -> SplashSlot.NONE
                // The window is half-open: with start 10:00 and end 12:00, 10:00 shows and 12:00
                // does not. If start is not before end, nothing shows.
                now.isBefore(start) || !now.isBefore(end) -> SplashSlot.NONE
                else -> SplashSlot.fromRemoteName(config.name)
            }
        }
    }
}
