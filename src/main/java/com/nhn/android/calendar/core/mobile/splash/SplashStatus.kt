package com.nhn.android.calendar.core.mobile.splash

import com.nhn.android.calendar.core.mobile.config.model.SplashConfig

import java.time.LocalDateTime
import java.time.ZoneId

/**
 * 스플래시 판정 원료(config/시각/시간대/강제 슬롯) 상태 데이터.
 */
data class SplashStatus(
    val config: SplashConfig,
    val now: LocalDateTime,
    val zone: ZoneId,
    val forced: SplashSlot?,
)
