/*
 * Contract exposing a Thread and a way to post Runnables to it.
 */
package com.naver.nelo.sdk.android.anr;

import org.jetbrains.annotations.NotNull;

public interface IHandler {
    @NotNull
    Thread getThread();

    void post(@NotNull Runnable runnable);
}
