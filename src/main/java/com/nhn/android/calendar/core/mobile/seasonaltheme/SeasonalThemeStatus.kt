package com.nhn.android.calendar.core.mobile.seasonaltheme

import com.nhn.android.calendar.core.mobile.config.model.SeasonalThemeConfig
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * [SeasonalThemeState.currentStatus]의 스냅샷 — 판정에 쓰인 값들을 한 번에 담는다.
 */
data class SeasonalThemeStatus(
    /** 현재 설정 스냅샷. */
    val config: SeasonalThemeConfig,
    /** 디바이스 로컬 현재 시각. */
    val now: LocalDateTime,
    /** 시계의 시간대. */
    val zone: ZoneId,
    /** 강제 중인 슬롯. null이면 오버라이드 없이 설정값대로 동작 중인 상태. */
    val forced: SeasonalThemeSlot?,
    /** 유저 옵션 값 — 끄면 노출되지 않는다. */
    val optionEnabled: Boolean,
    /** 설정값(또는 오버라이드)으로 결정된 슬롯 — 스킨 양보 전 값. */
    val season: SeasonalThemeSlot?,
    /** 옵션·스킨 양보까지 적용된 최종 노출값. */
    val visible: SeasonalThemeSlot?,
)
