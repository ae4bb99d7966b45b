/*
 * Runs follow-up work after a schedule is saved: reporting the applied sticker to AppsFlyer.
 * `onSaved` launches `trackStickerApply` on the injected application scope with the IO dispatcher
 * and returns at once. The coroutine's lifetime is that scope's, not the caller's.
 * `trackStickerApply` normalizes the sticker id, reads its path from `StickerRepository`, and
 * sends one event.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer
import com.nhn.android.calendar.core.mobile.domain.sticker.StickerIdsKt
import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber

@StabilityInferred(parameters = 0)
class AIScheduleSavePostAction @Inject constructor(
    @ApplicationContext private val context: Context,
    private val stickerRepository: StickerRepository,
    @ApplicationScope private val applicationScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Fire-and-forget: the caller gets no result or error, and separate calls have no guaranteed
     * order.
     */
    fun onSaved(stickerId: Int) {
        applicationScope.launch(ioDispatcher) {
            trackStickerApply(stickerId)
        }
    }

    // Reports the applied sticker to AppsFlyer; failures are only logged.
    private fun trackStickerApply(stickerId: Int) {
        // A null from normalization ends the method before any repository lookup or event is sent.
        val normalizedId = StickerIdsKt.normalizeStickerId(stickerId) ?: return
        // Wraps both the repository lookup and the send, so an exception from either is caught
        // here.
        runCatching {
            val stickerPath = stickerRepository.getStickerPath(normalizedId)
            Appsflyer.sendAppEvent(
                context,
                "af_sticker_apply",
                mapOf("sticker_type" to (stickerPath ?: "none")),
            )
        }.onFailure {
            Timber.tag(TAG).w(it, "af_sticker_apply 전송 실패")
        }
    }

    companion object {
        private const val TAG = "AIScheduleSavePostAction"
    }
}
