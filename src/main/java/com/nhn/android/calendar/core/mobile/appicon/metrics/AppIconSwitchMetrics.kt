/*
 * Logs the steps of an icon switch through Timber under the "AppIcon" tag. logSwitchAttempt
 * records the target as pending. A later logSwitchResult compares that pending target with an
 * AppIconPlan and then clears it, and logSwitchFailure also clears it. As a singleton, one pending
 * value is shared by every caller.
 */
package com.nhn.android.calendar.core.mobile.appicon.metrics

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.nhn.android.calendar.core.mobile.appicon.AppIconPlan
import com.nhn.android.calendar.core.mobile.appicon.AppIconSlot
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AppIconSwitchMetrics @Inject constructor(
    @param:ApplicationContext private val context: Context,
) {

    /**
     * Only logSwitchAttempt sets this. Result and failure clear it, while cancelled and skipped
     * leave it as it is.
     */
    private var pendingSlot: AppIconSlot? = null

    fun logSwitchAttempt(target: AppIconSlot) {
        pendingSlot = target
        logger().i("[AppIcon] 교체 시도 대상=${target.name} 런처=${resolveHomePackage()}")
    }

    fun logSwitchResult(plan: AppIconPlan) {
        // A plan without a target returns before the pending slot is consumed. A mismatched target
        // still consumes it but logs nothing.
        val target = plan.target ?: return
        val attempt = pendingSlot ?: return
        pendingSlot = null

        if (target != attempt) return

        // Example: an attempt for slot A followed by a plan targeting A with switchIcon still true
        // logs a warning, since the plan still asks for a switch.
        if (plan.switchIcon) {
            logger().w("[AppIcon] 교체 반영 안 됨 대상=${attempt.name}")
            return
        }

        logger().i("[AppIcon] 교체 성공 대상=${attempt.name}")
    }

    fun logSwitchFailure(target: AppIconSlot, step: SwitchStep, error: Throwable) {
        pendingSlot = null
        logger().w(
            error,
            "[AppIcon] 교체 실패 대상=${target.name} 단계=${step.label} 예외=${error.javaClass.simpleName}",
        )
    }

    /** The wait for the app to be visible was cancelled, so no switch was tried. */
    fun logSwitchCancelled(target: AppIconSlot) {
        logger().i("[AppIcon] 교체 취소 대상=${target.name}")
    }

    fun logSwitchSkipped(target: AppIconSlot) {
        logger().i("[AppIcon] 교체 건너뜀 대상=${target.name} 이유=보이기 전에 화면 종료")
    }

    /**
     * Any exception, or a missing home activity, yields the fixed fallback label instead.
     */
    private fun resolveHomePackage(): String {
        val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        return runCatching {
            context.packageManager.resolveActivity(launcherIntent, PackageManager.MATCH_DEFAULT_ONLY)
                ?.activityInfo
                ?.packageName
        }.getOrNull() ?: "모름"
    }

    private fun logger() = Timber.tag(TAG)

    private companion object {
        const val TAG = "AppIcon"
    }
}
