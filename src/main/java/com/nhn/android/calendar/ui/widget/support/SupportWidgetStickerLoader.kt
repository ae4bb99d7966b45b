/*
 * Puts a sticker image into a SupportRemoteView, hiding the view when the id has no known sticker
 * or is the default sticker. showSticker runs on the main thread and hands the view a resource,
 * file or URL plus a loop count so the view loads it itself. loadSticker runs on a worker thread,
 * blocks on a Glide bitmap request and sets the decoded bitmap. Both try sources in the same
 * order: bundled drawable, then a file on disk, then the network URL.
 */
package com.nhn.android.calendar.ui.widget.support

import android.graphics.Bitmap

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.compose.runtime.internal.StabilityInferred

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse
import com.nhn.android.calendar.core.mobile.sticker.StickerManager
import com.nhn.android.calendar.core.mobile.sticker.StickerUtils
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

import timber.log.Timber

@StabilityInferred(parameters = 1)
object SupportWidgetStickerLoader {

    @MainThread
    fun showSticker(target: SupportRemoteView, stickerId: Int, loopCount: Int) {
        val sticker = getSticker(stickerId)
        // The default-sticker check takes the id as given, while the catalog lookup above uses the
        // revised id.
        if (sticker == null || StickerUtils.isDefaultSticker(stickerId)) {
            target.hide()
            return
        }

        // The view is shown before any source is tried, so if a later load fails it stays visible
        // with whatever image it already held.
        target.show()

        val stickerRes = getStickerDrawableRes(stickerId)
        when {
            isResourceExists(stickerRes) -> showStickerResource(target, stickerRes, loopCount)
            hasStickerFile(stickerId) -> showStickerFile(target, stickerId, loopCount)
            else -> showStickerUrl(target, stickerId, loopCount)
        }
    }

    /**
     * Must not run on the main thread, because each branch blocks in loadBitmapSync until Glide
     * finishes decoding or fails; it takes no loop count, so only a still bitmap is set.
     */
    @WorkerThread
    fun loadSticker(requestManager: RequestManager, target: SupportRemoteView, stickerId: Int) {
        val sticker = getSticker(stickerId)
        if (sticker == null || StickerUtils.isDefaultSticker(stickerId)) {
            target.hide()
            return
        }

        target.show()

        val stickerRes = getStickerDrawableRes(stickerId)
        when {
            isResourceExists(stickerRes) -> loadStickerFromResource(requestManager, target, stickerRes)
            hasStickerFile(stickerId) -> loadStickerFromFile(requestManager, target, stickerId)
            else -> loadStickerFromUrl(requestManager, target, stickerId)
        }
    }

    @MainThread
    private fun showStickerFile(
        target: SupportRemoteView,
        stickerId: Int,
        loopCount: Int
    ) {
        target.loadImageFile(file = StickerUtils.getStickerFile(stickerId.toString()), loopCount)
    }

    @MainThread
    private fun showStickerResource(target: SupportRemoteView, stickerRes: Int, loopCount: Int) {
        target.loadImageResource(stickerRes, loopCount)
    }

    @WorkerThread
    private fun loadStickerFromResource(
        requestManager: RequestManager,
        target: SupportRemoteView,
        stickerRes: Int
    ) {
        val request = requestManager.asBitmap().load(stickerRes)
        target.applyBitmap(request.loadBitmapSync())
    }

    @WorkerThread
    private fun loadStickerFromFile(
        requestManager: RequestManager,
        target: SupportRemoteView,
        stickerId: Int
    ) {
        val request = requestManager.asBitmap().load(StickerUtils.getStickerFile(stickerId.toString()))
        target.applyBitmap(request.loadBitmapSync())
    }

    @MainThread
    private fun showStickerUrl(target: SupportRemoteView, stickerId: Int, loopCount: Int) {
        target.loadImageUrl(StickerUtils.getStickerUrl(stickerId.toRevisedStickerId().toString()), loopCount)
    }

    @WorkerThread
    private fun loadStickerFromUrl(
        requestManager: RequestManager,
        target: SupportRemoteView,
        stickerId: Int
    ) {
        val request = requestManager.asBitmap().load(
            StickerUtils.getStickerUrl(stickerId.toRevisedStickerId().toString())
        )
        target.applyBitmap(request.loadBitmapSync())
    }

    private fun isResourceExists(stickerRes: Int) = ResourceUtils.isExitsRes(stickerRes)

    private fun hasStickerFile(stickerId: Int): Boolean {
        return StickerUtils.existsFile(stickerId.toRevisedStickerId())
    }

    private fun getSticker(stickerId: Int): NeoStickerResponse? {
        return StickerManager.getInstance().findSticker(stickerId.toRevisedStickerId())
    }

    private fun getStickerDrawableRes(stickerId: Int): Int {
        return StickerUtils.getStickerDrawableRes(stickerId.toRevisedStickerId())
    }

    /**
     * Maps an incoming id to the form that the catalog lookup, file check, drawable lookup and URL
     * builder all receive.
     */
    private fun Int.toRevisedStickerId(): Int {
        return StickerUtils.revisionStickerId(this)
    }

    @WorkerThread
    private fun RequestBuilder<Bitmap>.loadBitmapSync(): Bitmap? {
        // On interrupt the flag is restored so the calling thread or its executor still sees it;
        // any other failure from Glide is logged and yields null instead of throwing.
        return try {
            submit().get()
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            Timber.w(e, "위젯 스티커 로드 중단")
            null
        } catch (e: Exception) {
            Timber.w(e, "위젯 스티커 로드 실패")
            null
        }
    }

    private fun SupportRemoteView.applyBitmap(bitmap: Bitmap?) {
        // A null bitmap leaves the view's current image untouched.
        if (bitmap == null) return
        setImageBitmap(bitmap)
    }
}
