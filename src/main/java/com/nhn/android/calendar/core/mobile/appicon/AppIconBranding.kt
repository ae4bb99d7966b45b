package com.nhn.android.calendar.core.mobile.appicon

import android.content.Intent
import android.os.Build
import com.nhn.android.calendar.core.mobile.appicon.launcher.LauncherAliasReader
import com.nhn.android.calendar.core.mobile.appicon.source.AppIconConfigSource
import com.nhn.android.calendar.core.mobile.appicon.source.AppIconOverrides
import com.nhn.android.calendar.core.mobile.common.DeviceClock
import com.nhn.android.calendar.core.mobile.common.isLauncherIntent
import java.time.Clock
import java.time.LocalDateTime
import javax.inject.Inject
import timber.log.Timber

/**
 * 원격 설정, 현재 시각, 현재 alias 슬롯과 강제 지정 슬롯을 모아 런처 아이콘 판정을 만든다.
 */
class AppIconBranding @Inject constructor(
    private val configSource: AppIconConfigSource,
    private val overrides: AppIconOverrides,
    private val aliasReader: LauncherAliasReader,
    @DeviceClock private val clock: Clock,
) {

    /**
     * [AppIconPlan] 을 만든다.
     * - 28 이하 / 재생성(savedInstanceState 있음) / 메인 런처 인텐트가 아니면 [AppIconPlan.noPlan]
     * - 판정 중 오류가 나면 경고 로그를 남기고 [AppIconPlan.noPlan]
     */
    fun createPlan(
        intent: Intent,
        hasSavedState: Boolean,
    ): AppIconPlan {
        // Below API 29 (Q) no plan is made, so the alias is never switched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return AppIconPlan.noPlan
        // A recreated activity, or a launch not from the main launcher intent, keeps the current
        // icon. Only a fresh launcher start decides.
        if (hasSavedState || !intent.isLauncherIntent()) return AppIconPlan.noPlan
        // Any failure from config, clock or alias reading degrades to noPlan, so icon logic cannot
        // break activity startup.
        return try {
            val config = configSource.get()
            val now = LocalDateTime.now(clock)
            val decision = AppIconDecider.decide(
                config = config,
                now = now,
                current = aliasReader.currentSlot,
                override = overrides.slot,
            )
            AppIconPlan(target = decision.target, switchIcon = decision.switchIcon)
        } catch (e: Exception) {
            Timber.w(e, "앱 아이콘: 판정 중 오류가 나서 이번 실행은 건너뜀")
            AppIconPlan.noPlan
        }
    }

    /** 현재 설정·시각·슬롯 상태 스냅샷. 현재 슬롯 조회에 실패하면 null */
    fun buildStatus(): AppIconStatus {
        val config = configSource.get()
        val now = LocalDateTime.now(clock)
        // Only a failing alias read is absorbed here, leaving currentSlot null. Config and clock
        // errors still propagate.
        return AppIconStatus(
            config = config,
            now = now,
            zone = clock.zone,
            current = runCatching { aliasReader.currentSlot }.getOrNull(),
            forced = overrides.slot,
        )
    }
}
