package com.nhn.android.calendar.core.mobile.splash.symbol

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.nhn.android.calendar.core.mobile.splash.SplashBranding
import com.nhn.android.calendar.core.mobile.splash.SystemSplashExit
import javax.inject.Inject
import timber.log.Timber

/** 진입 액티비티에서 스플래시 슬롯 결정·재생·오버레이 표시를 조율. */
class SplashSymbolCoordinator @Inject constructor(
    private val branding: SplashBranding,
    private val playback: SplashSymbolPlayback,
    private val overlay: SplashSymbolOverlay,
    private val systemSplashExit: SystemSplashExit,
) {

    /** 스플래시 재생이 끝날 때까지 [playback] 을 기다린다. */
    suspend fun playSplash() {
        playback.awaitNotPlaying()
    }

    /**
     * This reports the loading state, not whether the overlay is playing.
     */
    val isPlaybackActive: Boolean get() = playback.isLoading

    /**
     * intent 로부터 스플래시 슬롯을 정하고, 재생을 선점하면 시스템 스플래시를 종료한 뒤 오버레이를 띄운다.
     * savedInstanceState 가 있으면 재생성으로 본다.
     */
    fun handleLaunch(
        activity: ComponentActivity,
        savedInstanceState: Bundle?,
        appInForeground: Boolean,
        splashCompleteExtra: Boolean,
    ) {
        // A null slot means no splash for this launch, so nothing is loaded or shown. A non-null
        // savedInstanceState counts as a system resume.
        val slot = branding.resolveSlot(
            intent = activity.intent,
            skipFirstLaunchSplash = savedInstanceState != null,
            disabled = appInForeground,
        ) ?: return

        Timber.d("스플래시 로띠: %s 재생 요청", slot.name)
        // If loading fails, the system splash is left alone and no overlay is attached.
        if (!playback.load(activity, slot)) return
        // splashCompleteExtra is checked first so a finished splash never claims playback. Only
        // the caller that wins the claim attaches an overlay. The system splash exits before the
        // overlay appears.
        if (!splashCompleteExtra && playback.claimPlayback()) {
            systemSplashExit.exit(activity)
            logAndShowOverlay(activity, "메인")
        }
    }

    /** 잠금 화면 경로에서 재생을 선점하면 오버레이를 띄운다. */
    fun showLockScreenIfNeeded(activity: ComponentActivity) {
        // This path attaches the overlay without exiting the system splash.
        if (playback.claimPlayback()) logAndShowOverlay(activity, "잠금 화면")
    }

    private fun logAndShowOverlay(activity: ComponentActivity, path: String) {
        Timber.d("스플래시 로띠: %s 에서 재생", path)
        overlay.attach(activity)
    }
}
