/*
 * Refreshes stickers in the background through WorkManager. enqueue builds a one-time request and
 * passes it to WorkDispatcher.enqueueKeep under the sticker-update unique work name. When the
 * request runs, doWork calls StickerManager.updateStickers.
 */
package com.nhn.android.calendar.work.sticker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.work.common.WorkDispatcher
import com.nhn.android.calendar.work.common.model.WorkUniqueType
import kotlin.jvm.JvmStatic

class StickerUpdateWorker(
    val context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        StickerManager.getInstance().updateStickers()

        // Success is returned whenever updateStickers returns normally, so this worker never
        // requests a retry.
        return Result.success()
    }

    companion object {
        /**
         * NOT_REQUIRED adds no network condition, so the request may run while offline.
         */
        private fun buildConstraints(): Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
            .build()

        private fun buildRequest(): OneTimeWorkRequest = OneTimeWorkRequestBuilder<StickerUpdateWorker>()
            .setConstraints(buildConstraints())
            .build()

        /**
         * JvmStatic lets Java callers write StickerUpdateWorker.enqueue(context) without going
         * through Companion.
         */
        @JvmStatic
        fun enqueue(context: Context) {
            WorkDispatcher.enqueueKeep(
                context = context,
                uniqueWorkName = WorkUniqueType.STICKER_UPDATE.workName,
                request = buildRequest(),
            )
        }
    }
}
