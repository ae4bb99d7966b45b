package com.nhn.android.calendar.core.mobile.appicon

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.nhn.android.calendar.core.mobile.appicon.launcher.LauncherAliasSwitcher
import com.nhn.android.calendar.core.mobile.appicon.metrics.AppIconSwitchMetrics
import com.nhn.android.calendar.core.mobile.appicon.metrics.SwitchStep
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 런처 아이콘 결정 판정과 appicon `switchSlot`을 실행한다.
 */
class AppIconStarter @Inject constructor(
    private val appIconBranding: AppIconBranding,
    private val aliasSwitcher: LauncherAliasSwitcher,
    private val metrics: AppIconSwitchMetrics,
) {

    /**
     * 앱이 보일 때까지 기다린 뒤 alias를 교체한다.
     * 대기 중 취소되면 취소를 기록하고 다시 던지며, 교체 실패는 [metrics] 로 남긴다.
     */
    private suspend fun switchWhenVisible(
        slot: AppIconSlot,
        awaitVisible: suspend () -> Unit,
    ) {
        try {
            awaitVisible()
        } catch (e: CancellationException) {
            metrics.logSwitchCancelled(slot)
            throw e
        }
        // Switch errors are recorded and not rethrown, so a failed alias change does not propagate
        // into the launching scope.
        try {
            metrics.logSwitchAttempt(slot)
            aliasSwitcher.switchSlot(slot)
        } catch (e: Exception) {
            metrics.logSwitchFailure(slot, SwitchStep.SWITCH, e)
        }
    }

    /** 액티비티의 lifecycleScope 에서 앱 프로세스가 보일 때까지 기다리는 기본 경로 */
    fun decideAndStart(
        activity: ComponentActivity,
        savedInstanceState: Bundle?,
    ): AppIconPlan = decideAndStart(activity, savedInstanceState, activity.lifecycleScope, ::awaitAppVisible)

    /**
     * 판정 후 교체가 필요하면 [scope] 에서 [awaitVisible] 을 기다린 뒤 alias 교체를 실행.
     * 교체 시도/실패/취소는 [metrics] 로 기록된다.
     */
    fun decideAndStart(
        activity: Activity,
        savedInstanceState: Bundle?,
        scope: CoroutineScope,
        awaitVisible: suspend () -> Unit,
    ): AppIconPlan {
        // Only plan creation is timed. The elapsed value logged below excludes waiting and
        // switching.
        val t0 = SystemClock.elapsedRealtime()
        val plan = appIconBranding.createPlan(
            intent = activity.intent,
            hasSavedState = savedInstanceState != null,
        )
        // 판정 결과는 대상과 상관없이 기록하고, 교체 시작점만 아래로 나뉜다
        metrics.logSwitchResult(plan)
        val slot = plan.target
        // No target means the plan was skipped. Its result is already logged above.
        if (slot == null) return plan
        val elapsed = SystemClock.elapsedRealtime() - t0
        Timber.d("앱 아이콘: 판정 %dms, 대상 %s, 교체 %s", elapsed, slot.name, if (plan.switchIcon) "함" else "안 함")

        if (plan.switchIcon) {
            // The switch runs asynchronously in scope, so the plan returns without waiting.
            // Cancelling scope before the app is visible cancels the switch.
            scope.launch {
                switchWhenVisible(slot, awaitVisible)
            }
        }
        return plan
    }
}
