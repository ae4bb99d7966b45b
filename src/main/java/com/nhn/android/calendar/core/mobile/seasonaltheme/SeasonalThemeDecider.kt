package com.nhn.android.calendar.core.mobile.seasonaltheme

import com.nhn.android.calendar.core.mobile.config.model.SeasonalThemeConfig
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeState
import java.time.LocalDateTime

/**
 * 설정값과 디바이스 시간·스킨 상태만으로 노출 슬롯·가시 여부를 결정하는 순수 함수 집합.
 *
 * 상태를 두지 않는 결정만 모은다.
 */
object SeasonalThemeDecider {

    /**
     * 현재 시각이 슬롯 기간 안이면 슬롯, 아니면 NONE.
     *
     * @param now 디바이스 로컬 시각([com.nhn.android.calendar.core.mobile.common.DeviceClock])
     */
    private fun slotFor(config: SeasonalThemeConfig, now: LocalDateTime): SeasonalThemeSlot {
        // 설정이 유효하지 않으면 어떤 테마도 표시하지 않는다.
        if (!config.isValid()) return SeasonalThemeSlot.NONE
        // 시작/종료 시각이 없으면 NONE.
        val start = config.startDateTime ?: return SeasonalThemeSlot.NONE
        // Both bounds must be present; a config without either one shows nothing, even when
        // isValid is true.
        val end = config.endDateTime ?: return SeasonalThemeSlot.NONE
        // [startAt, endAt) 반개구간 — 종료 시각 자신은 이미 종료 구간이다.
        return if (now.isBefore(start) || !now.isBefore(end)) {
            SeasonalThemeSlot.NONE
        } else {
            // An in-window config can still yield NONE when its name is blank or unknown to the
            // enum.
            SeasonalThemeSlot.fromRemoteName(config.name)
        }
    }

    /** 디버그 오버라이드가 있으면 그 슬롯, 없으면 [slotFor] 결과 — NONE이면 null. */
    fun resolve(
        config: SeasonalThemeConfig,
        now: LocalDateTime,
        forcedSlot: SeasonalThemeSlot?,
    ): SeasonalThemeSlot? = (forcedSlot ?: slotFor(config, now)).takeIf { it != SeasonalThemeSlot.NONE }

    /**
     * 노출 최종 판정 — 옵션 비활성이거나 스킨 테마가 적용된 상태면 null, 아니면 주어진 슬롯.
     */
    fun visible(
        resolvedSlot: SeasonalThemeSlot?,
        optionEnabled: Boolean,
        skinState: SkinThemeState,
    ): SeasonalThemeSlot? = resolvedSlot.takeIf {
        // A null slot stays null. Any skin state other than None hides the theme even with the
        // option on.
        optionEnabled && skinState is SkinThemeState.None
    }
}
