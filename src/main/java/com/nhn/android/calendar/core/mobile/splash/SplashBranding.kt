package com.nhn.android.calendar.core.mobile.splash

import android.content.Intent

import com.nhn.android.calendar.core.mobile.common.DeviceClock
import com.nhn.android.calendar.core.mobile.common.isLauncherIntent
import com.nhn.android.calendar.core.mobile.splash.source.SplashConfigSource
import com.nhn.android.calendar.core.mobile.splash.source.SplashOverrides

import java.time.Clock
import java.time.LocalDateTime

import javax.inject.Inject

import timber.log.Timber

/**
 * 스플래시 노출 여부 단일 권한 컴포넌트.
 *
 * 런처 여부 / 1회 노출 / Remote Config / 강제 옵션을 모두 이 한 곳에서 판정한다.
 *
 * [resolveSlot]는 판정 중 예외가 나면 로그만 남기고 null을 돌려준다.
 */
class SplashBranding @Inject constructor(
    private val configSource: SplashConfigSource,
    private val overrides: SplashOverrides,
    @DeviceClock private val clock: Clock,
) {
    /**
     * These are checked first, so a skipped first launch or a non-launcher entry never reads the
     * config, the overrides or the clock.
     */
    fun resolveSlot(
        intent: Intent,
        skipFirstLaunchSplash: Boolean,
        disabled: Boolean,
    ): SplashSlot? = if (skipFirstLaunchSplash || !intent.isLauncherIntent()) {
        // 최초 1회 스킵 / 런처 외 진입은 판정 자체를 생략(Remote Config 미호출)
        null
    } else {
        // An exception from the config source, the overrides or the decision means no splash for
        // this launch instead of a crash.
        try {
            SplashDecider.decideSlot(
                config = configSource.get(),
                now = LocalDateTime.now(clock),
                slot = overrides.slot,
                disabled = disabled,
            )
        } catch (e: Exception) {
            Timber.w(e, "스플래시 로띠: 판정 중 오류가 나서 이번 실행은 건너뜀")
            null
        }
    }

    /** 현재 판정에 쓰이는 원료들(config/시각/강제 슬롯)을 한 번에 수집. */
    fun buildStatus() = SplashStatus(
        config = configSource.get(),
        now = LocalDateTime.now(clock),
        zone = clock.zone,
        forced = overrides.slot,
    )
}
