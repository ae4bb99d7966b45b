package com.nhn.android.calendar.core.mobile.appicon

import com.nhn.android.calendar.core.mobile.config.model.AppIconConfig
import java.time.LocalDateTime

/**
 * 설정, 현재 시각, 현재 슬롯과 강제 지정 슬롯을 바탕으로
 * 이 실행에서 어떤 아이콘을 표시할지 결정.
 */
object AppIconDecider {

    /**
     * `config`와 `now`로 어떤 슬롯이 보일 때인지 판정.
     * 설정이 유효하고 `now`가 [시작, 끝) 안이면 설정된 이름의 슬롯, 아니면 DEFAULT.
     */
    private fun resolveSlot(config: AppIconConfig, now: LocalDateTime): AppIconSlot {
        if (!config.isValid) return AppIconSlot.DEFAULT
        val start = config.startDateTime ?: return AppIconSlot.DEFAULT
        val end = config.endDateTime ?: return AppIconSlot.DEFAULT
        // Start is inclusive and end exclusive. With start 10:00 and end 12:00, 10:00 shows the
        // configured slot and 12:00 shows DEFAULT.
        return if (!now.isBefore(start) && now.isBefore(end)) {
            AppIconSlot.fromRemoteName(config.name)
        } else {
            AppIconSlot.DEFAULT
        }
    }

    /**
     * 이번 실행에서 적용할 슬롯을 계산.
     * @param current 현재 활성 alias 슬롯
     * @param override 강제 지정 슬롯 (null이면 설정으로 판정)
     */
    fun decide(
        config: AppIconConfig,
        now: LocalDateTime,
        current: AppIconSlot?,
        override: AppIconSlot?,
    ): AppIconDecision {
        // An override wins over both config and time window. A null current slot always differs
        // from the target, so switchIcon becomes true.
        val target = override ?: resolveSlot(config, now)
        return AppIconDecision(target = target, switchIcon = target != current)
    }
}
