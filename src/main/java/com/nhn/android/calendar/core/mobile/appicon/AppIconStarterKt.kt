@file:JvmName("AppIconStarterKt")

package com.nhn.android.calendar.core.mobile.appicon

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.withStarted

internal suspend fun awaitAppVisible() = awaitVisibleState()

/**
 * 앱 프로세스가 STARTED(보이는 상태)가 될 때까지 기다린다.
 * 이미 STARTED 이상이면 바로 돌아오고, DESTROYED면 LifecycleDestroyedException 을 던진다.
 */
private suspend fun awaitVisibleState() {
    // The empty block only makes this suspend until the process lifecycle reaches STARTED.
    ProcessLifecycleOwner.get().lifecycle.withStarted { }
}
