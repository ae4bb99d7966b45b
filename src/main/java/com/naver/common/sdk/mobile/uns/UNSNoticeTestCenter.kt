package com.naver.common.sdk.mobile.uns

import com.naver.common.multiplatform.uns.di.cleanSkipNoticeIdsUseCase
import kotlinx.coroutines.runBlocking

/**
 * Testing utilities for the UNS notice module.
 */
object UNSNoticeTestCenter {

    fun reset() {
        // Blocks the calling thread until the skipped notice ids are cleared.
        runBlocking {
            cleanSkipNoticeIdsUseCase()
        }
    }
}
