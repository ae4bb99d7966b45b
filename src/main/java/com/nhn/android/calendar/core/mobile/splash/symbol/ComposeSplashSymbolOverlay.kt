/*
 * Shows the splash symbol as a full-screen Compose layer over an activity and tears it down.
 * attach marks playback as playing and adds a ComposeView whose content reports completion.
 * Completion fades the view out over 200 ms, removes it from its parent and clears playback. An
 * ON_DESTROY observer can also clear playback, and per-attach flags make each teardown step run at
 * most once, whichever path comes first.
 */
package com.nhn.android.calendar.core.mobile.splash.symbol

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * dismiss 후 ComposeView 를 페이드아웃하고 부모에서 remove 한다.
 *
 * Activity 가 ON_DESTROY 되거나 dismiss 가 끝나면 재생 상태를 한 번만 해제한다.
 */
class ComposeSplashSymbolOverlay @Inject constructor(
    private val playback: SplashSymbolPlayback,
) : SplashSymbolOverlay {

    override fun attach(activity: ComponentActivity) {
        playback.markPlaying()
        val view = ComposeView(activity)
        // These Ref holders give the observer and the content lambdas shared mutable flags scoped
        // to this one attach call, so every attach gets a fresh pair.
        val dismissed = Ref.BooleanRef()
        val stopped = Ref.BooleanRef()
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) stopPlaybackOnce(stopped)
        })
        view.setContent {
            SplashSymbolContent(
                state = playback.state,
                onComplete = { dismissContent(dismissed, view, stopped) },
            )
        }
        activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun dismissContent(dismissed: Ref.BooleanRef, view: ComposeView, stopped: Ref.BooleanRef) {
        // Only the first completion starts the fade, so repeated onComplete calls cannot queue
        // more animations or removals.
        if (dismissed.element) return
        dismissed.element = true
        view.animate().alpha(0f).setDuration(200).withEndAction { removeAndDismiss(view, stopped) }
    }

    private fun removeAndDismiss(view: ComposeView, stopped: Ref.BooleanRef) {
        (view.parent as? ViewGroup)?.removeView(view)
        stopPlaybackOnce(stopped)
    }

    /**
     * Playback can be stopped here by either ON_DESTROY or the end of the fade, so the flag makes
     * clearPlaying run only once.
     */
    private fun stopPlaybackOnce(stopped: Ref.BooleanRef) {
        if (stopped.element) return
        stopped.element = true
        playback.clearPlaying()
    }
}
