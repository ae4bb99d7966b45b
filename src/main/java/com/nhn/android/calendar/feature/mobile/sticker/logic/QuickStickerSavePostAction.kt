/*
 * Reports that a quick sticker was applied as the Appsflyer event af_sticker_apply, away from the
 * caller's thread. onSaved only launches a coroutine in the application scope on the IO dispatcher
 * and returns at once. trackStickerApply then normalizes the id, looks up the sticker's path in
 * StickerRepository and sends it as sticker_type.
 */
package com.nhn.android.calendar.feature.mobile.sticker.logic

import android.content.Context
import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer
import com.nhn.android.calendar.core.mobile.domain.sticker.StickerRepository
import com.nhn.android.calendar.core.mobile.domain.sticker.StickerIdsKt
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class QuickStickerSavePostAction @Inject constructor(
    @ApplicationContext private val context: Context,
    private val stickerRepository: StickerRepository,
    @ApplicationScope private val applicationScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    fun onSaved(stickerId: Int) {
        applicationScope.launch(ioDispatcher) {
            trackStickerApply(stickerId)
        }
    }

    private fun trackStickerApply(stickerId: Int) {
        // Ids that normalizeStickerId maps to null send no event.
        val normalizedStickerId = StickerIdsKt.normalizeStickerId(stickerId) ?: return
        runCatching {
            // A missing path is sent as "none"; any failure of the lookup or the send is logged
            // under TAG and not rethrown.
            val stickerType = stickerRepository.getStickerPath(normalizedStickerId) ?: "none"
            Appsflyer.sendAppEvent(context, "af_sticker_apply", mapOf("sticker_type" to stickerType))
        }.onFailure { e ->
            Timber.tag(TAG).w(e, "af_sticker_apply 전송 실패")
        }
    }

    companion object {
        private const val TAG = "QuickStickerSavePostAction"
    }
}
