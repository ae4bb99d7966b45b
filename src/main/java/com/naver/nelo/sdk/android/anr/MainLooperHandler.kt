/*
 * Posts runnables to a Handler bound to the given Looper, which is the main Looper by default, and
 * reports that Looper's thread as its thread.
 */
package com.naver.nelo.sdk.android.anr

import android.os.Handler
import android.os.Looper

/**
 * Wrapper for Handler and Looper.
 */
class MainLooperHandler @JvmOverloads constructor(looper: Looper = Looper.getMainLooper()) : IHandler {
    private val handler: Handler
    override fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    override fun getThread(): Thread = handler.looper.thread

    init {
        handler = Handler(looper)
    }
}
