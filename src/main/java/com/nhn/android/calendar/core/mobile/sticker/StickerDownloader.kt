/*
 * Queues sticker image downloads with the system DownloadManager, hidden from notifications. Each
 * download id is recorded with its sticker id, a pending status and, for whole-category requests,
 * the category. requestInfos exposes that concurrent map, so other code can read and update the
 * records. cancelDownloads clears one category's downloads from both the system queue and the map.
 */
package com.nhn.android.calendar.core.mobile.sticker

import android.app.DownloadManager
import android.content.Context
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerCategoryResponse
import java.util.concurrent.ConcurrentHashMap

class StickerDownloader {
    private val downloadManager = ContextLocator.getApplicationContext()
        .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    /**
     * Being concurrent lets cancelDownloads remove entries while it walks the keys, without a
     * ConcurrentModificationException.
     */
    private val _requestInfos = ConcurrentHashMap<Long, StickerDownloadRequestInfo>()
    val requestInfos: MutableMap<Long, StickerDownloadRequestInfo>
        get() = _requestInfos

    private fun addRequest(
        response: NeoStickerCategoryResponse?,
        downloadId: Long,
        stickerId: String
    ) {
        requestInfos[downloadId] = StickerDownloadRequestInfo(
            stickerId = stickerId,
            status = DownloadManager.STATUS_PENDING,
            category = response
        )
    }

    private fun enqueueSticker(response: NeoStickerCategoryResponse?, stickerId: String) {
        addRequest(response, enqueueDownload(stickerId), stickerId)
    }

    private fun enqueueDownload(stickerId: String): Long {
        val stickerUri = StickerUtils.getStickerUri(stickerId)
        return downloadManager.enqueue(
            DownloadManager.Request(stickerUri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
        )
    }

    fun cancelDownloads(stickerCategory: NeoStickerCategoryResponse) {
        requestInfos.keys.forEach { requestId ->
            requestInfos[requestId]?.run {
                // Records without a category, from single downloads, are dropped from the map, but
                // their system download keeps running. Records of the given category are removed
                // from both.
                when {
                    category == null -> requestInfos.remove(requestId)
                    category?.categoryId == stickerCategory.categoryId -> {
                        downloadManager.remove(requestId)
                        requestInfos.remove(requestId)
                    }
                }
            }
        }

        // The count is reset even when none of the category's downloads were tracked.
        stickerCategory.completeCount = 0
    }

    fun download(stickerId: String) {
        enqueueSticker(null, stickerId)
    }

    fun downloadCategory(stickerCategory: NeoStickerCategoryResponse) {
        stickerCategory.stickerList.forEach { result ->
            result.stickerId?.let { stickerId ->
                enqueueSticker(stickerCategory, stickerId)
            }
        }
    }
}
