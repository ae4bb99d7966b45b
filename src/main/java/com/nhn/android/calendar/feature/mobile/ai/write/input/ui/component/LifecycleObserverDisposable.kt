/*
 * Keeps an owner and its observer together so the effect that registered the observer can return
 * this object and detach it from that same owner.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.ui.component

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * dispose 시점에 라이프사이클 옵저버를 제거합니다.
 */
class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
