package com.naver.nelo.sdk.android.buffer

import java.util.concurrent.ThreadFactory

/**
 * Names each thread it makes, so the SDK's threads can be told apart in traces.
 */
internal class ThreadFactoryWithName(private val name: String) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name)
}
