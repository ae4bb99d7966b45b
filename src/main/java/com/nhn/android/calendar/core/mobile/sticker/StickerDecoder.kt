/*
 * Turns sticker records into square bitmaps of stickerSize pixels. It tries a shared in-memory LRU
 * cache first, then a PNG disk cache, and only then decodes and scales on an IO thread. A memory
 * hit goes straight to the DecodeListener. A miss starts a BitmapDecoderTask, whose result is put
 * in the memory cache on the main thread, after which the RefreshListener is told so callers can
 * ask again. Refreshes are batched: the fifth loaded result fires one at once, otherwise a delayed
 * handler message fires one 1500 ms after the batch starts.
 */
package com.nhn.android.calendar.core.mobile.sticker

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.collection.LruCache
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.JvmStatic
import timber.log.Timber

/**
 * The caches and the semaphore live in the companion, so every decoder shares them. Only
 * pendingCount and the handler belong to one instance, and stickerSize is read on each decode.
 */
internal class StickerDecoder(
    var stickerSize: Int,
    private val refreshListener: RefreshListener,
) {

    interface DecodeListener {
        fun onDecoded(disk: Bitmap?)
    }

    interface RefreshListener {
        fun onRefresh()
    }

    /**
     * Counts bitmaps stored since the last refresh. Each refresh resets it to zero, and execute
     * reads zero as the start of a new batch.
     */
    private val pendingCount = AtomicInteger(0)

    // Refreshes after a delay, unless enough bitmaps were decoded before that.
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        // Message 0 is the only one used; it fires the deferred refresh for a batch that never
        // reached the threshold.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    refreshListener.onRefresh()
                    pendingCount.set(0)
                }
            }
        }
    }

    companion object {
        private const val refreshCountThreshold = 5
        private const val refreshDelayMillis = 1500
        /**
         * Shared limits: at most 42 bitmaps stay in memory, and at most 10 loads run at once
         * across all decoders.
         */
        private val bitmapCache = LruCache<Int, Bitmap>(42)
        private val diskCache = DiskCache()
        private val semaphore = Semaphore(10)

        @JvmStatic
        fun clearCache(start: Int, end: Int) {
            bitmapCache.evictAll()
            diskCache.removeRange(start, end)
        }
    }

    private fun putBitmap(stickerId: Int, bitmap: Bitmap) {
        synchronized(bitmapCache) {
            bitmapCache.put(stickerId, bitmap)
        }
    }

    private fun getCachedBitmap(stickerId: Int): Bitmap? {
        return bitmapCache.get(stickerId)
    }

    /**
     * A null or non-numeric stickerId does nothing. On a miss the listener is never called; the
     * caller learns of the result only through onRefresh and must call decode again to get the now
     * cached bitmap.
     */
    fun decode(sticker: NeoStickerResponse, listener: DecodeListener) {
        sticker.stickerId?.toIntOrNull()?.let { stickerId ->
            val bitmap = getCachedBitmap(stickerId)
            if (bitmap == null) {
                BitmapDecoderTask(sticker).execute()
            } else {
                listener.onDecoded(bitmap)
            }
        }
    }

    internal inner class BitmapDecoderTask(private val sticker: NeoStickerResponse) {
        private fun supplyBitmap(): Bitmap? {
            // Blocks the IO thread until one of the 10 shared permits is free; finally returns the
            // permit even if loading throws.
            semaphore.acquire()
            try {
                return loadScaledBitmap()
            } finally {
                semaphore.release()
            }
        }

        private fun onBitmapLoaded(decoder: StickerDecoder, bitmap: Bitmap?) {
            // A null bitmap is neither cached nor counted, though the delayed refresh armed by
            // execute still fires.
            bitmap?.run {
                sticker.stickerId?.toIntOrNull()?.let { stickerId ->
                    decoder.putBitmap(stickerId, this)
                    // E.g. five results within 1500 ms: the first task armed the delayed refresh,
                    // the fifth result refreshes at once, resets the count and removes that
                    // pending message so no second refresh follows.
                    if (decoder.pendingCount.incrementAndGet() >= refreshCountThreshold) {
                        decoder.refreshListener.onRefresh()
                        decoder.pendingCount.set(0)
                        decoder.handler.removeMessages(0)
                    } else if (!decoder.handler.hasMessages(0)) {
                        decoder.handler.sendEmptyMessageDelayed(0, refreshDelayMillis.toLong())
                    }
                }
            }
        }

        private fun loadScaledBitmap(): Bitmap? {
            var bitmap: Bitmap? = null

            // A disk copy counts only if its height equals the current stickerSize; e.g. a
            // 60-pixel file is rejected when stickerSize is 80, so the sticker is decoded again
            // and the file rewritten.
            sticker.stickerId?.toIntOrNull()?.let { stickerId ->
                bitmap = diskCache.loadBitmap(stickerId, sticker.version)
                    ?.takeIf { it.height == stickerSize }

                if (bitmap == null) {
                    // Scaling to stickerSize on both sides makes the result square whatever the
                    // source aspect ratio.
                    bitmap = StickerUtils.getBitmap(stickerId)
                        ?.let { decodedBitmap ->
                            Bitmap.createScaledBitmap(decodedBitmap, stickerSize, stickerSize, true)
                                .also { diskCache.saveBitmap(stickerId, sticker.version, it) }
                        }
                }
            }

            return bitmap
        }

        @SuppressLint("CheckResult")
        fun execute() {
            val decoder = this@StickerDecoder
            // The first task after a refresh arms the delayed refresh, so a batch smaller than the
            // threshold still triggers one.
            if (decoder.pendingCount.get() == 0) {
                decoder.handler.sendEmptyMessageDelayed(0, refreshDelayMillis.toLong())
            }

            // Loading runs on the IO pool and the result is handled on the main thread, so cache
            // writes, handler calls and refreshes happen there. Errors are only logged and trigger
            // no refresh of their own.
            Single.fromCallable { supplyBitmap() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onBitmapLoaded(decoder, it) }, { Timber.d(it) })
        }
    }

    /**
     * Holds one instance shared by all decoders. Its methods are synchronized, so loads, saves and
     * range deletions on the directory do not interleave.
     */
    private class DiskCache {
        companion object {
            private const val cacheDirName = "_sticker_cache_"
        }

        private val cacheDir = File(ContextLocator.getApplicationContext().filesDir, cacheDirName)

        init {
            if (!cacheDir.exists()) {
                cacheDir.mkdir()
            }
        }

        @Synchronized
        fun removeRange(start: Int, end: Int) {
            // File names are read as '<id>_<version>.png'; a file whose part before '_' is not a
            // number is kept, and start greater than end deletes nothing.
            if (start <= end) {
                cacheDir.listFiles()?.forEach { file ->
                    val stickerId = file.name.substringBefore('_').toIntOrNull()
                    if (stickerId != null && stickerId in start..end) {
                        file.delete()
                    }
                }
            }
        }

        @Synchronized
        fun loadBitmap(stickerId: Int, version: Int): Bitmap? {
            // BitmapFactory returns null when the file is missing or cannot be decoded, which the
            // caller treats as a miss.
            return BitmapFactory.decodeFile(
                "${cacheDir}${File.separator}${stickerId}_$version.png"
            )
        }

        @Synchronized
        fun saveBitmap(stickerId: Int, version: Int, bitmap: Bitmap) {
            val file = File(cacheDir, "${stickerId}_$version.png")

            try {
                // Passing false truncates, so a rescaled bitmap replaces the older file for the
                // same id and version. Write failures are only logged, and the bitmap is still
                // returned for the memory cache.
                FileOutputStream(file, false).use { fileOutputStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                }
            } catch (e: Exception) {
                Timber.d(e, "")
            }
        }
    }
}
