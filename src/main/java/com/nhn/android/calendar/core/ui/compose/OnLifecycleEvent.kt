/*
 * Forwards each lifecycle event of the current LocalLifecycleOwner to a callback. A
 * DisposableEffect keyed on the owner adds an observer and re-registers if the owner changes. The
 * observer reads the handler through rememberUpdatedState, so it calls the latest lambda without
 * re-registering.
 */
package com.nhn.android.calendar.core.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // 최신 람다로 동기화되도록 한다
    val eventHandler = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { owner, event ->
            eventHandler.value(owner, event)
        }

        lifecycle.addObserver(observer)
        // Removing on dispose stops the lifecycle from calling back after this composable leaves.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
