package com.nhn.android.calendar.core.mobile.seasonaltheme

import com.nhn.android.calendar.core.common.app.active.AppForegroundEvents
import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.mobile.common.DeviceClock
import com.nhn.android.calendar.core.mobile.config.model.SeasonalThemeConfig
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeStateReader
import com.nhn.android.calendar.core.mobile.seasonaltheme.source.SeasonalThemeConfigSource
import com.nhn.android.calendar.core.mobile.seasonaltheme.source.SeasonalThemeOption
import com.nhn.android.calendar.core.mobile.seasonaltheme.source.SeasonalThemeOverrides
import java.time.Clock
import java.time.LocalDateTime
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

/**
 * 시즌 테마 상태 — 결정과 노출을 여기서 끝낸다.
 *
 * - **결정**: [SeasonalThemeDecider] 경유. 디버그 오버라이드([SeasonalThemeOverrides])가
 *   있으면 그 슬롯을 우선하고, 없으면 디바이스 시각과 설정값으로 진입/종료를 판정한다
 *   (슬롯 기간 밖이면 NONE).
 * - **노출**: 결정된 슬롯에 옵션·스킨 양보([SeasonalThemeDecider.visible])를
 *   적용한 값만 [visibleFlow]로 흘린다.
 */
@Singleton
class SeasonalThemeState @Inject constructor(
    private val configSource: SeasonalThemeConfigSource,
    private val overrides: SeasonalThemeOverrides,
    private val option: SeasonalThemeOption,
    foregroundEvents: AppForegroundEvents,
    skinThemeStateReader: SkinThemeStateReader,
    @DeviceClock private val clock: Clock,
    @ApplicationScope scope: CoroutineScope,
) {

    // 설정이 바뀌거나, 구독 시작 및 앱 포그라운드 복귀 시 재판정한다 —
    // 오버라이드 값은 매 계산마다 새로 읽는다.
    /** 현재 시각·오버라이드를 반영한 결정 슬롯. */
    private val seasonFlow: StateFlow<SeasonalThemeSlot?> = configSource.configFlow
        .combine(foregroundEvents.observeForegroundEvents().onStart { emit(Unit) }) { config, _ ->
            computeSlot(config)
        }
        .stateIn(scope, SharingStarted.Eagerly, computeSlot(configSource.configFlow.value))

    /**
     * 스킨 디바이더 양보까지 반영한 **노출 최종 판정값** — null이면 어디에도 안 보인다.
     */
    val visibleFlow: StateFlow<SeasonalThemeSlot?> = combine(
        seasonFlow,
        option.enabledFlow,
        skinThemeStateReader.state,
    ) { slot, enabled, skinState ->
        SeasonalThemeDecider.visible(slot, enabled, skinState)
    }.stateIn(
        scope,
        SharingStarted.Eagerly,
        SeasonalThemeDecider.visible(
            seasonFlow.value,
            option.enabledFlow.value,
            skinThemeStateReader.state.value,
        ),
    )

    /**
     * Fields are read one by one, not as one snapshot. now is sampled fresh, while season and
     * visible hold the last computed values, so they can disagree.
     */
    fun currentStatus(): SeasonalThemeStatus {
        val config = configSource.configFlow.value
        return SeasonalThemeStatus(
            config = config,
            now = LocalDateTime.now(clock),
            zone = clock.zone,
            forced = overrides.slot,
            optionEnabled = option.enabledFlow.value,
            season = seasonFlow.value,
            visible = visibleFlow.value,
        )
    }

    /**
     * 현재 설정·시각·오버라이드로 결정 슬롯을 푼다.
     * 판정 중 예외가 나면 크래시 대신 로깅하고 null로 떨어뜨린다.
     */
    private fun computeSlot(config: SeasonalThemeConfig): SeasonalThemeSlot? = try {
        // Time and override are sampled only when this runs. A window edge passing, or an override
        // changing, while the app stays in the foreground is not reflected until the next config
        // change or foreground return.
        SeasonalThemeDecider.resolve(
            config = config,
            now = LocalDateTime.now(clock),
            forcedSlot = overrides.slot,
        )
    } catch (e: Exception) {
        Timber.w(e, "시즌 테마: 판정 중 오류가 나서 시즌 배경 없음")
        // Null is treated like NONE downstream, so visibleFlow also becomes null and the theme is
        // hidden rather than the app crashing.
        null
    }
}
